/*
 * Paged list of competitor-product activities, filtered by a selection tab and a year/month
 * picker, with swipe-to-delete, an add button and a tap that opens the details. Every load goes
 * through requestData. It reads the filter Bundle from the tab and the date from the picker, posts
 * the query, and on success either replaces or appends rows in datas, the list behind the adapter.
 * init creates the picker in onCreateView, before the first requestData from onActivityCreated
 * reads it. Requests still in flight are held in post and postDelete and cancelled in
 * onDestroyView.
 */
package cn.brimetec.amms.ui.jp;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.jp.JpHdEntity;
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
 * The MenuItem listener serves the toolbar add button, and the XListView listener turns pull-down
 * and pull-up into onRefresh and onLoadMore.
 */
public class JpHdListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Read on every request for year and month, so it must exist before the first requestData.
     */
    private DatePickerFragment datePickerFragment;
    /**
     * The adapter shows this same list instance, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<JpHdEntity> datas = new ArrayList<>();
    private CommonAdapter<JpHdEntity> adapter;
    private SelectTabFragment selectTabFragment;
    /**
     * The last filter chosen in the tab. It stays null until the first selection, and until then
     * the three id parameters are sent as empty strings.
     */
    private Bundle bundle;

    @Bind(R.id.xlistview)
    XListView xlistview;

    public static Fragment newInstance() {
        return new JpHdListFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide xlistview, select_tab_fl and datepicker_fl, the containers that
        // init and the binder use.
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
        // Each tab selection replaces the filter and reloads from page 0.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                bundle = (Bundle) obj;
                requestData(true);
            }
        });

        datePickerFragment =new DatePickerFragment();
        FragmentUtil.setChildFragment(this,datePickerFragment, R.id.datepicker_fl);
        // The year and month passed here are ignored, because requestData reads them back from the
        // picker.
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requestData(true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the department as its title, with the product line and the competitor
        // maker below it.
        adapter = new CommonAdapter<JpHdEntity>(activity,datas,
                R.layout.item_list_com) {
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
                // position counts the list header
                JpHdEntity item1 = adapter.getItem(position - 1);
                // The detail fragment receives the row's Isyscode, which is the key it queries by.
                // Tapping the first row, at position 1, opens datas index 0.
                FragmentUtil.addFrament(JpHdDetailFragment.newInstance(item1.getIsyscode()),true);
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load, which uses page 0 with no tab filter yet.
        requestData(true);
    }

    /**
     * A refresh asks for page 0, and load-more for the page after this one; it is raised only when
     * that page arrives. For example, a refresh sends 0, then two load-mores send 1 and 2, each
     * asking for 20 rows.
     */
    int PageCurrent = 0;
    /**
     * The latest list request. A refresh cancels it, but a load-more only overwrites the
     * reference.
     */
    private Callback.Cancelable post;
    public void requestData(final boolean isRefresh) {
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // Year and month are sent as decimal strings in every request.
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        // Before any tab selection, the three ids stay empty strings.
        if(bundle != null){
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoQuery");
        RequestParams params = HttpUtil.params(path);
        // PersonID comes from ShareData on every request, while ShopName is always sent empty.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID",supDepID);
        params.addBodyParameter("DepID",depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName","");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        // A load-more from page 2 sends "3" here.
        params.addBodyParameter("PageCurrent",""+page);
        params.addBodyParameter("year",String.valueOf(year));
        params.addBodyParameter("month",String.valueOf(month));
        // A refresh drops the earlier request, so its rows are not added to the refreshed list.
        if (isRefresh && post != null && !post.isCancelled()){
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<JpHdEntity>>() {
                }.getType();
                JsonArrayModel<JpHdEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // PageCurrent changes only on success, so a failed load-more asks for the same
                    // page again. For example, at page 2 a failed request for 3 is followed by
                    // another request for 3.
                    PageCurrent = page;
                    // The old rows are cleared only when the new first page arrives, so they stay
                    // visible while a refresh is loading.
                    if (isRefresh){
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the server message is shown, and the rows and PageCurrent stay as
                    // they were.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success, failure or cancel, so the pull header and footer
                // always stop while the view exists.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Stops both the pull header and the pull footer. Callers must make sure xlistview is still
     * bound.
     */
    public void reSetListView(){
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row a single red "删除" swipe button that is 90dp wide with white 18-size text. It
     * is menu index 0.
     */
    private void swipMenuSet(){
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
                // Index 0 is the only button the creator adds, and its swipe position is passed
                // straight to delete.
                switch (index) {
                    case 0:
                        //删除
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
        // The item gets Menu.NONE as its id, which is the case that onMenuItemClick matches.
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case Menu.NONE:
                //跳转到添加界面
                JpHdAddFragment cusVisitAddFrament = JpHdAddFragment.newInstance();
                FragmentUtil.addFrament(cusVisitAddFrament, true);
                // When the add screen reports STATE_SUCCESS, the list reloads from page 0. Any
                // other state leaves the list as it is.
                cusVisitAddFrament.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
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
        return false;
    }

    /**
     * Only the most recent delete is kept for cancelling, and a new delete does not cancel an
     * earlier one.
     */
    private Callback.Cancelable postDelete;
    // 删除
    private void delete(final int position) {
        // The row is captured as an object, and success removes it by that object rather than by
        // position.
        final JpHdEntity jpHdEntity = datas.get(position);
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoDelete");
        String personId = ShareData.getPersonId();
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID",personId);
        params.addBodyParameter("Isyscode", jpHdEntity.getIsyscode());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(jpHdEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }



    @Override
    public void onLoadMore() {
        // Asks for PageCurrent + 1 and appends the result when it succeeds.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        // Asks for page 0 and replaces the rows when it succeeds.
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls xlistview, and onFinished checks for that before stopping the indicators.
        ButterKnife.unbind(this);
        // Both requests are cancelled so no result reaches the list after unbind; onFinished still
        // runs and skips the null list.
        if (post != null && !post.isCancelled()){
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()){
            postDelete.cancel();
        }
    }

}
