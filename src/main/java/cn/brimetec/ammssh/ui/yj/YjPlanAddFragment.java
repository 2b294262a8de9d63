/*
 * Screen for adding a new-product display plan. It shows today's date as the creation date and
 * lets the user pick a plan date, a store and product lines through pickers opened on top of it.
 * The pickers report back through listener callbacks that fill the text views, and the chosen
 * store is kept in cusStoreEntity. submit checks the plan date, the store and the product line,
 * then posts the entries. On success it removes itself and reports STATE_SUCCESS to its own
 * listener.
 */
package cn.brimetec.ammssh.ui.yj;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.ui.com.MulSelectFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新增新品出样
 */
public class YjPlanAddFragment extends BaseTitleFragment {
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.product_class_tv)
    TextView productClassTv;
    @Bind(R.id.memo_et)
    EditText memoEt;
    /**
     * Handle of the pending submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    /**
     * Store chosen in the customer picker; it is null until a selection arrives, and submit
     * refuses to post while it is null.
     */
    private CusStoreEntity cusStoreEntity;

    public static YjPlanAddFragment newInstance() {

        Bundle args = new Bundle();

        YjPlanAddFragment fragment = new YjPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增新品出样");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yj_plan_add, container, false);
        // Views must be bound before init, which writes to creatDateTv.
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    private void init(){
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick(){
        CustomerFragment fragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(fragment, true);
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The picker hands back an Object that must be a CusStoreEntity, or the cast
                // fails; its name is shown here, while its id is what submit sends.
                cusStoreEntity= (CusStoreEntity) o;
                shopNameTv.setText(cusStoreEntity.getDataName());
            }
        });
    }

    @OnClick(R.id.product_class_tv)
    public void onProClassClick(){
        // The current product-line text is passed to the picker together with every entry of the
        // pro_line_sh array; the picker's result replaces this text as a string.
        String pro=EditTextUtil.getText(productClassTv);
        String[] itemArray=getResources().getStringArray(R.array.pro_line_sh);
        ArrayList<String> items=new ArrayList<>();
        for (int i=0;i<itemArray.length;i++){
            items.add(itemArray[i]);
        }
        MulSelectFragment fragment=MulSelectFragment.newInstance("请选择产品线", items, pro);
        FragmentUtil.addFrament(fragment, true);
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                productClassTv.setText(o.toString());
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick(){
        // planDateTv is handed to the dialog, and submit reads the plan date back from that view's
        // text.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck(){
        submit();
    }

    public void submit(){
        // The creation date is taken again at submit time rather than read from creatDateTv, so if
        // the day has changed since the screen opened, the two can differ.
        String creatDate=DateTimeUtil.getDate();
        String planDate=EditTextUtil.getText(planDateTv);
        String shopID="";
        if (cusStoreEntity==null){

        }else {
            shopID=cusStoreEntity.getIsyscode();
        }
        String productClass=EditTextUtil.getText(productClassTv);
        String memo=EditTextUtil.getText(memoEt);
        // The checks run in this order and stop at the first failure with one toast each; nothing
        // is sent until all three pass.
        if (planDate.equals("")){
            ToastUtil.showShort("请选择上样日期");
            return;
        }
        if (cusStoreEntity==null){
            ToastUtil.showShort("请选择上样门店");
            return;
        }
        if (TextUtils.isEmpty(productClass)){
            ToastUtil.showShort("请选择产品线");
            return;
        }
        String path= HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoAddOrModi");
        RequestParams params= HttpUtil.params(path);
        params.addBodyParameter("PersonID",ShareData.getPersonId());
        params.addBodyParameter("Isyscode","");
        params.addBodyParameter("CreatDate",creatDate);
        params.addBodyParameter("PlanDate",planDate);
        params.addBodyParameter("ShopID",shopID);
        params.addBodyParameter("ProductClass",productClass);
        params.addBodyParameter("Memo",memo);
        // MProgressCallback is built with the activity and its own onSuccess runs first via super;
        // the returned handle is kept in post.
        post=HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type=new TypeToken<JsonBaseModel>(){}.getType();
                // The reply is parsed as a JsonBaseModel, and only its success flag and message
                // are read.
                JsonBaseModel model=GsonUtil.GsonToBean(result, type);
                if (model.isSuccess()){
                    // On success the fragment removes itself first and then notifies the opener
                    // with STATE_SUCCESS; onFragmentListener may be unset, hence the null check.
                    FragmentUtil.popBackStack();
                    if (onFragmentListener!=null){
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                // The server message is toasted whether or not the submit succeeded.
                ToastUtil.showShort(model.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so nothing may touch them after this point.
        ButterKnife.unbind(this);
        // A request still pending when the view goes away is cancelled; the isCancelled check
        // avoids cancelling it twice.
        if (post!=null&&!post.isCancelled()){
            post.cancel();
        }
    }


}
