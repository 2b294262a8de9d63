/*
 * Shows a table of sales-achievement figures, one row per product type, for the ids chosen in a
 * SelectTabFragment and the year and month in a DatePickerFragment. onCreateView binds the list,
 * init attaches the tab fragment and finds the date picker, hooking both so that any change calls
 * requesData, then initSet sets up the adapter and a first request is made. Each request posts the
 * person, the three ids and the date to the SaleFinishCountQuery service and replaces the whole
 * list with the result. Only the latest request is kept; a new one cancels it, and so does
 * onDestroyView.
 */
package cn.brimetec.amms.ui.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.work.SaleCountEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 销售达成统计
 */
public class SaleReachFragment extends BasePerPramFragment {
    @Bind(R.id.counnt_lv)
    ListView counntLv;
    /**
     * Supplies the id filter through its OnFragmentListener; created and attached in init.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Taken from the layout's child fragments; requesData reads year and month from it on each
     * call.
     */
    private DatePickerFragment datePickerFragment;
    /**
     * Last selection reported by the tab fragment; null until the first one, so earlier requests
     * send empty ids.
     */
    private Bundle bundle;
    /**
     * Backing list for adapter; each successful response replaces its contents.
     */
    List<SaleCountEntity> datas = new ArrayList<>();
    private CommonAdapter<SaleCountEntity> adapter;
    private Callback.Cancelable post;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_reach, container, false);
        ButterKnife.bind(this, view);
        init(view);
        initSet();
        // Must follow init, since requesData reads datePickerFragment, which init assigns.
        requesData();
        return view;
    }

    private void init(View view) {

        FragmentManager childFragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The listener is set on the new instance right after commit, so it is in place before the
        // tab fragment can report a selection.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The tab fragment's result is cast to a Bundle, so it must pass one.
                bundle = (Bundle) o;
                requesData();
            }
        });

        // The picker must already be registered with the child manager under this id, otherwise
        // the next line fails with a NullPointerException.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });
    }

    private void initSet() {
        adapter = new CommonAdapter<SaleCountEntity>(activity, datas, R.layout.item_sale_reach) {
            @Override
            public void convert(ViewHolder helper, SaleCountEntity item) {
                helper.setText(R.id.title_tv, item.getProductType());
                helper.setText(R.id.plannum_tv, item.getPlanNum());
                helper.setText(R.id.planfnum_tv, item.getPlanFNum());
                helper.setText(R.id.planljnum_tv, item.getPlanLJNum());
                helper.setText(R.id.planljfnum_tv, item.getPlanLJFNum());
                helper.setText(R.id.yearnum_tv, item.getYearNum());
                helper.setText(R.id.tqnum_tv, item.getTQNum());

            }
        };
        counntLv.setAdapter(adapter);
    }

    public void requesData() {
        String supDepID = "", depID = "", yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            // Bundle.getString gives null when a key is absent, so a partial selection can send
            // null for that id.
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDCusVisitFinishCountWS.asmx/SaleFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // Cancelling the previous request keeps an older response from overwriting the result of
        // the newer filter.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<SaleCountEntity>>() {
                }.getType();
                JsonArrayModel<SaleCountEntity> jsonObjModel = (JsonArrayModel<SaleCountEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    List<SaleCountEntity> results = jsonObjModel.getData();
                    // The list is replaced rather than extended, because every response covers the
                    // full selection.
                    datas.clear();
                    datas.addAll(results);
                    adapter.notifyDataSetChanged();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels the outstanding request once the view is gone, so its callback does no more list
        // work.
        if (post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
