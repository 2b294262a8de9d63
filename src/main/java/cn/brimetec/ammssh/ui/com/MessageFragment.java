/*
 * Lists push messages for the current person in an XListView with pull-to-refresh and load-more.
 * onCreateView sets up the adapter over datas and starts the first, refreshing request, and the
 * list's refresh and load-more callbacks call requestData with true or false. Each request posts
 * PersonID to the MsgPushQuery service. On success it either replaces or extends datas and
 * notifies the adapter, and when the request ends both list indicators are stopped. The latest
 * request is kept so it can be cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.IXListViewLoadMore;
import cn.brimetec.amms.widget.XListView.IXListViewRefreshListener;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.MsgEntity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 消息管理页面
 */
public class MessageFragment extends BaseFragment implements IXListViewLoadMore, IXListViewRefreshListener, XListView.IXListViewListener {
    @Bind(R.id.xlistview)
    XListView xlistview;
    private CommonAdapter<MsgEntity> adapter;
    /**
     * The adapter holds this same list, so it must be changed in place rather than replaced.
     */
    private List<MsgEntity> datas = new ArrayList<>();
    /**
     * Set to 0 on refresh and increased by one on each load-more.
     */
    int PageCurrent = 0;
    /**
     * Holds only the most recent request, because each call to requestData overwrites it.
     */
    private Callback.Cancelable post;

    public static MessageFragment newInstance(){
        Bundle args = new Bundle();
        MessageFragment mainFragment = new MessageFragment();
        mainFragment.setArguments(args);
        return mainFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview, container, false);
        ButterKnife.bind(this, view);
        initSet();
        // Runs after initSet because the success handler uses the adapter.
        requestData(true);
        return view;
    }

    private void initSet() {
        xlistview.setVerticalScrollBarEnabled(false);
        xlistview.setXListViewListener(this);
        adapter = new CommonAdapter<MsgEntity>(activity, datas, R.layout.item_msg_list) {
            @Override
            public void convert(ViewHolder helper, MsgEntity item) {
                // Each row shows the message's MsgPush text in title_tv.
                helper.setText(R.id.title_tv,item.getMsgPush());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    public void requestData(final boolean isRefresh){
        if (isRefresh) {
            PageCurrent = 0;
        }else {
            PageCurrent++;
        }
        String url = HttpPath.getPath("ZDPublicWS.asmx/MsgPushQuery");
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID",ShareData.getPersonId());
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<MsgEntity>>() {
                }.getType();
                JsonArrayModel<MsgEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The old items are cleared only after a successful response, so a failed
                    // refresh keeps them on screen.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the list stays unchanged and the server's message is shown as a
                    // toast.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // xlistview is null once the view is unbound, so a request that ends after
                // destruction skips the reset.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }
    /**
     * Stops both indicators, since the caller does not track whether a refresh or a load-more was
     * running.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels only a request that is not already cancelled, and only the latest one held in
        // post.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }
}
