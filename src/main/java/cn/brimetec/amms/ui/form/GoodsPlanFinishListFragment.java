/*
 * Shows a paged, pull-to-refresh list of goods plans, each row with a shop name and plan date,
 * filtered by the region, department and person chosen in a child tab fragment. The tab's
 * selection is kept in bundle, and every later refresh or load-more reuses it, while the first
 * load in onActivityCreated sends no filter. requestData drives all loading: it sets PageCurrent,
 * cancels any running query, posts the new one, and then fills datas, notifies the adapter and
 * stops the list's pull indicators. Tapping a row or the add action opens an editor fragment, and
 * a success result from it reloads the first page.
 */
package cn.brimetec.amms.ui.form;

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
import cn.brimetec.amms.entity.form.GoodsPlanEntity;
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
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GoodsPlanFinishListFragment extends BasePerPramFragment implements
        MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Backing list shared by the adapter and delete; requestData clears it on refresh and appends
     * each page's data otherwise.
     */
    private List<GoodsPlanEntity> datas = new ArrayList<GoodsPlanEntity>();
    private CommonAdapter<GoodsPlanEntity> adapter;
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter chosen in the tab fragment; it stays null until the first selection, so
     * refreshes before then send empty filters.
     */
    private Bundle bundle;
    /**
     * Zero-based page index sent as PageCurrent; requestData resets it to 0 on refresh and raises
     * it by one per load-more.
     */
    int PageCurrent = 0;
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Handle of the latest query request, kept so that a new query or onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable postDelete;

    public static Fragment newInstance() {
        return new GoodsPlanFinishListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding must come before initSet, which configures xlistview.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // Places the tab fragment into select_tab_fl and listens for its selections; each
        // selection is saved as the current filter and reloads from the first page.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                bundle = (Bundle) obj;
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        // Enables both pull gestures and routes them to onRefresh and onLoadMore below.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the shop name, the plan date followed by a fixed status label, and a
        // circular image that shows a default drawable when loading fails.
        adapter = new CommonAdapter<GoodsPlanEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, GoodsPlanEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content2_tv, item.getPlanDate() + "发放完成");

                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setCircular(true)
                        .setRadius(20)
                        .setFailureDrawable(getResources().getDrawable(R.mipmap.test_ic_my_cus))
                        .build();

                x.image().bind(imageView, "", imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by the list header
                GoodsPlanEntity item = adapter.getItem(position - 1);
                // Opens the editor for the tapped plan by its Isyscode; a STATE_SUCCESS result
                // reloads page 0 with the current filter.
                GoodsPlanFinishAddFragment fragment = GoodsPlanFinishAddFragment.newInstance(item.getIsyscode());
                FragmentUtil.addFrament(fragment, true);
                fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object obj) {
                        State state = (State) obj;
                        if (State.STATE_SUCCESS == state) {
                            requestData(bundle, true);
                        }
                    }
                });
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs with no filter, before the tab fragment has reported any selection.
        requestData(null, true);
    }

    /**
     * The bundle parameter shadows the field, and callers pass either the field or null.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // Filter values come from the keys daqu_id_key, dep_id_key and yw_id_key; without a bundle
        // all three are sent as empty strings.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + (PageCurrent));
        // Captures the page this request asks for, so onFinished can tell whether a newer request
        // has since moved PageCurrent.
        final int page = PageCurrent;
        // Only one query runs at a time: a still-running earlier query is cancelled before this
        // one starts.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when a successful response has been applied; onFinished reads it to decide
            // whether to roll the page back.
            private boolean loaded = false;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<GoodsPlanEntity>>() {
                }.getType();
                final JsonArrayModel<GoodsPlanEntity> jsonArrayModel = (JsonArrayModel<GoodsPlanEntity>) GsonUtil.GsonToBean(result, type);

                // On success a refresh replaces the list and a load-more appends to it; on failure
                // the server message is shown and datas is left unchanged.
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A load-more that did not load gives its page back so it is requested again.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent = page - 1;
                }
                // Stops both pull indicators whether or not data was loaded.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // xlistview is null after onDestroyView unbinds, so a late callback returns here instead
        // of touching the destroyed view.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        // Gives every row one swipe button, 90dp wide after conversion to pixels; the click
        // listener below treats its index 0 as delete.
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
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // position is passed to delete unchanged, and delete reads datas at that
                        // index.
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

    /**
     * Adds one action with item id 0, shown in the action bar if there is room; its clicks go to
     * onMenuItemClick.
     */
    private void addMenuButton(Menu menu) {
        //菜单按钮
        MenuItem mnu;
        mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Id 0 is the add action; after the add fragment reports STATE_SUCCESS, the list
                // reloads from page 0 with the current filter.
                GoodsPlanAddFragment goodsPlanAddFragment = GoodsPlanAddFragment.newInstance();
                FragmentUtil.addFrament(goodsPlanAddFragment, true);
                goodsPlanAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object obj) {
                        State state = (State) obj;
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
     * Sends the plan's Isyscode to the delete service; the entity is read from datas when delete
     * is called, so the success handler removes that same object later.
     */
    private void delete(final int position) {
        final GoodsPlanEntity formPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", formPlanEntity.getIsyscode());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // Removes the entity captured at swipe time, not by index.
                    datas.remove(formPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Both load-more and refresh reuse the last tab filter held in bundle.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets xlistview to null, which reSetListView checks for; both pending requests
        // are cancelled as the view goes away.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
