/*
 * Shows one order as a read-only detail screen. newInstance stores the order id in the arguments
 * and onPrepare reads it back. Once the activity exists, requestDetail posts that id with the
 * signed-in person id to the detail query, and setData fills the header text views and the item
 * list from the parsed reply. init reuses the order-entry layouts for display by hiding the add
 * and submit buttons and each row's remove icon. onDestroyView cancels a pending request before
 * unbinding, so the reply is dropped rather than writing to views that are already gone.
 */
package cn.brimetec.ammssh.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.order.OrderEntity;
import cn.brimetec.ammssh.entity.order.OrderItemEntity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.order_lv)
    UnScrollListView orderLv;
    @Bind(R.id.add_btn)
    Button addBtn;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.plan_date_start_tv)
    TextView planDateStartTv;
    @Bind(R.id.plan_date_end_tv)
    TextView planDateEndTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;


    /**
     * Read from the "object_id_key" argument in onPrepare; it stays null when the fragment has no
     * arguments, and is then sent as is.
     */
    private String orderId;
    protected CommonAdapter<OrderItemEntity> adapter;
    /**
     * Backing list shared with the adapter; setData refills this same instance so the adapter
     * keeps seeing the current items.
     */
    protected List<OrderItemEntity> datas = new ArrayList<>();
    /**
     * Handle of the in-flight detail request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;


    /**
     * Static factory; the order id travels in the arguments Bundle, so it is still available when
     * the system recreates the fragment.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean hidded) {
        super.onPrepare(hidded);
        setTitle("订单详情");

        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs init a second time, replacing the adapter created in onCreateView with a new one
        // over the same datas list, then starts the request.
        init();
        requestDetail();
    }

    public void init() {
        addBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        // The customer name is display-only here, so taps on it are disabled.
        cusNameTv.setClickable(false);

        adapter = new CommonAdapter<OrderItemEntity>(activity, datas, R.layout.item_order_add) {
            @Override
            public void convert(ViewHolder helper, OrderItemEntity item) {
                // Each row shows only the product name and quantity, with a fixed label in front
                // of each.
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.getView(R.id.remove_iv).setVisibility(View.GONE);
            }
        };
        orderLv.setAdapter(adapter);
    }

    public void requestDetail() {
        // The detail query is addressed by the service path and keyed by person id plus the order
        // id sent as Isyscode.
        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", orderId);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic type
                // JsonObjModel<OrderEntity>, so Gson can parse the wrapped OrderEntity instead of
                // a raw map.
                Type type = new TypeToken<JsonObjModel<OrderEntity>>() {
                }.getType();
                JsonObjModel<OrderEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // The views are updated only when the reply reports success and carries data;
                // otherwise the screen keeps its current contents.
                if (jsonObjModel.isSuccess() && jsonObjModel.hasData()) {
                    OrderEntity orderEntity = jsonObjModel.getData();
                    setData(orderEntity);
                }
            }
        });
    }

    private void setData(OrderEntity orderEntity) {
        // Clearing first means a repeated reply replaces the rows instead of appending duplicates.
        datas.clear();
        datas.addAll(orderEntity.getDataset());
        adapter.notifyDataSetChanged();

        creatDateTv.setText(orderEntity.getCreateDate());
        cusNameTv.setText(orderEntity.getCusName());
        depnameTv.setText(orderEntity.getDepName());
        operationManTv.setText(orderEntity.getOperationMan());
        planDateTv.setText(orderEntity.getPlanDate());
        planDateStartTv.setText(orderEntity.getPlanDateStart());
        planDateEndTv.setText(orderEntity.getPlanDateEnd());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled only if it exists and is not already cancelled, before
        // ButterKnife.unbind sets the view fields to null.
        if (post != null && !post.isCancelled()) post.cancel();
        ButterKnife.unbind(this);
    }


}
