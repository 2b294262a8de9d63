/*
 * Shows a paged list of plan entries fetched from the ShopYJPlanInfoQuery service, filtered by
 * what a child SelectTabFragment reports. A filter change, a pull-to-refresh, or a STATE_SUCCESS
 * reply from the add or finish screens reloads page 0 and replaces the rows. A pull-up appends the
 * next page. Rows live in one list shared with the adapter, and a swipe action deletes an entry on
 * the server before dropping it locally. The last filter Bundle is kept in a field so every later
 * reload reuses it, and onDestroyView cancels requests still running.
 */
package cn.brimetec.ammssh.ui.yj;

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
import cn.brimetec.ammssh.entity.yj.YjPlanEntity;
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

public class YjPlanListFragment extends BasePerPramFragment implements MenuItem
        .OnMenuItemClickListener, XListView.IXListViewListener {

    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Backing list shared by reference with the adapter; requestData and delete change it, then
     * call notifyDataSetChanged so the rows redraw.
     */
    private List<YjPlanEntity> datas = new ArrayList<>();
    private SelectTabFragment selectTabFragment;
    /**
     * Handle of the latest query, kept with postDelete so onDestroyView can cancel either request.
     */
    private Callback.Cancelable post;
    private CommonAdapter<YjPlanEntity> adapter;
    /**
     * Last filter Bundle from the tab fragment; null until the first selection, and then reused by
     * every refresh, load-more and post-save reload.
     */
    private Bundle bundle;
    private Callback.Cancelable postDelete;

    public static Fragment newInstance() {
        return new YjPlanListFragment();
    }


    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新品出样");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container,
                false);
        ButterKnife.bind(this, view);
        // initSet configures xlistview, so it must run after ButterKnife.bind has filled that
        // field.
        init();
        initSet();
        return view;
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager
                ().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        // Places the filter tabs in the select_tab_fl container of the inflated layout; the
        // listener is set on the instance itself, so it is in place however late the transaction
        // runs.
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The selection is stored first so later pulls reuse it, then the list reloads
                // from page 0.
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
        // Each row uses item_pic_list; the text views show shop name, product line and planned
        // completion date.
        adapter= new CommonAdapter<YjPlanEntity>(activity,datas,R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, YjPlanEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv,"产品线： "+item.getProductClass());
                helper.setText(R.id.content2_tv,"预计"+item.getPlanDate()+"出样完成");

                ImageView imageView= (ImageView) helper.getView(R.id.imageview);
                // Loads the entity's photo value into the row image through xUtils, using the
                // activity's shared image options.
                x.image().bind(imageView,item.getPhotos(),activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list header takes position 0
                YjPlanEntity item = adapter.getItem(position - 1);
                // Opens the finish screen for the tapped entry's Isyscode; when it reports
                // STATE_SUCCESS the list reloads from page 0 with the saved filter.
                final YjPlanFinishAddFragment fragment = YjPlanFinishAddFragment
                        .newInstance(item.getIsyscode());
                FragmentUtil.addFrament(fragment, true);
                fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        if (State.STATE_SUCCESS == state) {
                            requestData(bundle,true);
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
        // The first load has no filter yet, so null is passed and SupDepID, DepID and YWPersonID
        // go out empty.
        requestData(null,true);
    }

    /**
     * Zero-based page index, changed before each request: refresh sets it to 0, and each load-more
     * adds one (taken back if the page fails), so with PageSize 20 the second load-more sends
     * PageCurrent 2.
     */
    int PageCurrent;
    public void requestData(Bundle bundle,final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent=0;
        }else {
            PageCurrent++;
        }
        // Without a Bundle these empty strings are sent; the parameter hides the bundle field, so
        // callers pass the field themselves.
        String SupDepID="";
        String DepID="";
        String YWPersonID="";
        if (bundle!=null) {
            SupDepID=bundle.getString("daqu_id_key");
            DepID=bundle.getString("dep_id_key");
            YWPersonID=bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID",ShareData.getPersonId());
        params.addBodyParameter("SupDepID",SupDepID);
        params.addBodyParameter("DepID",DepID);
        params.addBodyParameter("YWPersonID",YWPersonID);
        // ShopName is always sent empty, so no name filter is applied.
        params.addBodyParameter("ShopName","");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent",PageCurrent+"");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<YjPlanEntity>>() {
                }.getType();
                // The reply is parsed as a JsonArrayModel whose data holds the page's entries.
                JsonArrayModel<YjPlanEntity> jsonArrayModel = (JsonArrayModel<YjPlanEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Rows are cleared only once a refresh succeeds, so a failed refresh leaves
                    // the old list on screen.
                    if (isRefresh) {
                        datas.clear();
                    }
                    // For load-more the new page goes after the rows already shown.
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh) {
                        // Example: a pull-up moved PageCurrent from 1 to 2 and the server refused
                        // it; this returns it to 1, so the next pull-up asks for 2 again.
                        PageCurrent--;
                    }
                    ToastUtil.showShort(jsonArrayModel.getMsg());

                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (!isRefresh) {
                    // The same rollback applies when the request itself errors, so a failed
                    // load-more never skips a page.
                    PageCurrent--;
                }
            }
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished follows both success and error, so the refresh and load-more
                // indicators are reset either way.
                reSetListView();
            }
        });
    }
    public void reSetListView() {
        // xlistview is null after ButterKnife.unbind in onDestroyView, so a request ending after
        // that returns here.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }
    private void swipMenuSet() {
        // The creator builds one red item, 90 dp wide, titled in white.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        activity.getApplication());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                // set item width
                deleteItem.setWidth(DimenUtils.dp2px(activity, 90));
                // set item title
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        xlistview.setMenuCreator(creator);
        // listener item click event
        xlistview
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                        // The creator adds a single item, so index 0 is the delete button.
                        switch (index) {
                            case 0:
                                // delete
                                delete(position);
                                break;
                            default:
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
        // The item's id is Menu.NONE, which is the case onMenuItemClick matches.
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case Menu.NONE:
                // Opens the add screen; a STATE_SUCCESS reply reloads page 0 with the saved
                // filter.
                final YjPlanAddFragment yjPlanAddFragment = YjPlanAddFragment.newInstance();
                FragmentUtil.addFrament(yjPlanAddFragment, true);
                yjPlanAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        if (State.STATE_SUCCESS == state) {
                            requestData(bundle,true);
                        }
                    }
                });
                break;
            default:
                break;
        }
        return false;

    }
    private void delete(final int position) {
        // The entity is captured now, and its Isyscode tells the server which record to delete.
        final YjPlanEntity promPlanEntity=datas.get(position);
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID",ShareData.getPersonId());
        params.addBodyParameter("Isyscode",promPlanEntity.getIsyscode());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                // The local row is dropped only when the server reports success.
                if (baseModel.isSuccess()) {
                    // This removes the entity captured when the delete was sent, wherever it now is.
                    datas.remove(promPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server's message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }

        });
    }
    @Override
    public void onLoadMore() {
        // Keeps the saved filter; requestData advances PageCurrent to fetch the next page.
        requestData(bundle,false);
    }

    @Override
    public void onRefresh() {
        // Reloads page 0 with the saved filter; the rows are replaced only once the reply
        // succeeds.
        requestData(bundle,true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets xlistview to null, which reSetListView checks before touching the list.
        ButterKnife.unbind(this);
        // Any request still running is cancelled when the view goes; a handle already cancelled is
        // left alone.
        if (post!= null && ! post.isCancelled()) {
            post.cancel();
        }
        if (postDelete!= null && ! postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
