/*
 * Shows two four-column tables of planned versus finished figures. On view creation it binds the
 * lists, embeds a tab selector as a child fragment, hooks the date picker and fetches data. Each
 * new tab selection or date calls requesData. requesData reads the year and month from the picker
 * and the three ids from the last tab bundle, posts them, and on success passes the parsed entity
 * to setData, which builds one adapter per list. The post handle is shared by requesData and
 * onDestroyView.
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

/**
 * 终端渠道-实际完成情况
 */

public class ShopGoodsReachFragment extends BasePerPramFragment {
    @Bind(R.id.plan_lv)
    UnScrollListView planLv;
    @Bind(R.id.plan_lv_month)
    UnScrollListView planLvMonth;
    private DatePickerFragment datePickerFragment;
    private SelectTabFragment selectTabFragment;

    /**
     * Last selection reported by the tab fragment; it stays null until the first onSelect, and
     * until then requesData sends empty ids.
     */
    private Bundle bundle;
    /**
     * Holds only the latest request. Each requesData cancels and overwrites it, so onDestroyView
     * only needs to cancel that one.
     */
    private Callback.Cancelable post;

    public static ShopGoodsReachFragment newInstance() {
        Bundle args = new Bundle();
        ShopGoodsReachFragment fragment = new ShopGoodsReachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_form_reach, container, false);
        ButterKnife.bind(this, view);
        init();
        // Must follow init, because requesData reads datePickerFragment, which init looks up.
        requesData();
        return view;
    }

    private void init() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The listener is set on the instance right after commit is scheduled, before the tab
        // fragment can report any selection.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                // Each selection replaces the previous bundle whole; if a key is missing,
                // getString returns null in place of the empty default.
                bundle = (Bundle) obj;
                requesData();
            }
        });
        // Looked up by id in the child manager, so the layout must declare the picker fragment; if
        // none is found the result is null and the next call throws.
        datePickerFragment = (DatePickerFragment) fragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month passed in are not used here; requesData reads them back from
                // the picker.
                requesData();
            }
        });
    }

    public void requesData() {
        // These empty strings are sent as the ids when no tab selection has been made yet.
        String supdepID = "";
        String depid = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            supdepID = bundle.getString("daqu_id_key");
            depid = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String url = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsFinishCountQuery");
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supdepID);
        params.addBodyParameter("DepID", depid);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // Cancels the earlier request first, so a late response to an older selection cannot
        // replace the tables after a newer one.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        // The super calls in onSuccess and onFinished pass each event on to MProgressCallback
        // before any local handling.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // ShopFormReachEntity for the data rather than a plain map.
                Type type = new TypeToken<JsonObjModel<ShopFormReachEntity>>() {
                }.getType();
                JsonObjModel<ShopFormReachEntity> objModel = GsonUtil.GsonToBean(result, type);
                // On a failure status the tables keep their previous contents and only the server
                // message is shown.
                if (objModel.isSuccess()) {
                    setData(objModel.getData());
                } else {
                    ToastUtil.showShort(objModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * table0 fills planLvMonth and table1 fills planLv; every response builds new adapters instead
     * of updating the existing ones.
     */
    private void setData(ShopFormReachEntity entity) {
        List<FormFinishStateEntity> monthData = entity.getTable0();
        CommonAdapter<FormFinishStateEntity> monthAdapter = new CommonAdapter<FormFinishStateEntity>(activity, monthData, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder viewHolder, FormFinishStateEntity entity) {
                View contentView = viewHolder.getConvertView();
                // Rows alternate by position: rows 0, 1 and 2 get pink, white and pink.
                if (viewHolder.getPosition() % 2 == 0) {
                    contentView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    contentView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // The four cells are type, planned count, finished count and total amount, in the
                // order of the four-column row layout.
                viewHolder.setText(R.id.column1, entity.getType());
                viewHolder.setText(R.id.column2, entity.getPlanNum());
                viewHolder.setText(R.id.column3, entity.getFinishNum());
                viewHolder.setText(R.id.column4, entity.getTotalMoney());
            }
        };
        planLvMonth.setAdapter(monthAdapter);
        // Rendered with the same striping and columns as the month table.
        List<FormFinishStateEntity> planData = entity.getTable1();
        CommonAdapter<FormFinishStateEntity> planAdapter = new CommonAdapter<FormFinishStateEntity>(activity, planData, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder viewHolder, FormFinishStateEntity entity) {
                View contentView = viewHolder.getConvertView();
                if (viewHolder.getPosition() % 2 == 0) {
                    contentView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    contentView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                viewHolder.setText(R.id.column1, entity.getType());
                viewHolder.setText(R.id.column2, entity.getPlanNum());
                viewHolder.setText(R.id.column3, entity.getFinishNum());
                viewHolder.setText(R.id.column4, entity.getTotalMoney());
            }
        };
        planLv.setAdapter(planAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling still matters after unbind: a late success would call setData while both list
        // fields are null.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
