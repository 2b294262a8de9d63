/*
 * Shows a paged, pull-to-refresh list of competitor product records, filtered by the region,
 * department and person chosen in a child tab fragment and by the year and month from a child date
 * picker. A filter change, a pull-down or a successful add reloads page 0; pulling up requests the
 * next page and appends it. Every load goes through requestData, which keeps PageCurrent in step
 * with what the server actually returned. A swipe action deletes a record on the server and then
 * from the local list, and tapping a row opens its detail fragment. Pending requests are cancelled
 * when the view is destroyed.
 */
package cn.brimetec.amms.ui.jp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.jp.JpInfoEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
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

/**
 * 竞品信息筛选列表
 */
public class JpInfoListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Bound in onCreateView and set back to null by the unbind in onDestroyView; the request
     * callback's onFinished checks for null for that reason.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;

    private CommonAdapter<JpInfoEntity> adapter;
    /**
     * Backing list shared with the adapter; it is only cleared, appended to or trimmed in place,
     * never reassigned, so the adapter always sees the current rows.
     */
    private List<JpInfoEntity> datas = new ArrayList<>();
    /**
     * Handle of the latest list request, cancelled when a refresh starts or the view is destroyed.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable postDelete;

    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;

    /**
     * Filter ids from the last tab selection; null until the user picks one, and while null
     * requests send empty strings for all three ids.
     */
    private Bundle bundle;
    /**
     * Zero-based page index sent as PageCurrent: a refresh resets it to 0, a load-more increments
     * it, and a failed load-more steps it back.
     */
    int PageCurrent = 0;

    public static Fragment newInstance() {
        return new JpInfoListFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("竞品信息");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        // init must run before the first requestData in onActivityCreated, because requestData
        // reads the year and month from the datePickerFragment created there.
        init();
        initSet();
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // The tab fragment delivers a Bundle of the chosen ids; it is kept for every later
                // request and a fresh first page is loaded.
                bundle = (Bundle) object;
                requestData(true);
            }
        });

        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The picked year and month are not stored here; requestData reads them back from
                // the picker on each call.
                requestData(true);
            }
        });
    }

    private void initSet() {
        // Both gestures are enabled and arrive through onRefresh and onLoadMore below.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);

        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the department name as its title, followed by the product line and the
        // competitor vendor as labelled lines.
        adapter = new CommonAdapter<JpInfoEntity>(activity, datas, R.layout.item_list_com) {
            @Override
            public void convert(ViewHolder helper, JpInfoEntity item) {
                helper.setText(R.id.title_tv, item.getDepName());
                helper.setText(R.id.content1_tv, "产品线： " + item.getProduct());
                helper.setText(R.id.content2_tv, "竞品厂商： " + item.getRivalsName());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions run one ahead of the datas index, so position 1 maps to the
                // first record; that record's Isyscode selects what the detail screen shows.
                JpInfoEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(JpInfoDetailFragment.newInstance(item.getIsyscode()), true);
            }
        });
        //滑动菜单设置
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData(true);
    }

    /**
     * 请求数据
     *
     * @param isRefresh true刷新 false加载更多
     */
    public void requestData(final boolean isRefresh) {

        if (isRefresh) {
            // A refresh first cancels any list request still running, then restarts from page 0.
            if (post != null && !post.isCancelled()) {
                post.cancel();
            }
            PageCurrent = 0;
        } else {
            // A load-more advances the page before the reply arrives, and the callbacks undo this
            // on failure. For example, with PageCurrent at 2 the request asks for page 3; if it
            // fails, the index returns to 2 so the next pull asks for page 3 again.
            PageCurrent = PageCurrent + 1;
        }
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();

        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        // Page size and page index are both sent as strings; the size comes from
        // ShareData.PAGE_SIZE.
        params.addBodyParameter("PageCurrent", "" + PageCurrent);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // The returned Cancelable replaces the previous handle, so only the newest list request is
        // tracked.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<JpInfoEntity>>() {
                }.getType();
                JsonArrayModel<JpInfoEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // On success a refresh replaces the rows while a load-more appends them; on a
                // server-reported failure the message is shown and a load-more rolls back the page
                // index.
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                    if (!isRefresh) {
                        PageCurrent = PageCurrent - 1;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Request errors roll back a load-more the same way; a refresh needs no rollback
                // because it always restarts at 0.
                if (!isRefresh) {
                    PageCurrent = PageCurrent - 1;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after either outcome; the null check skips stopping the
                // indicators once the view has been unbound.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Stops both the pull-down and the pull-up indicators, whichever gesture started the request.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Every row gets the same single red, 90dp-wide delete action, so index 0 is the only
            // menu index that can arrive below.
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red_local)));
                // set item width
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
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
        // Item id 0 is the value onMenuItemClick switches on to open the add screen.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        {
            mnu.setIcon(R.mipmap.ic_menu_add);
            mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                JpInfoAddFragment addFragment = JpInfoAddFragment.newInstance();
                FragmentUtil.addFrament(addFragment, true);
                // The add screen reports a State; only STATE_SUCCESS triggers a reload of page 0,
                // so a cancelled or failed add leaves the list as it is.
                addFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object object) {
                        State state = (State) object;
                        if (State.STATE_SUCCESS == state) {
                            requestData(true);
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
     * @param position position
     */
    private void delete(final int position) {
        // The entity is captured now and removed by object rather than by index when the reply
        // arrives.
        final JpInfoEntity jpInfoEntity = datas.get(position);
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", jpInfoEntity.getIsyscode());
        // Tracked separately from post, so a list refresh does not cancel a pending delete.
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(jpInfoEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls xlistview, which a still-pending callback's onFinished checks for; both
        // requests are then cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
