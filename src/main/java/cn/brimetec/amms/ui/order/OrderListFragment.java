/*
 * Shows a paged, pull-to-refresh list of orders from the CusSellInPlanQuery service, filtered by
 * the region, department and salesperson ids that a child SelectTabFragment hands back in a
 * Bundle. requestData builds the POST and, on success, either replaces or appends to datas, which
 * the CommonAdapter renders; once the request ends, onFinished stops the list's pull indicators.
 * Swiping a row offers one delete action that posts CusSellInPlanDelete and drops that row on
 * success. The add menu item opens OrderAddFragment and refreshes when it reports success. The
 * last chosen filter bundle is shared by refresh, load-more and the add callback, and running
 * requests are cancelled in onDestroyView.
 */
package cn.brimetec.amms.ui.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import cn.brimetec.amms.entity.order.OrderEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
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

public class OrderListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {


    /**
     * Filled in onCreateView by the generated binder and nulled in onDestroyView, which is why
     * reSetListView checks it for null.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Never reassigned; every change (clear, addAll, remove) is followed by notifyDataSetChanged
     * so the rows match it.
     */
    private List<OrderEntity> datas = new ArrayList<>();
    private CommonAdapter<OrderEntity> adapter;
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter from the select tab; stays null until the first selection, and requestData then
     * sends empty ids.
     */
    private Bundle bundle;
    /**
     * Handle of the latest query, kept so onDestroyView can cancel it; each new query overwrites
     * it.
     */
    private Callback.Cancelable post;
    /**
     * Handle of the latest delete request, cancelled in onDestroyView if still running.
     */
    private Callback.Cancelable postDelete;
    /**
     * Zero-based page index sent to the server. A refresh resets it to 0, and each successful
     * load-more bumps it, so refresh then two load-mores request pages 0, 1, 2.
     */
    int PageCurrent = 0;

    public static Fragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("订单提报");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding must come first because init and initSet both use xlistview.
        ButterKnife.bind(this, view);
        init();

        initSet();
        return view;
    }

    /**
     * Puts a SelectTabFragment into select_tab_fl and reloads from page 0 each time it reports a
     * filter. Fragment commits run later, so attaching the listener right after commit still
     * happens before the child can report anything.
     */
    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);

        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Stored so later refresh, load-more and add callbacks reuse the same filter.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        // Both pull gestures reach onRefresh and onLoadMore through the listener set next.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        // Each row shows customer name, department and creation date, plus an image that xUtils
        // loads from getPhotos using the activity's image options.
        adapter = new CommonAdapter<OrderEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, OrderEntity item) {
                helper.setText(R.id.title_tv, item.getCusName());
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
                // Clicked positions run one ahead of the adapter, so a tap at position 3 opens
                // adapter item 2.
                OrderEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(OrderDetailFragment.newInstance(item.getIsyscode()), true);
            }
        });

        swipMenuSet();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, with no filter, so all three ids go out empty. It runs here because it needs
        // both activity and the bound list view.
        requestData(null, true);
    }

    /**
     * Posts one page query and merges the result into datas. A refresh asks for page 0; a
     * load-more asks for PageCurrent + 1. PageCurrent moves only after the server reports success,
     * so a failed load-more retries the same page: with PageCurrent 2, load-more requests 3 and,
     * if that fails, the next one requests 3 again.
     */
    public void requestData(final Bundle bundle, final boolean isRefresh) {
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // Without a bundle the filter ids stay as empty strings.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("CusName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);//（每页的大小 默认20）
        // The page index travels as a decimal string, for example "0" on refresh.
        params.addBodyParameter("PageCurrent", "" + page);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A TypeToken is needed because the generic type JsonArrayModel<OrderEntity>
                // cannot be passed as a plain class.
                Type type = new TypeToken<JsonArrayModel<OrderEntity>>() {
                }.getType();
                JsonArrayModel<OrderEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The list is cleared only on success, so a failed refresh keeps the rows
                    // already shown.
                    if (isRefresh) datas.clear();
                    // Recording the page only here means PageCurrent always names the last page
                    // the server actually delivered.
                    PageCurrent = page;
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the refresh and load-more indicators stop
                // either way.
                reSetListView();
            }
        });
    }

    /**
     * Stops both pull indicators. The null check covers a request that finishes after
     * onDestroyView has unbound the list.
     */
    public void reSetListView() {
        if (xlistview == null) return;
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row a single red, 90dp-wide swipe action titled "删除" (delete); choosing it calls
     * delete for that row.
     */
    private void swipMenuSet() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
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

        // set creator
        xlistview.setMenuCreator(creator);

        // step 2. listener item click event
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, so every other index is ignored.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add button is appended after whatever the superclass puts in the menu.
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item id 0 is the value onMenuItemClick switches on.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                OrderAddFragment orderAddFragment = OrderAddFragment.newInstance();
                FragmentUtil.addFrament(orderAddFragment, true);
                //回调处理
                orderAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        if (State.STATE_SUCCESS == state) {
                            requestData(bundle, true);
                        }
                    }
                });
                break;
        }
        return false;
    }

    /**
     * Deletes the order at the swiped position by its Isyscode. The entity is read before the
     * request is sent, and the server message is toasted whether or not the delete succeeded.
     */
    private void delete(final int position) {
        final OrderEntity promPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", promPlanEntity.getIsyscode());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // Removes the row captured at swipe time.
                    datas.remove(promPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after PageCurrent, with the same filter.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        // Reloads from page 0 with the same filter, replacing the list on success.
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        // After unbinding, xlistview is null. The most recent query and delete are cancelled if
        // they are still running.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) post.cancel();
        if (postDelete != null && !postDelete.isCancelled()) postDelete.cancel();
    }

}
