/*
 * Shows a paged, filterable list of goods plans fetched from the server, with pull-to-refresh,
 * load-more, a swipe-to-delete action and an add button in the options menu. A child
 * SelectTabFragment supplies the department filter as a Bundle, which is kept in bundle and reused
 * by refresh, load-more and the reloads after an add or finish form succeeds. requestData either
 * resets the page counter and replaces the rows, or advances the counter and appends. Either way,
 * it ends by stopping the list's refresh and load-more indicators. The add and finish forms report
 * back through listeners, and only a STATE_SUCCESS result triggers a fresh first-page reload.
 * Pending list and delete requests are cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.form;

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
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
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
import cn.brimetec.ammssh.entity.form.GoodsPlanEntity;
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
 * Acts as the click listener for its own add menu item and as the XListView listener, so onRefresh
 * and onLoadMore arrive here.
 */
public class GoodsPlanListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    @Bind(R.id.xlistview)
    XListView xlistview;
    private SelectTabFragment selectTabFragment;
    private List<GoodsPlanEntity> datas = new ArrayList<>();
    private CommonAdapter<GoodsPlanEntity> adapter;
    /**
     * Zero-based page index sent as PageCurrent; a refresh sets it to 0 and each load-more adds
     * one, so after a refresh the third successful load-more asks for page 3.
     */
    int PageCurrent = 0;
    private Bundle bundle; //部门选择的bundle
    private CompanyEnum companyEnum;
    private Callback.Cancelable post; //请求cancle防止finish时候回调
    private Callback.Cancelable postDelete; //请求cancle防止finish时候回调

    public static Fragment newInstance() {
        return new GoodsPlanListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding must come before initSet, which dereferences xlistview; the field stays null
        // until ButterKnife assigns it.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    /**
     * Embeds a fresh SelectTabFragment into select_tab_fl and listens for its selection; each
     * selection becomes the stored filter and triggers a first-page reload.
     */
    private void init() {
        companyEnum = BaseApplication.getUserCompany();
        //动态添加 有tab所有带有部门选择(都是可以筛选)
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Stored so that refresh, load-more and the reloads after an add or finish keep
                // querying with the same filter.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
    }

    /**
     * Enables both pull gestures with this fragment as listener, and attaches an adapter over
     * datas that shows each plan's shop name, planned completion date and photo. It then wires
     * item taps and the swipe menu.
     */
    private void initSet() {
        //xlistview初始化
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<GoodsPlanEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, GoodsPlanEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content2_tv, "预计" + item.getPlanDate() + "发放完成");
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is shifted down by one before the adapter is indexed, so
                // position 1 opens the first plan.
                GoodsPlanEntity item = adapter.getItem(position - 1);
                // The chosen plan's Isyscode is handed to the finish form; when that form reports
                // STATE_SUCCESS, the list reloads from page 0 with the current filter so the
                // change shows.
                GoodsPlanFinishAddFragment fragment = GoodsPlanFinishAddFragment.newInstance(item.getIsyscode());
                FragmentUtil.addFrament(fragment, true);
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
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs with a null filter, which requestData turns into empty SupDepID,
        // DepID and YWPersonID parameters.
        requestData(null, true);
    }

    /**
     * Posts a page query for goods plans. isRefresh true restarts from page 0 and replaces datas
     * on success; false requests the next page and appends to it. page captures the number this
     * call asked for, so its completion can tell whether a newer call has moved PageCurrent since.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {

        if (isRefresh)
            PageCurrent = 0;
        else
            PageCurrent++;
        final int page = PageCurrent;
        String supDepID = "";//大区ID
        String depID = "";//办事处ID
        String yWPersonID = "";//业务员ID
        // With a filter bundle, the three IDs come from its daqu_id_key, dep_id_key and yw_id_key
        // entries; without one they stay empty strings.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsPlanQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        // The handle is kept so onDestroyView can cancel a pending request before its callback
        // touches unbound views; the previous one is cancelled first.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when this response parsed as a success, and read in onFinished to decide
            // whether the page counter must be rolled back.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<GoodsPlanEntity>>() {
                }.getType();
                JsonArrayModel<GoodsPlanEntity> jsonArrayModel = (JsonArrayModel<GoodsPlanEntity>) GsonUtil.GsonToBean(result, type);
                // A refresh clears datas only after a successful response, so a failed refresh
                // keeps showing the old rows and only toasts the server message.
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh)
                        datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            // Runs after success or failure. Example: with PageCurrent at 2, a load-more raises it
            // to 3 and captures page 3; if that load fails, PageCurrent is still 3 and drops back
            // to 2. If a refresh ran in the meantime, PageCurrent is 0, not 3, and is left alone.
            @Override
            public void onFinished() {
                super.onFinished();
                // A failed load-more gives its page back so the next attempt asks for it again.
                if (!isRefresh && !loaded && PageCurrent == page)
                    PageCurrent--;
                // xlistview is null once onDestroyView has unbound the views, so the indicators
                // are only reset while the view still exists.
                if (xlistview != null)
                    reSetListView();
            }
        });
    }

    //标记列表刷新加载完成
    public void reSetListView() {
        // Both indicators are stopped whichever gesture started the request, since one requestData
        // call serves both refresh and load-more.
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row a single red swipe action labelled as delete and routes taps on it to
     * delete.
     */
    private void swipMenuSet() {
        //左侧滑动菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 生成一个菜单
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                // 设置背景
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                // 设置宽度
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                // 设置title
                openItem.setTitle("删除");
                // 设置文字大小
                openItem.setTitleSize(18);
                // 设置title颜色
                openItem.setTitleColor(0xffffffff);
                // 添加到菜单中
                menu.addMenuItem(openItem);
            }
        };
        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item the creator adds, the delete action.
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

    //添加menu按钮
    private void addMenuButton(Menu menu) {
        // The item is created with Menu.NONE as its id, which is why onMenuItemClick matches it
        // under case Menu.NONE.
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    //添加menu按钮事件
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the add item reaches here, because this fragment is registered as listener on that
        // item alone; it opens the add form and hooks its result to onAddFragmentListener.
        switch (item.getItemId()) {
            case Menu.NONE:
                GoodsPlanAddFragment formRebateAddFrament = GoodsPlanAddFragment.newInstance();
                FragmentUtil.addFrament(formRebateAddFrament, true);
                formRebateAddFrament.setOnFragmentListener(onAddFragmentListener);
                break;
        }

        return false;
    }

    //添加成功callback
    BaseFragment.OnFragmentListener onAddFragmentListener = new BaseFragment.OnFragmentListener() {
        @Override
        public void onSelect(Object o) {
            State state = (State) o;
            if (State.STATE_SUCCESS == state) {
                requestData(bundle, true);
            }
        }
    };

    /**
     * Sends a delete for the plan at position, identified by its Isyscode, and on success removes
     * that captured entity from datas. Removing the entity rather than the index keeps a list that
     * shifted meanwhile from losing a different row.
     */
    private void delete(final int position) {
        final GoodsPlanEntity goodsPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsPlanDeleteSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", goodsPlanEntity.getIsyscode());

        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(goodsPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server message is toasted whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    /**
     * Load-more and pull-to-refresh both reuse the stored filter and differ only in isRefresh.
     */
    @Override
    public void onLoadMore() {
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }

    /**
     * Cancelling both pending requests keeps their success handlers from running after the view is
     * gone; the list callback's onFinished still checks xlistview for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
        if (postDelete != null && !postDelete.isCancelled())
            postDelete.cancel();
    }
}
