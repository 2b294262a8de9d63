/*
 * Shows a paged, pull-to-refresh list of shop plan entries fetched from a web service, filtered by
 * the region, department and person chosen in a child tab fragment. A tab selection, both pull
 * gestures, the first activity creation and success reports from child add or finish screens all
 * lead into requestData. That method moves the page counter, cancels any earlier query and then
 * replaces or appends the shared datas list behind the adapter. Swiping a row offers a delete that
 * posts to the server and removes the entry locally on success. Which add and finish screens open
 * depends on the user's company.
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
import cn.brimetec.amms.entity.form.FormPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.uidq.form.FormPlanAddDQFragment;
import cn.brimetec.amms.uidq.form.FormPlanFinishAddDQFragment;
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

public class FormPlanListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Filled by the generated view binder in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Backing list shared by the adapter, the query callback and delete; it is changed in place so
     * the adapter keeps the same reference.
     */
    private List<FormPlanEntity> datas = new ArrayList<>();
    CommonAdapter<FormPlanEntity> adapter;
    /**
     * Last filter chosen in the tab fragment; it stays null until the first selection, so earlier
     * refreshes send empty filters.
     */
    private Bundle bundle;

    /**
     * Handles of the latest query and delete requests, kept so a new query and onDestroyView can
     * cancel them.
     */
    private Callback.Cancelable post, postDelete;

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
        // initSet needs xlistview, which the ButterKnife.bind call above has just filled.
        initSet();
        return view;
    }

    private void init() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        // The listener is attached to the instance right after commit, so it is in place whenever
        // the transaction actually runs.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Remember the filter so later refreshes, load-more and post-save reloads reuse
                // it; a selection always restarts from page 0.
                bundle = (Bundle) o;
                requestData(bundle, true);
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
                // Each row shows shop name, type and planned completion date, and loads the
                // entry's photos value into the image view through xUtils with the activity's
                // image options.
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getType());
                helper.setText(R.id.content2_tv, "预计" + item.getPlanDate() + "建设完成");
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is shifted down by one before the adapter lookup, so
                // position 1 maps to the first entity.
                FormPlanEntity item = adapter.getItem(position - 1);
                // Users whose company is the 生活电器 enum value get the DQ finish screen and all
                // others the generic one; both report back through onFragmentListener.
                if (BaseApplication.getUserCompany() == CompanyEnum.生活电器) {
                    FormPlanFinishAddDQFragment fragment = FormPlanFinishAddDQFragment.newInstance(item.getIsyscode());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(onFragmentListener);
                } else {
                    FormPlanFinishAddFragment fragment = FormPlanFinishAddFragment.newInstance(item.getIsyscode());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(onFragmentListener);
                }
            }
        });

        swipMenuSet();
    }

    /**
     * Shared callback for the finish screens: a STATE_SUCCESS result reloads page 0 with the
     * current filter, and any other state leaves the list as it is.
     */
    OnFragmentListener onFragmentListener = new OnFragmentListener() {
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
        // The first load has no filter, so SupDepID, DepID and YWPersonID go out as empty strings.
        requestData(null, true);
    }

    /**
     * Zero-based page index of the latest query; requestData advances it before the response, and
     * onFinished rolls it back when a load-more adds nothing.
     */
    int PageCurrent = 0;

    /**
     * A refresh resets the counter to 0 and later replaces datas; a load-more increments it and
     * appends. Example: after pages 0 and 1, onLoadMore asks for page 2; if that fails the counter
     * returns to 1, so the next pull asks for page 2 again.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        // Snapshot of the page this call asks for, compared in onFinished to tell whether a newer
        // call has since moved the counter.
        final int page = PageCurrent;

        String DepID = "";
        String YWPersonID = "";
        String SupDepID = "";
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormPlanInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("ShopName", "");

        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);

        // Cancels the previous query if it is still pending, so post holds only the newest
        // outstanding request.
        if (post != null && !post.isCancelled()) post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            // Per-request flag, true only when this response parsed as a success and its rows were
            // added to datas.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<FormPlanEntity>>() {
                }.getType();
                JsonArrayModel<FormPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // On a failure response the list is left untouched and the server message is
                // shown.
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        // Clearing here, rather than when the request starts, keeps the old rows
                        // visible until the new ones arrive.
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
                // Roll back only for a load-more that added nothing and was not overtaken; if a
                // refresh started meanwhile, the counter is already 0, page no longer matches, and
                // the counter is left alone.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent--;
                }
                // Ends both the refresh and load-more indicators whatever the outcome.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // xlistview is null once onDestroyView has unbound the views, and a request can finish
        // after that.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {

        // Every row gets the same single red delete item, 90 dp wide, so menu index 0 always means
        // delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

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

        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The swipe position goes to delete unchanged, where it is used directly
                        // as an index into datas.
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
        // Adds one action item with id 0 routed to this fragment's onMenuItemClick, which matches
        // on that id.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Same company split as the row click, but for the add screens; a successful save
                // reloads page 0 with the current filter.
                if (BaseApplication.getUserCompany() == CompanyEnum.生活电器) {
                    FormPlanAddDQFragment formPlanAddFragment = FormPlanAddDQFragment.newInstance();
                    FragmentUtil.addFrament(formPlanAddFragment, true);
                    formPlanAddFragment.setOnFragmentListener(new OnFragmentListener() {
                        @Override
                        public void onSelect(Object o) {
                            State state = (State) o;
                            if (State.STATE_SUCCESS == state) {
                                requestData(bundle, true);
                            }
                        }
                    });
                } else {
                    FormPlanAddFragment formPlanAddFragment = FormPlanAddFragment.newInstance();
                    FragmentUtil.addFrament(formPlanAddFragment, true);
                    formPlanAddFragment.setOnFragmentListener(new OnFragmentListener() {
                        @Override
                        public void onSelect(Object o) {
                            State state = (State) o;
                            if (State.STATE_SUCCESS == state) {
                                requestData(bundle, true);
                            }
                        }
                    });
                }
                break;
        }
        // Returning false tells the menu this listener did not consume the click.
        return false;
    }

    private void delete(final int position) {
        // The entity is captured now and later removed as an object rather than by index, so a
        // change to datas during the request does not remove a neighbouring row.
        final FormPlanEntity formPlanEntity = datas.get(position);

        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormPlanInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", formPlanEntity.getIsyscode());

        // Only the latest delete handle is kept here, for onDestroyView to cancel.
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(formPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown after both success and failure.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more and pull refresh both reuse the last tab filter.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets xlistview to null, which reSetListView checks for; the outstanding query
        // and delete are cancelled after that.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) post.cancel();
        if (postDelete != null && !postDelete.isCancelled()) postDelete.cancel();
    }
}
