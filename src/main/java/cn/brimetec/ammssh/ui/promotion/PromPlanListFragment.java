/*
 * Lists promotion plans page by page, filtered by the selection from a child SelectTabFragment.
 * From the list the user can open a plan to record its completion, add a plan from the menu, or
 * delete one by swiping. requestData is the single loading path: a refresh resets PageCurrent to 0
 * and replaces datas, and a load-more increments the page and appends. The last filter Bundle is
 * kept in bundle and reused by pull gestures and by reloads after a child screen reports
 * STATE_SUCCESS. The first, unfiltered load runs in onActivityCreated, and onDestroyView unbinds
 * the views and cancels both outstanding requests.
 */
package cn.brimetec.ammssh.ui.promotion;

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
import cn.brimetec.ammssh.entity.prom.PromPlanEntity;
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

public class PromPlanListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Backing list shared with the adapter, the click handlers and delete; it is changed in place
     * and followed by notifyDataSetChanged.
     */
    private List<PromPlanEntity> datas = new ArrayList<>();
    private CommonAdapter<PromPlanEntity> adapter;

    private SelectTabFragment selectTabFragment;
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Last filter reported by the tab fragment. It stays null until the first selection, which
     * requestData treats as empty filter strings.
     */
    private Bundle bundle;


    /**
     * Only the newest query and delete handles are kept, so onDestroyView cancels just those two.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable postDelete;

    /**
     * Zero-based index of the page last asked for: a refresh sets it to 0 and each load-more adds
     * one before sending.
     */
    int PageCurrent = 0;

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
        // commit runs the transaction later on the main thread, so the listener set just below is
        // in place before the child fragment is attached.
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The tab fragment's payload is cast straight to Bundle; its filter keys are read
                // in requestData, and any new selection reloads from page 0.
                bundle = (Bundle) o;
                requestData(bundle,true);
            }
        });


    }

    private void initSet() {
        // Both pull gestures are enabled and routed back to onRefresh and onLoadMore on this
        // fragment.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<PromPlanEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, PromPlanEntity item) {
                helper.setText(R.id.title_tv,item.getShopName());
                helper.setText(R.id.content2_tv, "预计" + item.getPlanDate() + "促销完成");

                ImageView imageView= (ImageView) helper.getView(R.id.imageview);
                // The photo value is loaded into the row image through xUtils using the activity's
                // shared image options.
                x.image().bind(imageView,item.getPhotos(),activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Item positions count the list's header row, so one is subtracted to index the
                // adapter: tapping position 1 opens datas[0].
                PromPlanEntity item = adapter.getItem(position - 1);
                final PromPlanFinishAddFragment fragment = PromPlanFinishAddFragment.newInstance(item.getIsyscode());
                FragmentUtil.addFrament(fragment,true);
                // The completion screen reports back through this listener, and only STATE_SUCCESS
                // reloads the list from page 0 with the current filter.
                fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state= (State) o;
                        if(State.STATE_SUCCESS==state){
                           requestData(bundle,true);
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
        // The first load has no filter, so the three filter parameters go out as empty strings.
        requestData(null,true);
    }

    /**
     * 请求数据
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {

        // Example: after a refresh PageCurrent is 0, and two load-mores send pages 1 and 2.
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";

        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSalePlanInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");

        // Remembers which page this request asked for, so onFinished can tell whether a newer
        // request has since moved PageCurrent.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Per-request flag, set only when the server reports success; onFinished reads it to
            // decide whether to roll the page back.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonArrayModel<PromPlanEntity>>() {
                }.getType();
                JsonArrayModel<PromPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    loaded = true;
                    // The old rows are cleared only once a refresh succeeds, so a failed refresh
                    // leaves the previous list on screen.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A failed load-more undoes its increment. If PageCurrent was 2, load-more makes
                // it 3, and a failure puts it back to 2 so the next attempt asks for page 3 again.
                // The rollback is skipped if another request has already changed PageCurrent.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent--;
                }
                // The refresh and load-more indicators are stopped on every outcome, since xUtils
                // calls onFinished after success, error or cancel.
                reSetListView();
            }
        });
    }


    /**
     * 重置XListView
     */
    public void reSetListView() {
        // The callback can finish after onDestroyView has unbound the views, as cancelling there
        // still leads to onFinished, so a null list is skipped.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * 设置滑动界面
     */
    private void swipMenuSet() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // A single red delete item, 90dp wide, is added to every row, which makes it menu
                // index 0 in the click handler.
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources().getColor( R.color.red_local)));
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };

        // set creator
        xlistview.setMenuCreator(creator);

        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                // Returning false lets the swipe menu close after the tap.
                return false;
            }
        });


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    //添加右上角按钮
    private void addMenuButton(Menu menu) {
        // Item id 0 is what onMenuItemClick matches to open the add-plan screen.
        MenuItem mnu = menu.add(Menu.NONE, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                PromPlanAddFragment promPlanAddFragment = PromPlanAddFragment.newInstance();
                FragmentUtil.addFrament(promPlanAddFragment,true);
                // A successful add reports STATE_SUCCESS, which reloads the list from page 0 with
                // the current filter.
                promPlanAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state= (State) o;
                        if(State.STATE_SUCCESS==state){
                            requestData(bundle,true);
                        }
                    }
                });
                break;
        }
        return false;
    }

    /**
     * 删除
     *
     * @param position
     */
    private void delete(final int position) {

        // The entity is captured before the request, so the removal after success goes by object
        // rather than index and stays correct if the list has been reloaded in between.
        final PromPlanEntity promPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSalePlanInfoDelete");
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
                // On success the row is dropped locally without a reload; the server's message is
                // toasted in either case.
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
        // Load-more and refresh both reuse the last filter, so paging stays within the current
        // selection.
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
        // Both pending requests are cancelled after unbinding; their onFinished callbacks then
        // find xlistview null and return early.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
