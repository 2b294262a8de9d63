/*
 * Shows a paged, filterable list of training plans fetched from the TrainPlanListQuerySH service,
 * with swipe-to-delete and an add action. A child SelectTabFragment supplies the filter Bundle,
 * which is kept in the bundle field and reused by pull-to-refresh, load-more, returning to this
 * screen and a successful add. Every load goes through requestData, which resets or advances
 * PageCurrent and then either replaces or extends datas. Tapping a row opens
 * ActualTrainAddFragment with that plan, and the delete and list requests share the post field, so
 * the latest one is what a refresh or onDestroyView cancels.
 */
package cn.brimetec.ammssh.ui.train;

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
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.train.TrainPlanEntity;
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

/**
 * 培训计划列表
 */
public class TrainPlanListFragment extends BasePerPramFragment implements
        XListView.IXListViewListener , MenuItem.OnMenuItemClickListener {
    /**
     * Backing list shared with the adapter. Refresh replaces its contents, load-more appends to
     * it, and a confirmed delete removes that entry.
     */
    private List<TrainPlanEntity> datas = new ArrayList<>();
    /**
     * Built in initSet over datas; each change to datas below is followed by notifyDataSetChanged
     * on it.
     */
    private CommonAdapter<TrainPlanEntity> adapter;

    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Child fragment that produces the filter; the object it passes to onSelect becomes the bundle
     * field.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Current filter with keys daqu_id_key, dep_id_key and yw_id_key; null until the first
     * selection, in which case requestData sends empty filter values.
     */
    private Bundle bundle;
    /**
     * Most recent request, either a list load or a delete, kept so a refresh or onDestroyView can
     * cancel it.
     */
    private Callback.Cancelable post;

    public static Fragment newInstance() {
        return new TrainPlanListFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        if (isBack) {
            requestData(bundle, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding has to run before initSet, which configures xlistview and would otherwise find
        // it null.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        //选择Fragment
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The filter is stored before requesting so later refreshes and load-mores keep
                // using it; the request restarts at page 0.
                TrainPlanListFragment.this.bundle = (Bundle) o;
                requestData(TrainPlanListFragment.this.bundle, true);
            }
        });
    }

    private void initSet(){
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        adapter = new CommonAdapter<TrainPlanEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, TrainPlanEntity item) {
                // Each row shows department-person as the title, then plan and date, then type and
                // object, each pair joined by three spaces.
                String title = item.getDepName() + "-" + item.getTrainPerson();
                String content1 = item.getTrainPlan() + "   " + item.getTrainDate();
                String content2 = item.getTrainType() + "   " + item.getTrainObject();
                helper.setText(R.id.title_tv, title);
                helper.setText(R.id.content1_tv, content1);
                helper.setText(R.id.content2_tv, content2);
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, null, activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActualTrainAddFragment fragment = ActualTrainAddFragment.newInstance();
                // The click position is one above the data index here, so position 1 opens
                // datas[0]; this local bundle only carries the chosen entity and leaves the filter
                // field untouched.
                TrainPlanEntity trainPlanEntity = adapter.getItem(position - 1);
                Bundle bundle = new Bundle();
                bundle.putParcelable("trainPlanEntity", trainPlanEntity);
                fragment.setArguments(bundle);
                FragmentUtil.addFrament(fragment, true);
            }
        });

        swipMenuSet();
    }

    private void swipMenuSet(){
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // A single red delete action, 90 dp wide, is the only menu item, so it is always
                // index 0 in the click handler below.
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red_local)));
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
                        // The swipe position is used directly as the index into datas, without the
                        // minus one applied to row clicks.
                        delete(position);
                        break;
                }
                return false;
            }
        });
    }

    private void delete(final int position) {
        // The entity is captured now so the reply removes this object, not whatever row sits at
        // that position by then.
        final TrainPlanEntity trainPlanEntity = datas.get(position);

        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainPlanAppDeleteSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", trainPlanEntity.getIsysCode());

        // Stored in the shared post field, so a later refresh or leaving the view cancels a delete
        // still in flight.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<?>>() {
                }.getType();
                JsonObjModel<?> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // Only a parsed, successful reply removes the row and shows the server message; a
                // failed or unparseable reply changes nothing and shows nothing.
                if (jsonObjModel != null && jsonObjModel.isSuccess()) {
                    // Removing by object rather than by index still finds the right entry if rows
                    // were appended while the request was pending.
                    datas.remove(trainPlanEntity);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }
        });

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //新建请求
        requestData(null, true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the add button each time the options menu is created.
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item id 0 is the id that onMenuItemClick below matches.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                final TrainPlanAddFragment addFragment = TrainPlanAddFragment.newInstance();
                FragmentUtil.addFrament(addFragment, true);
                // On a STATE_SUCCESS result from the add screen the list reloads page 0 with the
                // current filter; any other state leaves it as it is.
                addFragment.setOnFragmentListener(new OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        if(State.STATE_SUCCESS == state){
                            requestData(bundle, true);
                        }
                    }
                });
                break;
        }
        return false;
    }

    /**
     * Zero-based page index. Refresh resets it to 0. Load-more increments it before sending, and
     * a load-more that fails gives it back. After one refresh and two load-mores it is 2, which
     * asks for the third page of 20.
     */
    int PageCurrent = 0;
    /**
     * Loads one page with the given filter: isRefresh true restarts at page 0 and replaces datas
     * on success, false fetches the next page and appends. Callers pass the bundle field, except
     * the first load, which passes null.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {

        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent += 1;
        }

        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        if (bundle != null) {
            // getString gives null for an absent key, replacing the empty default.
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainPlanListQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        // Page size comes from ShareData.PAGE_SIZE; the page index is sent as text.
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");

        // A refresh cancels the earlier request, so rows of an old filter are not appended.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        // Remembers which page this call asked for, so onFinished can tell whether a newer request
        // has since moved PageCurrent.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when this reply was applied to datas; each request gets its own flag.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<TrainPlanEntity>>() {
                }.getType();
                JsonArrayModel<TrainPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel != null && jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        // Clearing only after a successful reply keeps the old rows on screen when
                        // a refresh fails.
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else if (jsonArrayModel != null) {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back a load-more that was not applied, but only if no later call changed
                // the page. Example: at page 1 a load-more asks for 2 and fails, so PageCurrent
                // returns to 1; if a refresh set it to 0 meanwhile, 0 is not 2 and it stays 0.
                if (!isRefresh && !loaded && PageCurrent == page)
                    PageCurrent = page - 1;
                // Both pull indicators stop whatever the outcome, so a failed load does not leave
                // the header or footer spinning.
                reSetListView();
            }
        });
    }

    /**
     * Ends both the load-more footer and the refresh header; every list request calls it from
     * onFinished.
     */
    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Next page, using the filter currently in effect.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        // Back to page 0 with the current filter; requestData cancels any pending request first.
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancel the pending request so its reply is dropped. Its onFinished still runs, so
        // reSetListView skips the list after the views are unbound.
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
