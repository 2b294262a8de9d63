/*
 * Lists the training bulletins of one board in a pull-to-refresh, load-more list and opens a
 * detail page when an item is tapped. The board comes from the permission's function code, chosen
 * in init before the first request. requestData keeps datas, the adapter and the PageCurrent
 * counter in step: a refresh clears and refills from page 0, a load-more appends the next page,
 * and onFinished stops the list's refresh and load indicators whether or not the request
 * succeeded.
 */
package cn.brimetec.amms.ui.train;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.train.BulletinEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * description：公告list
 */

public class BulletinListFragment extends BasePerPramFragment implements XListView.IXListViewListener
{
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Renders datas directly, so changes to datas appear only after notifyDataSetChanged.
     */
    private CommonAdapter<BulletinEntity> adapter;
    private Callback.Cancelable post;
    private List<BulletinEntity> datas = new ArrayList<>();
    private String type;
    /**
     * Zero-based index of the page last requested; only requestData and its callback change it.
     */
    int PageCurrent=0;
    public static Fragment newInstance()
    {
        return new BulletinListFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.xlistview, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // Codes 881101, 881102 and 881103 map to the three board names; any other code leaves type
        // null, and the request then omits BoardName.
        int cFuncCode = permissions.getCFuncCode();
        switch (cFuncCode) {
            case 881101:
                type = "产品培训";
                break;
            case 881102:
                type = "市场培训";
                break;
            case 881103:
                type = "销售培训";
                break;
        }
    }

    private void initSet(){
        // Both pull gestures are enabled, and their callbacks onRefresh and onLoadMore reach
        // requestData through this listener.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<BulletinEntity>(activity,datas,R.layout.item_bulletin) {
            @Override
            public void convert(ViewHolder helper, BulletinEntity item)
            {
                helper.setText(R.id.title_tv,item.getCempname());
                helper.setText(R.id.content1_tv,item.getSubject());
                helper.setText(R.id.content2_tv,item.getPostDate());

            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the list's header row, so the first bulletin, tapped at position
                // 1, is adapter item 0.
                BulletinEntity item = adapter.getItem(position - 1);
                String title =permissions.getCFuncName()+"详情";
                FragmentUtil.addFrament(BulletinDetailFragment.newInstance(title,item),true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The first load runs as a refresh, after onCreateView has bound the list and set the
        // adapter.
        requestData(true);
    }

    /**
     * A refresh resets to page 0 and replaces the rows; a load-more advances the page and appends.
     * The counter moves before the request is sent and is moved back if a load-more fails.
     */
    public void requestData(final boolean isRefresh ) {
        if (isRefresh){
            PageCurrent=0;
        }
        else {
            PageCurrent++;
        }
        String path = HttpPath.getPath("ZDTrainWS.asmx/BulletinZLKListQuery");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        // Example: a refresh sends 0, then two load-mores send 1 and 2; if page 2 fails,
        // onFinished steps back to 1, so the next load-more asks for 2 again.
        params.addBodyParameter("PageCurrent", PageCurrent+"");
        if (type != null) {
            params.addBodyParameter("BoardName", type);
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when a reply parses as a success, so a server error message, a failed
            // request or a cancellation all leave it false for onFinished.
            private boolean loaded;
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This local type shadows the board-name field, which has already been sent.
                Type type = new TypeToken<JsonArrayModel<BulletinEntity>>() {
                }.getType();
                JsonArrayModel<BulletinEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {

                    // Clearing only inside the success path keeps the old rows on screen if a
                    // refresh fails.
                    if (isRefresh) {
                        datas.clear();
                    }

                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;

                }else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The PageCurrent > 0 check keeps the counter from going negative.
                if (!isRefresh && !loaded && PageCurrent > 0) {
                    PageCurrent--;
                }
                reSetListView();
            }
        });
    }
    public void reSetListView() {
        // After onDestroyView has unbound the views, a late onFinished finds xlistview null and
        // stops here.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }
    @Override
    public void onLoadMore()
    {
        requestData(false);
    }

    @Override
    public void onRefresh()
    {
        requestData(true);
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Only the last request kept in post is cancelled.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
