/*
 * Shows training task totals, finished totals and finish rate for a chosen region, department or
 * person and month. init embeds a SelectTabFragment and finds the DatePickerFragment, and the page
 * reloads whenever either one reports a change. requesData reads the month from the picker and the
 * last selection bundle, cancels any pending request and posts a new one. setData then writes the
 * answer into the three bound text views.
 */
package cn.brimetec.ammssh.ui.train;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.train.TrainCountEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 培训统计Fragment
 */
public class TrainCountFragment extends BasePerPramFragment {

    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last selection delivered by SelectTabFragment; while it is null the three ids are sent as
     * empty strings.
     */
    private Bundle bundle;
    @Bind(R.id.task_tatol_tv)
    TextView taskTatolTv;
    @Bind(R.id.finish_tatol_tv)
    TextView finishTatolTv;
    @Bind(R.id.finish_lv_tv)
    TextView finishLvTv;
    /**
     * Only the newest request is kept: starting another cancels this one, so an older answer
     * cannot overwrite newer figures.
     */
    private Callback.Cancelable post;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_count, container, false);
        // init runs before bind. The text views are touched only in the request callback, which
        // xUtils delivers later on the main thread, after this method has returned.
        init();
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The listener is set on the instance itself. Each selection replaces bundle before the
        // reload, so the request always uses the newest choice.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object selected) {
                bundle = (Bundle) selected;
                requesData();
            }
        });

        // The picker is looked up by id in the child manager rather than added here. requesData
        // reads its year and month on every call, so it must be found before the first request.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month passed to this callback are not used; requesData reads them
                // back from the picker.
                requesData();
            }
        });
        // First load, made before any selection, so only PersonID, year and month carry values.
        requesData();
    }

    /**
     * 请求网络数据
     */
    public void requesData() {
        String supDepID = "", depID = "", yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            // These keys must match the ones SelectTabFragment puts in its bundle;
            // Bundle.getString returns null for a missing key.
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainFinishCountQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        if (post != null && post.isCancelled() == false) {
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
                    TrainCountEntity data = jsonObjModel.getData();
                    setData(data);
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

    private void setData(TrainCountEntity data) {
        // Copies the three values from the answer straight into the views, with no formatting.
        taskTatolTv.setText(data.getTaskTatol());
        finishTatolTv.setText(data.getFinishTatol());
        finishLvTv.setText(data.getFinishLV());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling after unbind keeps a late answer from calling setData on the nulled views.
        if (post != null && post.isCancelled() == false) {
            post.cancel();
        }
    }
}
