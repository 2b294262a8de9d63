/*
 * Shows one order read-only. newInstance stores the order id in the arguments, and onPrepare reads
 * it back into orderId and sets the title. onCreateView inflates and binds the views, and
 * onActivityCreated posts a detail query with the person id and that order id. A successful
 * response that carries data goes to setData, which fills the header text views and replaces the
 * item list shown through a CommonAdapter. The add and submit buttons and each row's remove icon
 * are hidden, so nothing can be edited. The request handle is kept in post and cancelled when the
 * view is destroyed.
 */
package cn.brimetec.amms.ui.order;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.order.OrderEntity;
import cn.brimetec.amms.entity.order.OrderItemEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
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
     * Backing list shared with the adapter: setData changes it in place and then notifies, so the
     * adapter must be built over this same instance.
     */
    protected List<OrderItemEntity> datas = new ArrayList<>();
    protected CommonAdapter<OrderItemEntity> adapter;

    /**
     * Set only in onPrepare from the arguments bundle; it stays null when there are no arguments.
     */
    private String orderId;
    /**
     * Handle of the in-flight detail request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * The key "object_id_key" must match the one onPrepare reads, or orderId comes back null.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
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
        // Binding must come before init, because init dereferences the bound buttons, text view
        // and list.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // The request is sent after init so the adapter exists by the time setData notifies it.
        requestDetail();
    }

    /**
     * Reuses the add-order row layout but hides the add and submit buttons and makes the customer
     * name unclickable, turning the screen into a viewer.
     */
    public void init() {
        addBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        cusNameTv.setClickable(false);

        // Each row shows the product name and quantity behind fixed labels, with the remove icon
        // hidden.
        adapter = new CommonAdapter<OrderItemEntity>(activity, datas, R.layout.item_order_add) {
            @Override
            public void convert(ViewHolder helper, OrderItemEntity item) {
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.getView(R.id.remove_iv).setVisibility(View.GONE);
            }
        };
        orderLv.setAdapter(adapter);
    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", orderId);
        // The callback gets the raw response string; super.onSuccess runs first so the base
        // progress callback does its own handling before parsing.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic type, so Gson parses the data
                // field as an OrderEntity rather than a generic map.
                Type type = new TypeToken<JsonObjModel<OrderEntity>>() {
                }.getType();
                JsonObjModel<OrderEntity> jsonObjModel = (JsonObjModel<OrderEntity>) GsonUtil.GsonToBean(result, type);
                // Both checks must pass; otherwise nothing is updated and the views keep whatever
                // they showed before.
                if (jsonObjModel.isSuccess() && jsonObjModel.hasData()) {
                    OrderEntity orderEntity = jsonObjModel.getData();
                    setData(orderEntity);
                }
            }
        });
    }

    /**
     * Replaces the list rather than appending to it: with 3 old items and 2 in the response, the
     * list ends with 2, and the adapter redraws after notifyDataSetChanged.
     */
    private void setData(OrderEntity orderEntity) {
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
        // Cancelled before unbinding, so a late response does not run setData against fields that
        // unbind sets to null; a request that is already cancelled is left alone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        ButterKnife.unbind(this);
    }
}
