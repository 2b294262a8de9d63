/*
 * Screen for creating a visit record, either as a plan for a later date or, when opened with
 * PLAN_NOT, as an immediate visit. Choosing a customer type sets cusClass, which unlocks the
 * customer picker. That picker, the goal multi-select and a date dialog then fill the TextViews
 * and the cusStoreEntity and visitGoals fields. submit checks these in a fixed order, then posts
 * them with the person id and isPlan to the visit plan web service. On success the screen pops
 * itself and, in immediate mode, opens ShVisitPlanDoFragment for the bill id the server returned.
 */
package cn.brimetec.amms.ui.sh;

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
import cn.brimetec.amms.ui.work.CustomerFragment;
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
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 营销管理
 * 拜访计划，拜访登记
 * 拜访登记 ：不用计划，立即开始拜访
 */

public class ShVisitPlanAddFragment extends BasePerPramFragment {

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
     * The value -1 means no customer type has been chosen yet; onCusNameClick refuses to open the
     * customer list until onCusTypeClick sets it.
     */
    private int cusClass = -1;
    /**
     * Customer picked from CustomerFragment. It is null until chosen and is reset to null whenever
     * the type changes; submit checks it.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Last value returned by the goal picker. It is sent as VisitClass and passed back to the
     * picker when it is reopened.
     */
    private String visitGoals;
    /**
     * Handle of the pending submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    public static final String IS_PLAN_KEY = "is_plan_key";
    public static final int PLAN_IN = 1;    /** 拜访计划 */
    public static final int PLAN_NOT = 0;    /** 不需要拜访计划 直接拜访！！！ */
    /**
     * Defaults to a plan; init replaces it with the value stored in the arguments.
     */
    private int isPlan = PLAN_IN;

    /**
     * The mode is stored in the arguments bundle rather than in a field because init reads it back
     * from there.
     */
    public static ShVisitPlanAddFragment newInstance(int isPlan) {
        Bundle args = new Bundle();
        args.putInt(IS_PLAN_KEY,isPlan);
        ShVisitPlanAddFragment fragment = new ShVisitPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance(PLAN_IN).
     */
    public static ShVisitPlanAddFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt(IS_PLAN_KEY,PLAN_IN);
        ShVisitPlanAddFragment fragment = new ShVisitPlanAddFragment();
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
        View view=inflater.inflate(R.layout.fragment_visit_add,container,false);
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            // An arguments bundle that lacks the key also falls back to PLAN_IN.
            isPlan = arguments.getInt(IS_PLAN_KEY,PLAN_IN);
        }

        // The creation date is filled once here and later sent as CreatDate.
        creatDateTv.setText(DateTimeUtil.getDate());

    }

    @OnClick(R.id.plan_date_tv)
    public void onVisitDateClick(View view){
        // planDateTv is handed to the dialog; submit later reads PlanDate from that view's text.
        DialogUtil.createDatePickerDialog(planDateTv,activity);
    }

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(View view){
        final String[] cusTypes={"我的客户","我的门店","服务商","VIP"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String cusType = EditTextUtil.getText(cusTypeTv);
                // Picking a different type discards the chosen customer, because it was listed
                // under the old type. Choosing the same type again keeps the customer.
                if(!cusType.equals(cusTypes[which])){
                    cusNameTv.setText("");
                    cusCodeTv.setText("");
                    cusStoreEntity =null;
                }
                // Maps list position to the cusClass code sent to CustomerFragment and to the
                // server. For example, the third entry (which = 2) gives 6 and the fourth gives 5.
                switch (which) {
                    case 0:
                        cusClass=1;
                        break;
                    case 1:
                        cusClass=3;
                        break;
                    case 2:
                        cusClass=6;
                        break;
                    case 3:
                        cusClass=5;
                        break;
                    default:
                        break;
                }
                cusTypeTv.setText(cusTypes[which]);
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view){
        // Without a type, only a toast is shown.
        if(cusClass==-1) ToastUtil.showShort(R.string.select_cus_type);
        else {
            CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
            customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                @Override
                public void onSelect(Object object) {
                    // The result is cast to CusStoreEntity. Its name and code are displayed, and
                    // the entity is kept so submit can read its Isyscode, name and code.
                    cusStoreEntity = (CusStoreEntity) object;
                    cusNameTv.setText(cusStoreEntity.getDataName());
                    cusCodeTv.setText(cusStoreEntity.getDataCode());
                }
            });
            FragmentUtil.addFrament(customerFragment, true);
        }

    }

    @OnClick(R.id.visit_goal_tv)
    public void onGoalClick(View view){
        // The resource array is copied into an ArrayList, the list type the picker factory is
        // called with here.
        List<String> goals = Arrays.asList(activity.getResources().getStringArray(R.array.sh_visit_feedback_type));
        ArrayList<String> items = new ArrayList<>();
        items.addAll(goals);
        MulSelectFragment goalFragment =
                MulSelectFragment.newInstance("拜访目的选择",items,visitGoals);
        goalFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // The picker's result is stored in its toString form, both for display and for the
                // VisitClass parameter.
                visitGoals = object.toString();
                visitGoalTv.setText(object.toString());
            }
        });
        FragmentUtil.addFrament(goalFragment,true);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view){
        submit();
    }
    public void submit() {
        // Checks run in this order and stop at the first failure with a toast, so nothing is sent
        // until date, type, customer, goal and introduction are all present. The customer is
        // checked through cusStoreEntity rather than through the name view.
        if(EditTextUtil.isEmpty(planDateTv)){
            ToastUtil.showShort("请选择拜访日期");
        }else if (EditTextUtil.isEmpty(cusTypeTv)){
            ToastUtil.showShort("请选择客户类型");
        }else if (cusStoreEntity==null){
            ToastUtil.showShort("请选择客户名称");
        }else if (EditTextUtil.isEmpty(visitGoalTv)){
            ToastUtil.showShort("请选择拜访目的");
        }else if (EditTextUtil.isEmpty(visitIntroduceTv)){
            ToastUtil.showShort("请输入拜访说明");
        }else {
            String creatDate=EditTextUtil.getText(creatDateTv);
            final String planDate =EditTextUtil.getText(planDateTv);
            String visitIntroduce =EditTextUtil.getText(visitIntroduceTv);
            String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("InputPersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            // Sent as decimal text, for example "3" for the store type. It cannot be -1 here,
            // because a customer can only be chosen after a type.
            params.addBodyParameter("CusClass", "" + cusClass);
            params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
            params.addBodyParameter("CusName", cusStoreEntity.getDataName());
            params.addBodyParameter("CusCode", cusStoreEntity.getDataCode());
            params.addBodyParameter("VisitClass", visitGoals);

            params.addBodyParameter("VisitIntroduce", visitIntroduce);
            // Sent as the decimal mode value; the same field decides below whether the visit
            // screen is opened.
            params.addBodyParameter("IsPlan", isPlan+"");

            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    // The parent callback runs first, then the response body is parsed into
                    // JsonObjModel.
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonObjModel>(){}.getType();
                    JsonObjModel jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                    if(jsonObjModel.isSuccess()) {
                        // This form is popped first. In immediate mode the visit screen is then
                        // added, given the server's bill id as the new record's Isyscode and a
                        // state of 0.
                        FragmentUtil.popBackStack();
                        if(isPlan==PLAN_NOT) {
                            /** 直接拜访模式 */
                            VisitPlanEntity visitPlanEntity = new VisitPlanEntity();
                            visitPlanEntity.setIsyscode(jsonObjModel.getBillID());
                            visitPlanEntity.setState(0);
                            FragmentUtil.addFrament(ShVisitPlanDoFragment.newInstance(visitPlanEntity), true);
                        }
                    }
                    // The server message is shown whether or not the save succeeded.
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views are unbound stops a late response from running its callback
        // after this screen has been torn down.
        if (post != null) {
            post.cancel();
        }
        super.onDestroyView();
        // Nulls the bound view fields, so no click handler may run after this point.
        ButterKnife.unbind(this);
    }
}
