/*
 * Shows one sales record read-only. newInstance packs the record key into the arguments, onPrepare
 * sets the title and reads the key back, and onCreateView binds views, sets up the product list
 * and starts the detail request. When the server answers with success, setData fills the text
 * fields, refills the shared product list in place and mounts a child fragment for the photos. The
 * pending request is held in post so onDestroyView can cancel it after unbinding the views.
 */
package cn.brimetec.ammssh.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.sell.SellEntity;
import cn.brimetec.ammssh.entity.sell.SellProductEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 销量详情
 */
public class SellDetailFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.card_tv)
    TextView cardTv;
    @Bind(R.id.order_lv)
    UnScrollListView orderLv;
    @Bind(R.id.sell_date_tv)
    TextView sellDateTv;


    /**
     * The adapter is given this list by reference, so it must be refilled in place rather than
     * replaced, or the adapter keeps showing the old list.
     */
    protected List<SellProductEntity> datas = new ArrayList<>();
    protected CommonAdapter<SellProductEntity> adapter;
    private Callback.Cancelable post;
    private ImgUploadFragment imgUploadFragment;

    private String Isyscode;

    /**
     * The key is stored under "object_id_key", the same name onPrepare reads, so the two strings
     * must stay equal.
     */
    public static SellDetailFragment newInstance(String Isyscode) {

        Bundle args = new Bundle();
        args.putString("object_id_key", Isyscode);
        SellDetailFragment fragment = new SellDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("销量详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Isyscode is assigned only here, and requestDetail sends whatever value it holds at
            // the moment it runs.
            Isyscode = arguments.getString("object_id_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_detail, container, false);
        ButterKnife.bind(this, view);
        init();
        requestDetail();
        return view;
    }

    private void init() {
        // Shows the current date as a placeholder, and setData overwrites it with the record's
        // creation date once the detail arrives.
        creatDateTv.setText(DateTimeUtil.getDate());

        adapter = new CommonAdapter<SellProductEntity>(activity, datas, R.layout.item_sell_add) {
            @Override
            public void convert(ViewHolder helper, SellProductEntity item) {
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.setText(R.id.pmoney_tv, "价格：" + item.getPMoney() + "元");
                helper.setText(R.id.totalmoney_tv, "销售额：" + item.getTotalMoney() + "元");
                // The item_sell_add row layout carries a remove_iv view that this screen hides,
                // leaving each row display-only.
                helper.getView(R.id.remove_iv).setVisibility(View.GONE);
            }
        };
        orderLv.setAdapter(adapter);
    }

    /**
     * 请求详情
     */
    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", Isyscode);

        // The Cancelable is kept so onDestroyView can stop the call, because onSuccess writes to
        // the bound views, which are null after unbind.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<SellEntity>>() {
                }.getType();
                JsonObjModel<SellEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // Only a reply flagged as successful fills the screen. Otherwise the placeholder
                // date and an empty list remain, and this override shows no message.
                if (jsonObjModel.isSuccess()) {
                    //请求成功
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    private void setData(SellEntity sellEntity) {
        creatDateTv.setText(sellEntity.getCreateDate());
        sellDateTv.setText(sellEntity.getSellDate());
        cusNameTv.setText(sellEntity.getShopName());
        nameTv.setText(sellEntity.getName());
        phoneTv.setText(sellEntity.getPhone());
        addressTv.setText(sellEntity.getAddress());
        cardTv.setText(sellEntity.getCard());
        // Clearing before addAll replaces the rows instead of appending, so a second reply shows
        // just its own products.
        datas.clear();
        datas.addAll(sellEntity.getProduct());
        adapter.notifyDataSetChanged();

        // The record's photo data is handed to a child fragment that is set into the image_show_fl
        // container.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(sellEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, and the cancel that follows keeps a late reply from
        // reaching setData.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
