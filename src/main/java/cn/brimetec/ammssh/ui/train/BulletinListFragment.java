/*
 * Pages through the training bulletins of one board and opens a detail page for a tapped row. init
 * picks the board name from the permission's function code, and initSet wires the list, adapter
 * and pull listener. onActivityCreated loads the first page; pull to refresh reloads from page 0,
 * and pull to load more asks for the next page. Each answer is added to datas, which the adapter
 * reads directly, and every request ends by stopping both list indicators.
 */
package cn.brimetec.ammssh.ui.train;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.train.BulletinEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 公告列表Fragment
 */
public class BulletinListFragment extends BasePerPramFragment implements XListView.IXListViewListener {

    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Backing list shared with the adapter. It is cleared only on a successful refresh, so a
     * failed refresh keeps the rows already shown.
     */
    private List<BulletinEntity> datas = new ArrayList<>();
    private CommonAdapter<BulletinEntity> adapter;
    private Callback.Cancelable post;
    /**
     * Board name sent as "BoardName". It stays null for an unknown function code, and then the
     * filter is left out of the request.
     */
    private String type;

    public static Fragment newInstance() {
        return new BulletinListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // Example: function code 881102 selects "市场培训"; any code other than the three listed
        // leaves type null.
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
            default:
                break;
        }
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        // Both pull gestures call back through this listener into onRefresh and onLoadMore.
        xlistview.setXListViewListener(this);                 //设置下拉刷新

        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<BulletinEntity>(activity, datas, R.layout.item_bulletin) {
            @Override
            public void convert(ViewHolder helper, BulletinEntity item) {
                helper.setText(R.id.title_tv, item.getCempname());
                helper.setText(R.id.content1_tv, item.getSubject());
                helper.setText(R.id.content2_tv, item.getPostDate());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted by one here, so the row at position 1 maps to datas item
                // 0.
                BulletinEntity item = adapter.getItem(position - 1);
                String title = permissions.getCFuncName() + "详情";
                FragmentUtil.addFrament(BulletinDetailFragment.newInstance(title, item), true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData(true);
    }

    /**
     * Zero-based index of the last page requested. It is changed before each request and rolled
     * back after a failed load more.
     */
    int PageCurrent = 0;

    /**
     * 获取培训或者公告数据
     *
     * @param isRefresh 为true时从第一页重新加载，否则加载下一页
     */
    public void requestData(final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        String path = HttpPath.getPath("ZDTrainWSSH.asmx/BulletinZLKListQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        if (type != null) {
            params.addBodyParameter("BoardName", type);
        }
        // Snapshot of the page this request asked for, so onFinished can tell whether a newer
        // request has since moved PageCurrent.
        final int requestedPage = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            private boolean succeeded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<BulletinEntity>>() {
                }.getType();
                JsonArrayModel<BulletinEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    succeeded = true;
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Example: at page 2, a load more asks for page 3. If it fails and nothing else
                // ran, PageCurrent returns to 2, so the next pull asks for page 3 again. A refresh
                // in between sets it to 0, which no longer equals 3, so it is left alone.
                if (!isRefresh && !succeeded && PageCurrent == requestedPage) {
                    PageCurrent--;
                }
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Stops both indicators whichever gesture started the request.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a pending request; its onFinished still runs and skips the unbound xlistview.
        if (post != null && post.isCancelled() == false) {
            post.cancel();
        }
    }
}
