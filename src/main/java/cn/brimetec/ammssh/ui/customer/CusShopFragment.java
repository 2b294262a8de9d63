/*
 * Shows a paged, pull-to-refresh list of one customer's shops and opens a shop's detail screen
 * when a row is tapped. newInstance puts the customer id into the arguments, onPrepare reads it
 * back into cusId, and requestData sends it with the person id from ShareData and the current page
 * number. datas is handed to the adapter, and the request callbacks change it and then call
 * notifyDataSetChanged. The first page is asked for from onActivityCreated, after onCreateView has
 * bound and set up the list.
 */
package cn.brimetec.ammssh.ui.customer;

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
import cn.brimetec.ammssh.entity.shop.ShopListEntity;
import cn.brimetec.ammssh.ui.shop.ShopDetailFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CusShopFragment extends BaseTitleFragment implements XListView.IXListViewListener {

    @Bind(R.id.xlistview)
    protected XListView xlistview;
    protected CommonAdapter<ShopListEntity> adapter;

    /**
     * Rows received so far across pages: a successful refresh empties it before adding, and a
     * load-more appends.
     */
    private List<ShopListEntity> datas = new ArrayList<ShopListEntity>();

    /**
     * Holds only the most recent request, because each requestData call overwrites it, so
     * onDestroyView can cancel just that one.
     */
    private Callback.Cancelable post;
    private String cusId;
    protected View view;

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("客户门店");
        Bundle arg = getArguments();
        if (arg != null) {
            cusId = arg.getString("object_id_key");
        }
    }

    public static Fragment newInstance(String cusID) {
        CusShopFragment fragment = new CusShopFragment();
        Bundle arg = new Bundle();
        // Stored as a Serializable but read back in onPrepare with getString, which returns it
        // because the value is a String.
        arg.putSerializable("object_id_key", cusID);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xlistview, container, false);
        // Binding has to come before initSet, which uses xlistview at once; ButterKnife.unbind in
        // onDestroyView sets the field back to null.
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
        // Pull-down and pull-up gestures reach onRefresh and onLoadMore through this listener.
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        adapter = new CommonAdapter<ShopListEntity>(activity, datas, R.layout.item_pic_list) {

            @Override
            public void convert(ViewHolder helper, ShopListEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getShopAddress());
                helper.setText(R.id.content2_tv, "【" + item.getShopGrade() + "】 产品线：" + item.getSell());
                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is treated as one ahead of the adapter index, so tapping
                // position 1 opens item 0, the first shop, by its isyscode.
                ShopListEntity shopListEntity = adapter.getItem(position - 1);
                FragmentUtil.addFrament(ShopDetailFragment.newInstance(shopListEntity.getIsyscode()), true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter and list already exist when the first page
        // arrives.
        requestData(true);
    }

    int PageCurrent = 0;

    /**
     * A refresh followed by two load-mores asks for pages 0, 1 and 2. The counter moves before the
     * request is sent and a failed load-more moves it back.
     */
    public void requestData(final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            ++PageCurrent;
        }
        // Each call builds a new body; PageCurrent goes out as a string, so a refresh followed by
        // one load-more sends "0" and then "1".
        String path = HttpPath.getPath("ZDCusInfoWSSH.asmx/CusShopInfoQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusID", cusId);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ShopListEntity>>() {
                }.getType();
                JsonArrayModel<ShopListEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The list is cleared only once a good reply arrives, so a refresh that fails
                    // keeps the rows already shown.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh) {
                        --PageCurrent;
                    }
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed refresh needs no rollback because the counter is already 0.
                super.onError(ex, isOnCallback);
                if (!isRefresh) {
                    --PageCurrent;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the refresh and load-more animations once the request is over, whatever its
                // outcome.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // The reply can arrive after onDestroyView, when unbind has set xlistview to null.
        if (xlistview == null) {
            return;
        }
        // Both are stopped because the same method serves refresh and load-more.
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
        // Only the last request is held in post, so this cancels that one while it is still live.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
