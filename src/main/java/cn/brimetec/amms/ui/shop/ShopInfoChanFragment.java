/*
 * Edits one shop's record. It loads the record, shows it in a form, checks the user's changes and
 * posts them back with a location fix. onPrepare reads the record key from the arguments.
 * onCreateView binds the views, adds an image upload child, and starts the detail query. When that
 * query succeeds, the record is kept in shopEntity and setData fills the form, adds the area child
 * and shows the submit button. The pickers write into the views, and the yes/no pickers also write
 * into shopEntity. A submit click gets one location fix and then calls submit, which checks the
 * fields in order and posts. When the server reports success, the fragment leaves the back stack.
 */
package cn.brimetec.amms.ui.shop;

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
 * 功能描述：门店信息变更
 */
public class ShopInfoChanFragment extends BaseTitleFragment {

    /**
     * Holds the most recent request. requestData and submit both overwrite it, and onDestroyView
     * cancels only the one stored here.
     */
    private Callback.Cancelable post;
    /**
     * Record key read in onPrepare. Both the detail query and the change post send it as Isyscode.
     */
    private String isyscode;
    /**
     * Null until the detail query succeeds. Each yes/no picker returns early while it is null.
     * submit reads the flags and the fallback manager and customer values from it.
     */
    private ShopEntity shopEntity;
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
    /**
     * Created only in setData. Until then, submit's check on it stops before the post.
     */
    private ShopAreaSelectFragment areaFragment;

    /**
     * Set only when the user picks a customer. While it is null, submit sends the loaded record's
     * CusID.
     */
    private CusStoreEntity cusStoreEntity;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;
    /**
     * Options for four of the yes/no pickers, loaded in init. The air-conditioner and
     * washing-machine pickers use their own two-item arrays instead.
     */
    private String[] czItems;
    @Bind(R.id.is_hx_tv)
    TextView isHxTv;
    @Bind(R.id.otoo_num_et)
    EditText otooNumEt;

    /**
     * Stores the key under "object_id_key", which onPrepare reads back.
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

        // With no arguments, isyscode stays null and is sent that way in both requests.
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            isyscode = arguments.getString("object_id_key");
        }

    }

    private ImgUploadFragment imgUploadFragment;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before init and requestData run, because the query's callback writes to
        // these fields through setData.
        View view = inflater.inflate(R.layout.fragment_shop_info_chan, container, false);
        ButterKnife.bind(this, view);
        init();
        requestData();
        return view;
    }

    private void init()
    {
        // Only the pickers read this array, and they do so after the record has loaded.
        czItems = getResources().getStringArray(R.array.cz_items);

        imgUploadFragment = ImgUploadFragment.newInstance();
        // A limit of 4 matches the four Photo0 to Photo3 slots that submit always sends.
        imgUploadFragment.setMAX(4);
        FragmentUtil.setChildFragment(this, imgUploadFragment,R.id.image_upload_fl);

    }

    /**
     * The manager picked in this screen. While it is null, submit sends the manager id, name and
     * phone from shopEntity.
     */
    private PersonEntity personEntity;

    @OnClick(R.id.shoptype_tv)
    public void onSelectCusType(View view)
    {
        // Sets only the label. submit reads the shop type back from shoptypeTv, so it sends either
        // the loaded value or the picked one.
        final String[] items = getResources().getStringArray(R.array.shop_type);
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
    public void onSlectOp()
    {
        YwSelectFragment ywSelectFragment = YwSelectFragment.newInstance();
        FragmentUtil.addFrament(ywSelectFragment,true);
        // The listener is attached after the picker is added. A pick replaces the manager id, name
        // and phone together, so submit sends a matching set.
        ywSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                personEntity = (PersonEntity) obj;
                operationManTv.setText(personEntity.getCempname());
                operationPhoneTv.setText(personEntity.getPersonTel());
            }
        });
    }

    @OnClick(R.id.cus_name_tv)
    public void onSlectCus()
    {
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS);
        // Only the customer's display name goes to the view. submit takes the id from
        // cusStoreEntity.
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener(){
            @Override
            public void onSelect(Object obj) {
                cusStoreEntity = (CusStoreEntity) obj;
                cusNameTv.setText(cusStoreEntity.getDataName());
            }
        });
        FragmentUtil.addFrament(customerFragment, true);

    }

    @OnClick(R.id.is_hx_tv)
    public void onHxClick()
    {
        // Does nothing until the record has loaded, because the choice is written into shopEntity.
        if (shopEntity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isHxTv.setText(czItems[which]);
                // The label and the entity get the same text. submit then sends
                // shopEntity.getStringIsHx(), not the label.
                shopEntity.setIsHX(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_bx_tv)
    public void onBxClick()
    {
        if (shopEntity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBxTv.setText(czItems[which]);
                // submit sends the converted getIntIsBx() value for this choice. The label is only
                // checked for being non-empty.
                shopEntity.setIsCZBx(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_bg_tv)
    public void onBgClick()
    {
        if (shopEntity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isBgTv.setText(czItems[which]);
                shopEntity.setIsCZBg(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_zsg_tv)
    public void onZsgClick()
    {
        if (shopEntity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(czItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isZsgTv.setText(czItems[which]);
                shopEntity.setIsCZZSG(czItems[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_cz_kt_tv)
    public void onCzClick()
    {
        if (shopEntity == null) return;
        // This picker uses a fixed two-item array. For example, a tap on the second row stores
        // items[1] in both the label and IsCZKT.
        final String[] items = {"是", "否"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzKtTv.setText(items[which]);
                shopEntity.setIsCZKT(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.is_cz_xyj_tv)
    public void onXyjClick()
    {
        if (shopEntity == null) return;
        // Same two-item pattern as the air-conditioner picker, but the choice is stored in
        // IsCZXYJ.
        final String[] items = {"是", "否"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCzXyjTv.setText(items[which]);
                shopEntity.setIsCZXYJ(items[which]);
            }
        });
        builder.create().show();
    }

    /**
     * Validates the form and posts the changed shop info together with the given location.
     */
    public void submit(BDLocation bdLocation) {

        // EditTextUtil.getText reads plain TextViews as well as EditTexts, so the date and the
        // picker labels are gathered the same way.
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

        String o2OCode = EditTextUtil.getText(otooNumEt);

        // Each value falls back to the loaded record only when nothing was picked in this screen.
        // Example: with no manager picked, the id, name and phone all come from shopEntity.
        String operationManID = personEntity == null ? shopEntity.getOperationManID() : personEntity.getIsyscode();
        String operationMan = personEntity == null ? shopEntity.getOperationMan() : personEntity.getCempname();
        String operationPhone = personEntity == null ? shopEntity.getOperationPhone() : personEntity.getPersonTel();

        String cusId = cusStoreEntity == null ? shopEntity.getCusID() : cusStoreEntity.getIsyscode();


        // The first check that fails shows one toast and ends the method without posting. Several
        // messages reuse the field's hint text.
        if (TextUtils.isEmpty(linkman))
        {
            ToastUtil.showShort(linkmanEv.getHint());
        }
        else if (TextUtils.isEmpty(linkManTel))
        {
            ToastUtil.showShort(linkmantelEt.getHint());
        }
        else if(!linkManTel.matches("^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$")) {
            ToastUtil.showShort("电话格式不正确");
        }
        else if (TextUtils.isEmpty(operationManID))
        {
            ToastUtil.showShort("请选择业务经理");
        }
        else if (TextUtils.isEmpty(address))
        {
            ToastUtil.showShort(addressEv.getHint());
        }
        else if (TextUtils.isEmpty(shopType))
        {
            ToastUtil.showShort("请选择门店类别");
        }
        else if (areaFragment == null || !areaFragment.checkInput())
        {
        }
        else if (TextUtils.isEmpty(operationManID))
        {
            ToastUtil.showShort("请选择业务经理");
        }
        else if (EditTextUtil.isEmpty(isBxTv))
        {
            ToastUtil.showShort("请选择是否操作冰箱");
        }
        else if (EditTextUtil.isEmpty(isBgTv))
        {
            ToastUtil.showShort("请选择是否操作冰柜");
        }
        else if (EditTextUtil.isEmpty(isZsgTv))
        {
            ToastUtil.showShort("请选择是否操作展示柜");
        }
        else if (EditTextUtil.isEmpty(isCzXyjTv))
        {
            ToastUtil.showShort("请选择是否操作洗衣机");
        }
        else if (EditTextUtil.isEmpty(isCzKtTv))
        {
            ToastUtil.showShort("请选择是否操作空调");
        }
        else{
            // From here on, areaFragment is known to be non-null, so grade and region names can be
            // read from it.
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
            // Concatenating with an empty string turns the coordinates into text. Longitude goes
            // in Jd and latitude in Wd.
            params.addBodyParameter("Jd", bdLocation.getLongitude() + "");
            params.addBodyParameter("Wd", bdLocation.getLatitude() + "");
            params.addBodyParameter("PNames", areaFragment.getProvName());
            params.addBodyParameter("CNames", areaFragment.getCity());
            params.addBodyParameter("CuNames", areaFragment.getCountry());
            params.addBodyParameter("TNames", areaFragment.getTownsName());
            params.addBodyParameter("IsHX", shopEntity.getStringIsHx());
            // The yes/no flags are sent as numbers taken from the entity, which the pickers
            // updated, not from the label text.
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

            List<String> imgBase64List = imgUploadFragment.getImgBase64List();
            int size = imgBase64List.size();
            try {
                // Photo0 to Photo3 are always sent. Slots with no image get an empty string.
                // Example: with two images, Photo0 and Photo1 carry data and Photo2 and Photo3 are
                // empty.
                for (int i = 0; i < 4; i++)
                {
                    if (i <= size - 1)
                        params.addBodyParameter("Photo" +i, imgBase64List.get(i));
                    else
                        params.addBodyParameter("Photo" + i, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.addBodyParameter("O2OCode", o2OCode);

            // Replaces the stored request, so leaving the screen cancels this post instead of the
            // detail query.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonObjModel>(){}.getType();
                    JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                    if (jsonObjModel.isSuccess())
                    {
                        // The screen is popped only when the server reports success. The server's
                        // message is shown in both cases.
                        FragmentUtil.popBackStack();
                    }
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            });
        }

    }

    /**
     * Runs asynchronously. Until it succeeds, shopEntity and areaFragment stay null and the
     * pickers do nothing.
     */
    public void requestData()
    {
        String path = HttpPath.getPath("ZDShopInfoWS.asmx/ShopDetailForModiQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", isyscode);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The generic TypeToken keeps ShopEntity as the data type, so getData returns a
                // typed record rather than a generic map.
                Type type = new TypeToken<JsonObjModel<ShopEntity>>(){}.getType();
                JsonObjModel<ShopEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess())
                {
                    shopEntity = jsonObjModel.getData();
                    setData(shopEntity);
                }
            }
        });
    }

    /**
     * Must run on the main thread while the views are bound. The area child is created here from
     * the loaded grade and region names, so submit can get past its area check only after this
     * runs.
     */
    public void setData(ShopEntity shopEntity)
    {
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
        areaFragment = ShopAreaSelectFragment.newInstance(shopEntity.getShopGrade(), shopEntity.getPNames(), shopEntity.getCNames(), shopEntity.getCuNames(), shopEntity.getTNames());
        FragmentUtil.setChildFragment(this, areaFragment, R.id.area_select_fl);
        // The submit button is made visible only once the record and the area child are in place.
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are set to null here. Stopping the locator and cancelling the stored request keep
        // their callbacks from running submit or setData against the unbound views.
        ButterKnife.unbind(this);
        if (locationUtil != null)
        {
            locationUtil.stop();
        }
        if (post != null && !post.isCancelled())
        {
            post.cancel();
        }
    }

    /**
     * The locator from the latest submit click. It is kept so a new click or onDestroyView can
     * stop it.
     */
    private LocationUtil locationUtil;

    @OnClick(R.id.submit_btn)
    public void onClick() {
        // A new locator per click; the one of an earlier click is stopped. It is stopped in its
        // first callback, before submit runs, so one fix leads to one submit.
        if (this.locationUtil != null)
        {
            this.locationUtil.stop();
        }
        // The listener captures this local rather than the field. Each callback therefore stops
        // its own locator, even if a later click has already replaced the field.
        final LocationUtil locationUtil = new LocationUtil();
        this.locationUtil = locationUtil;
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationUtil.stop();
                submit(bdLocation);
            }
        });
    }
}
