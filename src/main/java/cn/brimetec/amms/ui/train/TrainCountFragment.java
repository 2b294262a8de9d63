/*
 * Shows training counts (task total, finished total and finish rate) for a filter picked in a
 * child tab fragment and a year and month from a child date picker. init wires both children so
 * that a tab selection or a date change calls requesData. requesData sends the person id, the
 * selected ids and the date, and passes a successful reply to setData for display. The latest tab
 * selection is kept in bundle and reused when only the date changes.
 */
package cn.brimetec.amms.ui.train;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.train.TrainCountEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * description：培训统计
 */

public class TrainCountFragment extends BasePerPramFragment
{
    @Bind(R.id.task_tatol_tv)
    TextView taskTatolTv;
    @Bind(R.id.finish_tatol_tv)
    TextView finishTatolTv;
    @Bind(R.id.finish_lv_tv)
    TextView finishLvTv;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last selection from SelectTabFragment; while it is null, requesData sends empty ids.
     */
    private Bundle bundle;
    private Callback.Cancelable post;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_count, container, false);

        // init runs before ButterKnife.bind and already sends the first request, so the text views
        // are written only later, when setData runs from the response callback.
        init();
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        // replace puts a fresh tab fragment into select_tab_fl each time the view is created;
        // commit is not immediate, but the listener below is set on the instance directly.
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);

        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {

                // The tab fragment reports its choice as a Bundle; the cast throws for any other
                // type.
                bundle = (Bundle) o;
                requesData();
            }
        });

        // The picker is looked up, not created, so it must already be registered with the child
        // fragment manager under this id; requesData reads its year and month on every call.
        datePickerFragment = ((DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment));

        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // A date change reuses the tab selection already kept in bundle.
                requesData();
            }
        });
        // Initial request: nothing is selected yet, so the ids go out empty with the picker's
        // current date.
        requesData();
    }
    /**
     * Every tab selection or date change sends a new request. A still pending earlier request is
     * cancelled first, so only the latest one kept in post calls setData.
     */
    public void requesData() {
        // Empty strings, not nulls, are sent while nothing is selected.
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
                // These three keys are the ones read from the selection Bundle; any other key the
                // tab fragment uses is ignored.
                supDepID = bundle.getString("daqu_id_key");
                depID = bundle.getString("dep_id_key");
                yWPersonID = bundle.getString("yw_id_key");

        }
        String path = HttpPath.getPath("ZDTrainWS.asmx/TrainFinishCountQuery");

        RequestParams params = HttpUtil.params(path);
        // PersonID comes from ShareData and is sent along with the filter.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<TrainCountEntity>>() {
                }.getType();
                JsonObjModel<TrainCountEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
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
     * Copies the three values straight into the bound views; it is called only from onSuccess.
     */
    private void setData(TrainCountEntity data) {

        taskTatolTv.setText(data.getTaskTatol());
        finishTatolTv.setText(data.getFinishTatol());
        finishLvTv.setText(data.getFinishLV());

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here stops the pending count request once the views are unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
