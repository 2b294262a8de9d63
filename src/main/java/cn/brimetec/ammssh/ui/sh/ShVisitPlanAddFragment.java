/*
 * Form for creating a customer visit plan. The user picks a customer type, which fixes a numeric
 * class; then a customer from a list screen for that class, which is allowed only after a type is
 * chosen; then visit goals from a multi-select screen, a plan date and a description. Submit
 * checks each input in a fixed order and posts everything to a web service. On success it leaves
 * the form and, for an immediate plan, opens the execution screen for the new record. The pending
 * request is cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.sh;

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
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新增拜访计划
 */
public class ShVisitPlanAddFragment extends BasePerPramFragment {

    /**
     * Argument key that the factories write and init reads to set isPlan.
     */
    final static public String IS_PLAN_KEY = "is_plan_key";
    final static public int PLAN_IN = 1;//不立刻执行
    final static public int PLAN_NOT = 0;//立刻执行

    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;//客户类型
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;//客户名称
    @Bind(R.id.visit_goal_tv)
    TextView visitGoalTv;//拜访目的
    @Bind(R.id.cus_code_tv)
    TextView cusCodeTv;//客户代码
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;//创建时间

    @Bind(R.id.plan_date_tv)
    TextView planDateTv;//拜访时间
    @Bind(R.id.visit_introduce_tv)
    EditText visitIntroduceTv;//拜访说明

    /**
     * -1 means no type chosen yet. The type dialog sets it to 1, 3, 5 or 6, and it is sent as
     * CusClass.
     */
    private int cusClass = -1;
    /**
     * Goal text exactly as the multi-select screen returned it. It is passed back there as the
     * current choice and sent as VisitClass.
     */
    private String visitGoals;
    /**
     * Null until a customer is picked and reset to null when the type changes; submit refuses to
     * send while it is null.
     */
    private CusStoreEntity cusStoreEntity;

    /**
     * Stays PLAN_IN when there are no arguments. Sent as IsPlan, and PLAN_NOT makes a successful
     * submit open ShVisitPlanDoFragment.
     */
    private int isPlan = PLAN_IN;

    /**
     * Handle to the in-flight submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static ShVisitPlanAddFragment newInstance(int isPlan) {
        Bundle bundle = new Bundle();
        bundle.putInt(IS_PLAN_KEY, isPlan);

        ShVisitPlanAddFragment fragment = new ShVisitPlanAddFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Same as newInstance(PLAN_IN).
     */
    public static ShVisitPlanAddFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt(IS_PLAN_KEY, PLAN_IN);

        ShVisitPlanAddFragment fragment = new ShVisitPlanAddFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_visit_add, container, false);
        // Binding has to happen before init, because init writes into creatDateTv.
        ButterKnife.bind(this,v);
        init();
        return v;
    }

    private void init(){
        Bundle bundle = getArguments();
        if(bundle != null){
            isPlan = bundle.getInt(IS_PLAN_KEY, PLAN_IN);
        }

        // The creation date is filled automatically, which is why submit never checks it.
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.plan_date_tv)
    public void onVisitDateClick(View v){
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(View v){

        // The array order matters: the switch below maps each index to a cusClass value.
        final String[] cusTypes = {"我的客户", "我的门店","服务商","VIP"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setItems(cusTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String cusType = EditTextUtil.getText(cusTypeTv);
                        // Re-picking the same type keeps the chosen customer. Switching types, for
                        // example from 我的客户 to VIP, clears the name, code and cusStoreEntity, so a
                        // customer from the old type cannot be submitted.
                        if(!cusType.equals(cusTypes[which])){
                            cusNameTv.setText("");
                            cusCodeTv.setText("");
                            cusStoreEntity = null;
                        }

                        // The class codes do not follow the list order: index 0 gives 1, 1 gives
                        // 3, 2 gives 6 and 3 gives 5.
                        switch (which){
                            case 0://我的客户
                                cusClass = 1;
                                break;
                            case 1://我的门店
                                cusClass = 3;
                                break;
                            case 2://服务商
                                cusClass = 6;
                                break;
                            case 3://VIP
                                cusClass = 5;
                                break;
                        }

                        cusTypeTv.setText(cusTypes[which]);
                    }
                })
                .create();

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View v){

        // The customer list is filtered by cusClass, so it cannot open until a type has been
        // chosen.
        if(cusClass == -1){
            ToastUtil.showShort(R.string.select_cus_type);
        }else{
            CustomerFragment fragment = CustomerFragment.newInstance(cusClass);
            fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    // The cast assumes the customer screen delivers a CusStoreEntity. Submit later
                    // reads its isyscode, name and code.
                    cusStoreEntity = (CusStoreEntity)o;
                    cusNameTv.setText(cusStoreEntity.getDataName());
                    cusCodeTv.setText(cusStoreEntity.getDataCode());
                }
            });
            FragmentUtil.addFrament(fragment, true);

        }
    }

    @OnClick(R.id.visit_goal_tv)
    public void onGoalClick(View v){

        // The string resource array is copied into an ArrayList, which is the list type handed to
        // MulSelectFragment.
        List<String> goals = Arrays.asList(activity.getResources().getStringArray(R.array.sh_visit_feedback_type));
        ArrayList<String> items = new ArrayList<>();
        items.addAll(goals);

        // Passing the current visitGoals, null on first open, lets the picker receive the previous
        // selection.
        MulSelectFragment goalFragment = MulSelectFragment.newInstance("拜访目的选择", items, visitGoals);
        goalFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The selection is kept in a field as well as in the text view, because submit
                // sends the field.
                visitGoals = o.toString();
                visitGoalTv.setText(o.toString());
            }
        });

        FragmentUtil.addFrament(goalFragment, true);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View v){
        submit();
    }

    public void submit(){
        // Checks run in order: the first empty input shows its message and nothing is sent. A
        // non-empty type text also guarantees that cusClass is no longer -1.
        if(EditTextUtil.isEmpty(planDateTv)){
            ToastUtil.showShort("请选择拜访日期");
        }else if(EditTextUtil.isEmpty(cusTypeTv)){
            ToastUtil.showShort("请选择客户类型");
        }else if(cusStoreEntity == null){
            ToastUtil.showShort("请选择客户名称");
        }else if(EditTextUtil.isEmpty(visitGoalTv)){
            ToastUtil.showShort("请选择拜访目的");
        }else if(EditTextUtil.isEmpty(visitIntroduceTv)){
            ToastUtil.showShort("请输入拜访说明");
        }else{
            String CreatDate = EditTextUtil.getText(creatDateTv);
            String PlanDate = EditTextUtil.getText(planDateTv);
            String VisitIntroduce = EditTextUtil.getText(visitIntroduceTv);

            String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("InputPersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", CreatDate);
            params.addBodyParameter("PlanDate", PlanDate);
            params.addBodyParameter("CusClass",cusClass+"");
            params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
            params.addBodyParameter("CusName", cusStoreEntity.getDataName());
            params.addBodyParameter("CusCode", cusStoreEntity.getDataCode());
            params.addBodyParameter("VisitClass", visitGoals);
            params.addBodyParameter("VisitIntroduce", VisitIntroduce);
            params.addBodyParameter("IsPlan", ""+isPlan);

            // The returned Cancelable is stored so that leaving the screen can abort the request.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);

                    Type type = new TypeToken<JsonObjModel>(){}.getType();
                    JsonObjModel jsonObjModel = (JsonObjModel)GsonUtil.GsonToBean(result, type);
                    if(jsonObjModel.isSuccess()){
                        // The form is popped first. For an immediate plan, the execution screen
                        // then opens with the returned bill ID as isyscode and state 0.
                        FragmentUtil.popBackStack();
                        if(isPlan == PLAN_NOT){
                            VisitPlanEntity entity = new VisitPlanEntity();
                            entity.setIsyscode(jsonObjModel.getBillID());
                            entity.setState(0);
                            FragmentUtil.addFrament(ShVisitPlanDoFragment.newInstance(entity), true);
                        }
                    }
                    // The server message is shown whether or not the request succeeded.
                    ToastUtil.showShort(jsonObjModel.getMsg());

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // post stays null if submit never sent a request.
        if(post != null){
            post.cancel();
        }
        ButterKnife.unbind(this);
    }
}
