/*
 * Loads an existing shop record from the server, shows it in an editable form, and posts the
 * edited record back together with the device's current location. onPrepare reads the record id
 * from the arguments. onCreateView binds the views, calls init and then requestData, whose success
 * callback stores shopEntity and fills the form through setData; setData also creates the area
 * selector and makes the submit button visible. Pickers and dialogs update the visible text and,
 * once the record is loaded, shopEntity as well. The submit button first gets a location fix and
 * then runs submit, which validates the form and posts it. The pending request and the location
 * helper are kept in fields so onDestroyView can cancel or stop them.
 */
package cn.brimetec.amms.uidq.shop;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.customer.PersonEntity;
import cn.brimetec.amms.entity.shop.ShopEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.office.YwSelectFragment;
import cn.brimetec.amms.ui.shop.ShopAreaSelectFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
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

/**
 * 门店信息变更
 */
public class ShopInfoChanDQFragment extends BaseTitleFragment {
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
    @Bind(R.id.is_hx_tv)
    TextView isHxTv;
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
    @Bind(R.id.area_select_fl)
    FrameLayout areaSelectFl;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;

    /**
     * The record id, read from the arguments in onPrepare. It is sent as Isyscode in both the
     * detail query and the modification post, and it stays null when no arguments were set.
     */
    private String isyscode;

    /**
     * Created only in setData after the detail query succeeds. submit returns without a message
     * while this is null, so the form cannot be posted before the record has loaded.
     */
    private ShopAreaSelectFragment areaFragment;
    /**
     * Set only when a manager is picked. While it is null, submit falls back to the manager id,
     * name and phone of the loaded shopEntity.
     */
    private PersonEntity personEntity;
    /**
     * Same fallback rule for the customer: while this is null, submit sends shopEntity's CusID.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Holds the most recent request. requestData and submit both overwrite it, and onDestroyView
     * cancels it if it is still running.
     */
    private Callback.Cancelable post;
    /**
     * Kept so onDestroyView can stop a location request that has not delivered a fix yet.
     */
    private LocationUtil submitLocationUtil;
    /**
     * The server's copy of the record. The flag dialogs write into it, and submit reads the posted
     * flag values and the fallback manager and customer fields from it.
     */
    private ShopEntity shopEntity;
    /**
     * The three options offered by the isHx, isBx, isBg and isZsg dialogs, filled in init.
     */
    private String[] czItems;

    /**
     * Stores the id under object_id_key, the key onPrepare reads back. Because it travels in the
     * arguments bundle, it survives the system recreating the fragment.
     */
    public static ShopInfoChanDQFragment newInstance(String isysocde) {

        Bundle args = new Bundle();

        args.putString("object_id_key", isysocde);
        ShopInfoChanDQFragment fragment = new ShopInfoChanDQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the title bar and reads the record id. requestData sends isyscode, so if no arguments
     * were given, the query goes out without an id.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("门店信息变更");

        Bundle arguments = getArguments();
        if (arguments != null) {
            isyscode = arguments.getString("object_id_key");
        }
    }

    /**
     * Binding must come before init and requestData, because init places the image uploader and
     * the success callback of requestData fills the bound views through setData.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info_chan_sh, container, false);
        ButterKnife.bind(this, view);
        init();
        requestData();
        return view;
    }

    private ImgUploadFragment imgUploadFragment;

    /**
     * The uploader is limited to one image because submit sends only the first base64 string as
     * Photo.
     */
    private void init() {
        czItems = new String[]{"A", "B", "C"};
        imgUploadFragment = ImgUploadFragment.newInstance();
        imgUploadFragment.setMAX(1);
        FragmentUtil.setChildFragment(this, imgUploadFragment, R.id.image_upload_fl);
    }


    /**
     * The options come from the shop_type_sh array. The choice is written only to shoptypeTv;
     * submit reads the shop type back from that view, so shopEntity is not changed here.
     */
    @OnClick(R.id.shoptype_tv)
    public void onSelectCusType(View view) {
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


    /**
     * Pushes the manager picker onto the back stack. Its listener stores the chosen PersonEntity,
     * which submit then prefers over the loaded record's manager id, name and phone.
     */
    @OnClick(R.id.operation_man_tv)
    public void onSlectOp() {
        YwSelectFragment ywSelectFragment = YwSelectFragment.newInstance();
        FragmentUtil.addFrament(ywSelectFragment, true);
        ywSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object s) {
                personEntity = (PersonEntity) s;
                operationManTv.setText(personEntity.getCempname());
                operationPhoneTv.setText(personEntity.getPersonTel());
            }
        });
    }

    /**
     * Same pattern for the customer. Only the name is shown, but the customer's isyscode is what
     * submit posts as CusID.
     */
    @OnClick(R.id.cus_name_tv)
    public void onSlectCus() {
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object s) {
                cusStoreEntity = (CusStoreEntity) s;
                cusNameTv.setText(cusStoreEntity.getDataName());
            }
        });
        FragmentUtil.addFrament(customerFragment, true);
    }


    /**
     * Each flag dialog copies the pick into its TextView and, if the record is loaded, into
     * shopEntity. submit only checks the TextView for emptiness; the value actually posted comes
     * from shopEntity's getters. So a pick made before the record loads shows on screen but is not
     * sent.
     */
    @OnClick(R.id.is_hx_tv)
    public void onHxClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isHxTv.setText(czItems[which]);
                if (shopEntity != null) shopEntity.setIsHX(czItems[which]);

            }
        });
        builder.create().show();
    }

    /**
     * Same as onHxClick, but it writes through setIsCZBx; submit posts the value as IsCZBx via
     * getIntIsBx.
     */
    @OnClick(R.id.is_bx_tv)
    public void onBxClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBxTv.setText(czItems[which]);
                if (shopEntity != null) shopEntity.setIsCZBx(czItems[which]);
            }
        });
        builder.create().show();
    }

    /**
     * Writes through setIsCZBg; the value is posted as IsCZBG via getIntIsBg.
     */
    @OnClick(R.id.is_bg_tv)
    public void onBgClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBgTv.setText(czItems[which]);
                if (shopEntity != null) shopEntity.setIsCZBg(czItems[which]);

            }
        });
        builder.create().show();
    }

    /**
     * Writes through setIsCZZSG; the value is posted as IsCZZsg via getIntIsZSG.
     */
    @OnClick(R.id.is_zsg_tv)
    public void onZsgClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isZsgTv.setText(czItems[which]);
                if (shopEntity != null) shopEntity.setIsCZZSG(czItems[which]);
            }
        });
        builder.create().show();
    }

    /**
     * Offers a two-entry list instead of czItems. The pick goes to setIsCZKT and is posted as
     * IsCZKT via getIntIsKt.
     */
    @OnClick(R.id.is_cz_kt_tv)
    public void onCzClick() {
        final String[] items = {"是", "否"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzKtTv.setText(items[which]);
                if (shopEntity != null) shopEntity.setIsCZKT(items[which]);
            }
        });
        builder.create().show();
    }

    /**
     * Same two-entry list. The pick goes to setIsCZXYJ and is posted as IsCZXYJ via getIntIsXyj.
     */
    @OnClick(R.id.is_cz_xyj_tv)
    public void onXyjClick() {
        final String[] items = {"是", "否"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzXyjTv.setText(items[which]);
                if (shopEntity != null) shopEntity.setIsCZXYJ(items[which]);
            }
        });
        builder.create().show();
    }


    /**
     * Reads the form texts and takes the manager and customer from a fresh pick or else from the
     * loaded record. It then runs the checks in a fixed order, stops at the first failure with a
     * toast, and otherwise posts everything with the given location. For example, with a linkman
     * filled in but an empty phone field, the phone field's hint is shown and nothing is sent.
     */
    public void submit(BDLocation location) {

        String hzDate = EditTextUtil.getText(hzDateTv);
        String linkman = EditTextUtil.getText(linkmanEv);
        String linkManTel = EditTextUtil.getText(linkmantelEt);
        String address = EditTextUtil.getText(addressEv);
        String shopType = EditTextUtil.getText(shoptypeTv);

        String isBxMemo = EditTextUtil.getText(isBxMemoEv);
        String isBgMemo = EditTextUtil.getText(isBgMemoEv);
        String isZsgMemo = EditTextUtil.getText(isZsgMemoEv);
        String iSCZKTMemo = EditTextUtil.getText(isCzKtMemoEv);
        String iSCZXYJMemo = EditTextUtil.getText(isCzXyjMemoEv);


        // A picker choice wins over the loaded value. If the manager picker was never used,
        // personEntity is null, and the manager id, name and phone all come from shopEntity.
        String operationManID = personEntity == null ? shopEntity.getOperationManID() : personEntity.getIsyscode();
        String operationMan = personEntity == null ? shopEntity.getOperationMan() : personEntity.getCempname();
        String operationPhone = personEntity == null ? shopEntity.getOperationPhone() : personEntity.getPersonTel();
        String cusId = cusStoreEntity == null ? shopEntity.getCusID() : cusStoreEntity.getIsyscode();

        if (TextUtils.isEmpty(linkman)) {
            ToastUtil.showShort(linkmanEv.getHint());
            return;
        }
        if (TextUtils.isEmpty(linkManTel)) {
            ToastUtil.showShort(linkmantelEt.getHint());
            return;
        }
        // The phone pattern has three alternatives. The first is an optional 3-4 digit prefix with
        // a hyphen, then 7-8 digits. The second is an optional 3-4 digit prefix without a hyphen,
        // then 7-8 digits. The third is 1, then a digit from 3 to 8, then nine more digits.
        // String.matches requires the whole string to match, so "010-12345678" and "13812345678"
        // pass, while "12345" fails because it has fewer than 7 digits.
        String mobel = "^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$";
        if (!linkManTel.matches(mobel)) {
            ToastUtil.showShort("电话格式不正确");
            return;
        }
        if (TextUtils.isEmpty(operationManID)) {
            ToastUtil.showShort("请选择业务经理");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort(addressEv.getHint());
            return;
        }
        if (TextUtils.isEmpty(shopType)) {
            ToastUtil.showShort("请选择门店类别");
            return;
        }

        // The area selector's checkInput reports its own problem. Here a failed check, or a
        // selector not yet created, just stops the submission.
        if (areaFragment == null || !areaFragment.checkInput()) {
            return;
        }


        if (TextUtils.isEmpty(operationManID)) {
            ToastUtil.showShort("请选择业务经理");
            return;
        }

        // These five checks look at the TextViews, which setData fills from the record, so a
        // record that already has these values passes without any dialog being opened.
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


        // Builds the modification post. Every body parameter is a string, so the numeric flags and
        // the coordinates are converted with + "".
        String path = HttpPath.getPath("ZDShopInfoWS.asmx/ShopInfoDataAllModi");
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

        //经纬度
        params.addBodyParameter("Jd", location.getLongitude() + "");
        params.addBodyParameter("Wd", location.getLatitude() + "");

        // The region names come from the area selector's current state, not from shopEntity, so
        // edits made in the selector are what get posted.
        params.addBodyParameter("PNames", areaFragment.getProvName());
        params.addBodyParameter("CNames", areaFragment.getCity());
        params.addBodyParameter("CuNames", areaFragment.getCountry());
        params.addBodyParameter("TNames", areaFragment.getTownsName());

        // The flags come from shopEntity, not from the TextViews: IsHX is sent as a string, and
        // the other five through integer getters. The dialogs above keep shopEntity in step with
        // the user's picks.
        params.addBodyParameter("IsHX", shopEntity.getStringIsHx());
        params.addBodyParameter("IsCZBx", shopEntity.getIntIsBx() + "");
        params.addBodyParameter("IsCZBG", shopEntity.getIntIsBg() + "");

        params.addBodyParameter("IsCZZsg", shopEntity.getIntIsZSG() + "");
        params.addBodyParameter("IsCZXYJ", shopEntity.getIntIsXyj() + "");

        params.addBodyParameter("IsCZKT", shopEntity.getIntIsKt() + "");

        params.addBodyParameter("ISCZBXMemo", isBxMemo);
        params.addBodyParameter("ISCZBgMemo", isBgMemo);
        params.addBodyParameter("ISCZZsgMemo", isZsgMemo);
        params.addBodyParameter("ISCZXYJMemo", iSCZXYJMemo);
        params.addBodyParameter("ISCZKTMemo", iSCZKTMemo);

        params.addBodyParameter("hzDate", hzDate);

        // Only the first uploaded image is sent; an empty string is posted when no image was
        // added.
        List<String> imgList = imgUploadFragment.getImgBase64List();
        if (imgList != null && imgList.size() > 0) {
            params.addBodyParameter("Photo", imgList.get(0));
        } else {
            params.addBodyParameter("Photo", "");
        }


        // On a success reply the fragment pops itself off the back stack. The server's message is
        // shown as a toast whether or not the change was accepted.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String body) {
                super.onSuccess(body);

                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(body, type);
                if (jsonObjModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                }
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });


    }


    /**
     * Queries the details for isyscode. Only a success reply stores the record and fills the form.
     * On any other reply shopEntity and areaFragment stay null and the submit button is not made
     * visible by this code.
     */
    public void requestData() {

        String path = HttpPath.getPath("ZDShopInfoWS.asmx/ShopDetailForModiQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", isyscode);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String body) {
                super.onSuccess(body);

                Type type = new TypeToken<JsonObjModel<ShopEntity>>() {
                }.getType();
                JsonObjModel<ShopEntity> jsonObjModel = GsonUtil.GsonToBean(body, type);

                if (jsonObjModel.isSuccess()) {
                    shopEntity = jsonObjModel.getData();
                    setData(shopEntity);
                }
            }

            // Only delegates to the base callback; nothing here changes the form on error.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }
        });

    }


    /**
     * Copies the record into the views. The flag TextViews receive the record's string values,
     * which are what the five emptiness checks in submit later see. The area selector is built
     * here from the record's grade and region names, so the area check in submit can pass only
     * after this has run.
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
        isHxTv.setText(shopEntity.getIsHX());
        isBxTv.setText(shopEntity.getIsCZBx());
        isBgTv.setText(shopEntity.getIsCZBg());
        isZsgTv.setText(shopEntity.getIsCZZSG());
        isCzXyjTv.setText(shopEntity.getIsCZXYJ());
        isCzKtTv.setText(shopEntity.getIsCZKT());

        isBxMemoEv.setText(shopEntity.getIsCZBxMemo());
        isBgMemoEv.setText(shopEntity.getIsCZBGMemo());
        isZsgMemoEv.setText(shopEntity.getIsCZZsgMemo());
        isCzXyjMemoEv.setText(shopEntity.getIsCZXYJMemo());
        isCzKtMemoEv.setText(shopEntity.getIsCZKTMemo());

        //地址选择器
        areaFragment = ShopAreaSelectFragment.newInstance(shopEntity.getShopGrade(), shopEntity.getPNames(), shopEntity.getCNames(), shopEntity.getCuNames(), shopEntity.getTNames());
        FragmentUtil.setChildFragment(this, areaFragment, R.id.area_select_fl);

        // Showing submit here ties it to a loaded record and an existing area selector.
        submitBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Unbinds the views, then cancels the last request if it is still running and stops any
     * pending location helper, so their callbacks do not run against the cleared view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (submitLocationUtil != null) {
            submitLocationUtil.stop();
        }
    }

    /**
     * Each tap creates a new location helper and replaces the field with it, so onDestroyView
     * stops the latest one. The helper is stopped inside its own callback before submit runs, so
     * one fix leads to one submit call per helper.
     */
    @OnClick(R.id.submit_btn)
    public void onClick() {
        final LocationUtil locationUtil = new LocationUtil();
        submitLocationUtil = locationUtil;
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationUtil.stop();
                submit(bdLocation);

            }
        });
    }

}
