/*
 * Shows order fulfilment figures for one customer. newInstance stores the customer id in the
 * arguments, and onPrepare copies it into cusID. onCreateView binds the list, builds an adapter
 * over datas and immediately posts the query. A successful response replaces the contents of
 * datas, and onDestroyView cancels any request still running.
 */
package cn.brimetec.ammssh.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.order.OrderCountEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OrderCountFragment extends BasePerPramFragment {


    /**
     * Null until onPrepare reads it from the arguments; requesData sends whatever value it holds
     * at that moment.
     */
    private String cusID;

    public static OrderCountFragment newInstance(String cusID) {
        Bundle args = new Bundle();
        // This key must match the one read back in onPrepare.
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
        if (arguments != null) {
            cusID = arguments.getString("object_id_key");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_count2, container, false);
        ButterKnife.bind(this, view);
        init();
        // The request is sent after init so the adapter already exists when onSuccess calls
        // notifyDataSetChanged.
        requesData();
        return view;
    }


    @Bind(R.id.listview)
    ListView listview;
    private CommonAdapter<OrderCountEntity> adapter;

    private void init() {


        adapter = new CommonAdapter<OrderCountEntity>(activity, datas, R.layout.item_order_count) {
            @Override
            public void convert(ViewHolder helper, OrderCountEntity item) {

                // Each row shows the type, planned quantity, finished quantity and rate exactly as
                // the entity returns them.
                helper.setText(R.id.title_tv, item.getType());
                helper.setText(R.id.cus_to_plan_num_tv, item.getPlanNum());
                helper.setText(R.id.cus_to_finish_num_tv, item.getFinishNum());
                helper.setText(R.id.cus_to_finish_lv_tv, item.getFinishLV());
            }

        };
        listview.setAdapter(adapter);
    }

    List<OrderCountEntity> datas = new ArrayList<>();
    private Callback.Cancelable post;

    public void requesData() {
        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanCountQuery");
        RequestParams params = HttpUtil.params(path);
        /*PersonID	人员标识*/
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        //CusID	客户标识
        params.addBodyParameter("CusID", cusID);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<OrderCountEntity>>() {
                }.getType();
                JsonArrayModel<OrderCountEntity> jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Clearing before adding replaces the list, so repeated queries never
                    // duplicate rows. On failure the old rows stay and only the message is
                    // toasted.
                    datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                // Only delegates, keeping the progress callback's own end-of-request handling.
                super.onFinished();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling keeps a late response from updating an adapter whose list view has already
        // been unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
