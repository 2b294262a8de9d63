/*
 * Screen for editing an existing shop record. The id handed to newInstance is read back in
 * onPrepare, and onCreateView binds the views and requests the shop's current details. setData
 * then copies the reply into the form, adds the area-selection child fragment and makes the submit
 * button visible. Picker dialogs and child fragments change single fields, storing the chosen
 * person and customer objects that override the loaded values. Tapping submit starts a location
 * lookup, and its first result runs submit, which validates the form and posts every field with
 * the coordinates and up to four base64 photos.
 */
package cn.brimetec.ammssh.ui.shop;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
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
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.customer.PersonEntity;
import cn.brimetec.ammssh.entity.shop.ShopEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.office.YwSelectFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 门店信息变更
 */

public class ShopInfoChanFragment extends BaseTitleFragment {
    @Bind(R.id.shoptoname_ev)
    TextView shoptonameEv;
    @Bind(R.id.linkman_ev)
    EditText linkmanEv;
    @Bind(R.id.linkmantel_et)
    EditText linkmantelEt;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.operation_phone_tv)
    TextView operationPhoneTv;
    @Bind(R.id.address_ev)
    EditText addressEv;
    @Bind(R.id.shoptype_tv)
    TextView shoptypeTv;
    @Bind(R.id.area_select_fl)
    FrameLayout areaSelectFl;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;
    @Bind(R.id.shop_class_tv)
    TextView shopClassTv;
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
     * Holds only the most recent request, whether from requestData or submit. onDestroyView
     * cancels it if it is still running.
     */
    private Callback.Cancelable post;
    /**
     * Created in setData once the details arrive. While it is null, submit treats the form as not
     * loaded and sends nothing.
     */
    private ShopAreaSelectFragment areaFragment;

    @Bind(R.id.otoo_num_et)
    EditText otooNumEt;
    /**
     * The loaded details. submit falls back to its operation manager and customer values whenever
     * the user has picked no replacement.
     */
    private ShopEntity shopEntity;
    /**
     * Shop id taken from the arguments. Both requestData and submit send it as Isyscode.
     */
    private String isyscode;
    /**
     * Null until the user picks a manager in onSlectOp; after that it replaces the loaded manager
     * id, name and phone in submit.
     */
    private PersonEntity personEntity;
    private CusStoreEntity cusStoreEntity;
    private ImgUploadFragment imgUploadFragment;
    /**
     * Labels loaded once in init and shared by all seven selector dialogs.
     */
    private String[] czItems;
    /**
     * The locator whose result is still awaited, or null when there is none. onClick compares the
     * current value against its own locator to discard stale results.
     */
    private LocationUtil locationUtil;

    /**
     * Stores the id under object_id_key, the same key onPrepare reads, so the two strings must
     * stay identical.
     */
    public static ShopInfoChanFragment newInstance(String isyscode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", isyscode);
        ShopInfoChanFragment fragment = new ShopInfoChanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("门店信息变更");
        // isyscode is only assigned here, so requestData, called from onCreateView, sends whatever
        // id this step has stored by then. Without arguments the id stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isyscode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes first so that the views setData writes to exist when the detail reply
        // arrives.
        View view = inflater.inflate(R.layout.fragment_shop_info_chan_sh, container, false);
        ButterKnife.bind(this, view);
        init();
        requestData();
        return view;
    }

    private void init() {
        czItems = getResources().getStringArray(R.array.cz_items);
        imgUploadFragment = ImgUploadFragment.newInstance();
        // The limit of four matches the four Photo0 to Photo3 parameters that submit always sends.
        imgUploadFragment.setMAX(4);
        FragmentUtil.setChildFragment(this, imgUploadFragment, R.id.image_upload_fl);
    }

    @OnClick(R.id.shoptype_tv)
    public void onSelectCusType(View view) {
        // which is the index of the tapped row, so the chosen label is copied as is. submit later
        // sends that text as Shoptype.
        final String[] items = getResources().getStringArray(R.array.shop_type_sh);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shoptypeTv.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.operation_man_tv)
    public void onSlectOp() {
        // The chosen PersonEntity is kept so submit uses its isyscode, name and phone instead of
        // the loaded manager values.
        YwSelectFragment ywSelectFragment = YwSelectFragment.newInstance();
        FragmentUtil.addFrament(ywSelectFragment, true);
        ywSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                personEntity = (PersonEntity) o;
                operationManTv.setText(personEntity.getCempname());
                operationPhoneTv.setText(personEntity.getPersonTel());
            }
        });
    }

    @OnClick(R.id.cus_name_tv)
    public void onSlectCus() {
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Only the customer's name is shown. Its isyscode is what submit sends as CusID.
                cusStoreEntity = (CusStoreEntity) o;
                cusNameTv.setText(cusStoreEntity.getDataName());
            }
        });
        FragmentUtil.addFrament(customerFragment, true);
    }

    @OnClick(R.id.shop_class_tv)
    public void onHxClick() {
        final String[] shopClassItems = getResources().getStringArray(R.array.shop_class_items);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(shopClassItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shopClassTv.setText(shopClassItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick({R.id.is_yzx_tv, R.id.is_rsq_tv, R.id.is_jscp_tv, R.id.is_cfwy_tv, R.id.is_xjcp_tv, R.id.is_djcp_tv, R.id.is_cgcp_tv})
    public void onCzClick(final TextView textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(czItems[which]);
            }
        });
        builder.create().show();
    }

    /**
     * Runs only from the location callback in onClick, with a received location. It reads all form
     * text first, then validates in a fixed order. The first failed check shows a toast and
     * nothing is sent; the update is posted only when every check passes.
     */
    public void submit(BDLocation bdLocation) {
        String hzDate = EditTextUtil.getText(hzDateTv);
        String linkman = EditTextUtil.getText(linkmanEv);
        String linkManTel = EditTextUtil.getText(linkmantelEt);
        String address = EditTextUtil.getText(addressEv);
        String shopType = EditTextUtil.getText(shoptypeTv);
        String shopClass = EditTextUtil.getText(shopClassTv);
        String ISCZYzxMemo = EditTextUtil.getText(yzxMemoEv);
        String ISCZRsqMemo = EditTextUtil.getText(rsqMemoEv);
        String ISCZJsMemo = EditTextUtil.getText(jscpMemoEv);
        String ISCZCdMemo = EditTextUtil.getText(cfwyMemoEv);
        String ISCZXjMemo = EditTextUtil.getText(xjcpMemoEv);
        String ISCZLjMemo = EditTextUtil.getText(djcpMemoEv);
        String ISCZCgMemo = EditTextUtil.getText(cgcpMemoEv);
        String o2OCode = EditTextUtil.getText(otooNumEt);


        // Each of these four values prefers the user's newer selection and otherwise uses
        // shopEntity. For example, with no manager chosen, OperationManID is
        // shopEntity.getOperationManID().
        String operationManID;
        if (personEntity == null) {
            operationManID = shopEntity.getOperationManID();
        } else {
            operationManID = personEntity.getIsyscode();
        }
        String operationMan;
        if (personEntity == null) {
            operationMan = shopEntity.getOperationMan();
        } else {
            operationMan = personEntity.getCempname();
        }
        String operationPhone;
        if (personEntity == null) {
            operationPhone = shopEntity.getOperationPhone();
        } else {
            operationPhone = personEntity.getPersonTel();
        }
        String cusId;
        if (cusStoreEntity == null) {
            cusId = shopEntity.getCusID();
        } else {
            cusId = cusStoreEntity.getIsyscode();
        }

        if (TextUtils.isEmpty(linkman)) {
            ToastUtil.showShort(linkmanEv.getHint());
        } else if (TextUtils.isEmpty(linkManTel)) {
            ToastUtil.showShort(linkmantelEt.getHint());
        } else if (!linkManTel.matches("^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$")) {
            ToastUtil.showShort("电话格式不正确");
        } else if (TextUtils.isEmpty(operationManID)) {
            ToastUtil.showShort("请选择业务经理");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort(addressEv.getHint());
        } else if (TextUtils.isEmpty(shopType)) {
            ToastUtil.showShort("请选择门店类别");
        } else if (areaFragment != null && areaFragment.checkInput()) {
            if (TextUtils.isEmpty(operationManID)) {
                ToastUtil.showShort("请选择业务经理");
            } else if (EditTextUtil.isEmpty(isYzxTv)) {
                ToastUtil.showShort("请选择是否操作烟灶消");
            } else if (EditTextUtil.isEmpty(isRsqTv)) {
                ToastUtil.showShort("请选择是否操作热水器");
            } else if (EditTextUtil.isEmpty(isJscpTv)) {
                ToastUtil.showShort("请选择是否操作净水产品");
            } else if (EditTextUtil.isEmpty(isCfwyTv)) {
                ToastUtil.showShort("请选择是否操作厨房卫浴");
            } else if (EditTextUtil.isEmpty(isXjcpTv)) {
                ToastUtil.showShort("请选择是否操作夏季产品");
            } else if (EditTextUtil.isEmpty(isDjcpTv)) {
                ToastUtil.showShort("请选择是否操作冬季产品");
            } else if (EditTextUtil.isEmpty(isCgcpTv)) {
                ToastUtil.showShort("请选择是否操作常规产品");
            } else {
                String path = HttpPath.getPath("ZDShopInfoWSSH.asmx/ShopInfoDataAllModi");
                RequestParams params = HttpUtil.params(path);
                params.addBodyParameter("PersonID", ShareData.getPersonId());
                params.addBodyParameter("Isyscode", isyscode);
                params.addBodyParameter("ShopLinkMan", linkman);
                params.addBodyParameter("LinkManTel", linkManTel);
                params.addBodyParameter("ShopGrade", areaFragment.getGrade());
                params.addBodyParameter("Shoptype", shopType);
                params.addBodyParameter("ShopAddress", address);
                params.addBodyParameter("CusID", cusId);
                params.addBodyParameter("OperationManID", operationManID);
                params.addBodyParameter("OperationMan", operationMan);
                params.addBodyParameter("OperationPhone", operationPhone);
                // Coordinates come from the location result and are turned into strings by
                // concatenation. Jd carries the longitude and Wd the latitude.
                params.addBodyParameter("Jd", bdLocation.getLongitude() + "");
                params.addBodyParameter("Wd", bdLocation.getLatitude() + "");
                params.addBodyParameter("PNames", areaFragment.getProvName());
                params.addBodyParameter("CNames", areaFragment.getCity());
                params.addBodyParameter("CuNames", areaFragment.getCountry());
                params.addBodyParameter("TNames", areaFragment.getTownsName());

                // Each selector label is converted by ValueFormUtil.getCzInt. The pairing must
                // match setData: isDjcpTv is filled from getIsCZLJ and sent as IsCZLJ, and
                // isCfwyTv comes from getIsCZCD and goes out as IsCZCD.
                params.addBodyParameter("IsCZYZX", ValueFormUtil.getCzInt(isYzxTv));
                params.addBodyParameter("IsCZRSQ", ValueFormUtil.getCzInt(isRsqTv));
                params.addBodyParameter("IsCZJSCP", ValueFormUtil.getCzInt(isJscpTv));
                params.addBodyParameter("IsCZCD", ValueFormUtil.getCzInt(isCfwyTv));
                params.addBodyParameter("IsCZLJ", ValueFormUtil.getCzInt(isDjcpTv));
                params.addBodyParameter("IsCZXJCP", ValueFormUtil.getCzInt(isXjcpTv));
                params.addBodyParameter("IsCZCG", ValueFormUtil.getCzInt(isCgcpTv));

                params.addBodyParameter("IsCZYZXMemo", ISCZYzxMemo);
                params.addBodyParameter("IsCZRSQMemo", ISCZRsqMemo);
                params.addBodyParameter("IsCZJSCPMemo", ISCZJsMemo);
                params.addBodyParameter("IsCZCDMemo", ISCZCdMemo);
                params.addBodyParameter("IsCZLJMemo", ISCZLjMemo);
                params.addBodyParameter("IsCZXJCPMemo", ISCZXjMemo);
                params.addBodyParameter("IsCZCGMemo", ISCZCgMemo);

                params.addBodyParameter("hzDate", hzDate);
                params.addBodyParameter("ShopClass", shopClass);
                // Exactly four photo fields are always sent. With two images, Photo0 and Photo1
                // carry them and Photo2 and Photo3 are empty strings; images past the fourth are
                // not sent.
                List<String> imgBase64List = imgUploadFragment.getImgBase64List();
                int size = imgBase64List.size();
                try {
                    for (int i = 0; i < 4; i++) {
                        if (i <= size - 1) {
                            params.addBodyParameter("Photo"+ i, imgBase64List.get(i));
                        } else {
                            params.addBodyParameter("Photo" + i, "");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                params.addBodyParameter("O2OCode", o2OCode);
                // Replaces post, so onDestroyView cancels this submission rather than the earlier
                // detail request.
                post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new TypeToken<JsonObjModel>() {
                        }.getType();
                        JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                        // Only a successful reply leaves the screen, but the server's message is
                        // toasted in both cases.
                        if (jsonObjModel.isSuccess()) {
                            FragmentUtil.popBackStack();
                        }
                        ToastUtil.showShort(jsonObjModel.getMsg());
                    }
                });
            }
        }
    }

    /**
     * Fetches the current details for isyscode. On failure nothing happens, setData never runs and
     * areaFragment stays null, so submit sends nothing.
     */
    public void requestData() {
        String path = HttpPath.getPath("ZDShopInfoWSSH.asmx/ShopDetailForModiQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", isyscode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<ShopEntity>>() {
                }.getType();
                JsonObjModel<ShopEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    // Assigned before setData so that submit's fallbacks see the loaded values.
                    shopEntity = jsonObjModel.getData();
                    setData(shopEntity);
                }
            }
        });

    }

    /**
     * The selectors receive the server's values directly as text, while submit converts their text
     * back with getCzInt.
     */
    public void setData(ShopEntity shopEntity) {
        shoptonameEv.setText(shopEntity.getShopName());
        cusNameTv.setText(shopEntity.getCusName());
        hzDateTv.setText(shopEntity.getHZDate());
        linkmanEv.setText(shopEntity.getShopLinkMan());
        linkmantelEt.setText(shopEntity.getLinkManTel());
        operationManTv.setText(shopEntity.getOperationMan());
        operationPhoneTv.setText(shopEntity.getOperationPhone());
        addressEv.setText(shopEntity.getShopAddress());
        shoptypeTv.setText(shopEntity.getShopTypeNew());
        shopClassTv.setText(shopEntity.getShopClass());

        isYzxTv.setText(shopEntity.getIsCZYZX());
        yzxMemoEv.setText(shopEntity.getIsCZYZXMemo());
        isRsqTv.setText(shopEntity.getIsCZRSQ());
        rsqMemoEv.setText(shopEntity.getIsCZRSQMemo());
        isJscpTv.setText(shopEntity.getIsCZJSCP());
        jscpMemoEv.setText(shopEntity.getIsCZJSCPMemo());
        isCfwyTv.setText(shopEntity.getIsCZCD());
        cfwyMemoEv.setText(shopEntity.getIsCZCDMemo());
        isXjcpTv.setText(shopEntity.getIsCZXJCP());
        xjcpMemoEv.setText(shopEntity.getIsCZXJCPMemo());
        isDjcpTv.setText(shopEntity.getIsCZLJ());
        djcpMemoEv.setText(shopEntity.getIsCZLJMemo());
        isCgcpTv.setText(shopEntity.getIsCZCG());
        cgcpMemoEv.setText(shopEntity.getIsCZCGMemo());
        // The child fragment receives the loaded grade and the four region names. submit later
        // reads the same five values back from it.
        areaFragment = ShopAreaSelectFragment.newInstance(shopEntity.getShopGrade(), shopEntity.getPNames(),
                shopEntity.getCNames(), shopEntity.getCuNames(), shopEntity.getTNames());
        FragmentUtil.setChildFragment(ShopInfoChanFragment.this, areaFragment, R.id.area_select_fl);
        // The submit button becomes visible only here, after the details have loaded.
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The locator is stopped and cleared, so a late result fails the identity check in onClick
        // and never reaches submit after the views are unbound.
        if (locationUtil != null) {
            locationUtil.stop();
            locationUtil = null;
        }
        ButterKnife.unbind(this);
        // Only the last stored request can be cancelled, because post holds just that one.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    @OnClick(R.id.submit_btn)
    public void onClick() {
        // A previous locator that is still waiting is stopped, so only the newest tap leads to a
        // submission.
        if (this.locationUtil != null) {
            this.locationUtil.stop();
        }
        final LocationUtil locationUtil = new LocationUtil();
        this.locationUtil = locationUtil;
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Each locator is stopped at its first result, so one tap yields at most one
                // submission. If the field no longer points at this locator, a later tap or
                // onDestroyView has replaced or cleared it, and the result is dropped. For
                // example, after two quick taps the first locator finds the field pointing at the
                // second one and returns.
                locationUtil.stop();
                if (ShopInfoChanFragment.this.locationUtil != locationUtil) {
                    return;
                }
                // The field is cleared before submit, so the next tap starts with no pending
                // locator.
                ShopInfoChanFragment.this.locationUtil = null;
                submit(bdLocation);
            }
        });

    }
}
