/*
 * Shows a paged, pull-to-refresh list of training plans that can be filtered, deleted by swipe and
 * added to from a separate screen. A child SelectTabFragment supplies a filter Bundle, which is
 * kept in a field and reused by later refreshes and load-mores. requestData turns that filter into
 * a POST to TrainPlanListQuery and fills the shared datas list that the adapter shows. The
 * PageCurrent counter and the single post handle are shared between requests: a refresh resets
 * paging and cancels the pending request, and each request's onFinished stops the list's
 * indicators. Tapping a row opens ActualTrainAddFragment with that plan, and a successful add from
 * TrainPlanAddFragment triggers a refresh.
 */
package cn.brimetec.amms.ui.train;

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
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.train.TrainPlanEntity;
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
 * 培训计划
 */

public class TrainPlanListFragment extends BasePerPramFragment implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {


    /**
     * Handle of the latest POST, whether a list query or a delete; a refresh and onDestroyView
     * cancel whatever this field holds.
     */
    private Callback.Cancelable post;
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Backing list shared with the adapter. requestData and delete change it in place and then
     * call notifyDataSetChanged; it is never reassigned, because the adapter holds this same
     * instance.
     */
    private List<TrainPlanEntity> datas = new ArrayList<>();
    private CommonAdapter<TrainPlanEntity> adapter;
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter chosen in the select tab, or null before any selection; onPrepare, the pull
     * actions and the add callback all reuse it.
     */
    private Bundle bundle;
    /**
     * Zero-based page index sent as PageCurrent. A refresh resets it to 0; each load-more
     * increments it before sending, and gives it back if that page fails. For example, a refresh
     * followed by two load-mores requests pages 0, 1 and 2, each of 20 rows.
     */
    int PageCurrent = 0;

    public static Fragment newInstance() {
        return new TrainPlanListFragment();
    }

    /**
     * When the screen is shown again (isBack true), page 0 is reloaded with the current filter. On
     * the first showing nothing is requested here, because onActivityCreated does the first load.
     */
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
        // Binding must come before initSet, which uses xlistview straight away.
        ButterKnife.bind(this, view);

        init();
        initSet();
        return view;
    }

    /**
     * Places a SelectTabFragment into select_tab_fl and listens for its selection. Each selected
     * Bundle replaces the stored filter and reloads from page 0.
     */
    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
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

    /**
     * Enables both pull gestures, which reach onRefresh and onLoadMore through this listener. It
     * then attaches an adapter over datas, the row click handler and the swipe menu.
     */
    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        adapter = new CommonAdapter<TrainPlanEntity>(activity, datas,
                R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, TrainPlanEntity item) {
                // For example, the title reads "DepName-TrainPerson", and each content line joins
                // two fields with three spaces.
                String title = item.getDepName() + "-" + item.getTrainPerson();
                //培训计划
                String content1 = item.getTrainPlan() + "   " + item.getTrainDate();
                String content2 = item.getTrainType() + "   " + item.getTrainObject();

                helper.setText(R.id.title_tv, title);
                helper.setText(R.id.content1_tv, content1);
                helper.setText(R.id.content2_tv, content2);

                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, null, activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);

        xlistview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                ActualTrainAddFragment fragment = ActualTrainAddFragment.newInstance();
                // Subtracts one from the list position to get the adapter index, so the row at
                // list position 1 opens datas item 0.
                TrainPlanEntity trainPlanEntity = adapter.getItem(position - 1);
                Bundle bundle = new Bundle();
                // The chosen plan is handed to ActualTrainAddFragment as a Parcelable under the
                // key trainPlanEntity.
                bundle.putParcelable("trainPlanEntity", trainPlanEntity);
                fragment.setArguments(bundle);
                FragmentUtil.addFrament(fragment, true);
            }
        });

        swipMenuSet();
    }

    private void swipMenuSet() {
        // Builds a single swipe item: red background, 90 dp wide, with a white title of size 18.
        // Because it is added first, it has index 0, which the click handler below maps to delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red_local)));
                openItem
                        .setWidth(DimenUtils.dp2px(activity, 90));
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
                    //删除
                    case 0:
                        // Index 0 is the only menu item, so every swipe action is a delete.
                        delete(position);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Posts PersonID and the plan's Isyscode to TrainPlanAppDelete. The row is dropped only after
     * the server reports success, and the server's message is then toasted. onSuccess leaves the
     * list as it is when the reply doesn't parse or isn't successful.
     */
    private void delete(final int position) {
        // The entity is captured now, so the later removal targets this object even if rows shift
        // before the reply arrives.
        final TrainPlanEntity trainPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDTrainWS.asmx/TrainPlanAppDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", trainPlanEntity.getIsysCode());

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonObjModel<?>>() {
                }.getType();
                JsonObjModel<?> jsonObjModel = (JsonObjModel<?>) GsonUtil.GsonToBean(result, type);
                if (jsonObjModel != null && jsonObjModel.isSuccess()) {
                    // Removes the row by object rather than by index, so if a different row now
                    // sits at the old position, it is not the one removed.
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
        // The first load has no filter yet, so SupDepID, DepID and YWPersonID go out as empty
        // strings.
        requestData(null, true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Group 0, item id 0, order 0; onMenuItemClick matches this item by id 0.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    /**
     * Item id 0 pushes TrainPlanAddFragment and listens for the State it reports. Only
     * STATE_SUCCESS refreshes the list with the current filter.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                final TrainPlanAddFragment addFragment = TrainPlanAddFragment.newInstance();
                FragmentUtil.addFrament(addFragment, true);
                addFragment.setOnFragmentListener(new OnFragmentListener() {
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
     * Updates PageCurrent first, then reads the three filter keys from the given Bundle, not the
     * field of the same name. It posts the query with PageSize and the page number. A refresh
     * replaces datas, and a load-more appends to it.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        // These empty strings are what is sent when bundle is null.
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDTrainWS.asmx/TrainPlanListQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);

        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");


        // A refresh cancels the earlier request, so rows of an old filter are not appended.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        // Snapshot of the page this request asks for, which onFinished compares against
        // PageCurrent.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Per-request flag, set only when rows were applied; onFinished reads it to decide on
            // a rollback.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonArrayModel<TrainPlanEntity>>() {
                }.getType();
                JsonArrayModel<TrainPlanEntity> jsonArrayModel = (JsonArrayModel<TrainPlanEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel != null && jsonArrayModel.isSuccess()) {
                    // A refresh drops the old rows only once the new page has arrived, so a failed
                    // refresh keeps the current list on screen.
                    if (isRefresh) {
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
                // For example, with PageCurrent at 2, a load-more asks for page 3; if it fails,
                // the counter goes back to 2, so the next load-more retries page 3. If a refresh
                // has reset the counter to 0 in the meantime, PageCurrent no longer equals 3 and
                // the rollback is skipped. Refreshes need no rollback, because they always restart
                // at 0.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent = page - 1;
                }
                // Stops both the refresh and the load-more indicators, whichever gesture started
                // this request.
                reSetListView();
            }
        });

    }


    public void reSetListView() {
        // xlistview becomes null after ButterKnife.unbind in onDestroyView, and a cancelled
        // request's onFinished can still arrive after that.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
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
        // Cancel the pending request so that its reply is dropped. Its onFinished still runs, so
        // reSetListView skips the list that has already been unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
