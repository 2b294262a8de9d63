/*
 * Lets the user build a new sales report: pick a store, add product lines, fill in buyer details
 * and a sale date, attach photos, then post everything to the sales service. onCreateView binds
 * the views and calls init, which sets both dates to today, puts an image-upload child fragment in
 * place and attaches datas to the product list adapter. The store picker and the line editor are
 * pushed as separate fragments that report back through OnFragmentListener, filling cusStoreEntity
 * and datas. submit then validates these and flattens them into request fields. A successful post
 * pops this fragment and passes STATE_SUCCESS to its own listener.
 */
package cn.brimetec.amms.ui.sell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.sell.SellProductEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 销量提报-新增
 */

public class SellAddFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    protected TextView creatDateTv;
    @Bind(R.id.cus_name_tv)
    protected TextView cusNameTv;
    @Bind(R.id.order_lv)
    protected UnScrollListView orderLv;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.address_et)
    EditText addressEt;
    @Bind(R.id.card_et)
    EditText cardEt;
    @Bind(R.id.sell_date_tv)
    TextView sellDateTv;
    /**
     * Product lines for the report, shared by the list adapter, the add and remove handlers and
     * submit. Their order is kept and becomes the order of the $-joined request fields.
     */
    protected List<SellProductEntity> datas = new ArrayList<>();
    protected CommonAdapter<SellProductEntity> adapter;

    private ImgUploadFragment imgUploadFragment;
    /**
     * Set only by the store picker callback; submit refuses to post while this is null.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Handle of the latest submit request, kept so that onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static SellAddFragment newInstance() {
        Bundle args = new Bundle();
        SellAddFragment fragment = new SellAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增销量提报");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_add, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        sellDateTv.setText(DateTimeUtil.getDate());
        // The photo picker lives in a child fragment placed into image_upload_fl. submit later
        // reads its Base64 images through imgUploadFragment, so this must run before any submit.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
        // The create date is for display only: submit takes a fresh date instead of reading
        // creatDateTv.
        creatDateTv.setText(DateTimeUtil.getDate());
        adapter = new CommonAdapter<SellProductEntity>(activity, datas, R.layout.item_sell_add) {
            @Override
            public void convert(ViewHolder helper, final SellProductEntity item) {
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.setText(R.id.pmoney_tv, "价格：" + item.getPMoney() + "元");
                helper.setText(R.id.totalmoney_tv, "销售额：" + item.getTotalMoney() + "元");
                // Each row's remove icon deletes the first entry in datas that equals its item and
                // then refreshes the list, so a removed line is not sent by submit.
                helper.getView(R.id.remove_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datas.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        orderLv.setAdapter(adapter);
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick() {
        // Opens the customer list in store mode. The chosen CusStoreEntity becomes the report's
        // store, and its name is shown in cusNameTv.
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                cusStoreEntity = (CusStoreEntity) object;
                cusNameTv.setText(cusStoreEntity.getDataName());
            }
        });
    }

    @OnClick(R.id.sell_date_tv)
    public void onSellDateClick() {
        // The picker writes the chosen date straight into sellDateTv, which submit reads as
        // SellDate.
        DialogUtil.createDatePickerDialog(sellDateTv, activity);
    }

    @OnClick(R.id.add_btn)
    public void onAddClick() {
        // The line editor returns a SellProductEntity through its listener. Each one is appended
        // to datas, so adding the same product twice gives two lines.
        SellItemAddFragment fragment = SellItemAddFragment.newInstance();
        FragmentUtil.addFrament(fragment, true);
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                SellProductEntity productEntity = (SellProductEntity) object;
                datas.add(productEntity);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * Gathers the form, checks it and posts one record. An invalid form only shows a toast and
     * returns without sending anything.
     */
    public void submit() {

        String creatDate = DateTimeUtil.getDate();
        String sellDate = EditTextUtil.getText(sellDateTv);
        String shopId;
        // shopId is computed before the store check below, so a null store is handled here as
        // well, although that check then stops the submit.
        if (cusStoreEntity == null) {
            shopId = "";
        } else {
            shopId = cusStoreEntity.getIsyscode();
        }
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        String ProductCodeALL = "";
        String NumAll = "";
        String PMoneyAll = "";
        String TotalMoneyAll = "";

        String name = EditTextUtil.getText(nameEt);
        String phone = EditTextUtil.getText(phoneEt);
        String address = EditTextUtil.getText(addressEt);
        String card = EditTextUtil.getText(cardEt);

        // Checks run in this order: store chosen, then phone format if a phone was typed, then at
        // least one product line. The first failure shows its toast and ends the submit.
        if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择门店");
            return;
        }
        if (!phone.equals("")) {  // 座机或者手机
            // The whole string must match one of three forms. The first is an optional 3 to 4
            // digit area code with a hyphen, then 7 to 8 digits, e.g. 010-12345678. The second is
            // the same without the hyphen, e.g. 01012345678. The third is 11 digits starting with
            // 1 and then 3 to 8, e.g. 13812345678. A value like 12345 fails.
            if (!phone.matches("^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$")) {
                ToastUtil.showShort("电话格式不正确");
                return;
            }
        }
        if (datas.size() == 0) {
            ToastUtil.showShort("请添加销售");
            return;
        }
        // Each column is joined with $ between entries and none in front. For example, lines (A1,
        // num 2) and (B2, num 5) give ProductCodeALL A1$B2 and NumAll 2$5. All four strings follow
        // the same item order, so the nth piece of each belongs to the same line.
        for (int i = 0; i < datas.size(); i++) {
            SellProductEntity productEntity = datas.get(i);
            if (i == 0) {
                ProductCodeALL = ProductCodeALL + productEntity.getProductCode();
                NumAll = NumAll + productEntity.getNum();
                PMoneyAll = PMoneyAll + productEntity.getPMoney();
                TotalMoneyAll = TotalMoneyAll + productEntity.getTotalMoney();
            } else {
                ProductCodeALL = ProductCodeALL + "$" + productEntity.getProductCode();
                NumAll = NumAll + "$" + productEntity.getNum();
                PMoneyAll = PMoneyAll + "$" + productEntity.getPMoney();
                TotalMoneyAll = TotalMoneyAll + "$" + productEntity.getTotalMoney();
            }
        }

        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreateDate", creatDate);
        params.addBodyParameter("ShopID", shopId);
        params.addBodyParameter("ProductCodeALL", ProductCodeALL);
        params.addBodyParameter("NumAll", NumAll);
        params.addBodyParameter("PMoneyAll", PMoneyAll);
        params.addBodyParameter("TotalMoneyAll", TotalMoneyAll);
        params.addBodyParameter("Name", name);
        params.addBodyParameter("Phone", phone);
        params.addBodyParameter("Address", address);
        params.addBodyParameter("Card", card);
        params.addBodyParameter("SellDate", sellDate);
        // Photo0 to Photo3 are filled from the image list in order, with an empty value where no
        // image exists. With 2 images, Photo0 and Photo1 carry them and Photo2 and Photo3 are
        // empty; images past the fourth are not sent.
        int size = imgBase64List.size();
        for (int i = 0; i < 4; i++) {
            try {
                if (i <= size - 1) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // The handle is stored so that onDestroyView can cancel the request if the view goes away
        // first.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // Only a successful reply closes this screen and reports STATE_SUCCESS to whoever
                // opened it. The server message is shown as a toast in both cases.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released first, and then a post that is still running is cancelled, so its
        // reply is not handled after the view is gone.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
