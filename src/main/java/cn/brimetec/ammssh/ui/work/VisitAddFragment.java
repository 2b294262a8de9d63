/*
 * Collects and submits a customer visit request. The user first picks one of four customer types,
 * which sets a numeric class and unlocks a customer picker; picking a customer fills the name and
 * code. Visit goals come from a multi-select screen, and the plan date comes from a date dialog.
 * submit checks the fields in a fixed order and posts them to a web service. If the server reports
 * success, the form pops itself off the back stack, and in the not-planned mode it then opens a
 * follow-up screen for the new bill. The state shared across these steps is cusClass,
 * cusStoreEntity, visitGoals and the pending request handle.
 */
package cn.brimetec.ammssh.ui.work;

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
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.work.VisitPlanEntity;
import cn.brimetec.ammssh.ui.com.MulSelectFragment;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Title : 拜访申请添加<br>
 */
public class VisitAddFragment extends BasePerPramFragment {

    /**
     * Argument key for the plan mode; its value is sent to the server as IsPlan and decides
     * whether a follow-up screen opens after a successful submit.
     */
    public static final String IS_PLAN_KEY = "is_plan_key";
    public static final int PLAN_IN = 1;
    public static final int PLAN_NOT = 0;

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
     * Text returned by the goal picker; it is handed back to the picker when it reopens and is
     * sent as VisitClass. It stays null until a goal is chosen.
     */
    private String visitGoals;
    /**
     * -1 means no customer type has been picked; otherwise it is 1 to 4, one more than the type's
     * position in the dialog list.
     */
    private int cusClass = -1;
    /**
     * Holds the selected customer. It is null until a customer is chosen and is cleared whenever
     * the type changes, and submit refuses to send while it is null.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Handle of the in-flight submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * Defaults to the planned mode and is replaced in init from the arguments.
     */
    private int isPlan = PLAN_IN;

    public static VisitAddFragment newInstance(int isPlan) {
        Bundle bundle = new Bundle();
        bundle.putInt(IS_PLAN_KEY, isPlan);
        VisitAddFragment fragment = new VisitAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the literal 1, which equals PLAN_IN, so this behaves like newInstance(PLAN_IN).
     */
    public static VisitAddFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt(IS_PLAN_KEY, 1);
        VisitAddFragment fragment = new VisitAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare(boolean b) {
        super.onPrepare(b);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_add, container, false);
        // Binding has to happen before init, because init writes to creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to 1, the planned mode.
            isPlan = arguments.getInt(IS_PLAN_KEY, 1);
        }
        // The creation date is filled automatically from the current date and has no click
        // handler, so the user does not set it.
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.plan_date_tv)
    public void onVisitDateClick(View view) {
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(View view) {
        // Array order matters: the chosen index plus one becomes cusClass, so "我的门店" at index 2
        // gives class 3.
        final String cusTypes[] = {"我的客户", "待开发客户", "我的门店", "待开发门店"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String cusType = EditTextUtil.getText(cusTypeTv);
                // Picking a different type clears the name, the code and the stored customer,
                // because that customer belonged to the old type. Re-picking the same label keeps
                // them. For example, switching from index 0 to index 2 clears the customer and
                // sets cusClass to 3.
                if (!cusType.equals(cusTypes[which])) {
                    cusNameTv.setText("");
                    cusCodeTv.setText("");
                    cusStoreEntity = null;
                }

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
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view) {
        // The customer list is filtered by class, so it cannot open until a type has been picked.
        if (cusClass == -1) {
            ToastUtil.showShort(R.string.select_cus_type);
        } else {
            CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
            customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    // The picker hands back an Object, which is cast to CusStoreEntity. Its name
                    // and code then fill the two read-only views.
                    cusStoreEntity = (CusStoreEntity) o;
                    cusNameTv.setText(cusStoreEntity.getDataName());
                    cusCodeTv.setText(cusStoreEntity.getDataCode());
                }
            });
            FragmentUtil.addFrament(customerFragment, true);
        }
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

        // Passes the current visitGoals, which is null on the first open, along with the fixed
        // option list.
        MulSelectFragment goalFragment = MulSelectFragment.newInstance("拜访目的选择", goals, visitGoals);
        goalFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The selection's toString is stored and shown unchanged, and the same string is
                // later posted as VisitClass.
                visitGoals = o.toString();
                visitGoalTv.setText(o.toString());
            }
        });
        FragmentUtil.addFrament(goalFragment, true);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view) {
        submit();
    }

    public void submit() {
        // The checks run in this order, and only the first missing item is reported with a toast;
        // no request is sent until all of them pass.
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

            String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("InputPersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            // The class is sent as text, so class 3 becomes "3".
            params.addBodyParameter("CusClass", "" + cusClass);
            params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
            params.addBodyParameter("CusName", cusStoreEntity.getDataName());
            params.addBodyParameter("CusCode", cusStoreEntity.getDataCode());
            params.addBodyParameter("VisitClass", visitGoals);
            params.addBodyParameter("VisitIntroduce", visitIntroduce);
            params.addBodyParameter("IsPlan", isPlan + "");
            // The handle is kept so that leaving the screen can cancel the request before its
            // callback touches views.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);

                    Type type = new TypeToken<JsonObjModel>() {
                    }.getType();
                    JsonObjModel jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                    // Only on success does the form pop itself. When isPlan is PLAN_NOT, it then
                    // opens VisitPlanDoFragment for the returned bill id, with state 0.
                    if (jsonObjModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (isPlan == PLAN_NOT) {
                            VisitPlanEntity visitPlanEntity = new VisitPlanEntity();
                            visitPlanEntity.setIsyscode(jsonObjModel.getBillID());
                            visitPlanEntity.setState(0);
                            FragmentUtil.addFrament(VisitPlanDoFragment.newInstance(visitPlanEntity), true);
                        }
                    }
                    // The server message is shown whether or not the submit succeeded.
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled before unbinding, so a late onSuccess does not run against
        // views that have been released.
        if (post != null) {
            post.cancel();
        }
        ButterKnife.unbind(this);
    }
}
