/*
 * Shows a paged list of orders from the sell-in plan query service, filtered by the area, office
 * and salesperson chosen in an embedded SelectTabFragment. requestData builds the POST body from
 * the current filter Bundle and page number, and its callback either replaces or appends to datas.
 * Pull to refresh, load more, a new filter and a successful add all go back through requestData,
 * reusing the Bundle kept in the field. Swiping a row offers a delete that calls the delete
 * service, and tapping a row opens its detail screen.
 */
package cn.brimetec.ammssh.ui.order;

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
import cn.brimetec.ammssh.entity.order.OrderEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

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
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Backing list shared with the adapter. requestData clears or extends it and delete removes
     * from it, and each change is followed by notifyDataSetChanged.
     */
    private List<OrderEntity> datas = new ArrayList<>();
    private CommonAdapter<OrderEntity> adapter;
    /**
     * Handle of the latest list request. Each requestData call overwrites it, and onDestroyView
     * cancels it if still pending.
     */
    private Callback.Cancelable post;
    /**
     * Page index sent to the server. A refresh resets it to 0 and each successful load-more adds
     * one, so two load-mores after a refresh ask for page 2.
     */
    int PageCurrent = 0;
    /**
     * Last filter selection from the select tab. It is null until the user picks one, and while it
     * is null requests send empty filter IDs.
     */
    private Bundle bundle;
    private SelectTabFragment selectTabFragment;
    /**
     * Handle of the latest delete request, also cancelled in onDestroyView.
     */
    private Callback.Cancelable postDelete;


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
        // Binding must come before initSet, which configures xlistview and would otherwise find it
        // null.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // The filter tab is a child fragment placed in select_tab_fl. Its listener is attached to
        // the instance directly, so it doesn't wait for the transaction to run.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The selection arrives as a Bundle and is kept so later refreshes and load-mores
                // reuse the same filters. A new selection always restarts from page 0.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        // Pull gestures call back into this fragment's onRefresh and onLoadMore.
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each OrderEntity fills item_pic_list with the customer name, department name and
        // creation date, and its photo is loaded into the image view with the activity's image
        // options.
        adapter = new CommonAdapter<OrderEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, OrderEntity item) {
                helper.setText(R.id.title_tv, item.getCusName());
                helper.setText(R.id.content1_tv, item.getDepName());
                helper.setText(R.id.content2_tv, item.getCreateDate());
                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position runs one ahead of the adapter index, so a tap at position 1
                // opens the first entry of datas.
                OrderEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(OrderDetailFragment.newInstance(item.getIsyscode()), true);
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs once the host activity exists, as a refresh with no filters.
        requestData(null, true);
    }

    public void requestData(Bundle bundle, final boolean isRefresh) {
        // Refresh always asks for page 0, and load more asks for the page after the last one that
        // loaded; for example, PageCurrent 2 gives page 3. A failed load-more leaves PageCurrent
        // unchanged, so the next attempt asks for the same page again.
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // Without a Bundle, the three filter IDs stay empty strings.
        if (bundle != null) {
            //营业区  营业所  业务员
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
        // Customer name search is always sent empty, so the server filters only by the IDs above.
        params.addBodyParameter("CusName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<OrderEntity>>() {
                }.getType();
                JsonArrayModel<OrderEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // Only a successful reply touches the list. A refresh clears before appending, so
                // its page replaces the old rows, while a load-more adds after them.
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    // PageCurrent advances only here, after the server reports success.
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
                // Both indicators are stopped here whatever the outcome, so a failed request
                // doesn't leave a spinner running.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // After onDestroyView unbinds the views, xlistview is null, so a late finish returns here.
        // Both indicators are stopped because the request doesn't record which gesture started it.
        if (xlistview == null) return;
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * set滑动删除
     */
    private void swipMenuSet() {
        // Each row gets exactly one red item, 90dp wide and titled for deletion, so menu index 0
        // is always the delete action.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };

        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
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
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // The item is added with id Menu.NONE, the same value onMenuItemClick matches below.
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Menu.NONE is the id the add button was given in addMenuButton.
            case Menu.NONE:
                OrderAddFragment orderAddFragment = OrderAddFragment.newInstance();
                FragmentUtil.addFrament(orderAddFragment, true);
                // After a successful add, the list reloads from page 0 with the current filters.
                // Any other state leaves the list as it is.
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

    private void delete(final int position) {
        // The row is read at its swiped position and that same row is removed only after the
        // server confirms. The server message is shown in either case.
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
                    // Removal is by object rather than by index, so the entry that goes is the one
                    // read before the call even if rows shifted meanwhile.
                    datas.remove(promPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load more keeps the current filter Bundle and asks for the next page.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets xlistview to null, which reSetListView checks before touching it.
        ButterKnife.unbind(this);
        // Any list or delete request still pending is cancelled along with the view.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
