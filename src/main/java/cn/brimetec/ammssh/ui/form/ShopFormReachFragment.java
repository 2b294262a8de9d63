/*
 * Shows shop-form completion counts for a chosen year and month as two tables, reloaded whenever
 * the department filter or the date changes. A child SelectTabFragment supplies the filter Bundle,
 * and a DatePickerFragment from the layout supplies the year and month. Each change, and the first
 * creation of the view, calls requesData. The response's table0 fills planLvMonth and table1 fills
 * planLv, each through a fresh adapter. Each new query cancels the previous one, and the pending
 * one is cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.form;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.form.FormFinishStateEntity;
import cn.brimetec.ammssh.entity.form.ShopFormReachEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShopFormReachFragment extends BasePerPramFragment {

    @Bind(R.id.plan_lv)
    UnScrollListView planLv;
    @Bind(R.id.plan_lv_month)
    UnScrollListView planLvMonth;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    private Bundle bundle;
    private Callback.Cancelable post; //请求cancle防止finish时候回调

    public static ShopFormReachFragment newInstance() {
        Bundle args = new Bundle();
        ShopFormReachFragment fragment = new ShopFormReachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_form_reach, container, false);
        ButterKnife.bind(this, view);

        // init must run first, because requesData reads the year and month from
        // datePickerFragment, which init looks up.
        init();
        requesData();
        return view;
    }

    /**
     * The SelectTabFragment is added through a transaction, but datePickerFragment is only found
     * by id in the child manager, so the layout must already contain it or the callback
     * registration fails.
     */
    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        //动态添加 有tab所有带有部门选择(都是可以筛选)
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The filter is kept so that later date changes query with it too.
                bundle = (Bundle) o;
                requesData();
            }
        });

        //选择日期
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });
    }

    /**
     * Builds the completion-count query from the stored filter, or empty IDs without one, plus the
     * picker's current year and month sent as decimal strings.
     */
    public void requesData() {

        String supDepID = "";//大区ID
        String depID = "";//办事处ID
        String yWPersonID = "";//业务员ID
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // Cancels any query still pending so a slower earlier response cannot overwrite the tables
        // for a newer filter or date.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<ShopFormReachEntity>>() {
                }.getType();
                JsonObjModel<ShopFormReachEntity> jsonObjModel = (JsonObjModel<ShopFormReachEntity>) GsonUtil.GsonToBean(result, type);
                // On failure both tables keep their previous rows and only the server message is
                // toasted.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Builds a new adapter for each table on every response, replacing what each list showed
     * before; table0 goes to planLvMonth and table1 to planLv.
     */
    private void setData(ShopFormReachEntity shopFormReachEntity) {
        List<FormFinishStateEntity> table0 = shopFormReachEntity.getTable0();
        CommonAdapter<FormFinishStateEntity> adapter = new CommonAdapter<FormFinishStateEntity>(activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, FormFinishStateEntity item) {
                View convertView = helper.getConvertView();
                // Rows alternate backgrounds by position: 0, 2 and 4 are cell_pink, while 1 and 3
                // are white.
                if (helper.getPosition() % 2 == 0)
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                else
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                // The four columns show type, planned number, finished number and total money, in
                // that order.
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getFinishNum());
                helper.setText(R.id.column4, item.getTotalMoney());
            }
        };
        planLvMonth.setAdapter(adapter);

        List<FormFinishStateEntity> table1 = shopFormReachEntity.getTable1();
        // Renders rows exactly as the table0 adapter does, with the same alternating colours and
        // column order.
        CommonAdapter<FormFinishStateEntity> adapter1 = new CommonAdapter<FormFinishStateEntity>(activity, table1, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, FormFinishStateEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() % 2 == 0)
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                else
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getFinishNum());
                helper.setText(R.id.column4, item.getTotalMoney());
            }
        };
        planLv.setAdapter(adapter1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here stops the pending query from calling setData after planLv and
        // planLvMonth have been unbound to null.
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
