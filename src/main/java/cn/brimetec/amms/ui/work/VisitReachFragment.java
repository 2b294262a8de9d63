/*
 * Shows visit completion counts for a chosen year and month, optionally narrowed by region,
 * department and salesperson. init embeds a filter tab fragment and wires the date picker found in
 * the child fragment manager. Picking a filter stores its bundle, and both a filter choice and a
 * date change call requesData. requesData reads year and month from the picker, posts the count
 * query and replaces datas, the list behind the adapter. A new request or destroying the view
 * cancels the pending one, so one query runs at a time.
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
import cn.brimetec.amms.entity.work.VisitReachEntity;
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
 * 功能描述：拜访达成
 */
public class VisitReachFragment extends BasePerPramFragment {
    @Bind(R.id.listview)
    ListView listview;
    List<VisitReachEntity> datas = new ArrayList<>();
    private CommonAdapter<VisitReachEntity> adapter;
    /**
     * Filter tabs embedded into select_tab_fl; its selections arrive as a Bundle of ids.
     */
    private cn.brimetec.amms.ui.office.SelectTabFragment selectTabFragment;
    private cn.brimetec.amms.ui.com.DatePickerFragment datePickerFragment;
    /**
     * Last filter chosen; kept so a date change re-queries with the same filter, and null until a
     * filter is picked.
     */
    private Bundle bundle;
    private Callback.Cancelable post;

    public static VisitReachFragment newInstance() {
        Bundle args = new Bundle();
        VisitReachFragment fragment = new VisitReachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_reach, container, false);
        ButterKnife.bind(this, view);
        init();
        // Must follow init, because requesData reads year and month from datePickerFragment; the
        // null bundle sends empty filter ids.
        requesData(null);
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = cn.brimetec.amms.ui.office.SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData(bundle);
            }
        });
        // The picker is looked up by id rather than created here, so it must already be in the
        // child fragment manager or the next call fails with a null reference.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month arguments are not used, because requesData reads them from
                // the picker itself.
                requesData(bundle);
            }
        });
        adapter = new CommonAdapter<VisitReachEntity>(activity, datas, R.layout.item_visit_reach) {
            @Override
            public void convert(ViewHolder helper, VisitReachEntity item) {
                // The title comes from the row's index in datas: 0 gives weekly, 1 monthly and 2
                // cumulative visits. Any later row gets no title set here.
                int i = datas.indexOf(item);
                if (i == 0) {
                    helper.setText(R.id.title_tv, "周客户拜访");
                } else if (i == 1) {
                    helper.setText(R.id.title_tv, "月客户拜访");
                } else if (i == 2) {
                    helper.setText(R.id.title_tv, "累计客户拜访");
                }
                helper.setText(R.id.tasknum_tv, item.getTaskNum());
                helper.setText(R.id.plannum_tv, item.getPlanNum());
                helper.setText(R.id.finish_num_tv, item.getFinishNum());
                helper.setText(R.id.finishlv_tv, item.getFinishLV());
                helper.setText(R.id.task_lc_tv, item.getTaskLC());
                helper.setText(R.id.finish_lc_tv, item.getFinishLC());
            }
        };
        listview.setAdapter(adapter);
    }

    public void requesData(Bundle bundle) {
        // Filter ids default to empty strings when no bundle has been chosen, and the bundle keys
        // map to SupDepID, DepID and YWPersonID.
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDCusVisitFinishCountWS.asmx/VisitFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // Cancelling the pending query stops an older filter or date from overwriting the rows of
        // this one.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<VisitReachEntity>>() {
                }.getType();
                JsonArrayModel<VisitReachEntity> jsonArrayModel = (JsonArrayModel<VisitReachEntity>) GsonUtil.GsonToBean(result, type);
                // A successful response replaces all rows; otherwise the rows stay and the
                // server's message is shown.
                if (jsonArrayModel.isSuccess()) {
                    datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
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
        // Cancels a still-running count query once the views are unbound, since its callback
        // updates the adapter.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
