/*
 * Shows one sell record read-only. The record code given to newInstance is stored in the
 * arguments, read back in onPrepare, and sent with the person id to a detail query once the view
 * is built. A successful JSON reply fills the header text views, replaces the product rows shown
 * through an adapter, and places an image display child fragment. The pending request is kept so
 * onDestroyView can cancel it.
 */
package cn.brimetec.amms.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.sell.SellEntity;
import cn.brimetec.amms.entity.sell.SellProductEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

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
    private ImgUploadFragment imgUploadFragment;
    protected List<SellProductEntity> datas = new ArrayList<>();
    protected CommonAdapter<SellProductEntity> adapter;
    private String Isyscode;
    @Bind(R.id.sell_date_tv)
    TextView sellDateTv;

    /**
     * The code goes into the arguments bundle under the key onPrepare reads, so it survives the
     * fragment being recreated by the system.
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            Isyscode = bundle.getString("object_id_key");
        }
    }

    /**
     * Order matters here. Views are bound before init touches them, and init creates the adapter
     * that setData later notifies, so the request starts last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_detail, container, false);
        ButterKnife.bind(this, view);
        init();
        requestDetail();
        return view;
    }

    private void init() {
        // Today's date fills this field until the create date from the reply overwrites it.
        creatDateTv.setText(DateTimeUtil.getDate());
        // The adapter wraps the datas list itself, so rows change only by editing that list and
        // then notifying the adapter.
        adapter = new CommonAdapter<SellProductEntity>(activity, datas, R.layout.item_sell_add) {
            @Override
            public void convert(ViewHolder helper, SellProductEntity item) {
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.setText(R.id.pmoney_tv, "价格：" + item.getPMoney() + "元");
                helper.setText(R.id.totalmoney_tv, "销售额：" + item.getTotalMoney() + "元");
                // The shared row layout has a remove icon, which is hidden because this screen
                // cannot edit items.
                helper.getView(R.id.remove_iv).setVisibility(View.GONE);
            }
        };
        orderLv.setAdapter(adapter);
    }

    private Callback.Cancelable post;

    /**
     * 详情请求
     */
    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoDetailQuery");
        RequestParams entity = HttpUtil.params(path);
        entity.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode holds whatever onPrepare read from the arguments.
        entity.addBodyParameter("Isyscode", Isyscode);
        post = HttpUtil.http().post(entity, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic type
                // JsonObjModel<SellEntity>, so Gson can build the nested SellEntity.
                Type type = new TypeToken<JsonObjModel<SellEntity>>() {
                }.getType();
                JsonObjModel<SellEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the reply reports failure, nothing on screen changes.
                if (jsonObjModel.isSuccess()) {
                    SellEntity sellEntity = jsonObjModel.getData();
                    setData(sellEntity);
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
        // Clearing and refilling keeps the same list object the adapter holds. Assigning a new
        // list would leave the adapter showing the old rows.
        datas.clear();
        datas.addAll(sellEntity.getProduct());
        adapter.notifyDataSetChanged();
        // The photo value goes to a fresh display fragment placed in image_show_fl each time a
        // reply arrives.
        ImgUploadShowFragment imgUploadShowFragment = ImgUploadShowFragment.newInstance(sellEntity.getPhoto());
        FragmentUtil.setChildFragment(this, imgUploadShowFragment, R.id.image_show_fl);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels the query if it is still pending when the views go away.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

}
