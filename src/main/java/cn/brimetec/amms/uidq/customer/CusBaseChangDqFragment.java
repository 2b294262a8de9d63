/*
 * Shows and edits one customer's base data: it loads the data from the server and sends the edited
 * version back with the device location. newInstance puts the customer id in the arguments, and
 * onPrepare copies it to cusInfoID. onCreateView binds the views, adds the image uploader and
 * starts requestData. When that load succeeds, setData fills the views, keeps the returned
 * CustomerEntity and adds the area picker, so the six picker handlers and submit depend on it
 * having run. submit(BDLocation) checks fields in a fixed order and stops at the first failure
 * with a toast; otherwise it posts the form and closes the screen on success.
 */
package cn.brimetec.amms.uidq.customer;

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
import cn.brimetec.amms.ui.customer.CusAreaSelectFragment;
import cn.brimetec.amms.ui.office.YwSelectFragment;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.baidu.location.BDLocation;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CusBaseChangDqFragment extends BaseTitleFragment {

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
    //客户编码
    private String cusInfoID;
    /**
     * Loaded once in init and shared by all six picker dialogs; the picked label is also what
     * customerEntity receives.
     */
    private String[] czItems;
    /**
     * Holds whichever request was started last, load or save, so that onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    /**
     * Null until the requestData callback reaches setData. The pickers and submit both read it.
     */
    private CustomerEntity customerEntity;
    /**
     * Set only when a manager is chosen in YwSelectFragment. While it is null, submit falls back
     * to the manager stored on customerEntity.
     */
    private PersonEntity personEntity;
    /**
     * Created in setData. submit treats null as not ready and returns without a message.
     */
    private CusAreaSelectFragment areaFragment;
    @Bind(R.id.is_hx_tv)
    TextView isHxTv;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;
    private ImgUploadFragment imgUploadFragment;

    /**
     * onPrepare reads the id back under the same key, so the two key strings must stay equal.
     */
    public static CusBaseChangDqFragment newInstance(String cusInfoID) {
        Bundle args = new Bundle();
        args.putString("object_id_key", cusInfoID);
        CusBaseChangDqFragment fragment = new CusBaseChangDqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing bundle leaves cusInfoID unset for requestData.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("客户信息变更");
        Bundle bundle = getArguments();
        if (bundle != null) {
            cusInfoID = bundle.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_cus_base_change_dq, container, false);
        // Binding has to come before requestData so that the load callback finds the view fields
        // set.
        ButterKnife.bind(this, view);
        init();
        requestData();
        return view;
    }

    private void init() {
        czItems = getResources().getStringArray(R.array.cz_items);
        imgUploadFragment = ImgUploadFragment.newInstance();
        imgUploadFragment.setMAX(1);
        // The uploader goes into image_upload_fl now. The area picker is added later, in setData,
        // once its starting values are known.
        FragmentUtil.setChildFragment(this, imgUploadFragment, R.id.image_upload_fl);
    }

    @OnClick(R.id.cus_type_tv)
    public void onSelectCusType(View v) {
        String[] items;
        //集团公司所属单位判断
        if (BaseApplication.getUserCompany() == CompanyEnum.生活电器) {
            items = getResources().getStringArray(R.array.cus_type_sh);
        } else {
            items = getResources().getStringArray(R.array.cus_type);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Copied into a final local for the anonymous listener. which is the tapped row's index
        // into this same array.
        final String[] typeItems = items;
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the label changes here. submit reads the customer type back from this
                // TextView, not from customerEntity.
                cusTypeTv.setText(typeItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.operation_man_tv)
    public void onSlectOp() {
        YwSelectFragment ywSelectFragment = YwSelectFragment.newInstance();
        // Adds the chooser on top with the back-stack flag set. The listener is attached after
        // adding and fires later, when a person is chosen.
        FragmentUtil.addFrament(ywSelectFragment, true);
        ywSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // Keeps the chosen person so that submit sends its code, name and phone in place
                // of the values loaded from the server.
                personEntity = (PersonEntity) object;
                operationManTv.setText(personEntity.getCempname());
                operationPhoneTv.setText(personEntity.getPersonTel());
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit() {
        // Shows a toast and closes the screen. The request itself is built only in
        // submit(BDLocation).
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }


    @OnClick(R.id.is_bx_tv)
    public void onzLClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBxTv.setText(czItems[which]);
                // The label and customerEntity are updated together, because submit validates the
                // label but sends the entity's converted value. This relies on setData having
                // stored customerEntity.
                customerEntity.setIsCZBx(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_hx_tv)
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isHxTv.setText(czItems[which]);
                // Same pattern for the is_hx row. submit sends this one through getStringIsHx
                // rather than as an int.
                customerEntity.setIsHX(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_bg_tv)
    public void onBgClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBgTv.setText(czItems[which]);
                customerEntity.setIsCZBg(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_zsg_tv)
    public void onBxClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isZsgTv.setText(czItems[which]);
                // The is_zsg row stores its choice through setISCZZSG, and submit later sends
                // getIntIsZSG.
                customerEntity.setISCZZSG(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_cz_kt_tv)
    public void onCzClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzKtTv.setText(czItems[which]);
                customerEntity.setIsCZKT(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_cz_xyj_tv)
    public void onXyjClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzXyjTv.setText(czItems[which]);
                customerEntity.setIsCZXYJ(czItems[which]);
            }
        });
        builder.create().show();
    }

    /**
     * location supplies the longitude and latitude sent as Jd and Wd, so it must be non-null.
     */
    public void submit(BDLocation location) {
//        提交之前 校验信息
        String strHzDate = EditTextUtil.getText(hzDateTv);
        String strShopAdd = EditTextUtil.getText(shopAddressEv);
        String strBus = EditTextUtil.getText(businessEv);
        String strLinkTel = EditTextUtil.getText(linkManTelEv);
        String strCusType = EditTextUtil.getText(cusTypeTv);
        String strCzBxMemo = EditTextUtil.getText(isBxMemoEv);
        String strCzBgMemo = EditTextUtil.getText(isBgMemoEv);
        String strCzZsgMemo = EditTextUtil.getText(isZsgMemoEv);
        String strCzKtMemo = EditTextUtil.getText(isCzKtMemoEv);
        String strCzXyjMemo = EditTextUtil.getText(isCzXyjMemoEv);
        String strOpManID;
        String strOpMan;
        String strOpPhone;
        // All three values come wholly from personEntity or wholly from customerEntity, so the ID,
        // name and phone always describe the same person. For example, with no new pick, the
        // manager loaded by requestData is resent unchanged.
        if (personEntity == null) {
            strOpManID = customerEntity.getOperationManID();
        } else {
            strOpManID = personEntity.getIsyscode();
        }
        if (personEntity == null) {
            strOpMan = customerEntity.getOperationMan();
        } else {
            strOpMan = personEntity.getCempname();
        }
        if (personEntity == null) {
            strOpPhone = customerEntity.getOperationPhone();
        } else {
            strOpPhone = personEntity.getPersonTel();
        }

        if (TextUtils.isEmpty(strShopAdd)) {
            // The field's hint doubles as the error message.
            ToastUtil.showShort(shopAddressEv.getHint());
            return;
        }
        if (TextUtils.isEmpty(strBus)) {
            ToastUtil.showShort(businessEv.getHint());
            return;
        }
        if (TextUtils.isEmpty(strLinkTel)) {
            ToastUtil.showShort(linkManTelEv.getHint());
            return;
        }
        // matches() must cover the whole string. The second alternative alone accepts 7, 8, 10, 11
        // or 12 digits: 12345678 passes, while 123456789 (nine digits) fails. 021-1234567 passes
        // through the first alternative, with a three-digit prefix and a dash.
        if (!strLinkTel.matches("^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$")) {
            ToastUtil.showShort("电话格式不正确");
            return;
        }
        if (EditTextUtil.isEmpty(cusTypeTv)) {
            ToastUtil.showShort("请选择客户类别");
            return;
        }

        // A null areaFragment means setData has not run, so the save is dropped quietly. Otherwise
        // checkInput decides, and this method adds no message of its own.
        if (areaFragment == null || !areaFragment.checkInput()) {
            return;
        }

        // Only the ID is required. The name and phone go out as they were found.
        if (TextUtils.isEmpty(strOpManID)) {
            ToastUtil.showShort("请选择业务经理");
            return;
        }
        if (EditTextUtil.isEmpty(isBxTv)) {
            ToastUtil.showShort("请选择是否操作冰箱");
            return;
        }
        if (EditTextUtil.isEmpty(isBgTv)) {
            ToastUtil.showShort("请选择是否操作冰柜");
            return;
        }
        if (EditTextUtil.isEmpty(isZsgTv)) {
            ToastUtil.showShort("请选择是否操作展示柜");
            return;
        }
        if (EditTextUtil.isEmpty(isCzXyjTv)) {
            ToastUtil.showShort("请选择是否操作洗衣机");
            return;
        }
        if (EditTextUtil.isEmpty(isCzKtTv)) {
            ToastUtil.showShort("请选择是否操作空调");
            return;
        }

        // From here on the form has passed every check. All body values are strings, so numbers
        // are joined onto an empty string.
        String url = HttpPath.getPath("ZDCusInfoWS.asmx/CusBaseDataAllModi");

        RequestParams params = HttpUtil.params(url);

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusInfoID", cusInfoID);
        params.addBodyParameter("Business", strBus);
        params.addBodyParameter("LinkManTel", strLinkTel);
        params.addBodyParameter("Custype", strCusType);
        params.addBodyParameter("CusGrade", areaFragment.getGrade());
        params.addBodyParameter("ShopAddress", strShopAdd);
        params.addBodyParameter("hzDate", strHzDate);
        params.addBodyParameter("OperationManID", strOpManID);
        params.addBodyParameter("OperationMan", strOpMan);
        params.addBodyParameter("OperationPhone", strOpPhone);
        // Longitude goes to Jd and latitude to Wd, as the double's plain string form; for example,
        // 120.15 becomes "120.15".
        params.addBodyParameter("Jd", "" + location.getLongitude());
        params.addBodyParameter("Wd", "" + location.getLatitude());


        params.addBodyParameter("PNames", areaFragment.getProvName());
        params.addBodyParameter("CNames", areaFragment.getCity());
        params.addBodyParameter("CuNames", areaFragment.getCountry());
        params.addBodyParameter("TNames", areaFragment.getTownsName());
        // These flags come from customerEntity's getters, not from the labels, so they reflect the
        // last picker choice or else the loaded data.
        params.addBodyParameter("IsHX", customerEntity.getStringIsHx());
        params.addBodyParameter("IsCZBx", "" + customerEntity.getIntIsBx());
        params.addBodyParameter("IsCZBG", "" + customerEntity.getIntIsBg());
        params.addBodyParameter("IsCZZsg", "" + customerEntity.getIntIsZSG());
        params.addBodyParameter("IsCZXYJ", "" + customerEntity.getIntIsXyj());
        params.addBodyParameter("IsCZKT", "" + customerEntity.getIntIsKt());
        params.addBodyParameter("ISCZBXMemo", strCzBxMemo);
        params.addBodyParameter("ISCZBgMemo", strCzBgMemo);
        params.addBodyParameter("ISCZZsgMemo", strCzZsgMemo);
        params.addBodyParameter("ISCZXYJMemo", strCzXyjMemo);
        params.addBodyParameter("ISCZKTMemo", strCzKtMemo);

        // Only the first Base64 image is sent. With none, Photo is sent as an empty string, so the
        // key is always present.
        List<String> list64 = imgUploadFragment.getImgBase64List();
        if (list64 != null && list64.size() > 0) {
            params.addBodyParameter("Photo", list64.get(0));
        } else {
            params.addBodyParameter("Photo", "");
        }


        // Assigning to post replaces the load's handle, so onDestroyView will now cancel this
        // save.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On failure the screen stays open. The server's message is shown in both cases.
                if (jsonObjModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                }
                ToastUtil.showShort(jsonObjModel.getMsg());

            }
        });

    }

    public void requestData() {
        String url = HttpPath.getPath("ZDCusInfoWS.asmx/CusDetailForModiQuery");

        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusInfoId", cusInfoID);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The generic TypeToken keeps CustomerEntity as the data type, so Gson builds that
                // class for getData.
                Type type = new TypeToken<JsonObjModel<CustomerEntity>>() {
                }.getType();
                JsonObjModel<CustomerEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // A failed load skips setData, so customerEntity and areaFragment stay null.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    public void setData(CustomerEntity customerEntity) {
        // Stored before anything else, since the pickers and submit read this field.
        this.customerEntity = customerEntity;
        cusNameTv.setText(customerEntity.getCusName());
        hzDateTv.setText(customerEntity.getHZDate());
        businessEv.setText(customerEntity.getLinkMan());
        linkManTelEv.setText(customerEntity.getLinkManTel());
        cusTypeTv.setText(customerEntity.getCustype());
        shopAddressEv.setText(customerEntity.getShopAddress());
        operationManTv.setText(customerEntity.getOperationMan());
        operationPhoneTv.setText(customerEntity.getOperationPhone());
        isHxTv.setText(customerEntity.getIsHX());
        isBxTv.setText(customerEntity.getIsCZBx());
        isBxMemoEv.setText(customerEntity.getISCZBXMemo());
        isBgTv.setText(customerEntity.getIsCZBg());
        isBgMemoEv.setText(customerEntity.getISCZBGMemo());
        isZsgTv.setText(customerEntity.getISCZZSG());
        isZsgMemoEv.setText(customerEntity.getISCZZsgMemo());
        isCzXyjTv.setText(customerEntity.getIsCZXYJ());
        isCzXyjMemoEv.setText(customerEntity.getISCZXYJMemo());
        isCzKtTv.setText(customerEntity.getIsCZKT());
        isCzKtMemoEv.setText(customerEntity.getISCZKTMemo());

        // The area picker is created only now, seeded with the loaded CusGrade and the PNames,
        // CNames, CuNames and TNames values. submit reads these back from it.
        areaFragment = CusAreaSelectFragment.newInstance(customerEntity.getCusGrade(),
                customerEntity.getPNames(),
                customerEntity.getCNames(),
                customerEntity.getCuNames(),
                customerEntity.getTNames());
        FragmentUtil.setChildFragment(this, areaFragment, R.id.area_select_fl);

        // Shows the submit button once data has loaded.
        submitBtn.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. After that, the request started last is cancelled if it
        // is still pending.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
