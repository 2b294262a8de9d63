/*
 * Screen for carrying out a single customer visit, moving through three states: not started (0),
 * started (1) and arrived (2). The plan entry arrives in the arguments, and its state picks the
 * enabled button and which detail request runs after the activity is created. That request fills
 * visitPlanDetail, which the map screen opened by the start and reach buttons depends on. The map
 * screen reports back through onFragmentListener with the new state and execution id. Save checks
 * the summary and four single-photo slots before posting the finished visit, and closes the screen
 * on success.
 */
package cn.brimetec.amms.ui.work;

import android.app.ProgressDialog;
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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.work.VisitPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.form.FormPlanListFragment;
import cn.brimetec.amms.ui.jp.JpInfoListFragment;
import cn.brimetec.amms.ui.order.OrderListFragment;
import cn.brimetec.amms.ui.promotion.PromPlanListFragment;
import cn.brimetec.amms.ui.sell.SellTotalListFragment;
import cn.brimetec.amms.ui.yj.YjPlanListFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 描述       拜访执行
 */

public class VisitPlanDoFragment extends BaseTitleFragment {
    /**
     * Argument key under which newInstance stores the plan and onPrepare reads it back.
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
     * visitPlan is the entry passed in; visitPlanDetail is replaced by each detail response and
     * stays null until one succeeds, which the click and save paths check.
     */
    private VisitPlanEntity visitPlan;
    private VisitPlanEntity visitPlanDetail;
    private ImgUploadFragment imgUploadFragment1;
    private ImgUploadFragment imgUploadFragment2;
    private ImgUploadFragment imgUploadFragment3;
    private ImgUploadFragment imgUploadFragment4;
    private String imgPath;


    /**
     * The entity travels as a Serializable in the arguments, so it survives fragment recreation.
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
        if (arguments != null) {
            // visitPlan must be set here before onCreateView, because init and onActivityCreated
            // read its state without a null check.
            visitPlan = ((VisitPlanEntity) arguments.getSerializable(VISI_TPLAN_KEY));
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
     * Each upload slot is limited to one image and gets its own request code, so results route to
     * the right slot.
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
        FragmentUtil.setChildFragment(this, imgUploadFragment1, R.id.image_upload_fl1);
        FragmentUtil.setChildFragment(this, imgUploadFragment2, R.id.image_upload_fl2);
        FragmentUtil.setChildFragment(this, imgUploadFragment3, R.id.image_upload_fl3);
        FragmentUtil.setChildFragment(this, imgUploadFragment4, R.id.image_upload_fl4);
        // Buttons are set from the passed-in state at once, before any server response arrives.
        int state = visitPlan.getState();
        setBtnState(state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views that setData writes to are already bound.
        requestData(visitPlan.getState());
    }

    @OnClick({R.id.task_form_btn, R.id.task_yj_btn, R.id.task_prom_btn, R.id.task_sell_btn,
            R.id.task_jp_btn, R.id.task_order_btn})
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
     * For example, state 0 queries the plan by its Isyscode, while states 1 and 2 query the
     * execution record by the plan's finishID.
     */
    public void requestData(int state) {
        // 未开始时查询计划详情，否则查询执行详情
        if (state == 0) {
            requestPlanDetail();
        } else {
            requestRealDetail(visitPlan.getFinishID());
        }
    }

    /**
     * Holds the latest submit, plan-detail or execution-detail request so onDestroyView can cancel
     * it.
     */
    private Callback.Cancelable post;

    /**
     * Only one of the three buttons is enabled in each known state; for example, state 1 enables
     * only reach and greys out start and save.
     */
    public void setBtnState(int state) {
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
        // White text is applied in every case, including states other than 0 to 2, whose enabled
        // flags and backgrounds stay as they were.
        startBtn.setTextColor(0xffffffff);
        reachBtn.setTextColor(0xffffffff);
        saveBtn.setTextColor(0xffffffff);
    }

    /**
     * The map screen opened last, kept so the listener can be attached after the switch.
     */
    private VisitMapFragment fragment;

    /**
     * 设置状态的监听器
     */
    BaseFragment.OnFragmentListener onFragmentListener = new BaseFragment.OnFragmentListener() {
        @Override
        public void onSelect(int state, Object o) {
            // Only attached in onClick after visitPlanDetail was checked as non-null, so it is set
            // here. The object is the new execution id as a string.
            visitPlanDetail.setState(state);
            String finishID = o.toString();
            visitPlanDetail.setFinishID(finishID);
            setBtnState(state);
            // Reloads the execution record under the new id so the shown fields match the advanced
            // state.
            requestRealDetail(finishID);
        }
    };

    @OnClick({R.id.start_btn, R.id.reach_btn})
    public void onClick(View view) {
        // Clicks before the detail response arrives do nothing, since the map screen needs the
        // detail entity.
        if (visitPlanDetail != null) {
            switch (view.getId()) {
                case R.id.start_btn:
                    fragment = VisitMapFragment.newInstance(VisitMapFragment.FROM_START, visitPlanDetail);
                    FragmentUtil.addFrament(fragment, true);
                    break;
                case R.id.reach_btn:
                    fragment = VisitMapFragment.newInstance(VisitMapFragment.FROM_REACH,visitPlanDetail);
                    FragmentUtil.addFrament(fragment, true);
                    break;
            }
            // Set after the map screen is added, so its callback drives setBtnState and the
            // reload.
            fragment.setOnFragmentListener(onFragmentListener);
        }
    }

    @OnClick(R.id.save_btn)
    public void onSave() {
        submitData();
    }

    /**
     * Checks run in order: summary text, then the storefront, image, sample-machine and promotion
     * photo slots. The first empty item shows its toast and nothing is sent.
     */
    public void submitData() {
        String introduce = EditTextUtil.getText(introduceTv);

        String path= HttpPath.getPath("ZDCusVisitFinishInfoWS.asmx/CusVisitFinishAddOrModiNew");
        List<String> imgBase641 = imgUploadFragment1.getImgBase64List();
        List<String> imgBase642 = imgUploadFragment2.getImgBase64List();
        List<String> imgBase643 = imgUploadFragment3.getImgBase64List();
        List<String> imgBase644 = imgUploadFragment4.getImgBase64List();
        if (TextUtils.isEmpty(introduce)) {
            ToastUtil.showShort("请输入拜访小结");
        } else if (imgBase641 == null || imgBase641.size() == 0) {
            ToastUtil.showShort("请上传门头照片");
        } else if (imgBase642 == null || imgBase642.size() == 0) {
            ToastUtil.showShort("请上传形象照片");
        } else if (imgBase643 == null || imgBase643.size() == 0) {
            ToastUtil.showShort("请上传样机照片");
        } else if (imgBase644 == null || imgBase644.size() == 0) {
            ToastUtil.showShort("请上传促销照片");
        } else {
            // Validation passed but no detail has loaded yet, so the save returns silently without
            // a toast.
            if (visitPlanDetail == null) {
                return;
            }
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("InputPersonID", ShareData.getPersonId());
            // Isyscode carries the execution id and PlanID the plan's own Isyscode. Many other
            // fields go as empty strings, and EndTime is the current time at submit.
            params.addBodyParameter("Isyscode", visitPlanDetail.getFinishID());
            params.addBodyParameter("CusClass", "");
            params.addBodyParameter("CusID", "");
            params.addBodyParameter("CusName", "");
            params.addBodyParameter("PlanID", visitPlanDetail.getIsyscode());
            params.addBodyParameter("StartTime", "");
            params.addBodyParameter("EndTime", DateTimeUtil.getDateTime());
            params.addBodyParameter("SJd", "");
            params.addBodyParameter("SWd", "");
            params.addBodyParameter("EJd", "");
            params.addBodyParameter("EWd", "");
            params.addBodyParameter("LC", "");
            params.addBodyParameter("Introduce", introduce);
            params.addBodyParameter("SAdd", "");
            params.addBodyParameter("EAdd", "");
            // Each slot allows one image and emptiness was rejected above, so index 0 is that
            // slot's single photo.
            params.addBodyParameter("Photo0", imgBase641.get(0));
            params.addBodyParameter("Photo1", imgBase642.get(0));
            params.addBodyParameter("Photo2", imgBase643.get(0));
            params.addBodyParameter("Photo3", imgBase644.get(0));

            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonArrayModel>() {
                    }.getType();
                    JsonArrayModel jsonArrayModel = GsonUtil.GsonToBean(result, type);
                    if (jsonArrayModel.isSuccess()) {
                        // On success the screen leaves the back stack; on failure it stays open so
                        // the user can retry.
                        FragmentUtil.popBackStack();
                        ToastUtil.showShort(R.string.state_success);
                    } else {
                        ToastUtil.showShort(R.string.state_fail);
                    }
                }
            });
        }


    }

    public void requestPlanDetail() {
        String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", visitPlan.getIsyscode());
        // This dialog cannot be cancelled, and onFinished closes it whether the request succeeds
        // or fails.
        ProgressDialog progressDialog = DialogUtil.showProgress(activity);
        progressDialog.setCancelable(false);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When data is missing, the server message is shown and visitPlanDetail keeps its
                // previous value.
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
                DialogUtil.stopProgress(VisitPlanDoFragment.this.activity);
            }
        });
    }

    /**
     * Fills only the four display fields; the summary and photos are not filled from the detail.
     */
    private void setData() {
        cusNameTv.setText(visitPlanDetail.getCusName());
        shopAddressTv.setText(visitPlanDetail.getShopAddress());
        visitClassTv.setText(visitPlanDetail.getVisitClass());
        planDateTv.setText("计划" + visitPlanDetail.getPlanDate() + "拜访");
    }

    /**
     * Unlike requestPlanDetail, this shows no progress dialog of its own. It also runs after the
     * map screen reports back, with the new execution id.
     */
    public void requestRealDetail(String Isyscode) {
        String path = HttpPath.getPath("ZDCusVisitFinishInfoWS.asmx/CusVisitFinishDetailQuery");

        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", Isyscode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.hasData()) {
                    // A successful reply replaces the entity that the map screen and submitData
                    // read next.
                    visitPlanDetail = jsonObjModel.getData();
                    setData();
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Only the most recently assigned request is cancelled, so its onSuccess cannot call
        // setData on view fields that unbind has just cleared.
        if (post != null) {
            if (!post.isCancelled()) {
                post.cancel();
            }
        }
    }
}
