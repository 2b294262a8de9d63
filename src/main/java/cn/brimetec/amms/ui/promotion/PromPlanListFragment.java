/*
 * Shows a paged, filterable list of store promotion plans, with pull to refresh, load more, swipe
 * to delete and an add button. A SelectTabFragment child reports filter values as a Bundle; the
 * fragment keeps it in bundle and reuses it for every later request. requestData posts the query
 * and either replaces or extends datas, which the CommonAdapter renders. Tapping a row opens the
 * finish-add screen for that plan, and the menu button opens the plan-add screen. Both report
 * STATE_SUCCESS back, which reloads the first page. Delete posts to the delete service.
 */
package cn.brimetec.amms.ui.promotion;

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
import cn.brimetec.amms.entity.prom.PromPlanEntity;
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

public class PromPlanListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Renders datas by reference, so calling notifyDataSetChanged after changing the list is
     * enough to redraw the rows.
     */
    private CommonAdapter<PromPlanEntity> adapter;
    private List<PromPlanEntity> datas = new ArrayList<>();
    private SelectTabFragment selectTabFragment;

    private Callback.Cancelable post;
    private Callback.Cancelable postDelete;
    /**
     * Zero-based page index sent to the server. A refresh resets it to 0, and a load-more advances
     * it before the request is built.
     */
    int PageCurrent = 0;
    /**
     * Last filter Bundle reported by the select tab. While it is null, requestData sends empty
     * strings for all three filter IDs.
     */
    private Bundle bundle;


    public static Fragment newInstance() {
        return new PromPlanListFragment();
    }


    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("门店促销");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }


    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Each filter the tab reports is kept for later pulls and reloads page 0 with it.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });

    }

    private void initSet() {
        //xlist
        xlistview.setPullLoadEnable(true);
        // Both pull gestures reach onRefresh and onLoadMore below through the listener registered
        // next.
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<PromPlanEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, final PromPlanEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                // The subtitle embeds the planned date in fixed text.
                helper.setText(R.id.content2_tv, "预计" + item.getPlanDate() + "促销完成");
                ImageView imageView = helper.getView(R.id.imageview);
                // Loads the plan's photo into the row's image through xUtils, using the activity's
                // image options.
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one higher than the adapter index, so position 1 opens the
                // first entry.
                PromPlanEntity item = adapter.getItem(position - 1);
                // Only the plan's Isyscode is passed to the finish screen.
                PromPlanFinishAddFragment fragment = PromPlanFinishAddFragment.newInstance(item.getIsyscode());
                FragmentUtil.addFrament(fragment, true);
                // A successful finish reloads the first page with the current filters.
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
        //滑动
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first load uses no filters; a later report from the select tab replaces them.
        requestData(null, true);
    }


    public void requestData(Bundle bundle, final boolean isRefresh) {
        // Example: after two load-mores PageCurrent is 2. A refresh sets it to 0, and the page it
        // fetches replaces datas instead of being appended.
        if (isRefresh)
            PageCurrent = 0;
        else
            PageCurrent++;
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSalePlanInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);

        // Captures the page this request asked for, so onFinished can tell whether a newer request
        // has since changed PageCurrent.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reports success. Each callback instance has its own flag,
            // so overlapping requests track their outcomes separately.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<PromPlanEntity>>() {
                }.getType();
                JsonArrayModel<PromPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    loaded = true;
                    if (isRefresh) {
                        datas.clear();
                    }
                    // Appends whatever the server returns; an empty page adds nothing.
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // A server-side failure keeps the rows already shown and only displays the
                    // message.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A failed load-more rolls the page back, so the next pull asks for the same page
                // again. Example: a load-more moves PageCurrent from 2 to 3 and fails, so it
                // returns to 2 and the next pull requests 3 again. If a refresh has meanwhile set
                // it to 0, then 0 differs from 3 and it is left alone.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent--;
                }
                // Runs after success and failure alike, so both the refresh header and the
                // load-more footer stop either way.
                reSetListView();
            }
        });

    }

    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {

        //******滑动
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row gets a single red delete action 90 dp wide, which sits at menu index 0.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplication());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red_local)));
                // set item width
                deleteItem.setWidth(DimenUtils.dp2px(activity, 90));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item created above; any other index does nothing.
                switch (index) {
                    case 0:
                        // The swipe position indexes datas directly.
                        delete(position);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /************************
     * 添加按钮
     ***********************/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // The item is created with Menu.NONE as its ID, which is the value onMenuItemClick
        // switches on.
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Matches the add button because of the ID it was created with; any other item falls
            // through with no action.
            case Menu.NONE:
                PromPlanAddFragment promPlanAddFragment = PromPlanAddFragment.newInstance();
                FragmentUtil.addFrament(promPlanAddFragment, true);
                // A successful add reloads the first page with the current filters.
                promPlanAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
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

        // Returning false does not consume the click, so other handlers may still receive it.
        return false;
    }

    private void delete(final int position) {
        // The same entry is removed locally, and only after the server reports success.
        // The message is toasted either way.
        final PromPlanEntity promPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSalePlanInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The plan to delete is identified to the server only by its Isyscode.
        params.addBodyParameter("Isyscode", promPlanEntity.getIsyscode());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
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
        // A load-more keeps the current filters and asks for the next page.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current filters but starts again from page 0.
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling keeps the success callbacks from running after unbind has nulled xlistview.
        // onFinished still runs, so reSetListView skips a null xlistview.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
