/*
 * Shows one visit plan and takes the user through starting, reaching and finishing it. The plan
 * comes in through the arguments set by newInstance. It must be read before onCreateView, because
 * init uses its state to choose which of the three buttons is enabled. Once the activity exists, a
 * detail request fills visitPlanDetail and the customer text fields. The start and reach buttons
 * open a map fragment, whose callback updates the state and finish ID and reloads the finish
 * detail. Save posts the summary, an end time and up to four images, then leaves the screen if the
 * server reports success.
 */
package cn.brimetec.ammssh.ui.sh;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShVisitPlanDoFragment extends BaseTitleFragment {
    /**
     * Bundle key under which newInstance stores the plan and onPrepare reads it back.
     */
    public static final String VISI_TPLAN_KEY = "visi_tplan_key";
    /**
     * The plan passed in. onFragmentListener keeps its state and finish ID in step with
     * visitPlanDetail.
     */
    private VisitPlanEntity visitPlan;
    /**
     * Child fragment that collects images; submitData reads its base64 list.
     */
    private ImgUploadFragment imgUploadFragment;
    @Bind(R.id.visit_class_tv)
    TextView visitClassTv;
    @Bind(R.id.introduce_tv)
    EditText introduceTv;
    @Bind(R.id.start_btn)
    Button startBtn;
    @Bind(R.id.reach_btn)
    Button reachBtn;
    @Bind(R.id.save_btn)
    Button saveBtn;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.shop_address_tv)
    TextView shopAddressTv;

    /**
     * Null until a detail request succeeds; while it is null, onClick does nothing.
     */
    private VisitPlanEntity visitPlanDetail;
    /**
     * The map fragment opened most recently by onClick.
     */
    private ShVisitMapFragment fragment;
    /**
     * Holds the last submit, plan-detail or finish-detail request so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * The plan is stored as a Serializable argument, so it is kept with the fragment's arguments
     * when the fragment is re-created.
     */
    public static ShVisitPlanDoFragment newInstance(VisitPlanEntity visitPlan) {
        Bundle args = new Bundle();
        args.putSerializable(VISI_TPLAN_KEY, visitPlan);
        ShVisitPlanDoFragment fragment = new ShVisitPlanDoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("拜访实施");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If there are no arguments, visitPlan keeps its current value.
            visitPlan = (VisitPlanEntity) arguments.getSerializable(VISI_TPLAN_KEY);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_sh_visit_plan_do, container, false);
        // Binding has to come before init, because setBtnState uses the bound buttons.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance(true);
        // replace removes any fragment already in image_upload_fl, so re-creating the view does
        // not stack a second upload fragment.
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();

        int state = visitPlan.getState();
        setBtnState(state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // State 0 loads the plan detail by the plan's Isyscode. Any other state loads the finish
        // record by its finish ID.
        requestData(visitPlan.getState());
    }

    public void requestData(int state) {
        if (state == 0) {
            requestPlanDetail();    //请求拜访计划详情
        } else {
            requestRealDetail(visitPlan.getFinishID());    //请求拜访实施详情
        }
    }

    /**
     * 按状态设置按钮，不可用的按钮显示灰色
     */
    public void setBtnState(int state) {
        // Each handled state enables exactly one button: 0 enables start, 1 enables reach, 2
        // enables save. For any other value, such as 3, the enabled flags and backgrounds stay as
        // they were.
        if (state == 0) {
            startBtn.setEnabled(true);    //可进入
            startBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_red));
            reachBtn.setEnabled(false);
            reachBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_enable_false));
            saveBtn.setEnabled(false);
            saveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable_false));
        } else if (state == 1) {
            startBtn.setEnabled(false);
            startBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circle_enable_false));
            reachBtn.setEnabled(true);    //可到达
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
        // Text colour is set to white after the branches, so it applies whatever the state.
        startBtn.setTextColor(Color.WHITE);
        reachBtn.setTextColor(Color.WHITE);
        saveBtn.setTextColor(Color.WHITE);
    }

    @OnClick({R.id.start_btn, R.id.reach_btn})
    public void onClick(View view) {
        // Tapping start or reach before a detail has loaded has no effect, because the map
        // fragment is built from visitPlanDetail.
        if (visitPlanDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.start_btn:
                fragment = ShVisitMapFragment.newInstance(ShVisitMapFragment.FROM_START, visitPlanDetail);
                FragmentUtil.addFrament(fragment, true);
                break;
            case R.id.reach_btn:
                fragment = ShVisitMapFragment.newInstance(ShVisitMapFragment.FROM_REACH, visitPlanDetail);
                FragmentUtil.addFrament(fragment, true);
                break;
        }
        // The listener is attached after the switch, so both branches share it; the map fragment
        // reports back through onSelect.
        fragment.setOnFragmentListener(onFragmentListener);

    }

    @OnClick(R.id.save_btn)
    public void onSave() {
        submitData();
    }

    public void submitData() {
        String introduce = EditTextUtil.getText(introduceTv);    //获取拜访小结
        String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWSSH.asmx/SHCusVisitFinishAddOrModiNew");
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();

        // The summary is checked first, then the images. Either check failing shows a toast and
        // sends no request.
        if (TextUtils.isEmpty(introduce)) {
            ToastUtil.showShort("请输入拜访小结");
            return;
        }
        if (imgBase64List == null || imgBase64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
            return;
        }

        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        // Both IDs come from the loaded detail, or from the argument while none has loaded.
        // Isyscode is the finish record ID and PlanID is the plan's Isyscode.
        VisitPlanEntity plan = visitPlanDetail != null ? visitPlanDetail : visitPlan;
        // getFinishID may be empty while the plan is still in state 0; the server receives
        // whatever value the entity holds.
        params.addBodyParameter("Isyscode", plan.getFinishID());
        params.addBodyParameter("CusClass", "");
        params.addBodyParameter("CusID", "");
        params.addBodyParameter("CusName", "");
        params.addBodyParameter("PlanID", plan.getIsyscode());
        params.addBodyParameter("StartTime", "");
        // EndTime is the only time sent, taken from the current date and time at submit. The
        // coordinate, address and customer fields are sent empty.
        params.addBodyParameter("EndTime", DateTimeUtil.getDateTime());
        params.addBodyParameter("SJd", "");
        params.addBodyParameter("SWd", "");
        params.addBodyParameter("EJd", "");
        params.addBodyParameter("EWd", "");
        params.addBodyParameter("LC", "");
        params.addBodyParameter("Introduce", introduce);
        params.addBodyParameter("SAdd", "");
        params.addBodyParameter("EAdd", "");
        try {
            int size = imgBase64List.size();
            // Photo0 to Photo3 are always sent. With two images, Photo0 and Photo1 carry data and
            // Photo2 and Photo3 are empty strings. Images after the fourth are not sent.
            for (int i = 0; i < 4; i++) {
                if (i <= size - 1) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response is parsed as a JsonArrayModel. On success this fragment is popped and a
        // toast is shown; otherwise only the failure toast appears.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type jsonType = new TypeToken<JsonArrayModel>() {
                }.getType();
                JsonArrayModel jsonArrayModel = GsonUtil.GsonToBean(result, jsonType);
                if (jsonArrayModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    ToastUtil.showShort(R.string.state_success);

                } else {
                    ToastUtil.showShort(R.string.state_fail);
                }
            }
        });

    }

    /**
     * 拜访信息查询
     */
    public void requestPlanDetail() {
        String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", visitPlan.getIsyscode());
        // A progress dialog is shown that the user cannot cancel. onFinished closes it; xUtils
        // calls onFinished after success, error or cancel.
        ProgressDialog progressDialog = DialogUtil.showProgress(activity);
        progressDialog.setCancelable(false);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type mType = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, mType);
                // Without data, the server message is shown and visitPlanDetail stays null, so
                // start and reach do nothing.
                if (jsonObjModel.hasData()) {
                    visitPlanDetail = jsonObjModel.getData();
                    cusNameTv.setText(visitPlanDetail.getCusName());
                    shopAddressTv.setText(visitPlanDetail.getShopAddress());
                    visitClassTv.setText(visitPlanDetail.getVisitClass());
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
     * Parses the finish record the same way as requestPlanDetail and fills the same fields, but
     * shows no progress dialog of its own.
     */
    public void requestRealDetail(String Isyscode) {
        String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWSSH.asmx/SHCusVisitFinishDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", Isyscode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                // visitPlanDetail is replaced by the fetched record here, after onSelect has
                // already set the state and finish ID on the previous object.
                super.onSuccess(result);
                Type mType = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, mType);
                if (jsonObjModel.hasData()) {
                    visitPlanDetail = jsonObjModel.getData();
                    cusNameTv.setText(visitPlanDetail.getCusName());
                    shopAddressTv.setText(visitPlanDetail.getShopAddress());
                    visitClassTv.setText(visitPlanDetail.getVisitClass());
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }
        });
    }

    //界面间回调
    BaseFragment.OnFragmentListener onFragmentListener = new BaseFragment.OnFragmentListener() {
        @Override
        public void onSelect(int state, Object o) {
            // The new state is stored on the loaded detail and on visitPlan. The second argument
            // is taken as the new finish ID.
            visitPlanDetail.setState(state);    //更新状态
            visitPlan.setState(state);
            String finishID = o.toString();
            visitPlanDetail.setFinishID(finishID);    //更新ID
            visitPlan.setFinishID(finishID);
            // The buttons change at once from the reported state, before the reload finishes; for
            // example, a state of 1 enables only reach.
            setBtnState(state);
            requestRealDetail(finishID);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields. Only the most recent request is cancelled, because each
        // request overwrites post, and the isCancelled check skips a request that was already
        // cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
