/*
 * Lists completed promotion records page by page. The list is filtered by the ids chosen in a
 * SelectTabFragment and by the year and month from a DatePickerFragment. Every load runs through
 * requestData: first creation, a filter or date change, pull-to-refresh, load-more, and a
 * STATE_SUCCESS passed to the listener set on the detail screen. requestData moves PageCurrent,
 * posts the query, and either replaces or extends the shared datas list behind the adapter.
 * Tapping a row opens the detail screen, and swiping shows a delete button that removes the row
 * once the server agrees. Both pending requests are cancelled when the view is destroyed.
 */
package cn.brimetec.amms.ui.promotion;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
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
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.prom.PromFinshEntity;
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
import org.xutils.x;

public class PromFinishListFragment extends BasePerPramFragment implements XListView.IXListViewListener {


    /**
     * Wraps datas directly, so each change to datas must be followed by notifyDataSetChanged.
     */
    private CommonAdapter<PromFinshEntity> adapter;
    private List<PromFinshEntity> datas = new ArrayList<>();
    private Callback.Cancelable post;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last filter bundle from the select tab, or null if none has been picked yet, in which case
     * empty filter ids are sent. Refresh, load-more and date changes reuse it so they keep the
     * current filter.
     */
    private Bundle bundle;
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Zero-based page index sent to the server. For example, with page 2 loaded, a load-more
     * raises it to 3. If that load fails it drops back to 2, so the next load-more asks for page 3
     * again.
     */
    int PageCurrent = 0;
    /**
     * Kept apart from post so a delete neither replaces nor cancels the list query.
     */
    private Callback.Cancelable postDelete;

    public PromFinishListFragment() {
    }

    public static Fragment newInstance() {
        return new PromFinishListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        // init must run before any requestData, because requestData reads the year and month from
        // the datePickerFragment that init creates.
        init();
        initSet();
        return view;
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The selection arrives as a Bundle of filter ids. Storing it lets later loads
                // reuse the same filter.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });

        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month passed in are ignored here; requestData reads them back from
                // datePickerFragment.
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<PromFinshEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, PromFinshEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content2_tv, item.getFinishDate()+"促销完成");
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one because the list's positions count one row ahead of the records:
                // the first record arrives as position 1 and is read as datas index 0.
                PromFinshEntity item = adapter.getItem(position - 1);
                PromFinishDetailFragment fragment = PromFinishDetailFragment.newInstance(item.getFinishID());
                FragmentUtil.addFrament(fragment, true);
                fragment.setOnFragmentListener(new OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        // Only STATE_SUCCESS triggers a reload with the current filter; other
                        // states are ignored.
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
        // This first load has no filter bundle, so every filter id is sent empty.
        requestData(null, true);
    }

    /**
     * With isRefresh true it restarts at page 0 and replaces the rows; with false it requests the
     * next page and appends it.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        // Empty strings are the values sent for any filter not chosen.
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
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoQueryNew");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        // The page index is sent as a string, for example "0" for the first page.
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // A refresh cancels the earlier request, so its rows are not added to the refreshed list.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<PromFinshEntity>>() {
                }.getType();
                JsonArrayModel<PromFinshEntity> jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The list is cleared only on success, so a failed refresh keeps the old rows
                    // on screen.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed load-more undoes its page increment. A failed refresh leaves
                    // PageCurrent at 0.
                    if (!isRefresh) {
                        PageCurrent--;
                    }
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Same rollback when the request itself errors.
                if (!isRefresh) {
                    PageCurrent--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The null check covers a request that finishes after onDestroyView has unbound
                // xlistview.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Stops both the load-more and refresh indicators, whichever one is running.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }


    private void swipMenuSet() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                // set item width
                openItem.setWidth(DimenUtils.dp2px(activity,90));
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
                    // Index 0 is the only item the creator adds.
                    case 0:
                        delete(position);
                        break;
                }
                // Returning false lets the list close the swiped menu.
                return false;
            }
        });
    }

    private void delete(final int position) {
        // position is used directly as an index into datas. The entity is captured now, so the
        // success handler removes that exact record by equals. If a refresh has replaced the rows
        // meanwhile, the remove finds nothing.
        final PromFinshEntity promFinshEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", promFinshEntity.getFinishID());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(promFinshEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server's message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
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
        // Cancels the pending list query and delete request after the views are released.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
