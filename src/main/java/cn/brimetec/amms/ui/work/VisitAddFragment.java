/*
 * Collects and submits a new customer visit plan. The user picks a customer type from a dialog,
 * which sets cusClass; only then can a customer be chosen in CustomerFragment, and visit goals
 * come from MulSelectFragment, each result arriving through a listener. submit validates the form,
 * posts it to the CusVisitPlanAddOrModi web service, and on success leaves the form, opening
 * VisitPlanDoFragment for the new bill when isPlan is PLAN_NOT. Leaving the view unbinds the views
 * and cancels any pending request.
 */
package cn.brimetec.amms.ui.work;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.work.VisitPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.MulSelectFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新增客户拜访计划
 * Use the {@link VisitAddFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VisitAddFragment extends BasePerPramFragment {
    /**
     * Argument key for isPlan, which is sent as the IsPlan parameter; PLAN_NOT (0) also sends the
     * user straight into VisitPlanDoFragment after a successful save.
     */
    public static final String IS_PLAN_KEY = "is_plan_key";
    public static final int PLAN_NOT = 0;
    public static final int PLAN_IN = 1;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.visit_goal_tv)
    TextView visitGoalTv;
    @Bind(R.id.cus_code_tv)
    TextView cusCodeTv;
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.visit_introduce_tv)
    EditText visitIntroduceTv;
    /**
     * -1 means no customer type has been chosen yet; onCusTypeClick sets 1 to 4, and
     * onCusNameClick refuses to open the customer picker while it is still -1.
     */
    private int cusClass = -1;
    /**
     * Customer picked in CustomerFragment; null until picked and reset to null when the type
     * changes, and submit checks this object rather than the name text.
     */
    private CusStoreEntity cusStoreEntity;
    private int isPlan = PLAN_IN;
    /**
     * Goal selection as text, both sent as VisitClass and handed back to MulSelectFragment
     * whenever the goal picker is reopened.
     */
    private String visitGoals;
    /**
     * Handle to the in-flight submit request so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static VisitAddFragment newInstance(int isPlan) {
        Bundle args = new Bundle();
        args.putInt(IS_PLAN_KEY, isPlan);
        VisitAddFragment fragment = new VisitAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance(PLAN_IN).
     */
    public static VisitAddFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt(IS_PLAN_KEY, PLAN_IN);
        VisitAddFragment fragment = new VisitAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_add, container, false);
        // Binding has to happen before init, which writes into creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to PLAN_IN, matching the field's default.
            isPlan = arguments.getInt(IS_PLAN_KEY, PLAN_IN);
        }
        // The creation date is filled from DateTimeUtil when the view is created and has no click
        // handler, so it is not user-editable here.
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.plan_date_tv)
    public void onVisitDateClick(View view) {
        // planDateTv is handed to the date picker dialog; submit later reads its text as PlanDate.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(View view) {
        final String[] cusTypes = new String[]{"我的客户", "待开发客户", "我的门店", "待开发门店"};

        AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String cusType = EditTextUtil.getText(cusTypeTv);
                // Picking a different type clears the customer, so one chosen under the old
                // category can't be sent with the new CusClass; reselecting the same label keeps
                // the current customer.
                if (!cusType.equals(cusTypes[which])) {
                    cusNameTv.setText("");
                    cusCodeTv.setText("");
                    cusStoreEntity = null;
                }

                // cusClass is the list position plus one, e.g. the third label (which = 2) gives
                // cusClass 3.
                switch (which) {
                    case 0:
                        cusClass = 1;
                        break;
                    case 1:
                        cusClass = 2;
                        break;
                    case 2:
                        cusClass = 3;
                        break;
                    case 3:
                        cusClass = 4;
                        break;
                }
                cusTypeTv.setText(cusTypes[which]);
            }
        }).create();
        // Tapping outside dismisses the dialog and leaves the type unchanged.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view) {
        // CustomerFragment is created for a single category, so the type must be chosen first.
        if (cusClass == -1) {
            ToastUtil.showShort(R.string.select_cus_type);
            return;
        }
        CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object selected) {
                // The cast relies on CustomerFragment handing back a CusStoreEntity; its name and
                // code fill the two display fields.
                cusStoreEntity = (CusStoreEntity) selected;
                cusNameTv.setText(cusStoreEntity.getDataName());
                cusCodeTv.setText(cusStoreEntity.getDataCode());
            }
        });
        FragmentUtil.addFrament(customerFragment, true);
    }

    @OnClick(R.id.visit_goal_tv)
    public void onGoalClick(View view) {
        ArrayList<String> goals = new ArrayList<>();
        goals.add("客户开发");
        goals.add("门店开发");
        goals.add("形象建设");
        goals.add("新品出样");
        goals.add("促销活动");
        goals.add("订单货款");
        goals.add("品类拓展");
        goals.add("其他");
        // The current visitGoals is passed in together with the title and the eight fixed options.
        MulSelectFragment goalFragment = MulSelectFragment.newInstance("拜访目的选择", goals, visitGoals);
        goalFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object selected) {
                // The same toString text is stored for the request and shown on screen, so what is
                // displayed is exactly what gets sent.
                visitGoals = selected.toString();
                visitGoalTv.setText(selected.toString());
            }
        });
        FragmentUtil.addFrament(goalFragment, true);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view) {
        submit();
    }

    public void submit() {
        // Checks run in this order and only the first failure is reported, e.g. with neither date
        // nor type set only the date message appears.
        if (EditTextUtil.isEmpty(planDateTv)) {
            ToastUtil.showShort("请选择拜访日期");
        } else if (EditTextUtil.isEmpty(cusTypeTv)) {
            ToastUtil.showShort("请选择客户类型");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择客户名称");
        } else if (EditTextUtil.isEmpty(visitGoalTv)) {
            ToastUtil.showShort("请选择拜访目的");
        } else if (EditTextUtil.isEmpty(visitIntroduceTv)) {
            ToastUtil.showShort("请输入拜访说明");
        } else {
            String creatDate = EditTextUtil.getText(creatDateTv);
            String planDate = EditTextUtil.getText(planDateTv);
            String visitIntroduce = EditTextUtil.getText(visitIntroduceTv);

            // All values go out as form body parameters; numbers are sent as decimal strings, e.g.
            // cusClass 3 becomes "3".
            String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("InputPersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            params.addBodyParameter("CusClass", cusClass + "");
            params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
            params.addBodyParameter("CusName", cusStoreEntity.getDataName());
            params.addBodyParameter("CusCode", cusStoreEntity.getDataCode());
            params.addBodyParameter("VisitClass", visitGoals);
            params.addBodyParameter("VisitIntroduce", visitIntroduce);
            params.addBodyParameter("IsPlan", isPlan + "");

            // The returned handle is kept in post so leaving the screen can cancel the request.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonObjModel>() {
                    }.getType();
                    // The reply is parsed as a JsonObjModel, whose success flag, message and bill
                    // id drive the rest of this handler.
                    JsonObjModel jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                    if (jsonObjModel.isSuccess()) {
                        // The form is popped before any follow-up screen is added, so the
                        // follow-up does not sit on top of the already-submitted form.
                        FragmentUtil.popBackStack();
                        if (isPlan == PLAN_NOT) {
                            // For PLAN_NOT the saved record is opened at once in
                            // VisitPlanDoFragment, using the bill id from the reply as its
                            // Isyscode and state 0.
                            VisitPlanEntity visitPlanEntity = new VisitPlanEntity();
                            visitPlanEntity.setIsyscode(jsonObjModel.getBillID());
                            visitPlanEntity.setState(0);
                            FragmentUtil.addFrament(VisitPlanDoFragment.newInstance(visitPlanEntity), true);
                        }
                    }
                    // The server message is shown whether or not the save succeeded; on failure
                    // the form stays open for another attempt.
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and cancelling post stops a late reply from acting on
        // a discarded view.
        ButterKnife.unbind(this);
        if (post != null) {
            post.cancel();
        }
    }
}
