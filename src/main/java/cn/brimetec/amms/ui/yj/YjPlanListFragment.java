/*
 * Shows a paged, pull-to-refresh list of shop sample plans fetched from the ZDYJInfoWS service,
 * with a filter tab above it, swipe-to-delete on each row and an add action in the menu. The
 * filter tab, the list's refresh and load-more gestures, and the callbacks from the add and finish
 * screens all lead into requestData. requestData sends the stored filter bundle and a page index,
 * then either replaces or appends to the datas list that backs the adapter. The view must be
 * inflated and bound in onCreateView before onActivityCreated sends the first, unfiltered request.
 * onDestroyView unbinds the list and cancels any request still pending.
 */
package cn.brimetec.amms.ui.yj;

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
import cn.brimetec.amms.entity.yj.YjPlanEntity;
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

/**
 * 计划-列表
 *
 */
public class YjPlanListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {


    /**
     * Assigned by the ViewBinder in onCreateView and set to null by ButterKnife.unbind in
     * onDestroyView, which is why reSetListView checks it for null.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Last filter chosen in the select tab, or null until the user filters; refresh, load-more and
     * the add and finish callbacks reuse it so every reload keeps the same filter.
     */
    private Bundle bundle;
    private SelectTabFragment selectTabFragment;//筛选
    /**
     * Backing list shared with the adapter: requestData clears or appends to it and delete removes
     * from it, each followed by notifyDataSetChanged.
     */
    private List<YjPlanEntity> datas = new ArrayList<>();
    private CommonAdapter<YjPlanEntity> adapter;
    /**
     * Zero-based page index sent as PageCurrent. Refresh resets it to 0, load-more advances it,
     * and a failed load-more steps it back, so a failed request for page 2 leaves it at 1 and the
     * next load-more asks for page 2 again.
     */
    int PageCurrent = 0;
    /**
     * Handle to the most recent list request; each new request overwrites it, so onDestroyView can
     * cancel only the latest one.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable postDelete;


    public static Fragment newInstance() {
        return new YjPlanListFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新品出样");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout has to provide both the list and the select_tab_fl container that init fills.
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding has to come before init and initSet, because both use fields or views that exist
        // only after the layout is inflated and bound.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        //筛选
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The filter tab is hosted as a child fragment; its listener receives the chosen filter as
        // a Bundle, stores it and reloads page 0 with it.
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        //xlistview
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        // Pull gestures come back through onRefresh and onLoadMore, which both call requestData
        // with the stored filter.
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<YjPlanEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, YjPlanEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, "产品线： " + item.getProductClass());
                helper.setText(R.id.content2_tv, "预计" + item.getPlanDate() + "出样完成");
                ImageView imageView = helper.getView(R.id.imageview);
                // The photos value is handed to the xUtils image loader as the image source, using
                // the activity's shared image options.
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is shifted down by one before indexing the adapter, so a
                // tap reported at position 3 opens the item at index 2.
                YjPlanEntity item = adapter.getItem(position - 1);
                // Opens the finish-entry screen for this plan's Isyscode on the back stack; a
                // STATE_SUCCESS result reloads the first page with the current filter.
                YjPlanFinishAddFragment fragment = YjPlanFinishAddFragment.newInstance(item.getIsyscode());
                FragmentUtil.addFrament(fragment, true);
                fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        if (State.STATE_SUCCESS == state) {
                            requestData(bundle, true);
                        }
                    }
                });
            }
        });
        //侧滑删除
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs with no filter and starts at page 0.
        requestData(null, true);
    }

    /**
     * isRefresh true asks for page 0 and replaces datas on success; false asks for the next page
     * and appends the results, so rows from earlier pages stay in place.
     */
    public void requestData(Bundle bundle, boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        // With no filter bundle the three filter ids go out as empty strings; ShopName is sent
        // empty in every case.
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<YjPlanEntity>>() {
                }.getType();
                // The response is parsed as a JSON array model of plan entities; isSuccess decides
                // whether the data is used or the message is shown.
                JsonArrayModel<YjPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // A server-reported failure undoes the page increment the same way a network
                    // error does, then shows the server's message.
                    if (!isRefresh) {
                        PageCurrent--;
                    }
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (!isRefresh) {
                    PageCurrent--;
                }
            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the refresh and load-more
                // indicators always stop.
                super.onFinished();
                reSetListView();
            }
        });

    }

    public void reSetListView() {
        // The request can finish after onDestroyView has already cleared the bound list.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        // Each row gets a single red, 90dp-wide delete button, so index 0 is the only index the
        // click listener needs to handle.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(0xffffffff);
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        xlistview.setMenuCreator(creator);

        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The swipe menu's position is passed to delete unchanged.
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
        // Item id 0 is the value that onMenuItemClick switches on to open the add screen.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // After a successful add, the first page is reloaded with the current filter so
                // the new plan appears.
                YjPlanAddFragment yjPlanAddFragment = YjPlanAddFragment.newInstance();
                FragmentUtil.addFrament(yjPlanAddFragment, true);
                yjPlanAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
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
        // The entity is captured before the request, so the success callback removes that same
        // object even if the list has changed by then.
        final YjPlanEntity promPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoDelete");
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
                // The row is removed locally only when the server reports success; the server
                // message is shown in either case.
                if (baseModel.isSuccess()) {
                    datas.remove(promPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }


    @Override
    public void onLoadMore() {
        // Keeps the current filter and requests the page after PageCurrent.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling pending requests stops their callbacks from updating a view that has already
        // been unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
