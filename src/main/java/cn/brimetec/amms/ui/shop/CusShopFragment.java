/*
 * Shows one customer's shops as a paged list with pull-to-refresh and pull-to-load-more.
 * newInstance stores the customer id in the arguments, onPrepare reads it back, onCreateView binds
 * and configures the list, and onActivityCreated starts the first request. requestData posts the
 * customer id and page number. Its callback either replaces or extends the shared datas list
 * behind the adapter, then stops the list's pull indicators. Tapping a row opens that shop's
 * detail fragment.
 */
package cn.brimetec.amms.ui.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.shop.ShopListEntity;
import cn.brimetec.amms.http.MProgressCallback;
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
import org.xutils.x;

/**
 * 客户的所有门店
 */
public class CusShopFragment extends BaseTitleFragment implements
        XListView.IXListViewListener {

    @Bind(R.id.xlistview)
    protected XListView xlistview;
    protected View view;

    /**
     * Filled only by requestData's callback, which clears it on refresh and appends each page; it
     * is the list handed to the adapter in initSet.
     */
    private List<ShopListEntity> datas = new ArrayList<>();
    protected CommonAdapter<ShopListEntity> adapter;

    private Callback.Cancelable post;
    private String cusId;// 客户id
    /**
     * Page index sent as PageCurrent: refresh resets it to 0 and each load-more adds one before
     * the request is built.
     */
    int PageCurrent = 0;// 分页查询第几页

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("客户门店");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // newInstance stores the id with putSerializable, and getString can read it back
            // because the stored value is a String; without arguments cusId stays null.
            cusId = bundle.getString("object_id_key");
        }
    }

    public static Fragment newInstance(String cusID) {
        CusShopFragment fragment = new CusShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("object_id_key", cusID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xlistview, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {

    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows name, address and a line built from grade and product line, e.g. grade A
        // and sell X give 【A】 产品线：X; the photo is loaded through xUtils with the activity's image
        // options.
        adapter = new CommonAdapter<ShopListEntity>(activity, datas,
                R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, ShopListEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getShopAddress());
                helper.setText(R.id.content2_tv,
                        "【" + item.getShopGrade() + "】 产品线：" + item.getSell());
                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(),
                        activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position is reduced by one before the lookup, so row position 1 reads datas item
                // 0.
                ShopListEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(
                        ShopDetailFragment.newInstance(item.getIsyscode()),
                        true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads page 0 only after onCreateView has bound the list and built the adapter that the
        // callback updates.
        requestData(true);
    }

    /**
     * Refresh does not cancel an earlier post; post is overwritten with the newest handle, and
     * that handle is the one onDestroyView cancels.
     */
    public void requestData(final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent += 1;
        }
        String path = HttpPath.getPath("ZDCusInfoWS.asmx/CusShopInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusID", cusId);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    // Per-request flag, set only when the server reports success, so onFinished
                    // can tell a failed load from a good one.
                    private boolean loaded = false;

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new TypeToken<JsonArrayModel<ShopListEntity>>() {
                        }.getType();
                        JsonArrayModel<ShopListEntity> jsonModel = GsonUtil
                                .GsonToBean(result, type);
                        // A false isSuccess keeps the current rows and shows the server message;
                        // on success a refresh replaces the rows while a load-more appends after
                        // them.
                        if (jsonModel.isSuccess()) {
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(jsonModel.getData());
                            adapter.notifyDataSetChanged();
                            loaded = true;
                        } else {
                            ToastUtil.showShort(jsonModel.getMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // onFinished runs after success, error or cancel, so both pull indicators
                        // are reset whatever the outcome, while the list view still exists.
                        if (!loaded && !isRefresh) {
                            // A load-more that did not succeed rolls the page back, e.g. 1 becomes
                            // 2 before the post, the post fails, and the counter returns to 1, so
                            // the next load-more asks for page 2 again.
                            PageCurrent -= 1;
                        }
                        if (xlistview != null) {
                            reSetListView();
                        }
                    }
                });
    }

    /**
     * 恢复listview到默认效果
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // 加载更多数据
        requestData(false);
    }

    @Override
    public void onRefresh() {
        // 刷新数据
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets xlistview to null, which onFinished checks before touching the list; the
        // pending request is then cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
