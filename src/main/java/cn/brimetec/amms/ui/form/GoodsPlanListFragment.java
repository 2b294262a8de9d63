/*
 * Shows a paged, filterable list of goods plans fetched from the ShopFormGoodsPlanQuery service.
 * It supports pull-to-refresh, load-more, a swipe action that deletes a plan on the server, and an
 * options-menu action that opens an add screen. A child SelectTabFragment supplies a Bundle of
 * filter ids, which is kept in the bundle field and reused by every later refresh and load-more;
 * the first load, from onActivityCreated, runs with no filter. Refresh and load-more both go
 * through requestData, which clears the list only on refresh and otherwise appends the next page.
 * The company read once in init decides whether the add and finish screens are the DQ variants,
 * and when any of those screens reports STATE_SUCCESS the list is reloaded from page 0.
 */
package cn.brimetec.amms.ui.form;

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
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.form.GoodsPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.uidq.form.GoodsPlanAddDQFragment;
import cn.brimetec.amms.uidq.form.GoodsPlanFinishAddDQFragment;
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

public class GoodsPlanListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, which is why reSetListView checks it for null.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;

    private SelectTabFragment selectTabFragment;
    /**
     * Backing list shared with the adapter. requestData clears it and appends to it, and delete
     * removes from it, each followed by notifyDataSetChanged.
     */
    private List<GoodsPlanEntity> datas = new ArrayList<>();
    private CommonAdapter<GoodsPlanEntity> adapter;
    /**
     * Last filter Bundle delivered by the select tab. It stays null until a tab selection, and
     * requestData then sends all three filter ids as empty strings.
     */
    private Bundle bundle;
    /**
     * Handle of the latest list request. It is cancelled before each new request and in
     * onDestroyView.
     */
    private Callback.Cancelable post;
    /**
     * Zero-based page index of the last page loaded. A successful refresh sets it to 0 and a
     * successful load-more advances it by one, so a failed load-more asks for the same page again.
     */
    int PageCurrent = 0;
    /**
     * Handle of the latest delete request, cancelled in onDestroyView if still running.
     */
    private Callback.Cancelable postDelete;
    /**
     * Company of the current user, read in init. CompanyEnum.生活电器 selects the DQ add and finish
     * screens; any other value selects the plain ones.
     */
    private CompanyEnum companyEnum;

    public GoodsPlanListFragment() {
    }

    public static Fragment newInstance() {
        return new GoodsPlanListFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding must come before init and initSet, because initSet configures xlistview straight
        // away.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }


    /**
     * Reads the user's company and puts a new SelectTabFragment into select_tab_fl through the
     * child fragment manager. Its listener stores the delivered Bundle as the current filter and
     * reloads from page 0.
     */
    private void init() {
        companyEnum = BaseApplication.getUserCompany();

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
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
     * Enables pull-to-refresh and load-more with this fragment as listener, so onRefresh and
     * onLoadMore feed requestData. It then attaches the adapter over datas, the item click handler
     * and the swipe menu.
     */
    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<GoodsPlanEntity>(activity, datas, R.layout.item_pic_list) {

            @Override
            public void convert(ViewHolder helper, GoodsPlanEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content2_tv, "预计" + item.getPlanDate() + "发放完成");
                ImageView imageView = helper.getView(R.id.imageview);
                // Loads the plan's photo into the row image using the activity's shared image
                // options.
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions are treated as one ahead of adapter indexes here, so clicking
                // position 1 opens datas item 0.
                GoodsPlanEntity item = adapter.getItem(position - 1);
                // Both branches open the finish screen for the plan's Isyscode as an added
                // fragment. Each branch reloads from page 0 with the current filter when that
                // screen reports STATE_SUCCESS; only the screen class differs by company.
                if (companyEnum == CompanyEnum.生活电器) {
                    GoodsPlanFinishAddDQFragment fragment = GoodsPlanFinishAddDQFragment.newInstance(item.getIsyscode());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(new OnFragmentListener() {
                        @Override
                        public void onSelect(Object o) {
                            State state = (State) o;
                            if (State.STATE_SUCCESS == state) {
                                requestData(bundle, true);
                            }
                        }
                    });
                } else {
                    GoodsPlanFinishAddFragment fragment = GoodsPlanFinishAddFragment.newInstance(item.getIsyscode());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(new OnFragmentListener() {
                        @Override
                        public void onSelect(Object o) {
                            State state = (State) o;
                            if (State.STATE_SUCCESS == state) {
                                requestData(bundle, true);
                            }
                        }
                    });
                }
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, with no filter, so SupDepID, DepID and YWPersonID are sent as empty strings.
        requestData(null, true);
    }

    /**
     * Builds a ShopFormGoodsPlanQuery POST for page 0 on refresh or for the page after PageCurrent
     * on load-more, then applies the result to datas. For example, with PageCurrent at 2 a
     * load-more sends PageCurrent=3 and a refresh sends 0.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // The parameter shadows the bundle field, so callers decide which filter is used. A null
        // Bundle leaves the three ids as empty strings.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        // ShopName is always sent empty. PageSize comes from ShareData.PAGE_SIZE, and the page
        // goes out as a decimal string.
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");

        // Each call cancels the previous list request before overwriting post, so only the most
        // recent request can append, and onDestroyView cancels it.
        if (post != null && !post.isCancelled()) post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // JsonArrayModel whose items are GoodsPlanEntity.
                Type type = new TypeToken<JsonArrayModel<GoodsPlanEntity>>() {
                }.getType();
                JsonArrayModel<GoodsPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // A refresh clears before appending, so the new page 0 replaces the rows; a
                    // load-more keeps them and adds the next page after them. When the server
                    // reports failure, the list is left unchanged and its message is shown.
                    if (isRefresh) datas.clear();
                    PageCurrent = page;
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else ToastUtil.showShort(jsonArrayModel.getMsg());
            }

            @Override
            public void onFinished() {
                // onFinished runs once the request has ended, so the refresh and load-more
                // indicators are stopped after a failure as well.
                super.onFinished();
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // Returns early when the view has been unbound and xlistview is null.
        if (xlistview == null) return;
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row one swipe item and routes clicks on it to delete.
     */
    private void swipMenuSet() {
        // step 1. create a MenuCreator

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // The single item has a red_local background, a width of 90 dp converted to pixels and
            // a white title 删除 at size 18.
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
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

        // step 2. listener item click event
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

                // The creator adds only one item, so index 0 is the delete item and other indexes
                // do nothing.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

    }

    /**
     * 添加menu菜单
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    /**
     * 添加加号
     */
    private void addMenuButton(Menu menu) {
        // Add
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The add item was created with item id Menu.NONE, so this case handles it. The company
        // picks the add screen, and both screens share onAddFragmentListener.
        switch (item.getItemId()) {
            case Menu.NONE: {
                if (companyEnum==CompanyEnum.生活电器) {
                    GoodsPlanAddDQFragment goodsPlanAddFragment = GoodsPlanAddDQFragment.newInstance();
                    FragmentUtil.addFrament(goodsPlanAddFragment, true);
                    goodsPlanAddFragment.setOnFragmentListener(onAddFragmentListener);
                } else {
                    GoodsPlanAddFragment goodsPlanAddFragment = GoodsPlanAddFragment.newInstance();
                    FragmentUtil.addFrament(goodsPlanAddFragment, true);
                    goodsPlanAddFragment.setOnFragmentListener(onAddFragmentListener);
                }
                break;
            }

        }
        return false;
    }

    /**
     * Reloads from page 0 with the current filter when an add screen reports STATE_SUCCESS; other
     * states are ignored.
     */
    OnFragmentListener onAddFragmentListener = new OnFragmentListener() {
        @Override
        public void onSelect(Object o) {
            State state = (State) o;
            if (State.STATE_SUCCESS == state) {
                requestData(bundle,true);
            }
        }
    };


    /**
     * Sends ShopFormGoodsPlanDelete with the person id and the plan's Isyscode. The server message
     * is shown whether or not the delete succeeded.
     */
    private void delete(final int position) {
        // The index is read when delete starts. That same plan is removed only after the server
        // reports success.
        final GoodsPlanEntity formPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanDelete");

        RequestParams params = HttpUtil.params(path);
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
                    // Removal is by object, not by index. If a refresh replaced the rows
                    // meanwhile, remove finds nothing and the list stays as it is.
                    datas.remove(formPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more reuses the stored filter and asks for the page after PageCurrent.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the stored filter and asks for page 0.
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets xlistview to null, and any list or delete request still running is
        // cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) post.cancel();
        if (postDelete != null && !postDelete.isCancelled()) postDelete.cancel();
    }
}
