/*
 * Shows one shop's sales reports as a paged pull-to-refresh list, deletes a report by swipe, and
 * opens the add and detail screens. The shop id comes in the arguments, is read in onPrepare and
 * is sent with every query. onCreateView binds the list and wires the adapter, and
 * onActivityCreated fetches the first page. Query and delete replies both edit the shared datas
 * list and then notify the adapter, while PageCurrent records the last page that loaded. The
 * Cancelable handles let onDestroyView stop requests still pending when the view goes away.
 */
package cn.brimetec.ammssh.ui.sell;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DimenUtils;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.sell.SellEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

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
 * 必须传的参数：object_id_key
 */

public class SellListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Filled when onCreateView binds the layout and set back to null by ButterKnife.unbind, so
     * code reached from late network callbacks has to check it first.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Shop whose reports are listed; stays null when the fragment is created without arguments.
     */
    private String shopID;
    private CommonAdapter<SellEntity> adapter;
    /**
     * Rows the adapter shows, in server order: a refresh replaces them, a load-more appends to
     * them, and a successful delete removes one.
     */
    private List<SellEntity> datas = new ArrayList<>();
    /**
     * Holds only the newest query; starting another overwrites it, so onDestroyView can cancel
     * only the latest one.
     */
    private Callback.Cancelable post;
    /**
     * Index of the last page that loaded successfully; it starts at 0, so the first load-more asks
     * for page 1.
     */
    int PageCurrent = 0;
    private Callback.Cancelable postDelete;

    /**
     * Use this rather than the bare constructor, because onPrepare reads the shop id from the
     * object_id_key argument set here.
     */
    public static SellListFragment newInstance(String shopID) {

        Bundle args = new Bundle();
        args.putString("object_id_key", shopID);
        SellListFragment fragment = new SellListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("销售提报");
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopID = bundle.getString("object_id_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview, container, false);
        // Binding has to happen before initSet, which uses xlistview straight away.
        ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    private void initSet() {
        // Pull-down then calls onRefresh and pull-up calls onLoadMore, through the listener set on
        // the next lines.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        //适配器设置数据
        adapter = new CommonAdapter<SellEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, SellEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getDepName());
                helper.setText(R.id.content2_tv, item.getCreateDate());
                ImageView imageView = helper.getView(R.id.imageview);
                // Loads the report photo into the row's image with the host activity's shared
                // image options.
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the list run one ahead of the adapter, so a tap at position 1
                // reads adapter item 0.
                SellEntity item = adapter.getItem(position - 1);
                // Opens the detail screen for this report, keyed by its Isyscode.
                FragmentUtil.addFrament(SellDetailFragment.newInstance(item.getIsyscode()), true);
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is fetched here, after onCreateView has built the adapter that the reply
        // fills.
        requestData(true);
    }

    /**
     * Loads one page of 20 rows. A refresh asks again for page 0; load-more asks for the next page,
     * and the counter moves only when that page arrives. For example, a refresh followed by two
     * load-mores asks for pages 0, 1 and 2.
     */
    public void requestData(final boolean isRefresh) {
        //刷新，下拉
        final int page;
        if (isRefresh) {
            page = 0;
        } else {
            //加载
            page = PageCurrent + 1;
        }
        // The query names the signed-in person, the shop, the page size and the page number.
        String url = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoQuery");
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("ShopID", shopID);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        // The page goes out as a decimal string, for example "0" for a refresh.
        params.addBodyParameter("PageCurrent", "" + page);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // TypeToken keeps the generic element type, so Gson builds SellEntity rows rather
                // than plain maps.
                Type type = new TypeToken<JsonArrayModel<SellEntity>>() {
                }.getType();
                JsonArrayModel<SellEntity> jsonArrayModel = (JsonArrayModel<SellEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The page counter moves only here, so a failed load-more leaves it unchanged
                    // and the next pull-up asks for the same page again.
                    PageCurrent = page;
                    if (isRefresh) {
                        // Clearing only after a successful reply keeps the old rows on screen when
                        // a refresh fails.
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, the rows and the page counter stay as they
                    // were and only the server's message is shown.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success and failure alike, so the spinners stop in every
                // case; by then the view may already be unbound, hence the null check.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Ends both the load-more and the refresh animation, because one method serves both kinds of
     * request; callers must make sure xlistview is not null.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        // Each row's swipe menu gets one red delete item, 90 dp wide, converted to pixels for the
        // current screen.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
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
                // index is the item's place in the swipe menu, and 0 is the one delete item the
                // creator adds.
                switch (index) {
                    case 0:
                        // position goes straight to delete, which reads datas at that index.
                        delete(position);
                        break;
                }
                // Returning false lets the swipe list close the opened menu.
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item id 0 is the value onMenuItemClick switches on; group and order are 0 as well.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0: {
                SellAddFragment sellAddFragment = SellAddFragment.newInstance();
                FragmentUtil.addFrament(sellAddFragment, true);
                sellAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object object) {
                        State state = (State) object;
                        if (State.STATE_SUCCESS == state) {
                            requestData(true);
                        }
                    }
                });
            }
            break;
        }
        // Returning false does not consume the click, so the normal menu handling still runs.
        return false;
    }

    /**
     * Sends the report's Isyscode to the server, removes the row locally only on success, and
     * shows the server's message either way.
     */
    private void delete(final int position) {
        final SellEntity sellEntity = datas.get(position);
        String url = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoDelete");
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", sellEntity.getIsyscode());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // The row was captured before the request, so the same row goes even if the
                    // list changed before the reply arrived.
                    datas.remove(sellEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Pull-up asks for the page after PageCurrent and appends it.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        // Pull-down reloads page 0 and replaces all rows.
        requestData(true);
    }

    /**
     * Pending requests are cancelled after unbinding; their onFinished skips reSetListView once
     * xlistview has been set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
