/*
 * Lets a user edit one customer's details and post the change to the server. newInstance stores
 * the customer id in the arguments, onPrepare reads it into cusInfoID, and onCreateView binds the
 * views, adds a one-photo upload child and calls requestData. A successful query stores
 * customerEntity, and setData fills the views, adds the area child and shows the submit button.
 * Option dialogs write each choice to a view and to customerEntity, and the manager picker sets
 * personEntity. Submitting waits for one location fix; submit then validates the form and posts it
 * with the location and at most one photo.
 */
package cn.brimetec.amms.ui.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.customer.CustomerEntity;
import cn.brimetec.amms.entity.customer.PersonEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.office.YwSelectFragment;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CusBaseChangFragment extends BaseTitleFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and nulled by ButterKnife.unbind in onDestroyView;
     * the id on each annotation must exist in fragment_cus_base_change, or bind throws.
     */
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.business_ev)
    EditText businessEv;
    @Bind(R.id.link_man_tel_ev)
    EditText linkManTelEv;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;
    @Bind(R.id.shop_address_ev)
    EditText shopAddressEv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.is_bx_tv)
    TextView isBxTv;
    @Bind(R.id.is_bx_memo_ev)
    EditText isBxMemoEv;
    @Bind(R.id.is_bg_tv)
    TextView isBgTv;
    @Bind(R.id.is_bg_memo_ev)
    EditText isBgMemoEv;
    @Bind(R.id.is_zsg_tv)
    TextView isZsgTv;
    @Bind(R.id.is_zsg_memo_ev)
    EditText isZsgMemoEv;
    @Bind(R.id.is_cz_xyj_tv)
    TextView isCzXyjTv;
    @Bind(R.id.is_cz_xyj_memo_ev)
    EditText isCzXyjMemoEv;
    @Bind(R.id.is_cz_kt_tv)
    TextView isCzKtTv;
    @Bind(R.id.is_cz_kt_memo_ev)
    EditText isCzKtMemoEv;
    @Bind(R.id.operation_phone_tv)
    TextView operationPhoneTv;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;
    @Bind(R.id.is_hx_tv)
    TextView isHxTv;

    /**
     * Customer id taken from the arguments; requestData sends it as CusInfoId and submit sends it
     * as CusInfoID.
     */
    private String cusInfoID;
    /**
     * Created only in setData after a successful load. submit stops while it is null, and it
     * supplies the grade and the four area names.
     */
    private CusAreaSelectFragment areaFragment;
    /**
     * Option labels shared by all six choice dialogs; the chosen label is written to the view and
     * passed to the matching customerEntity setter.
     */
    private String[] czItems;
    /**
     * Child that collects photos; init limits it to one, and submit reads only the first encoded
     * image.
     */
    private ImgUploadFragment imgUploadFragment;

    /**
     * Holds the most recent request, either the detail query or the submit post; each call
     * overwrites it, and onDestroyView cancels it if it is still running.
     */
    private Callback.Cancelable post;

    /**
     * The locator started by onSubmit while it waits for a fix, or null when none is running.
     */
    private LocationUtil locationUtil;


    /**
     * Null until requestData succeeds. The option dialogs do nothing while it is null, and submit
     * reads the fallback manager values and the option flags from it.
     */
    private CustomerEntity customerEntity;

    /**
     * Manager chosen in the picker; while it is null, submit sends the manager already stored in
     * customerEntity.
     */
    private PersonEntity personEntity;

    public static CusBaseChangFragment newInstance(String cusInfoID) {
        Bundle args = new Bundle();
        // The same key is read back in onPrepare; both places must use the same string.
        args.putString("object_id_key",cusInfoID);
        CusBaseChangFragment fragment = new CusBaseChangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("客户信息变更");
        // Without arguments cusInfoID keeps its previous value, which is null for a fresh
        // instance.
        Bundle arguments = getArguments();
        if (arguments!=null){
            cusInfoID = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cus_base_change, container, false);
        // Views must be bound before init and requestData, because setData and the dialogs write
        // into these fields.
        ButterKnife.bind(this,view);
        init();
        requestData();
        return view;
    }

    private void init() {
        // Loaded once here, so every option dialog and the labels they store share one array.
        czItems = getResources().getStringArray(R.array.cz_items);
        imgUploadFragment = ImgUploadFragment.newInstance();
        // Limits the child to one photo, matching submit, which reads only the first list entry.
        imgUploadFragment.setMAX(1);
        FragmentUtil.setChildFragment(this,imgUploadFragment,R.id.image_upload_fl);

    }

    @OnClick(R.id.cus_type_tv)
    public void onSelectCusType(View view){
        String[] items ;
        // The customer type list depends on the user's company: the one CompanyEnum value checked
        // here selects cus_type_sh, and any other company gets cus_type.
        if (BaseApplication.getUserCompany() == CompanyEnum.生活电器){
            items = getResources().getStringArray(R.array.cus_type_sh);
        }else{
            items = getResources().getStringArray(R.array.cus_type);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the view text changes; submit later reads the type from cusTypeTv, and no
                // dialog sets it on customerEntity.
                cusTypeTv.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.operation_man_tv)
    public void onSlectOp(){
        YwSelectFragment ywSelectFragment = YwSelectFragment.newInstance();
        // The picker is pushed onto the back stack, and its listener hands back the selected item.
        FragmentUtil.addFrament(ywSelectFragment,true);
        ywSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object data) {
                // The selected data is cast to PersonEntity; storing it makes submit send this
                // person's code, name and phone instead of the loaded ones.
                personEntity = (PersonEntity) data;
                operationManTv.setText(personEntity.getCempname());
                operationPhoneTv.setText(personEntity.getPersonTel());
            }
        });
    }


    @OnClick(R.id.submit_btn)
    public void onSubmit(){
        // A locator is already waiting for a fix, so this tap is ignored; one tap leads to at most
        // one submit.
        if (locationUtil != null){
            return;
        }
        locationUtil = new LocationUtil();
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A fix that arrives after onDestroyView, or after an earlier fix has cleared the
                // field, is dropped, so submit does not run twice for one tap or on unbound views.
                if (locationUtil == null){
                    return;
                }
                locationUtil.stop();
                // Cleared before submit so a later tap can start a new locator, for example after
                // a validation message.
                locationUtil = null;
                submit(bdLocation);
            }
        });
    }

    @OnClick(R.id.is_bx_tv)
    public void onzLClick() {
        // Before the detail query succeeds there is no entity to record the choice in, so no
        // dialog opens.
        if (customerEntity == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBxTv.setText(czItems[which]);
                // The label is stored in customerEntity, and submit sends it back through
                // getIntIsBx, so the view and the entity must stay in step.
                customerEntity.setIsCZBx(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_hx_tv)
    public void onClick() {
        if (customerEntity == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isHxTv.setText(czItems[which]);
                // For this flag, submit sends the value through getStringIsHx rather than an
                // integer getter.
                customerEntity.setIsHX(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_bg_tv)
    public void onBgClick() {
        if (customerEntity == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBgTv.setText(czItems[which]);
                // Recorded with setIsCZBg; submit sends it as IsCZBG through getIntIsBg.
                customerEntity.setIsCZBg(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_zsg_tv)
    public void onBxClick() {
        if (customerEntity == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isZsgTv.setText(czItems[which]);
                // Records the isZsgTv choice with setISCZZSG; submit reads it back through
                // getIntIsZSG.
                customerEntity.setISCZZSG(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_cz_kt_tv)
    public void onCzClick() {
        if (customerEntity == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzKtTv.setText(czItems[which]);
                // Same pattern: the label goes to the view and to the entity, and submit reads
                // back the integer form.
                customerEntity.setIsCZKT(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_cz_xyj_tv)
    public void onXyjClick() {
        if (customerEntity == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzXyjTv.setText(czItems[which]);
                // Recorded with setIsCZXYJ; submit sends it as IsCZXYJ through getIntIsXyj.
                customerEntity.setIsCZXYJ(czItems[which]);
            }
        });
        builder.create().show();
    }

    public void submit(BDLocation bdLocation){
        // Values come from the views, so edits made after setData are what gets sent; hzDate and
        // the five memos are never checked and may be empty.
        String hzDate = EditTextUtil.getText(hzDateTv);
        String shopAddress = EditTextUtil.getText(shopAddressEv);
        String business = EditTextUtil.getText(businessEv);
        String linkManTel = EditTextUtil.getText(linkManTelEv);
        String cusType = EditTextUtil.getText(cusTypeTv);
        String ISCZBXMemo = EditTextUtil.getText(isBxMemoEv);
        String ISCZBgMemo = EditTextUtil.getText(isBgMemoEv);
        String ISCZZsgMemo = EditTextUtil.getText(isZsgMemoEv);
        String ISCZKTMemo = EditTextUtil.getText(isCzKtMemoEv);
        String ISCZXYJMemo = EditTextUtil.getText(isCzXyjMemoEv);
        // Each of the three manager values falls back to customerEntity when no person was picked,
        // so an untouched form resends the loaded OperationManID. That fallback reads
        // customerEntity, so it must already be loaded.
        String operationManID = personEntity==null?customerEntity.getOperationManID():personEntity.getIsyscode();
        String operationMan = personEntity==null?customerEntity.getOperationMan():personEntity.getCempname();
        String operationPhone = personEntity==null?customerEntity.getOperationPhone():personEntity.getPersonTel();

        // Checks run in order, and the first failure shows a message and returns; the first three
        // failures reuse the field's hint as the message.
        if (TextUtils.isEmpty(shopAddress)){
            ToastUtil.showShort(shopAddressEv.getHint());
            return;
        }


        if (TextUtils.isEmpty(business)){
            ToastUtil.showShort(businessEv.getHint());
            return;
        }

        if (TextUtils.isEmpty(linkManTel)){
            ToastUtil.showShort(linkManTelEv.getHint());
            return;
        }

        // Accepts 7 or 8 digits with an optional 3 or 4 digit prefix, with or without a hyphen, or
        // 11 digits starting with 1 and then a digit from 3 to 8. For example, 010-12345678 and
        // 13812345678 pass, and 12345 fails. matches requires the whole string to fit one
        // alternative.
        if (!linkManTel.matches("^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$")){
            ToastUtil.showShort("电话格式不正确");
            return;
        }

        if (EditTextUtil.isEmpty(cusTypeTv)){
            ToastUtil.showShort("请选择客户类别");
            return;
        }
        // No message is shown here: a null areaFragment means the data never loaded, and otherwise
        // checkInput decides on its own inputs.
        if (areaFragment == null || !areaFragment.checkInput()){
            return;
        }

        // This is empty when no person was picked and the loaded customer has no manager ID.
        if (TextUtils.isEmpty(operationManID)){
            ToastUtil.showShort("请选择业务经理");
            return;
        }
        if (EditTextUtil.isEmpty(isBxTv)){
            ToastUtil.showShort("请选择是否操作冰箱");
            return;
        }
        if (EditTextUtil.isEmpty(isBgTv)){
            ToastUtil.showShort("请选择是否操作冰柜");
            return;
        }
        if (EditTextUtil.isEmpty(isZsgTv)){
            ToastUtil.showShort("请选择是否操作展示柜");
            return;
        }
        if (EditTextUtil.isEmpty(isCzXyjTv)){
            ToastUtil.showShort("请选择是否操作洗衣机");
            return;
        }
        if (EditTextUtil.isEmpty(isCzKtTv)){
            ToastUtil.showShort("请选择是否操作空调");
            return;
        }
        // Body parameter names must match the server's exactly, including case, as with CusInfoID
        // here versus CusInfoId in requestData.
        String path = HttpPath.getPath("ZDCusInfoWS.asmx/CusBaseDataAllModi");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusInfoID", cusInfoID);
        params.addBodyParameter("Business", business);
        params.addBodyParameter("LinkManTel", linkManTel);
        params.addBodyParameter("Custype", cusType);
        params.addBodyParameter("CusGrade", areaFragment.getGrade());
        params.addBodyParameter("ShopAddress", shopAddress);
        params.addBodyParameter("hzDate", hzDate);
        params.addBodyParameter("OperationManID", operationManID);
        params.addBodyParameter("OperationMan", operationMan);
        params.addBodyParameter("OperationPhone", operationPhone);
        // Jd carries the longitude and Wd the latitude, both turned into text by concatenation;
        // for example, 116.4 becomes "116.4".
        params.addBodyParameter("Jd", "" + bdLocation.getLongitude());
        params.addBodyParameter("Wd", "" + bdLocation.getLatitude());
        params.addBodyParameter("PNames", areaFragment.getProvName());
        params.addBodyParameter("CNames", areaFragment.getCity());
        params.addBodyParameter("CuNames", areaFragment.getCountry());
        params.addBodyParameter("TNames", areaFragment.getTownsName());
        // The option flags come from customerEntity, which the loaded data and the dialogs fill,
        // not from the view text.
        params.addBodyParameter("IsHX", customerEntity.getStringIsHx());
        params.addBodyParameter("IsCZBx", ""+customerEntity.getIntIsBx());
        params.addBodyParameter("IsCZBG", ""+customerEntity.getIntIsBg());
        params.addBodyParameter("IsCZZsg", ""+customerEntity.getIntIsZSG());
        params.addBodyParameter("IsCZXYJ", ""+customerEntity.getIntIsXyj());
        params.addBodyParameter("IsCZKT", ""+customerEntity.getIntIsKt());
        params.addBodyParameter("ISCZBXMemo", ISCZBXMemo);
        params.addBodyParameter("ISCZBgMemo", ISCZBgMemo);
        params.addBodyParameter("ISCZZsgMemo", ISCZZsgMemo);
        params.addBodyParameter("ISCZXYJMemo", ISCZXYJMemo);
        params.addBodyParameter("ISCZKTMemo", ISCZKTMemo);


        // Only the first image is sent; with no images, Photo is still sent as an empty string.
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        if (imgBase64List != null && imgBase64List.size() > 0) {
            params.addBodyParameter("Photo", imgBase64List.get(0));
        } else {
           params.addBodyParameter("Photo", "");
        }

        // Overwrites post, so onDestroyView cancels this submit rather than the finished detail
        // query.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>(){}.getType();
                JsonObjModel jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                // The screen closes only on success, and the server's message is shown in both
                // cases.
                if (jsonObjModel.isSuccess()){
                    FragmentUtil.popBackStack();
                }
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });

    }

    public void requestData(){
        String path = HttpPath.getPath("ZDCusInfoWS.asmx/CusDetailForModiQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID",ShareData.getPersonId());
        // The parameter is spelled CusInfoId here, unlike CusInfoID in submit.
        params.addBodyParameter("CusInfoId",cusInfoID);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The type token carries CustomerEntity, so getData returns a parsed entity.
                Type type = new TypeToken<JsonObjModel<CustomerEntity>>(){}.getType();
                JsonObjModel<CustomerEntity> customerEntityJsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                // On failure nothing is stored: customerEntity stays null, the option dialogs stay
                // inactive and setData never runs.
                if (customerEntityJsonObjModel.isSuccess()){
                    customerEntity = customerEntityJsonObjModel.getData();
                    setData(customerEntity);
                }

            }
        });

    }

    public void setData(CustomerEntity entity){
        cusNameTv.setText(entity.getCusName());
        hzDateTv.setText(entity.getHZDate());
        businessEv.setText(entity.getLinkMan());
        linkManTelEv.setText(entity.getLinkManTel());
        cusTypeTv.setText(entity.getCustype());
        shopAddressEv.setText(entity.getShopAddress());

        operationManTv.setText(entity.getOperationMan());
        operationPhoneTv.setText(entity.getOperationPhone());
        isHxTv.setText(entity.getIsHX());
        isBxTv.setText(entity.getIsCZBx());
        isBxMemoEv.setText(entity.getISCZBXMemo());
        isBgTv.setText(entity.getIsCZBg());
        isBgMemoEv.setText(entity.getISCZBGMemo());
        isZsgTv.setText(entity.getISCZZSG());
        isZsgMemoEv.setText(entity.getISCZZsgMemo());
        isCzXyjTv.setText(entity.getIsCZXYJ());
        isCzXyjMemoEv.setText(entity.getISCZXYJMemo());
        isCzKtTv.setText(entity.getIsCZKT());
        isCzKtMemoEv.setText(entity.getISCZKTMemo());

        // The area child is rebuilt from the loaded grade and names each time data arrives; submit
        // reads the edited values back from it.
        areaFragment = CusAreaSelectFragment.newInstance(entity.getCusGrade(),entity.getPNames(),entity.getCNames(),entity.getCuNames(),entity.getTNames());
        FragmentUtil.setChildFragment(this,areaFragment,R.id.area_select_fl);
        // In this class the submit button is made visible only here, after every field has been
        // filled.
        submitBtn.setVisibility(View.VISIBLE);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending locator so a late fix cannot call submit after the views are unbound.
        if (locationUtil != null){
            locationUtil.stop();
            locationUtil = null;
        }
        ButterKnife.unbind(this);
        // Cancels the latest request so its success callback does not write into the nulled views.
        if (post!=null && !post.isCancelled()){
            post.cancel();
        }
    }
}
