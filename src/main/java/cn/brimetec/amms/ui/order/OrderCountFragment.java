/*
 * Shows order-compliance figures for one customer: plan count, finished count and finish rate per
 * type. newInstance stores the customer id in the arguments, and onPrepare copies it into cusID.
 * onCreateView binds the list, attaches the adapter and starts the query at once. The reply
 * replaces the contents of datas and refreshes the adapter.
 */
package cn.brimetec.amms.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.order.OrderCountEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OrderCountFragment extends BasePerPramFragment {

    private CommonAdapter<OrderCountEntity> adapter;
    private String cusID;

    /**
     * The id is stored under "object_id_key", the same key onPrepare reads back.
     */
    public static OrderCountFragment newInstance(String cusID) {

        Bundle args = new Bundle();
        args.putString("object_id_key", cusID);
        OrderCountFragment fragment = new OrderCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("订单符合率");
        Bundle arguments = getArguments();
        // cusID stays null if the fragment was created without arguments; requesData then sends a
        // null CusID.
        if (arguments != null) {
            cusID = arguments.getString("object_id_key");
        }
    }

    @Bind(R.id.listview)
    ListView listview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_count2, container, false);
        ButterKnife.bind(this, view);
        init();
        // The query is sent on every view creation, so returning to this fragment with a new view
        // fetches the data again.
        requesData();
        return view;
    }

    private void init() {
        // datas is declared further down, but field initializers run at construction, so the list
        // exists before onCreateView reaches this call.
        adapter = new CommonAdapter<OrderCountEntity>(activity, datas, R.layout.item_order_count) {
            @Override
            public void convert(ViewHolder helper, OrderCountEntity item) {
                helper.setText(R.id.title_tv, item.getType());
                helper.setText(R.id.cus_to_plan_num_tv, item.getPlanNum());
                helper.setText(R.id.cus_to_finish_num_tv, item.getFinishNum());
                helper.setText(R.id.cus_to_finish_lv_tv, item.getFinishLV());
            }
        };
        listview.setAdapter(adapter);
    }

    /**
     * The adapter holds this same list, so it is only ever changed in place and never reassigned.
     */
    List<OrderCountEntity> datas = new ArrayList<>();

    private Callback.Cancelable post;

    /**
     * Posts the person id and cusID to the count-query service. On success the list is replaced
     * with the returned rows; otherwise the server's message is shown as a toast.
     */
    public void requesData() {
        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusID", cusID);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<OrderCountEntity>>() {
                }.getType();
                JsonArrayModel<OrderCountEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Clearing before addAll makes a repeat query replace the rows instead of
                    // appending duplicates.
                    datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The pending query is cancelled so its reply is not applied after the view and its bound
        // list are released.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
