/*
 * Shows two tables of figures from the ShopFormFinishCountQuery service for one year and month.
 * Each row gives a type, a plan count, a finished count and a total money. The query is sent when
 * the view is created and again whenever the child SelectTabFragment delivers a filter Bundle or
 * the date picker reports a date. requesData reads the year and month from the date picker at call
 * time and the filter ids from the stored Bundle. setData then rebuilds both list adapters from
 * each successful response.
 */
package cn.brimetec.amms.ui.form;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.form.FormFinishStateEntity;
import cn.brimetec.amms.entity.form.ShopFormReachEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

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
    private Callback.Cancelable post;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    private Bundle bundle;


    public static ShopFormReachFragment newInstance() {
        // Returns a fragment with an empty arguments Bundle.
        Bundle args = new Bundle();
        ShopFormReachFragment fragment = new ShopFormReachFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_form_reach, container, false);
        // init must run before requesData, because requesData reads the year and month from
        // datePickerFragment, which init looks up.
        ButterKnife.bind(this, view);
        init();
        requesData();
        return view;
    }

    /**
     * Puts a new SelectTabFragment into select_tab_fl and finds the date picker by id in the child
     * fragment manager; both callbacks rerun the query. The date callback ignores its year and
     * month arguments because requesData reads them back from the picker.
     */
    private void init() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData();
            }
        });
        datePickerFragment = (DatePickerFragment) fragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });
    }

    /**
     * Posts the query with the person id, the three filter ids and the year and month as decimal
     * strings. The filter ids are empty strings until a Bundle has been selected.
     */
    public void requesData() {
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // A new query cancels the previous one, and the latest is cancelled on destroy,
        // so an older response cannot arrive and overwrite the tables.
        if (post != null && !post.isCancelled()) post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<ShopFormReachEntity>>() {
                }.getType();
                JsonObjModel<ShopFormReachEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On success both tables are replaced. Otherwise they keep their rows and the
                // server message is shown.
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
     * Builds a fresh adapter for each table, putting table0 into planLvMonth and table1 into
     * planLv, and replaces whatever adapters they had.
     */
    private void setData(ShopFormReachEntity shopFormReachEntity) {
        List<FormFinishStateEntity> table0 = shopFormReachEntity.getTable0();
        CommonAdapter<FormFinishStateEntity> adapter = new CommonAdapter<FormFinishStateEntity>(activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, FormFinishStateEntity item) {
                View convertView=helper.getConvertView();
                // Rows alternate colours: positions 0, 2 and 4 get cell_pink and odd positions get
                // white. Both branches set a colour, so a reused row view never keeps the colour
                // of an earlier position.
                if(helper.getPosition()%2==0){
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                }else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // The four columns show type, plan count, finished count and total money, in that
                // order.
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getFinishNum());
                helper.setText(R.id.column4, item.getTotalMoney());
            }
        };
        planLvMonth.setAdapter(adapter);
        List<FormFinishStateEntity> table1 = shopFormReachEntity.getTable1();
        CommonAdapter<FormFinishStateEntity> adapter1 = new CommonAdapter<FormFinishStateEntity>(activity, table1, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, FormFinishStateEntity item) {
                View convertView=helper.getConvertView();
                // Same colour rule and columns as the monthly table above.
                if(helper.getPosition()%2==0){
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                }else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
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
        // Unbinding sets both lists to null, and the running query, if any, is cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) post.cancel();
    }
}
