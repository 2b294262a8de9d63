/*
 * Builds a form that reports a sale at a store. The user picks a store through CustomerFragment,
 * adds product rows through SellItemAddFragment, enters buyer details and a sell date, and
 * attaches photos in a child ImgUploadFragment. Chosen products live in datas, which the adapter
 * renders and whose remove icons edit it in place. submit validates the store, the phone and the
 * product list, flattens the products into "$"-joined strings, and posts them with four photo
 * slots to the ShopSellInfoAddOrModi service. On success it pops the back stack and reports
 * success to its listener.
 */
package cn.brimetec.ammssh.ui.sell;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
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
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.sell.SellProductEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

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
     * Renders datas row by row; it must be notified after every change to datas, as the add
     * callback and the remove icon both do.
     */
    protected CommonAdapter<SellProductEntity> adapter;

    /**
     * Shared by the adapter, the add callback, the remove listener and submit, which sends its
     * rows in list order.
     */
    protected List<SellProductEntity> datas = new ArrayList<>();
    private ImgUploadFragment imgUploadFragment;
    /**
     * Stays null until a store is picked, and submit refuses to post while it is null.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Handle of the latest submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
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
        // bind has to run before init, because init writes to sellDateTv, creatDateTv and orderLv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The sell date starts as today's date and can be changed with the picker. submit takes a
        // fresh DateTimeUtil.getDate() as CreateDate instead of reading creatDateTv.
        sellDateTv.setText(DateTimeUtil.getDate());

        // The upload fragment is placed in image_upload_fl as a child, and the instance is kept so
        // submit can read its base64 image list.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        transaction.replace(R.id.image_upload_fl, imgUploadFragment);
        transaction.commit();

        creatDateTv.setText(DateTimeUtil.getDate());
        adapter = new CommonAdapter<SellProductEntity>(activity, datas, R.layout.item_sell_add) {
            @Override
            public void convert(ViewHolder helper, final SellProductEntity item) {
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.setText(R.id.pmoney_tv, "价格：" + item.getPMoney() + "元");
                helper.setText(R.id.totalmoney_tv, "销售额：" + item.getTotalMoney() + "元");
                // The listener is set again on every convert because rows are reused. It captures
                // this row's item, and remove(Object) drops the first element of datas equal to
                // it.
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
        // The listener is registered after the fragment is added. Whatever the picker passes to
        // onSelect is cast to CusStoreEntity and its name is shown in cusNameTv.
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                cusStoreEntity = (CusStoreEntity) o;
                cusNameTv.setText(cusStoreEntity.getDataName());
            }
        });
    }

    @OnClick(R.id.sell_date_tv)
    public void onSellDateClick() {
        // The picker is given sellDateTv, and submit reads the sell date back from that view's
        // text.
        DialogUtil.createDatePickerDialog(sellDateTv, activity);
    }

    @OnClick(R.id.add_btn)
    public void onAddClick() {
        SellItemAddFragment fragment = SellItemAddFragment.newInstance();
        FragmentUtil.addFrament(fragment, true);
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Each selection appends a new row, so picking the same product twice gives two
                // separate rows.
                SellProductEntity productEntity = (SellProductEntity) o;
                datas.add(productEntity);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    public void submit() {
        String creatDate = DateTimeUtil.getDate();
        String sellDate = EditTextUtil.getText(sellDateTv);
        String shopId = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();

        String ProductCodeALL = "";
        String NumAll = "";
        String PMoneyAll = "";
        String TotalMoneyAll = "";

        String name = EditTextUtil.getText(nameEt);
        String phone = EditTextUtil.getText(phoneEt);
        String address = EditTextUtil.getText(addressEt);
        String card = EditTextUtil.getText(cardEt);

        // Checks run in order: store, phone, products. The first failure shows a toast and returns
        // before any request is built.
        if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择门店");
            return;
        }

        // An empty phone passes. Otherwise matches() requires the whole text to be a landline of
        // 7–8 digits with an optional 3–4 digit area code (with or without a hyphen), or an
        // 11-digit mobile whose first digit is 1 and second is 3–8. For example, "0571-1234567"
        // passes the first branch and "12345" fails all three.
        if (!phone.equals("") && !phone.matches("^([0-9]{3,4}-)?[0-9]{7,8}$|([0-9]{3,4})?[0-9]{7,8}$|[1][3-8]\\d{9}$")) {
            ToastUtil.showShort("电话格式不正确");
            return;
        }

        if (datas.size() == 0) {
            ToastUtil.showShort("请添加销售");
            return;
        }

        // Join each product field with "$" as separator
        for (int i = 0; i < datas.size(); i++) {
            SellProductEntity productEntity = datas.get(i);
            // Example: two rows with codes A and B and quantities 2 and 3 give ProductCodeALL
            // "A$B" and NumAll "2$3". Position n in every joined string refers to the same row.
            if (i == 0) {
                ProductCodeALL += productEntity.getProductCode();
                NumAll += productEntity.getNum();
                PMoneyAll += productEntity.getPMoney();
                TotalMoneyAll += productEntity.getTotalMoney();
            } else {
                ProductCodeALL += "$" + productEntity.getProductCode();
                NumAll += "$" + productEntity.getNum();
                PMoneyAll += "$" + productEntity.getPMoney();
                TotalMoneyAll += "$" + productEntity.getTotalMoney();
            }
        }
        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoAddOrModi");

        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is sent as an empty string on every submit from this form.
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

        // Always send four photo slots, empty when no image is present
        int size = imgBase64List.size();
        try {
            for (int i = 0; i < 4; i++) {
                if (i <= size - 1) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request handle is stored in post so it can be cancelled if the view is destroyed
        // first.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                // The reply is read only for its success flag and message.
                JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (jsonBaseModel.isSuccess()) {
                    // The form is popped before the listener hears STATE_SUCCESS. The server
                    // message is toasted whether or not the call succeeded.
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
        ButterKnife.unbind(this);
        // Only a request that is still live is cancelled; a finished or already cancelled handle
        // is left alone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
