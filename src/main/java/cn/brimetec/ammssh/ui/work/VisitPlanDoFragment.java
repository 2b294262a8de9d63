/*
 * Screen for carrying out one customer visit plan in three steps: start, reach and save. The plan
 * passed to newInstance travels in the arguments and is read back in onPrepare. Its state picks
 * the enabled button and which detail query runs once the activity is created. Start and reach
 * open a VisitMapFragment built from the loaded detail; its listener returns a new state and a
 * finish id, which update the buttons and reload the finish record. Save checks the summary text
 * and four single-photo upload children, then posts the finished visit and leaves the screen.
 */
package cn.brimetec.ammssh.ui.work;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.work.VisitPlanEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.form.FormPlanListFragment;
import cn.brimetec.ammssh.ui.jp.JpInfoListFragment;
import cn.brimetec.ammssh.ui.order.OrderListFragment;
import cn.brimetec.ammssh.ui.promotion.PromPlanListFragment;
import cn.brimetec.ammssh.ui.sell.SellTotalListFragment;
import cn.brimetec.ammssh.ui.yj.YjPlanListFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 拜访计划 实施
 */
public class VisitPlanDoFragment extends BaseTitleFragment {
    /**
     * Bundle key under which newInstance stores the plan and onPrepare reads it back.
     */
    public static final String VISI_TPLAN_KEY = "visi_tplan_key";

    @Bind(R.id.visit_class_tv)
    TextView visitClassTv;
    @Bind(R.id.introduce_tv)
    EditText introduceTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.shop_address_tv)
    TextView shopAddressTv;
    @Bind(R.id.start_btn)
    Button startBtn;
    @Bind(R.id.reach_btn)
    Button reachBtn;
    @Bind(R.id.save_btn)
    Button saveBtn;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;

    /**
     * Holds only the most recent request. Each of the three requests overwrites it, and
     * onDestroyView cancels whatever it holds.
     */
    private Callback.Cancelable post;
    private VisitPlanEntity visitPlan;
    /**
     * Detail loaded from the server, and null until a query succeeds. onClick does nothing while
     * it is null. submitData and onFragmentListener read it without a check, so they rely on a
     * load having finished.
     */
    private VisitPlanEntity visitPlanDetail;
    private String imgPath;

    private VisitMapFragment fragment;
    private ImgUploadFragment imgUploadFragment1;
    private ImgUploadFragment imgUploadFragment2;
    private ImgUploadFragment imgUploadFragment3;
    private ImgUploadFragment imgUploadFragment4;

    /**
     * Packs the plan as a Serializable argument so that onPrepare can read it back from the
     * arguments.
     */
    public static VisitPlanDoFragment newInstance(VisitPlanEntity visitPlan) {
        Bundle args = new Bundle();
        args.putSerializable(VISI_TPLAN_KEY, visitPlan);
        VisitPlanDoFragment fragment = new VisitPlanDoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("拜访实施");
        Bundle arguments = getArguments();
        // Without arguments visitPlan stays null, and init and onActivityCreated would then fail
        // on getState.
        if (arguments != null) {
            visitPlan = (VisitPlanEntity) arguments.getSerializable(VISI_TPLAN_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_plan_do, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Adds four upload children, each made with its own number and capped at one image by
     * setMAX(1). submitData later reads the first image of each. Runs from onCreateView, so
     * visitPlan must already have been set by onPrepare.
     */
    private void init() {
        imgUploadFragment1 = ImgUploadFragment.newInstance(1002);
        imgUploadFragment1.setMAX(1);
        imgUploadFragment2 = ImgUploadFragment.newInstance(1003);
        imgUploadFragment2.setMAX(1);
        imgUploadFragment3 = ImgUploadFragment.newInstance(1004);
        imgUploadFragment3.setMAX(1);
        imgUploadFragment4 = ImgUploadFragment.newInstance(1005);
        imgUploadFragment4.setMAX(1);

        // The containers image_upload_fl1 to image_upload_fl4 must be in the layout just inflated,
        // since the children attach to them by id.
        FragmentUtil.setChildFragment(this, imgUploadFragment1, R.id.image_upload_fl1);
        FragmentUtil.setChildFragment(this, imgUploadFragment2, R.id.image_upload_fl2);
        FragmentUtil.setChildFragment(this, imgUploadFragment3, R.id.image_upload_fl3);
        FragmentUtil.setChildFragment(this, imgUploadFragment4, R.id.image_upload_fl4);

        // The buttons first show the state the plan had when the screen opened. Later changes
        // arrive through onFragmentListener.
        int state = visitPlan.getState();
        setBtnState(state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the detail that matches the plan's starting state; see requestData.
        requestData(visitPlan.getState());
    }

    @OnClick({R.id.task_form_btn, R.id.task_yj_btn, R.id.task_prom_btn, R.id.task_sell_btn, R.id.task_jp_btn, R.id.task_order_btn})
    public void onTaskClick(View view) {
        switch (view.getId()) {
            case R.id.task_form_btn:
                FragmentUtil.addFrament(FormPlanListFragment.newInstance(), true);
                break;
            case R.id.task_yj_btn:
                FragmentUtil.addFrament(YjPlanListFragment.newInstance(), true);
                break;
            case R.id.task_prom_btn:
                FragmentUtil.addFrament(PromPlanListFragment.newInstance(), true);
                break;
            case R.id.task_sell_btn:
                FragmentUtil.addFrament(SellTotalListFragment.newInstance(), true);
                break;
            case R.id.task_jp_btn:
                FragmentUtil.addFrament(JpInfoListFragment.newInstance(), true);
                break;
            case R.id.task_order_btn:
                FragmentUtil.addFrament(OrderListFragment.newInstance(), true);
                break;
        }
    }

    /**
     * State 0 means the visit has not started, so only the plan exists and its detail is queried
     * by plan id. Any other state queries the finish record by the plan's finishID. For example,
     * state 1 calls requestRealDetail(visitPlan.getFinishID()).
     */
    public void requestData(int state) {
        if (state == 0) {
            requestPlanDetail();
        } else {
            requestRealDetail(visitPlan.getFinishID());
        }
    }


    /**
     * 设置按钮的状态
     *
     * @param state 0开始拜访，1到达拜访，2保存拜访
     */
    public void setBtnState(int state) {
        // Each known state enables exactly one button. For state 1, start goes grey and disabled,
        // reach turns red and enabled, and save stays grey and disabled. A state outside 0 to 2
        // leaves enablement and backgrounds as they were and only sets the text colors below.
        if (state == 0) {
            startBtn.setEnabled(true);
            startBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_red));

            reachBtn.setEnabled(false);
            reachBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_enable_false));

            saveBtn.setEnabled(false);
            saveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable_false));
        } else if (state == 1) {
            startBtn.setEnabled(false);
            startBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_enable_false));

            reachBtn.setEnabled(true);
            reachBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_red));

            saveBtn.setEnabled(false);
            saveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable_false));
        } else if (state == 2) {
            startBtn.setEnabled(false);
            startBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_enable_false));

            reachBtn.setEnabled(false);
            reachBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_enable_false));

            saveBtn.setEnabled(true);
            saveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_red));
        }
        // Text turns white in every case, including unknown states.
        startBtn.setTextColor(Color.WHITE);
        reachBtn.setTextColor(Color.WHITE);
        saveBtn.setTextColor(Color.WHITE);
    }

    @OnClick({R.id.start_btn, R.id.reach_btn})
    public void onClick(View view) {
        // Clicks that arrive before a detail has loaded are ignored, since the map screen is built
        // from visitPlanDetail.
        if (visitPlanDetail != null) {
            switch (view.getId()) {
                case R.id.start_btn:
                    fragment = VisitMapFragment.newInstance(VisitMapFragment.FROM_START, visitPlanDetail);
                    FragmentUtil.addFrament(fragment, true);
                    break;
                case R.id.reach_btn:
                    fragment = VisitMapFragment.newInstance(VisitMapFragment.FROM_REACH, visitPlanDetail);
                    FragmentUtil.addFrament(fragment, true);
                    break;
            }
            // The listener is attached after the map fragment is pushed. It is how the new state
            // and finish id come back to this screen.
            fragment.setOnFragmentListener(onFragmentListener);
        }
    }

    @OnClick(R.id.save_btn)
    public void onSave() {
        submitData();
    }

    /**
     * 提交拜访数据
     */
    public void submitData() {
        //拜访小结
        String introduce = EditTextUtil.getText(introduceTv);
        // Both this endpoint and requestRealDetail use the finish-info service, while
        // requestPlanDetail uses the plan-info service.
        String path = HttpPath.getPath("ZDCusVisitFinishInfoWSSH.asmx/CusVisitFinishAddOrModiSHNew");
        List<String> imgBase64List1 = imgUploadFragment1.getImgBase64List();
        List<String> imgBase64List2 = imgUploadFragment2.getImgBase64List();
        List<String> imgBase64List3 = imgUploadFragment3.getImgBase64List();
        List<String> imgBase64List4 = imgUploadFragment4.getImgBase64List();

        // Checks run in order and only the first failure is shown: the summary text first, then
        // the four photo slots in upload order.
        if (TextUtils.isEmpty(introduce)) {
            ToastUtil.showShort("请输入拜访小结");
        } else if (imgBase64List1 == null || imgBase64List1.size() == 0) {
            ToastUtil.showShort("请上传门头照片");
        } else if (imgBase64List2 == null || imgBase64List2.size() == 0) {
            ToastUtil.showShort("请上传形象照片");
        } else if (imgBase64List3 == null || imgBase64List3.size() == 0) {
            ToastUtil.showShort("请上传样机照片");
        } else if (imgBase64List4 == null || imgBase64List4.size() == 0) {
            ToastUtil.showShort("请上传促销照片");
        } else {
            // Every parameter of the call is sent, and the unused ones go as empty strings.
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("InputPersonID", ShareData.getPersonId());
            // Isyscode carries the finish id and PlanID the plan's own isyscode, so the post
            // targets the finish record created at start or reach.
            params.addBodyParameter("Isyscode", visitPlanDetail.getFinishID());
            params.addBodyParameter("CusClass", "");
            params.addBodyParameter("CusID", "");
            params.addBodyParameter("CusName", "");
            params.addBodyParameter("PlanID", visitPlanDetail.getIsyscode());
            params.addBodyParameter("StartTime", "");
            // EndTime is stamped with the current time at the moment of saving.
            params.addBodyParameter("EndTime", DateTimeUtil.getDateTime());
            params.addBodyParameter("SJd", "");
            params.addBodyParameter("SWd", "");
            params.addBodyParameter("EJd", "");
            params.addBodyParameter("EWd", "");
            params.addBodyParameter("LC", "");
            params.addBodyParameter("Introduce", introduce);
            params.addBodyParameter("SAdd", "");
            params.addBodyParameter("EAdd", "");
            // Only index 0 of each list is sent, which matches the one-image cap set in init.
            params.addBodyParameter("Photo0", imgBase64List1.get(0));
            params.addBodyParameter("Photo1", imgBase64List2.get(0));
            params.addBodyParameter("Photo2", imgBase64List3.get(0));
            params.addBodyParameter("Photo3", imgBase64List4.get(0));
            // The call is kept in post so that onDestroyView can cancel it.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonArrayModel>() {
                    }.getType();
                    JsonArrayModel jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(result,type);
                    // On success the screen pops off the back stack. Otherwise it stays open so
                    // the user can save again.
                    if (jsonArrayModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        ToastUtil.showShort(R.string.state_success);
                    } else {
                        ToastUtil.showShort(R.string.state_fail);
                    }
                }
            });
        }
    }

    /**
     * 请求拜访计划详细
     * post inputpersonid, isyscode
     */
    public void requestPlanDetail() {
        // Queries by the plan's isyscode rather than a finish id; requestData uses it while the
        // visit has not started.
        String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", visitPlan.getIsyscode());
        // A non-cancelable progress dialog covers the screen until onFinished stops it. xUtils
        // calls onFinished after success or failure.
        ProgressDialog progressDialog = DialogUtil.showProgress(activity);
        progressDialog.setCancelable(false);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = (JsonObjModel<VisitPlanEntity>) GsonUtil.GsonToBean(result, type);
                // When the response carries no data, its message is shown and visitPlanDetail
                // keeps its previous value, which may still be null.
                if (jsonObjModel.hasData()) {
                    visitPlanDetail = jsonObjModel.getData();
                    setData();
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                DialogUtil.stopProgress(activity);
            }
        });
    }

    /**
     * Fills the four header views from visitPlanDetail after either detail query succeeds. The
     * plan date is wrapped in the surrounding phrase rather than shown alone.
     */
    private void setData() {
        cusNameTv.setText(visitPlanDetail.getCusName());
        shopAddressTv.setText(visitPlanDetail.getShopAddress());
        visitClassTv.setText(visitPlanDetail.getVisitClass());
        planDateTv.setText("计划" + visitPlanDetail.getPlanDate() + "拜访");
    }

    /**
     * 请求拜访数据完成详细情况
     * post inputpersonid, isyscode
     *
     * @param Isyscode 拜访完成ID
     */
    public void requestRealDetail(String Isyscode) {
        // Loads the finish record by its id. Unlike requestPlanDetail, it opens no dialog of its
        // own.
        String path = HttpPath.getPath("ZDCusVisitFinishInfoWSSH.asmx/CusVisitFinishDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", Isyscode);
        // Overwrites post, so a plan-detail request still running is no longer tracked for
        // cancellation.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = (JsonObjModel<VisitPlanEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.hasData()) {
                    visitPlanDetail = jsonObjModel.getData();
                    setData();
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }
        });
    }


    /**
     * Called by the map screen after start or reach. o must be non-null, because its toString
     * becomes the finish id. State and id are written into visitPlanDetail first, then the buttons
     * switch, and the record is reloaded by that id. For example, a callback with state 2 and id X
     * enables only save and fetches finish record X.
     */
    BaseFragment.OnFragmentListener onFragmentListener = new BaseFragment.OnFragmentListener() {
        @Override
        public void onSelect(int state, Object o) {
            visitPlanDetail.setState(state);
            //开始拜访或者到达拜访后返回的id
            String finishID = o.toString();
            visitPlanDetail.setFinishID(finishID);
            setBtnState(state);
            requestRealDetail(finishID);
        }
    };

    /**
     * Unbinds first, which clears the view fields, then cancels the last stored request if it has
     * not already been cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
