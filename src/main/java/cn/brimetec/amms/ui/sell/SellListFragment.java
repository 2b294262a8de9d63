/*
 * Shows one shop's sales reports as a paged list with pull-to-refresh, swipe-to-delete and an add
 * action. newInstance puts the shop ID into the arguments, onPrepare copies it into shopID, and
 * requestData sends it with the person ID and a page number to the query service. Each successful
 * response either replaces or extends datas, the list behind the adapter, and onFinished stops the
 * list's refresh and load-more indicators. Tapping a row opens its detail, a swipe delete posts
 * the row's Isyscode and drops the row locally, and a successful add reloads from page 0.
 */
package cn.brimetec.amms.ui.sell;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.sell.SellEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DimenUtils;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own listener for the options-menu add item and for the list's pull gestures, so
 * those events arrive in onMenuItemClick, onRefresh and onLoadMore below.
 */
public class SellListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {


    /**
     * ButterKnife.bind in onCreateView fills this field and ButterKnife.unbind in onDestroyView
     * nulls it, so it is null outside the view's lifetime.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;
    private CommonAdapter<SellEntity> adapter;
    /**
     * The adapter is built on this list, so the code changes datas directly and then calls
     * adapter.notifyDataSetChanged to update the rows.
     */
    private List<SellEntity> datas = new ArrayList<>();
    /**
     * Handle of the most recent list request; every requestData call overwrites it, so
     * onDestroyView can cancel only the latest one.
     */
    private Callback.Cancelable post;
    private String shopID;
    /**
     * Handle of the most recent delete request; onDestroyView cancels it along with post.
     */
    private Callback.Cancelable postDelete;

    /**
     * Stores shopID under object_id_key, the same key onPrepare reads back, so the two strings
     * must stay identical.
     */
    public static SellListFragment newInstance(String shopID) {
        SellListFragment fragment = new SellListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("object_id_key", shopID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("销售提报");
        Bundle arguments = getArguments();
        // With no arguments, shopID keeps its current value, which is null on a fresh instance.
        if (arguments != null) {
            shopID = arguments.getString("object_id_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview, container, false);
        // Binding has to come before initSet, which uses xlistview right away.
        ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        // Pull gestures reach onRefresh and onLoadMore through this listener.
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the shop name, the department name and the creation date, and loads the
        // photo into the ImageView using the host activity's image options.
        adapter = new CommonAdapter<SellEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, SellEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getDepName());
                helper.setText(R.id.content2_tv, item.getCreateDate());
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before the adapter lookup, so list
                // position 1 maps to datas index 0.
                SellEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(SellDetailFragment.newInstance(item.getIsyscode()), true);
            }
        });
        // Called after setAdapter, so the swipe menu is attached to a list that already has its
        // adapter.
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses the refresh path, which clears the list and asks for page 0.
        requestData(true);
    }

    /**
     * 请求服务器数据
     */
    int PageCurrent = 0;

    /**
     * Pages count from 0: a refresh asks for page 0 and load-more asks for PageCurrent + 1.
     * PageCurrent moves only when the server reports success. After a refresh (0) and two good
     * load-mores it is 2; a failed load-more leaves it at 2, so the next try asks for page 3
     * again.
     */
    public void requestData(final boolean isRefresh) {
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("ShopID", shopID);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the SellEntity type argument, which lets
                // Gson build typed entries inside JsonArrayModel.
                Type type = new TypeToken<JsonArrayModel<SellEntity>>() {
                }.getType();
                JsonArrayModel<SellEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    PageCurrent = page;
                    // A refresh drops the old rows first; load-more appends after the rows already
                    // shown.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, the list stays as it was and only the
                    // message is shown.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished is xUtils' closing callback, so the pull indicators are stopped
                // whatever the request's outcome.
                reSetListView();
            }
        });
    }

    /**
     * 加载完成
     */
    public void reSetListView() {
        // After onDestroyView's unbind, xlistview is null, so a late callback returns here instead
        // of throwing.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }


    /**
     * 侧滑删除设置
     */
    private void swipMenuSet() {
        // The creator adds a single red item titled 删除 (delete), 90 dp converted to pixels, so the
        // menu's only index is 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.red_local)));
                // set item width
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the delete item the creator adds; any other index does nothing.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }

                return false;
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the add button each time the options menu is built.
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item ID 0 is the value onMenuItemClick switches on to recognise this button.
        MenuItem mnu = menu.add(Menu.NONE, 0, Menu.NONE, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Sends the click to this fragment's onMenuItemClick.
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                final SellAddFragment sellAddFragment = SellAddFragment.newInstance();
                FragmentUtil.addFrament(sellAddFragment, true);
                // When the add screen reports State.STATE_SUCCESS, the list reloads from page 0 so
                // the new report appears; other states are ignored.
                sellAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        // The cast expects SellAddFragment to pass a State; any other type would
                        // throw ClassCastException.
                        State state = (State) o;
                        if (State.STATE_SUCCESS == state) {
                            requestData(true);
                        }
                    }
                });
                break;
        }
        // Returning false leaves the click unconsumed, so Android goes on to the normal
        // options-item handling.
        return false;
    }


    /**
     * Deletes the report by its Isyscode. On success that same row is removed locally instead of
     * re-fetching the list. The server message is shown whether the delete succeeded or
     * failed.
     */
    private void delete(int position) {
        // The entity is read before the request is sent, so the reply handler works on the row
        // that was swiped even if the list changes while the request is pending.
        final SellEntity sellEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", sellEntity.getIsyscode());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // List.remove(Object) drops the first element equal to sellEntity and does
                    // nothing if a refresh has already replaced the list.
                    datas.remove(sellEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more goes through the same request path as a refresh, with the next page number.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls xlistview, which reSetListView checks for; any list or delete request still
        // running is then cancelled, and isCancelled skips handles that were already cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }

    }
}
