/*
 * Screen for carrying out one visit plan. The plan read from the arguments sets which button is
 * active. The server record is then loaded: the plan detail when state is 0, otherwise the finish
 * record found by its finish ID. Start and reach open a map screen, which reports back through
 * onFragmentListener with a new state and finish ID, and the screen then refreshes. Save posts the
 * summary text and up to four photos. init and onActivityCreated dereference visitPlan, so
 * onPrepare must have read it from the arguments before the view is created.
 */
package cn.brimetec.amms.ui.sh;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.work.VisitPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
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

public class ShVisitPlanDoFragment extends BaseTitleFragment {

    /**
     * Key under which newInstance stores the plan and onPrepare reads it back.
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

    /**
     * visitPlan comes from the arguments. visitPlanDetail comes from the server and stays null
     * until a detail request succeeds.
     */
    private VisitPlanEntity visitPlan;
    private VisitPlanEntity visitPlanDetail;

    /**
     * The map screen opened last, kept so the listener can be attached to it after the switch in
     * onClick.
     */
    private ShVisitMapFragment fragment;
    private ImgUploadFragment imgUploadFragment;
    /**
     * Holds only the latest request from submitData, requestPlanDetail or requestRealDetail, so onDestroyView can
     * cancel it.
     */
    private Callback.Cancelable post;

    public static ShVisitPlanDoFragment newInstance(VisitPlanEntity visitPlan) {
        Bundle args = new Bundle();
        // putSerializable requires VisitPlanEntity to be Serializable, and the plan is read back
        // with getSerializable.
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
        // Without arguments, visitPlan stays null.
        if (arguments != null) {
            visitPlan = (VisitPlanEntity) arguments.getSerializable(VISI_TPLAN_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sh_visit_plan_do, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The image picker child fragment fills image_upload_fl, and submitData later reads its
        // Base64 list.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance(true);
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
        // The buttons reflect the plan's state from the arguments before any network data arrives.
        int state = visitPlan.getState();
        setBtnState(state);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData(visitPlan.getState());
    }

    /**
     * Picks the request by state. For example, state 0 queries the plan detail by the plan's
     * Isyscode, while 1 or 2 queries the finish record by getFinishID.
     */
    public void requestData(int state) {
        if (state == 0) {
            requestPlanDetail();
        } else {
            requestRealDetail(visitPlan.getFinishID());
        }
    }


    /**
     * Only one button is enabled at a time: 0 allows start, 1 allows reach, 2 allows save. Any
     * other value leaves the enabled flags and backgrounds as they were.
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
        // The text colour is set in every case, including unrecognised states.
        startBtn.setTextColor(Color.WHITE);
        reachBtn.setTextColor(Color.WHITE);
        saveBtn.setTextColor(Color.WHITE);
    }

    /**
     * Clicks do nothing until visitPlanDetail has loaded, since it is handed to the map screen as
     * is.
     */
    @OnClick({R.id.start_btn, R.id.reach_btn})
    public void onClick(View view) {
        if (visitPlanDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.start_btn:
                //开始拜访
                fragment = ShVisitMapFragment.newInstance(ShVisitMapFragment.FROM_START, visitPlanDetail);
                FragmentUtil.addFrament(fragment, true);
                break;
            case R.id.reach_btn:
                //到达拜访
                fragment = ShVisitMapFragment.newInstance(ShVisitMapFragment.FROM_REACH, visitPlanDetail);
                FragmentUtil.addFrament(fragment, true);
                break;
        }
        // Lets the map screen report the new state and finish ID back into onSelect.
        fragment.setOnFragmentListener(onFragmentListener);
    }

    @OnClick(R.id.save_btn)
    public void onSave() {
        submitData();
    }

    public void submitData() {
        // Input is checked in order: summary text first, then at least one image. If either is
        // missing, a toast is shown and nothing is sent.
        String introduce = EditTextUtil.getText(introduceTv);
        String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWS.asmx/SHCusVisitFinishAddOrModiNew");
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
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
        // Uses the server detail when it has loaded, otherwise the plan from the arguments.
        // Isyscode carries the finish ID and PlanID carries the plan's own Isyscode.
        VisitPlanEntity plan = visitPlanDetail != null ? visitPlanDetail : visitPlan;
        params.addBodyParameter("Isyscode", plan.getFinishID());
        // These fields go out as empty strings. Only the person, the IDs, the end time, the
        // summary and the photos carry values.
        params.addBodyParameter("CusClass", "");
        params.addBodyParameter("CusID", "");
        params.addBodyParameter("CusName", "");
        params.addBodyParameter("PlanID", plan.getIsyscode());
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
        // Exactly four fields, Photo0 to Photo3, are always sent. For example, with 2 images
        // Photo0 and Photo1 hold data and Photo2 and Photo3 are empty. Images past the fourth are
        // not sent.
        int size = imgBase64List.size();
        try {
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
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel>() {
                }.getType();
                JsonArrayModel jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // Only the success flag of the parsed array model is checked. On success this
                // screen is popped off the back stack before the toast appears.
                if (jsonArrayModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    ToastUtil.showShort(R.string.state_success);
                } else {
                    ToastUtil.showShort(R.string.state_fail);
                }
            }
        });
    }

    public void requestPlanDetail() {
        String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", visitPlan.getIsyscode());
        // The dialog cannot be dismissed by the user and is closed in onFinished.
        ProgressDialog progressDialog = DialogUtil.showProgress(activity);
        progressDialog.setCancelable(false);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When data is present, the detail is stored and three text views are filled.
                // Otherwise the server message is shown and visitPlanDetail keeps its old value,
                // so start and reach clicks stay ignored if it is still null.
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
                // onFinished runs after success, error or cancel, so the dialog is closed on every
                // outcome.
                DialogUtil.stopProgress(activity);
            }
        });
    }

    public void requestRealDetail(String Isyscode) {
        String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWS.asmx/SHCusVisitFinishDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", Isyscode);
        // Unlike requestPlanDetail, this request shows no progress dialog of its own.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<VisitPlanEntity>>() {
                }.getType();
                JsonObjModel<VisitPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.hasData()) {
                    // Replaces any earlier detail, so after the map screen reports back the fields
                    // show the finish record.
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

    /**
     * The map screen calls onSelect with a new state and an object whose toString is taken as the
     * finish ID. Both plan objects are updated so that submitData and requestData see the same
     * values. For example, state 1 enables reach and then reloads the finish record with that ID.
     */
    BaseFragment.OnFragmentListener onFragmentListener = new OnFragmentListener() {
        @Override
        public void onSelect(int state, Object o) {
            // visitPlanDetail is set here, because the map screen is opened only from onClick
            // after the detail has loaded.
            visitPlanDetail.setState(state);
            visitPlan.setState(state);
            String finishID = o.toString();
            visitPlanDetail.setFinishID(finishID);
            visitPlan.setFinishID(finishID);
            setBtnState(state);
            requestRealDetail(finishID);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling keeps a pending response from reaching the text views, which unbind has just
        // set to null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
