/*
 * Shows a paged list of records with pull-to-refresh, load-more, swipe-to-delete and an add button
 * in the options menu. requestData builds the query from the date picker's year and month, the
 * filter Bundle last delivered by the select tab, and a page index. Its reply either replaces the
 * shared datas list (refresh) or is appended to it, and the adapter is then notified. The adapter,
 * item clicks and delete all read that same datas list. init must create datePickerFragment before
 * any requestData call, since requestData reads from it; the first call comes from
 * onActivityCreated, which runs after onCreateView.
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
import cn.brimetec.ammssh.entity.jp.JpHdEntity;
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

public class JpHdListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {


    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Built over datas itself, so datas must stay the same list instance; every change is made in
     * place and followed by notifyDataSetChanged.
     */
    private CommonAdapter<JpHdEntity> adapter;
    private List<JpHdEntity> datas = new ArrayList<>();
    /**
     * Zero-based page index of the last page shown. It is set when a refresh or load-more page
     * arrives.
     */
    int PageCurrent = 0;
    /**
     * Handle of the latest list request; a refresh cancels it, and onDestroyView cancels whatever
     * is still pending.
     */
    private Callback.Cancelable post;
    private SelectTabFragment selectTabFragment;
    /**
     * Filter values from the last select-tab choice; while it is null, requestData sends empty
     * strings for the three filter ids.
     */
    private Bundle bundle;
    private DatePickerFragment datePickerFragment;
    /**
     * Handle of the latest delete request, cancelled in onDestroyView.
     */
    private Callback.Cancelable postDelete;

    public static Fragment newInstance() {

        return new JpHdListFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        // init runs first so the child fragments exist before the list is set up; the first data
        // load waits for onActivityCreated.
        init();
        initSet();
        return view;
    }

    /**
     * Adds the select tab and date picker as child fragments. Both callbacks only trigger a
     * refresh from page 0: the tab stores its Bundle first, and the date callback ignores its year
     * and month because requestData reads them back from the picker.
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
                requestData(true);
            }
        });
        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requestData(true);
            }
        });
    }

    /**
     * Turns on both pull directions and registers this fragment as the listener, so pulling down
     * calls onRefresh and pulling up calls onLoadMore.
     */
    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<JpHdEntity>(activity, datas, R.layout.item_list_com) {
            @Override
            public void convert(ViewHolder helper, JpHdEntity item) {
                helper.setText(R.id.title_tv, item.getDepName());
                helper.setText(R.id.content1_tv, "产品线： " + item.getProduct());
                helper.setText(R.id.content2_tv, "竞品厂商： " + item.getRivalsName());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before indexing the adapter. For
                // example, position 1 opens the first record, whose Isyscode is passed to the
                // detail screen.
                JpHdEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(JpHdDetailFragment.newInstance(item.getIsyscode()), true);
            }
        });

        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load: a refresh with no filter Bundle yet, using the picker's current year and
        // month.
        requestData(true);
    }

    /**
     * Picks the page index: a refresh asks for 0, and a load-more asks for the next page after
     * PageCurrent. For example, after pages 0 and 1 have arrived PageCurrent is 1, so load-more
     * asks for 2. PageCurrent only changes on success, so a failed load-more asks for the same
     * page again next time.
     */
    public void requestData(final boolean isRefresh) {
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";

        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();

        if (bundle != null) {
            // Bundle.getString gives null for a key the tab did not put, and that null is what
            // gets posted.
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("ShopName", "");
        // Page size and index together let the server return one slice of the list.
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // A refresh drops the earlier request, so its rows are not added to the refreshed list.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<JpHdEntity>>() {
                }.getType();
                // On success, a refresh replaces the whole list and a load-more appends to it. On
                // failure, the server's message is toasted and the list is left as it was.
                JsonArrayModel<JpHdEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    PageCurrent = page;
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            // xUtils calls onFinished after success, error or cancel, so both pull indicators stop
            // in every case while the view exists.
            @Override
            public void onFinished() {
                super.onFinished();
                // The null check is needed because a request cancelled in onDestroyView still
                // reaches onFinished after ButterKnife.unbind has cleared xlistview.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });

    }

    /**
     * Stops both indicators without tracking which pull started the request; stopping an idle one
     * is harmless here, since both are always called together.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row one swipe button, a red 90 dp delete item; it is index 0 in the menu, and
     * the click listener checks that index.
     */
    private void swipMenuSet() {

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create the delete item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.red_local)));
                // set item width
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        xlistview.setMenuCreator(creator);
        // listen for swipe menu item clicks
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // Index 0 is the only item in the menu, so any click is a delete. Returning false
                // lets the swipe menu close after the click.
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
        // Item id 0 is the value that onMenuItemClick switches on.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    /**
     * Opens the add screen and listens for its result; only State.STATE_SUCCESS reloads the list
     * from page 0. The listener is attached right after addFrament.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                JpHdAddFragment addFragment = JpHdAddFragment.newInstance();
                FragmentUtil.addFrament(addFragment, true);
                addFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        if (State.STATE_SUCCESS == state) {
                            requestData(true);
                        }
                    }
                });
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Takes the entity before posting and later removes that object rather than the index. If a
     * refresh replaces datas while the delete is pending, the remove simply finds nothing. The
     * server's message is toasted whether or not the delete succeeded.
     */
    private void delete(final int position) {
        final JpHdEntity entity = datas.get(position);
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", entity.getIsyscode());

        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(entity);
                    adapter.notifyDataSetChanged();
                }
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

    /**
     * Cancels both outstanding requests after unbinding, so their success callbacks do not change
     * the list or adapter of a view that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if(postDelete !=null && !postDelete.isCancelled()){
            postDelete.cancel();
        }
    }
}
