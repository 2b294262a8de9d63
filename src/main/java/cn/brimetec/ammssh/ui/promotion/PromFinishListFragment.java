/*
 * Lists promotion-finish records one page at a time, filtered by a selection tab and a year/month
 * picker, with pull-to-refresh, load-more, tap-to-open and swipe-to-delete. The tab, the picker,
 * refresh and load-more all call requestData. It posts the stored filter bundle, the picker's year
 * and month and a page index, then replaces or extends datas and notifies the adapter. A tapped
 * row opens PromFinishDetailFragment, and a success report from it triggers a reload. A swiped
 * row's delete action posts to the server and removes the row once the reply succeeds.
 */
package cn.brimetec.ammssh.ui.promotion;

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
import cn.brimetec.ammssh.entity.prom.PromFinshEntity;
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

public class PromFinishListFragment extends BasePerPramFragment implements XListView.IXListViewListener {
    @Bind(R.id.xlistview)
    XListView xlistview;
    private SelectTabFragment selectTabFragment;
    private CommonAdapter<PromFinshEntity> adapter;
    /**
     * Backing list shared with the adapter. Refresh clears it, load-more appends to it and delete
     * shrinks it, each followed by notifyDataSetChanged.
     */
    private List<PromFinshEntity> datas = new ArrayList<>();
    private Callback.Cancelable post;
    /**
     * Zero-based index of the last page requested. It is moved before the request is sent and
     * moved back if a load-more fails.
     */
    int PageCurrent = 0;

    private DatePickerFragment datePickerFragment;
    /**
     * Last filter chosen in the selection tab. It stays null until the tab reports one, and while
     * it is null requestData sends empty filter ids.
     */
    private Bundle bundle;
    private Callback.Cancelable postDelete;

    public static Fragment newInstance() {
        return new PromFinishListFragment();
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

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // A selection from the tab stores the filter for later refresh, load-more and date
        // changes, and reloads from page 0.
        selectTabFragment
                .setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        bundle = (Bundle) o;
                        requestData(bundle, true);
                    }
                });
        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        // Changing the month reloads page 0 with the stored filter. requestData reads the year and
        // month from the picker rather than from these arguments.
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the shop name, the finish date followed by a fixed label, and the photo,
        // which xUtils loads with the activity's image options.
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
                // The position is shifted down by one before indexing the adapter, so list
                // position 1 maps to the first entity in datas.
                PromFinshEntity item = adapter.getItem(position - 1);
                PromFinishDetailFragment fragment = PromFinishDetailFragment.newInstance(item.getFinishID());
                FragmentUtil.addFrament(fragment, true);
                // The listener is attached after the detail fragment has been added. When it
                // reports State.STATE_SUCCESS the list reloads page 0 with the current filter; any
                // other state is ignored.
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
        // The first load uses no filter. It runs here because datePickerFragment, which
        // requestData reads, is created in onCreateView.
        requestData(null, true);
    }

    public void requestData(Bundle bundle, final boolean isRefresh) {
        // From page 2, for example, a load-more asks for page 3 and a refresh asks for page 0.
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent += 1;
        }
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        // Year and month are taken from the picker on every call, whichever path triggered it.
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        // Without a filter the three ids stay empty strings and are sent that way.
        if(bundle!=null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSaleFinishInfoQueryNew");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        // The shop name filter is always sent empty.
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // Each call overwrites the handle, so a refresh first cancels the earlier list request,
        // whose rows would otherwise be added to the refreshed list.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<PromFinshEntity>>() {
                }.getType();
                JsonArrayModel<PromFinshEntity> jsonArrayModel = (JsonArrayModel<PromFinshEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Only a refresh clears the list. A load-more appends the new page after the
                    // rows already shown.
                    if (isRefresh) datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed load-more steps the page back, so 3 returns to 2 and the next
                    // load-more asks for page 3 again. A refresh stays at 0.
                    if (!isRefresh) PageCurrent -= 1;
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A request error rolls back a load-more page in the same way as a failed reply.
                if (!isRefresh) PageCurrent -= 1;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped whatever the outcome. The null check covers a reply
                // that arrives after unbind has cleared the field.
                if (xlistview != null) reSetListView();
            }
        });
    }

    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        // Builds one red delete action for each swiped row, 90 dp wide with a white title of size
        // 18.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create delete item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red_local)));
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
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only action the creator adds, so any other index is ignored.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                return false;
            }
        });
    }

    private void delete(final int position) {
        // The entity is captured now, so the success callback removes that object even if rows
        // have shifted by then.
        final PromFinshEntity promFinshEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSaleFinishInfoDelete");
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
                    // remove(Object) drops the first element equal to the captured entity. The
                    // server message is shown whether or not the delete succeeded.
                    datas.remove(promFinshEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    /**
     * Load-more and refresh reuse the stored filter, which is null if no tab selection has been
     * made yet.
     */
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
        // Both pending requests are cancelled because their callbacks touch datas, the adapter and
        // xlistview after the view is gone.
        if (post != null && !post.isCancelled())
            post.cancel();
        if(postDelete != null && !postDelete.isCancelled())
            postDelete.cancel();
    }
}
