/*
 * Shows two three-column tables of plan versus finished figures from the ShopSaleFinishCountQuery
 * service, one built from getTatol and one from getMonth. The query is filtered by the region,
 * department and salesperson ids from a child SelectTabFragment and by the year and month of a
 * DatePickerFragment declared in the layout. A change in either one reruns requesData. Each
 * successful response rebuilds both adapters, and every new request first cancels the previous one
 * if it is still running.
 */
package cn.brimetec.amms.ui.promotion;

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
import cn.brimetec.amms.entity.prom.PromCountEntity;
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
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromCountFragment extends BasePerPramFragment {

    /**
     * Recreated on every successful response, not refilled.
     */
    CommonAdapter<PromCountEntity.MonthEntity> month_adapter;
    CommonAdapter<PromCountEntity.TatolEntity> total_adapter;

    List<PromCountEntity> total_list = new ArrayList<>();
    List<PromCountEntity> month_list = new ArrayList<>();
    @Bind(R.id.count_lv)
    UnScrollListView countLv;
    @Bind(R.id.count_lv_month)
    UnScrollListView countLvMonth;

    /**
     * Last filter from the select tab; null until the first selection, so the ids are sent empty.
     */
    private Bundle bundle;
    private SelectTabFragment selectTabFragment;
    private Callback.Cancelable post;
    /**
     * Found by id in the child fragment manager rather than created, so fragment_prom_count must
     * declare it under datepicker_fragment. requesData reads the year and month from it.
     */
    private DatePickerFragment datePickerFragment;

    public static PromCountFragment newInstance() {
        Bundle args = new Bundle();
        PromCountFragment fragment = new PromCountFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prom_count, container, false);
        ButterKnife.bind(this, view);
        init();
        // Must follow init, because requesData reads from datePickerFragment, which init looks up.
        requesData();
        return view;
    }

    private void init() {
        //初始化选择框
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // Every new filter is stored and triggers a fresh query.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData();
            }
        });
        //初始化日期框
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        // The year and month handed to the callback are ignored; requesData reads them back from
        // the picker.
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });
    }

    /**
     * Sends the current filter together with the picker's year and month as decimal strings, for
     * example month 3 becomes "3". Ids default to empty strings when no filter has been chosen.
     */
    public void requesData() {
        //数据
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
        //请求
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSaleFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // Cancels a still-running earlier query before starting this one, so an older response
        // cannot overwrite the tables with results from a previous filter or date.
        if (post != null && !post.isCancelled()) post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A TypeToken keeps the generic PromCountEntity type for Gson.
                Type type = new TypeToken<JsonObjModel<PromCountEntity>>() {
                }.getType();
                JsonObjModel<PromCountEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On failure the previous adapters, and so the old tables, stay on screen while
                // the message is toasted.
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
     * Builds new adapters straight over the response's total and month lists and installs them, so
     * each response redraws both tables completely.
     */
    private void setData(PromCountEntity data) {


        total_adapter = new CommonAdapter<PromCountEntity.TatolEntity>(activity, data.getTatol(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, PromCountEntity.TatolEntity item) {
                View convertView = helper.getConvertView();
                // Stripes the rows: even positions are pink and odd ones white, so rows 0 and 2
                // are pink and row 1 is white.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanTatol());
                helper.setText(R.id.column3, item.getFinishTatol());
            }
        };

        month_adapter = new CommonAdapter<PromCountEntity.MonthEntity>(activity, data.getMonth(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, PromCountEntity.MonthEntity item) {
                View convertView = helper.getConvertView();
                // Same striping as the totals table, so the two tables look alike.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanTatol());
                helper.setText(R.id.column3, item.getFinishTatol());
            }
        };
        countLv.setAdapter(total_adapter);
        countLvMonth.setAdapter(month_adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the last query if it is still running once the views are unbound.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) post.cancel();
    }

}
