/*
 * Shows a paged, filterable list of plan entries from the ShopFormPlanInfoQuerySH service, and
 * lets the user add, open and swipe-delete them. A child SelectTabFragment supplies the filter
 * Bundle, which is kept and sent again on every refresh and load-more, and whenever a child screen
 * reports State.STATE_SUCCESS. requestData does all loading: it moves the shared PageCurrent
 * counter, posts the query, and on success either clears or appends to datas, which the adapter
 * shows directly. Deletion posts a separate request and removes the entry locally when the server
 * reports success. Both requests are cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.form;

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
import cn.brimetec.ammssh.entity.form.FormPlanEntity;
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
 * 形象建设（计划）
 */
public class FormPlanListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {
    /**
     * Set by ButterKnife in onCreateView and set to null by the unbind in onDestroyView, which is
     * why callbacks check it before use.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Built over the datas list itself, so any change to datas followed by notifyDataSetChanged
     * updates the rows.
     */
    CommonAdapter<FormPlanEntity> adapter;
    /**
     * The list query in flight; a new query cancels it first.
     */
    private Callback.Cancelable post;
    /**
     * The last delete request; it is cancelled only in onDestroyView.
     */
    private Callback.Cancelable postDelete;

    //数据
    private List<FormPlanEntity> datas = new ArrayList<>();
    /**
     * Stays null until the first filter selection, so the first loads send empty strings for all
     * three ids.
     */
    private Bundle bundle;//区域，大区，部门选择筛选参数
    private SelectTabFragment selectTabFragment;

    public static Fragment newInstance() {
        return new FormPlanListFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("形象建设");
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

    /**
     * Places the filter tab fragment in select_tab_fl; each selection stores the Bundle and
     * reloads from page 0.
     */
    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requestData(bundle,true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<FormPlanEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, FormPlanEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getType());
                helper.setText(R.id.content2_tv, "预计" + item.getPlanDate() + "建设完成");
                ImageView imageView = helper.getView(R.id.imageview);
                // Loads the entry's photo into the row's image with the activity's shared image
                // options.
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before it indexes the adapter, so
                // position 1 reads item 0.
                FormPlanEntity item = adapter.getItem(position - 1);
                FormPlanFinishAddFragment fragment = FormPlanFinishAddFragment.newInstance(item.getIsyscode());
                FragmentUtil.addFrament(fragment, true);
                // The listener is attached after the fragment is added; a success result from that
                // screen reloads page 0 with the current filter.
                fragment.setOnFragmentListener(onFragmentListener);
            }
        });
        swipMenuSet();
    }

    /**
     * Shared by every opened finish-add screen: only State.STATE_SUCCESS triggers a reload, and
     * any other state leaves the list as it is.
     */
    BaseFragment.OnFragmentListener onFragmentListener = new OnFragmentListener() {
        @Override
        public void onSelect(Object o) {
            State state = (State) o;
            if (State.STATE_SUCCESS == state) {
                requestData(bundle, true);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, with no filter, from page 0.
        requestData(null,true);
    }

    /**
     * Zero-based index of the last page requested; refresh resets it and load-more raises it
     * before the request is sent.
     */
    int PageCurrent = 0;
    /**
     * With isRefresh true the list is replaced by page 0, otherwise the next page is appended. For
     * example, after a refresh at 0, a load-more asks for page 1; if it does not succeed,
     * onFinished puts the counter back to 0 so the next load-more asks for page 1 again.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        // Snapshot of the page this call asked for, used in onFinished to tell whether a newer
        // call has moved the counter since.
        final int page = PageCurrent;
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        // Without a filter the three ids stay as empty strings rather than being left out.
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID =bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormPlanInfoQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID",SupDepID);
        params.addBodyParameter("DepID",DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        // Cancels the previous query so only the newest one keeps loading; the page check in
        // onFinished stops a superseded load-more from rolling back the counter.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reports success, so a parse of a failed reply or an error
            // leaves it false.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<FormPlanEntity>>() {
                }.getType();
                JsonArrayModel<FormPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // On a reported failure the server's message is shown and datas is left untouched.
                if (jsonArrayModel.isSuccess()) {
                    // Refresh replaces the rows; load-more appends the new page after them.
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
                // Rolls back only a failed load-more whose page is still current; for example page
                // 2 requested, failed, and no newer call made, so PageCurrent returns to 1.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent--;
                }
                // The view may already be unbound when the request finishes.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Stops both indicators, whichever one started the request.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * 侧滑菜单设置
     */
    private void swipMenuSet() {
        // Each row gets one red delete item, 90 dp wide, with a white title at size 18.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.red_local)));
                // set item width
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, so it always means delete.
                switch (index) {
                    case 0:
                        // The swipe position indexes datas directly.
                        delete(position);
                        break;
                }
                return false;
            }
        });
    }

    /**================================= 增 =============================**/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    /**
     * Adds a single action with id 0, handled by this fragment's onMenuItemClick.
     */
    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Id 0 is the only item added by addMenuButton.
        switch (item.getItemId()) {
            case 0:
                FormPlanAddFragment formPlanAddFragment = FormPlanAddFragment.newInstance();
                FragmentUtil.addFrament(formPlanAddFragment, true);
                // A success result from the add screen reloads page 0 with the current filter.
                formPlanAddFragment.setOnFragmentListener(new OnFragmentListener() {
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

    /**============================== 删除 =============================**/

    private void delete(final int position) {
        final FormPlanEntity formPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormPlanInfoDeleteSH");
        final RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", formPlanEntity.getIsyscode());

        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // Removes by object rather than by index, then redraws the list.
                    datas.remove(formPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server's message is shown whether the delete succeeded or not.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    /**
     * Load-more keeps the current filter and asks for the next page.
     */
    @Override
    public void onLoadMore() {
        requestData(bundle,false);
    }

    /**
     * Pull-to-refresh keeps the current filter and restarts from page 0.
     */
    @Override
    public void onRefresh() {
        requestData(bundle,true);
    }

    @Override
    public void onDestroyView() {
        // After unbind xlistview is null, so late callbacks skip resetting it.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
