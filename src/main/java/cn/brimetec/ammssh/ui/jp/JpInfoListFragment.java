/*
 * Shows a paged, filterable list of competitor product records fetched from a web service, and
 * lets the user open, add or swipe-delete entries. Two child fragments supply the filters: a tab
 * selector hands back a Bundle of region, department and salesperson ids, and a date picker
 * supplies year and month. Either choice triggers a fresh load. requestData is the single path to
 * the server: refreshes restart at page 0 and replace datas, while load-more asks for the next
 * page and appends, and the adapter redraws from that same list. The in-flight query and delete
 * are held as cancelables so onDestroyView can stop them once the views are unbound.
 */
package cn.brimetec.ammssh.ui.jp;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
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
import cn.brimetec.ammssh.entity.jp.JpInfoEntity;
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

public class JpInfoListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Takes no arguments; the filters come only from the child fragments at run time.
     */
    public static Fragment newInstance() {
        return new JpInfoListFragment();
    }


    /**
     * Backing list handed to the adapter by reference, so every clear, addAll or remove here must
     * be followed by notifyDataSetChanged for the list view to match.
     */
    private List<JpInfoEntity> datas = new ArrayList<>();
    private CommonAdapter<JpInfoEntity> adapter;
    @Bind(R.id.xlistview)
    XListView xlistview;

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("竞品信息");

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold the xlistview plus the select_tab_fl and datepicker_fl containers
        // that init fills.
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        // init runs here, before onActivityCreated, so datePickerFragment already exists when
        // requestData first reads year and month from it.
        init();
        initSet();

        return view;
    }

    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last filter choice from the tab selector; it stays null until the first selection, and until
     * then requests send empty ids.
     */
    private Bundle bundle;

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The Bundle this listener receives replaces the whole filter and restarts paging from
        // page 0.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                bundle = (Bundle) obj;
                requestData(true);
            }
        });

        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        // Only the fact of a change is used here; requestData reads year and month back from the
        // picker itself rather than using y and m.
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int y, int m) {
                requestData(true);
            }
        });
    }


    private void initSet() {
        // Both pull gestures reach this fragment through onRefresh and onLoadMore below.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The click position counts one row ahead of the adapter, so position 1 maps to
                // datas index 0; the detail screen receives only that item's Isyscode.
                JpInfoEntity item = adapter.getItem(i - 1);

                FragmentUtil.addFrament(JpInfoDetailFragment.newInstance(item.getIsyscode()), true);

            }
        });

        // Runs after setAdapter so the swipe menu applies to the same populated list.
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, made before any tab selection, so only the date picker's year and month
        // narrow the query.
        requestData(true);
    }


    /**
     * Zero-based page index sent as PageCurrent; it is advanced before each load-more request and
     * rolled back in onFinished if that page does not load.
     */
    int PageCurrent = 0;

    /**
     * 请求
     *
     * @param isRefresh
     */
    public void requestData(final boolean isRefresh) {
        // Example: a refresh sets the page to 0, then two load-mores ask for pages 1 and 2. A
        // refresh always goes back to 0, whatever happened to earlier pages.
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent += 1;
        }
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();

        // Without a tab selection the three ids stay empty strings, so the server receives blank
        // filters rather than absent ones.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductInfoQuery");
        RequestParams params = HttpUtil.params(path);
        //PersonID=用户序列号
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        //SupDepID=上级ID（大区）
        params.addBodyParameter("SupDepID", supDepID);
        //DepID=部门ID（营业部）
        params.addBodyParameter("DepID", depID);
        //YWPersonID=用户ID(业务员)
        params.addBodyParameter("YWPersonID", yWPersonID);
        //ShopName=关键字查询字段
        params.addBodyParameter("ShopName", "");
        //PageSize=查询每页条数
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        //PageCurrent=当前页码
        params.addBodyParameter("PageCurrent", "" + PageCurrent);
        // year
        params.addBodyParameter("year", String.valueOf(year));
        // month
        params.addBodyParameter("month", String.valueOf(month));

        // Only the latest query is kept in post, so a refresh cancels any earlier one before it
        // is replaced.
        if (isRefresh && null != post && !post.isCancelled()) {
            post.cancel();
        }
        // Captures the page this request asked for, so onFinished can tell whether PageCurrent has
        // moved on since.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reported success and rows were added; it stays false on a
            // server-side failure, a network error or a cancel.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken keeps the generic element type, so GsonUtil is given the
                // full type and can build JpInfoEntity items.
                Type type = new TypeToken<JsonArrayModel<JpInfoEntity>>() {
                }.getType();
                JsonArrayModel<JpInfoEntity> jsonArrayModel = (JsonArrayModel<JpInfoEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Old rows are cleared only once the new page-0 data has arrived, so a failed
                    // refresh leaves the previous list on screen.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else {
                    // The server's failure message is shown and loaded stays false, so a failed
                    // load-more page is requested again on the next pull.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            // Runs on success, failure and cancel, so the pull header and footer always stop
            // spinning while the view exists.
            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back a failed load-more. Example: PageCurrent was 2, load-more raises it
                // to 3 and fails, so it returns to 2 and the next pull asks for 3 again. If a
                // refresh has reset PageCurrent to 0 in the meantime, page no longer matches and
                // the rollback is skipped.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent = page - 1;
                }
                // ButterKnife.unbind in onDestroyView nulls xlistview, so a callback that arrives
                // after the view is gone skips the reset.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }


    /**
     * Stops both indicators, whichever gesture started the request.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }


    /**
     * Every row gets the same single red delete button, which the click listener sees as index 0.
     */
    private void swipMenuSet() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem;
                openItem = new SwipeMenuItem(activity.getApplication());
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
                // Index 0 is the only button created above; position is passed on unchanged and
                // used directly as the datas index in delete.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                // Returning false lets the list close the swiped-open menu.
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
        // Item id 0 is the value onMenuItemClick matches to open the add screen.
        MenuItem mnu = menu.add(0,
                0,
                0, "添加");
        {
            mnu.setIcon(R.mipmap.ic_menu_add);
            mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        // This fragment handles the click itself through its onMenuItemClick.
        mnu.setOnMenuItemClickListener(this);
    }


    /**
     * 添加按钮
     *
     * @param item
     * @return
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                //添加
                final JpInfoAddFragment addFragment = JpInfoAddFragment.newInstance();
                // The listener refreshes only when the add screen reports STATE_SUCCESS, so
                // leaving that screen in any other state keeps the list as it is.
                FragmentUtil.addFrament(addFragment, true);
                addFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object obj) {
                        State state = (State) obj;
                        if (State.STATE_SUCCESS == state) {
                            requestData(true);
                        }
                    }
                });
                break;
        }
        // Returns false for every item, including the add button it has just handled.
        return false;
    }


    /**
     * Holds only the most recent delete request; an earlier one still running is no longer tracked
     * once a new delete starts.
     */
    private Callback.Cancelable postDelete;

    /**
     * 删除
     *
     * @param position
     */
    private void delete(final int position) {
        // The entity is captured now so the success handler removes that same object, even if the
        // list shifts while the request runs.
        final JpInfoEntity jpInfoEntity = datas.get(position);

        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductInfoDelete");
        RequestParams params = HttpUtil.params(path);
        //PersonID=用户序列号
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        //Isyscode=竞品ID
        params.addBodyParameter("Isyscode", jpInfoEntity.getIsyscode());

        // Sends only the current user and the record's Isyscode; no reload follows, and the row is
        // instead removed from the local list.
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(jpInfoEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server's message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances one page and appends the results to the current list.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    private Callback.Cancelable post;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls xlistview, which onFinished checks before touching the list.
        ButterKnife.unbind(this);
        // Both pending requests are stopped so their callbacks do not update a list whose view has
        // been destroyed.
        if (null != post && !post.isCancelled()) {
            post.cancel();
        }
        if (null != postDelete && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
