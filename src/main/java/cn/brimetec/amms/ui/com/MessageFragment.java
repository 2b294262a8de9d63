/*
 * Lists pushed messages for the current person in an XListView that supports refresh and
 * load-more, and opens MessageDetailFragment inside a FragmentActivity when a row is tapped. Each
 * load posts PersonID to the MsgPushQuery service. A refresh replaces datas, while load-more
 * appends to it. onFinished stops both list indicators whatever the outcome, and onDestroyView
 * cancels a pending request.
 */
package cn.brimetec.amms.ui.com;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.activity.FragmentActivity;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.MsgEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.IXListViewLoadMore;
import cn.brimetec.amms.widget.XListView.IXListViewRefreshListener;
import cn.brimetec.amms.widget.XListView.XListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 消息列表
 */
public class MessageFragment extends BaseFragment implements IXListViewLoadMore, IXListViewRefreshListener, XListView.IXListViewListener {


    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * This is the backing list given to the adapter. The item click handler also indexes into it.
     */
    private List<MsgEntity> datas = new ArrayList<>();
    private CommonAdapter<MsgEntity> adapter;
    private Callback.Cancelable post;
    /**
     * Set to 0 on refresh and increased by one for each load-more.
     */
    int PageCurrent = 0;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview, container, false);
        ButterKnife.bind(this, view);
        initSet();
        requestData(true);
        return view;
    }

    private void initSet() {
        xlistview.setVerticalScrollBarEnabled(false);
        xlistview.setXListViewListener(this);
        adapter = new CommonAdapter<MsgEntity>(activity, datas, R.layout.item_msg_list) {
            @Override
            public void convert(ViewHolder helper, MsgEntity item) {
                // Each row shows only the message text.
                helper.setText(R.id.title_tv, item.getMsgPush());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带头部，位置需减一
                MsgEntity msgEntity = datas.get(position - 1);
                // Position 1, the first row after the header, maps to datas index 0. That
                // message's IsysCode becomes the detail fragment's id.
                MessageDetailFragment messageDetailFragment = MessageDetailFragment.newInstance(msgEntity.getIsysCode());
                FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class), messageDetailFragment, true);
            }
        });
    }


    public void requestData(final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        String path = HttpPath.getPath("ZDPublicWS.asmx/MsgPushQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        post = HttpUtil.http().post(params, new MProgressCallback<String>(this.activity) {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                Type type = new TypeToken<JsonArrayModel<MsgEntity>>() {
                }.getType();
                JsonArrayModel<MsgEntity> jsonArrayModel = GsonUtil.GsonToBean(o, type);
                if (jsonArrayModel.isSuccess()) {
                    // datas is cleared only after a successful reply, so a refresh that fails
                    // keeps the old rows.
                    if (isRefresh) {
                        datas.clear();
                    }
                    // Load-more appends whatever comes back to the rows already present.
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success, error or cancel, so neither list indicator is
                // left running.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // The list may already be unbound when a late callback arrives.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The request is cancelled here because the list its callback touches is gone after
        // unbind.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page, which increments PageCurrent and appends the results.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        // Refresh resets PageCurrent and replaces the rows once a successful reply arrives.
        requestData(true);
    }
}
