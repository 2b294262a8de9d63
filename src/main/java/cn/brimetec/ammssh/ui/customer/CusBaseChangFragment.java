/*
 * Shows a form for changing one customer's details, loads the current values from the server and
 * posts the edited form back. onCreateView binds the views, adds an image-upload child and
 * requests the record; when it arrives, setData fills the form, adds an area-selection child and
 * makes the submit button visible. Tapping submit first asks for a location fix and only then
 * validates and sends the form with the coordinates. customerEntity, personEntity and areaFragment
 * carry state between these steps, and onDestroyView stops a pending location request and cancels
 * the last HTTP call.
 */
package cn.brimetec.ammssh.ui.customer;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ValueFormUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.customer.CustomerEntity;
import cn.brimetec.ammssh.entity.customer.PersonEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.office.YwSelectFragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CusBaseChangFragment extends BaseTitleFragment{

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
    @Bind(R.id.operation_phone_tv)
    TextView operationPhoneTv;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;
    @Bind(R.id.is_hx_tv)
    TextView isHxTv;
    @Bind(R.id.is_yzx_tv)
    TextView isYzxTv;
    @Bind(R.id.yzx_memo_ev)
    EditText yzxMemoEv;
    @Bind(R.id.is_rsq_tv)
    TextView isRsqTv;
    @Bind(R.id.rsq_memo_ev)
    EditText rsqMemoEv;
    @Bind(R.id.is_jscp_tv)
    TextView isJscpTv;
    @Bind(R.id.jscp_memo_ev)
    EditText jscpMemoEv;
    @Bind(R.id.is_cfwy_tv)
    TextView isCfwyTv;
    @Bind(R.id.cfwy_memo_ev)
    EditText cfwyMemoEv;
    @Bind(R.id.is_xjcp_tv)
    TextView isXjcpTv;
    @Bind(R.id.xjcp_memo_ev)
    EditText xjcpMemoEv;
    @Bind(R.id.is_djcp_tv)
    TextView isDjcpTv;
    @Bind(R.id.djcp_memo_ev)
    EditText djcpMemoEv;
    @Bind(R.id.is_cgcp_tv)
    TextView isCgcpTv;
    @Bind(R.id.cgcp_memo_ev)
    EditText cgcpMemoEv;
    /**
     * Id of the customer being edited, read from the arguments in onPrepare and sent with both the
     * load and the submit requests.
     */
    private String cusInfoID;
    /**
     * Null until setData runs after a successful load; submit treats null as incomplete input and
     * sends nothing.
     */
    private CusAreaSelectFragment areaFragment;
    private ImgUploadFragment imgUploadFragment;
    /**
     * Labels offered by the toggle dialogs, loaded once in init; onHxClick and onCzClick share
     * this array.
     */
    private String[] czItems;
    /**
     * Record from the load request; submit falls back to its operation-manager id, name and phone
     * when no manager has been picked.
     */
    private CustomerEntity customerEntity;
    /**
     * Set only when a manager is picked in the selection screen; once non-null, its id, name and
     * phone replace the loaded ones in submit.
     */
    private PersonEntity personEntity;
    /**
     * Holds only the request started most recently, load or submit, so that onDestroyView can
     * cancel it.
     */
    private Callback.Cancelable post;
    /**
     * Location request in flight for a submit; while non-null it blocks further submits, and the
     * listener compares against it to drop fixes from an abandoned request.
     */
    private LocationUtil pendingLocation;

    /**
     * The id goes under object_id_key in the arguments Bundle, which onPrepare reads back; passing
     * null leaves cusInfoID null.
     */
    public static CusBaseChangFragment newInstance(String id){
        Bundle args = new Bundle();
        args.putString("object_id_key",id);
        CusBaseChangFragment fragment = new CusBaseChangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("客户信息变更");
        Bundle arguments = getArguments();
        // Without arguments cusInfoID keeps its previous value, which is null on a fresh instance.
        if (arguments != null)
        cusInfoID = arguments.getString("object_id_key");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cus_base_change_dq, container, false);
        // Views must be bound before init and requestData, because the load callback writes
        // straight into them.
        ButterKnife.bind(this,view);
        init();
        // The load starts each time the view is created, and setData then overwrites whatever the
        // form fields hold.
        requestData();
        return view;
    }

    private void init() {
        czItems = getResources().getStringArray(R.array.cz_items);
        imgUploadFragment = ImgUploadFragment.newInstance();
        // setMAX(1) limits the uploader to one image; submit sends only the first one as Photo.
        imgUploadFragment.setMAX(1);
        FragmentUtil.setChildFragment(this,imgUploadFragment,R.id.image_upload_fl);
    }



    /**
     * The item list depends on the user's company: the 生活电器 value uses cus_type_sh and every other
     * value cus_type. The chosen label goes into cusTypeTv and is later sent as Custype.
     */
    @OnClick(R.id.cus_type_tv)
    public void onSelectCusType(View view){
        String[] items;
        if (BaseApplication.getUserCompany() == CompanyEnum.生活电器){
            items = getResources().getStringArray(R.array.cus_type_sh);
        }else {
            items = getResources().getStringArray(R.array.cus_type);
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cusTypeTv.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.operation_man_tv)
    public void onSlectOp(){
        // The selection screen is pushed onto the back stack; its onSelect stores the picked
        // person and shows name and phone, which submit then prefers over the loaded values.
        YwSelectFragment ywSelectFragment = YwSelectFragment.newInstance();
        FragmentUtil.addFrament(ywSelectFragment,true);
        ywSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                personEntity = (PersonEntity) obj;
                operationManTv.setText(personEntity.getCempname());
                operationPhoneTv.setText(personEntity.getPersonTel());
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(){
        // A location request is already running, so further taps do nothing until its fix arrives.
        if (pendingLocation != null){
            return;
        }
        // Example: the first tap stores locator A; a second tap returns at the guard above; when A
        // reports, the listener stops A, finds pendingLocation still A, clears it and calls submit
        // with the fix.
        final LocationUtil locationUtil = new LocationUtil();
        pendingLocation = locationUtil;
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopped on the first fix; any later callback from the same locator finds
                // pendingLocation cleared and returns.
                locationUtil.stop();
                // A mismatch means this request was abandoned, for example cleared in
                // onDestroyView, so its fix must not submit a form whose views are gone.
                if (pendingLocation != locationUtil){
                    return;
                }
                // Cleared before submit, so a failed validation lets the user tap again and start
                // a new request.
                pendingLocation = null;
                submit(bdLocation);
            }
        });
    }



    /**
     * Same dialog pattern as onCzClick but tied to isHxTv; submit later turns its label into the
     * IsHX value with getCzInt.
     */
    @OnClick(R.id.is_hx_tv)
    public void onHxClick(){
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isHxTv.setText(czItems[which]);
            }
        });
        builder.create().show();
    }

    /**
     * One handler serves seven toggles; the clicked TextView is captured as final so the dialog
     * writes the chosen label back into that same view.
     */
    @OnClick({R.id.is_yzx_tv,R.id.is_rsq_tv,R.id.is_jscp_tv,R.id.is_cfwy_tv,R.id.is_xjcp_tv,R.id.is_djcp_tv,R.id.is_cgcp_tv})
    public void onCzClick(final TextView textView){
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(czItems[which]);
            }
        });
        builder.create().show();
    }

    /**
     * 提交
     */
    public void submit(BDLocation bdLocation){
        // All inputs are read before validation; hzDate is never checked below, so an empty value
        // is sent as is.
        String hzDate = EditTextUtil.getText(hzDateTv);
        final String shopAddress = EditTextUtil.getText(shopAddressEv);
        String business = EditTextUtil.getText(businessEv);
        String linkManTel = EditTextUtil.getText(linkManTelEv);
        String cusType = EditTextUtil.getText(cusTypeTv);
        String ISCZYzxMemo = EditTextUtil.getText(yzxMemoEv);
        String ISCZRsqMemo = EditTextUtil.getText(rsqMemoEv);
        String ISCZJsMemo = EditTextUtil.getText(jscpMemoEv);
        String ISCZCdMemo = EditTextUtil.getText(cfwyMemoEv);
        String ISCZXjMemo = EditTextUtil.getText(xjcpMemoEv);
        String ISCZLjMemo = EditTextUtil.getText(djcpMemoEv);
        String ISCZCgMemo = EditTextUtil.getText(cgcpMemoEv);
        // With no manager picked, id, name and phone come from customerEntity, so the record must
        // have loaded before submit runs.
        String operationManID;
        if (personEntity == null){
            operationManID = customerEntity.getOperationManID();
        }else {
            operationManID = personEntity.getIsyscode();
        }

        final String operationMan = personEntity == null ? customerEntity.getOperationMan() : personEntity.getCempname();
        String operationPhone = personEntity == null ? customerEntity.getOperationPhone() : personEntity.getPersonTel();
        // The checks stop at the first failure and show one message; their order decides which
        // problem the user sees first, and the request is sent only when every check passes.
        if (TextUtils.isEmpty(shopAddress)){
            ToastUtil.showShort(shopAddressEv.getHint());
        }else if (TextUtils.isEmpty(business)){
            ToastUtil.showShort(businessEv.getHint());
        }else if (TextUtils.isEmpty(linkManTel)){
            ToastUtil.showShort(linkManTelEv.getHint());
        }else if (!linkManTel.matches("^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$")) {
            ToastUtil.showShort("电话格式不正确");
        } else if (EditTextUtil.isEmpty(cusTypeTv)){
            ToastUtil.showShort("请选择客户类别");
        }else if (areaFragment == null || !areaFragment.checkInput()){
            //return if input not enoght
        }else if (TextUtils.isEmpty(operationManID)) {
            // Reached only when areaFragment exists and its checkInput passed; the branch above
            // shows no message from this method, so before the load finishes the submit ends
            // silently.
            ToastUtil.showShort("请选择业务经理");
        }else if (EditTextUtil.isEmpty(isYzxTv)){
            // The seven toggles are checked in screen order; isHxTv has no check here.
            ToastUtil.showShort("请选择是否操作烟灶消");
        }else if (EditTextUtil.isEmpty(isRsqTv)){
            ToastUtil.showShort("请选择是否操作热水器");
        }else if (EditTextUtil.isEmpty(isJscpTv)){
            ToastUtil.showShort("请选择是否操作净水产品");
        }else if (EditTextUtil.isEmpty(isCfwyTv)){
            ToastUtil.showShort("请选择是否操作厨房卫浴");
        }else if (EditTextUtil.isEmpty(isXjcpTv)){
            ToastUtil.showShort("请选择是否操作夏季产品");
        }else if (EditTextUtil.isEmpty(isDjcpTv)){
            ToastUtil.showShort("请选择是否操作冬季产品");
        }else if (EditTextUtil.isEmpty(isCgcpTv)){
            ToastUtil.showShort("请选择是否操作常规产品");
        }else {
            // The body mirrors the form: longitude goes as Jd and latitude as Wd, turned into text
            // with +"", grade and area names come from areaFragment, toggles go as values from
            // getCzInt and memos as raw text.
            String path = HttpPath.getPath("ZDCusInfoWSSH.asmx/CusBaseDataAllModiSH");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("CusInfoID",cusInfoID);
            params.addBodyParameter("Business",business);
            params.addBodyParameter("LinkManTel",linkManTel);
            params.addBodyParameter("Custype",cusType);
            params.addBodyParameter("CusGrade",areaFragment.getGrade());
            params.addBodyParameter("ShopAddress",shopAddress);
            params.addBodyParameter("hzDate",hzDate);
            params.addBodyParameter("OperationManID",operationManID);
            params.addBodyParameter("OperationMan",operationMan);
            params.addBodyParameter("OperationPhone",operationPhone);
            params.addBodyParameter("Jd",bdLocation.getLongitude()+"");
            params.addBodyParameter("Wd",bdLocation.getLatitude()+"");
            params.addBodyParameter("PNames",areaFragment.getProvName());
            params.addBodyParameter("CNames",areaFragment.getCity());
            params.addBodyParameter("CuNames",areaFragment.getCountry());
            params.addBodyParameter("TNames",areaFragment.getTownsName());
            params.addBodyParameter("IsHX", ValueFormUtil.getCzInt(isHxTv));
            params.addBodyParameter("IsCZYzx", ValueFormUtil.getCzInt(isYzxTv));
            params.addBodyParameter("IsCZRsq", ValueFormUtil.getCzInt(isRsqTv));
            params.addBodyParameter("IsCZJs", ValueFormUtil.getCzInt(isJscpTv));
            params.addBodyParameter("IsCZCd", ValueFormUtil.getCzInt(isCfwyTv));
            params.addBodyParameter("IsCZXj", ValueFormUtil.getCzInt(isXjcpTv));
            params.addBodyParameter("IsCZLj", ValueFormUtil.getCzInt(isDjcpTv));
            params.addBodyParameter("IsCZCg", ValueFormUtil.getCzInt(isCgcpTv));
            params.addBodyParameter("ISCZYzxMemo",ISCZYzxMemo);
            params.addBodyParameter("ISCZRsqMemo",ISCZRsqMemo);
            params.addBodyParameter("ISCZJsMemo",ISCZJsMemo);
            params.addBodyParameter("ISCZCdMemo",ISCZCdMemo);
            params.addBodyParameter("ISCZXjMemo",ISCZXjMemo);
            params.addBodyParameter("ISCZLjMemo",ISCZLjMemo);
            params.addBodyParameter("ISCZCgMemo",ISCZCgMemo);
            // Only the first image is sent; with none, Photo is sent as an empty string so the
            // parameter is always present.
            List<String> imgBase64List = imgUploadFragment.getImgBase64List();
            if (imgBase64List != null && imgBase64List.size() > 0){
                params.addBodyParameter("Photo",imgBase64List.get(0));
            }else {
                params.addBodyParameter("Photo","");
            }
            // Assigning post replaces the load request's handle, so from here on only this request
            // can be cancelled in onDestroyView.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonObjModel>(){}.getType();
                    JsonObjModel objModel = GsonUtil.GsonToBean(result, type);
                    // The screen closes only on success, but the server message is shown either
                    // way.
                    if (objModel.isSuccess()){
                        FragmentUtil.popBackStack();
                    }
                    ToastUtil.showShort(objModel.getMsg());
                }
            });
        }
    }

    /**
     * Loads the record for cusInfoID; when the response is not a success, customerEntity stays
     * null and the form is left unfilled.
     */
    public void requestData(){
        String path = HttpPath.getPath("ZDCusInfoWSSH.asmx/CusDetailForModiQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID",ShareData.getPersonId());
        params.addBodyParameter("CusInfoId",cusInfoID);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the CustomerEntity type argument, so Gson
                // can build the data payload as that type.
                Type type = new TypeToken<JsonObjModel<CustomerEntity>>(){}.getType();
                JsonObjModel<CustomerEntity> objModel = GsonUtil.GsonToBean(result, type);
                if (objModel.isSuccess()){
                    customerEntity = objModel.getData();
                    setData(customerEntity);
                }
            }
        });
    }

    /**
     * Fills the form from the loaded record, then adds the area child and makes the submit button
     * visible last.
     */
    public void setData(CustomerEntity entity){
        cusNameTv.setText(entity.getCusName());
        hzDateTv.setText(entity.getHZDate());
        // businessEv shows the record's LinkMan value, and submit sends that field back as
        // Business.
        businessEv.setText(entity.getLinkMan());
        linkManTelEv.setText(entity.getLinkManTel());
        cusTypeTv.setText(entity.getCustype());
        shopAddressEv.setText(entity.getShopAddress());
        operationManTv.setText(entity.getOperationMan());
        operationPhoneTv.setText(entity.getOperationPhone());
        String hx = entity.getIsHX();
        // IsHX passes through czInt2String before display, while the seven other toggle values are
        // shown as they arrive; submit turns all eight back into values with getCzInt.
        isHxTv.setText(ValueFormUtil.czInt2String(hx));
        isYzxTv.setText(entity.getISCZYzx());
        yzxMemoEv.setText(entity.getISCZYzxMemo());
        isRsqTv.setText(entity.getISCZRsq());
        rsqMemoEv.setText(entity.getISCZRsqMemo());
        isJscpTv.setText(entity.getISCZJs());
        jscpMemoEv.setText(entity.getISCZJsMemo());
        isCfwyTv.setText(entity.getISCZCd());
        cfwyMemoEv.setText(entity.getISCZCdMemo());
        isXjcpTv.setText(entity.getISCZXj());
        xjcpMemoEv.setText(entity.getISCZXjMemo());
        isDjcpTv.setText(entity.getISCZLj());
        djcpMemoEv.setText(entity.getISCZLjMemo());
        isCgcpTv.setText(entity.getISCZCg());
        cgcpMemoEv.setText(entity.getISCZCgMemo());
        // A new area fragment is put into area_select_fl on every load, preloaded with the
        // record's grade and four area names; submit reads grade and names back from it.
        areaFragment = CusAreaSelectFragment.newInstance(entity.getCusGrade(),entity.getPNames(),entity.getCNames(),entity.getCuNames(),entity.getTNames());
        FragmentUtil.setChildFragment(this,areaFragment, R.id.area_select_fl);
        submitBtn.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending locator is stopped and cleared right after unbinding, so a fix that still
        // arrives fails the identity check in onSubmit's listener and never reaches submit.
        ButterKnife.unbind(this);
        if (pendingLocation != null){
            pendingLocation.stop();
            pendingLocation = null;
        }
        // Only the request held in post is cancelled, and only if it is not already cancelled.
        if (post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
