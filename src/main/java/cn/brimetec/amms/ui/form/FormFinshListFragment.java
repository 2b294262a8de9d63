/*
 * Shows a paged, pull-to-refresh list of finished shop-form records, filtered by the selection
 * from a child SelectTabFragment and by the year and month of a child DatePickerFragment. Every
 * query goes through requestData, which reads the stored bundle filter and the date picker, posts
 * to the server, and then either replaces or appends to datas, the list behind the adapter. Filter
 * changes, date changes, pull refresh, a successful detail-screen result and the first activity
 * creation all refresh from page 0, while pull-up loads the next page. Tapping a row opens a
 * detail fragment chosen by the user's company. Swiping a row offers a delete that removes the
 * record on the server and then locally.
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
import cn.brimetec.amms.entity.form.FormFinishEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.uidq.form.FormFinishDetailDQFragment;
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

public class FormFinshListFragment extends BasePerPramFragment implements XListView.IXListViewListener {
    /**
     * Filled and cleared by the ViewBinder. It is null after onDestroyView, which is why
     * onFinished checks it before resetting the list.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;
    CommonAdapter<FormFinishEntity> adapter;
    /**
     * Backing list shared with the adapter. requestData replaces or extends it and delete removes
     * from it, and each change is followed by notifyDataSetChanged.
     */
    private List<FormFinishEntity> datas = new ArrayList<>();
    /**
     * Pending list query, kept so that a newer query or onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    private DatePickerFragment datePickerFragment;
    private SelectTabFragment selectTabFragment;
    // Filter selected in the select tab, reused for refresh and paging
    private Bundle bundle;

    public static Fragment newInstance() {
        return new FormFinshListFragment();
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
     * Must run before any requestData call, because requestData reads year and month from
     * datePickerFragment. onCreateView calls it before onActivityCreated issues the first query.
     */
    private void init() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The select tab delivers its filter as a Bundle. It is stored so that later refreshes,
        // page loads and date changes send the same filter.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // Year and month are not passed on here; requestData reads them back from the
                // picker and combines them with the last stored filter.
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the shop name, the type and the finish date with a fixed suffix, and
        // hands the photos value to the xUtils image loader with the activity's shared image
        // options.
        adapter = new CommonAdapter<FormFinishEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, FormFinishEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getType());
                helper.setText(R.id.content2_tv, item.getFinishDate() + "建设完成");

                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position counts one leading row before the data, so position 1 reads
                // adapter item 0. The two branches differ only in which detail fragment type
                // opens, and both refresh this list through onFragmentListener.
                if (BaseApplication.getUserCompany() == CompanyEnum.生活电器) {
                    FormFinishEntity item = adapter.getItem(position - 1);
                    FormFinishDetailDQFragment fragment = FormFinishDetailDQFragment.newInstance(item.getFinishID());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(onFragmentListener);
                } else {
                    FormFinishEntity item = adapter.getItem(position - 1);
                    FormFinishDetailFragment fragment = FormFinishDetailFragment.newInstance(item.getFinishID());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(onFragmentListener);
                }
            }
        });
        swipMenuSet();
    }

    /**
     * Detail screens report a State. Only STATE_SUCCESS triggers a refresh from page 0 with the
     * current filter; any other state leaves the list as it is.
     */
    BaseFragment.OnFragmentListener onFragmentListener = new BaseFragment.OnFragmentListener() {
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
        // The first load has no filter yet, so all three filter ids are sent as empty strings.
        requestData(null, true);
    }

    /**
     * Zero-based page index sent to the server. Refresh resets it, load-more advances it, and
     * onFinished rolls it back when a load-more brings nothing.
     */
    int PageCurrent = 0;

    /**
     * The bundle parameter shadows the field, so each caller chooses the filter explicitly. If a
     * key is missing from a non-null bundle, getString yields null for that id.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        // Snapshot of the page this request asks for. onFinished compares it with PageCurrent to
        // tell whether a newer request has moved the counter since.
        final int page = PageCurrent;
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
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishInfoQueryNew");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // The previous list query is cancelled before this one is posted, so post always refers to
        // the newest request.
        if (null != post && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reports success. onFinished reads it to decide whether a
            // load-more page counts as fetched.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<FormFinishEntity>>() {
                }.getType();
                JsonArrayModel<FormFinishEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Refresh replaces the list with page 0, while load-more appends the next page
                    // after the existing rows.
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
                // Rollback example: at page 2, a load-more sets PageCurrent and page to 3. If it
                // fails, loaded is false and PageCurrent is still 3, so the counter returns to 2
                // and the next pull-up asks for page 3 again. If a refresh has meanwhile reset
                // PageCurrent to 0, page no longer matches and nothing is undone.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent--;
                }
                // After onDestroyView the binder has nulled xlistview, so a late callback skips
                // the reset.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Stops both the load-more and the refresh indicators, because this one handler serves both
     * gestures.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row a single red delete item 90 dp wide. Its menu index is 0, which the click
     * listener maps to delete.
     */
    private void swipMenuSet() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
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
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                    default:
                        break;
                }
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });
    }

    /**
     * The swipe-menu position is used directly as the datas index. The entity is captured before
     * the request and removed by identity on success, so if the list was refreshed in the
     * meantime, only that object is dropped and only if it is still present. The server message is
     * shown whether or not the deletion succeeded.
     */
    private void delete(final int position) {
        final FormFinishEntity formPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", formPlanEntity.getFinishID());
        // Each delete overwrites postDelete, so onDestroyView cancels only the latest delete
        // request.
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
        // ButterKnife.unbind clears xlistview, and the pending list and delete requests are then
        // cancelled as well.
        ButterKnife.unbind(this);
        if (null != post && !post.isCancelled()) {
            post.cancel();
        }
        if (null != postDelete && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }

    /**
     * Latest delete request, set in delete and cancelled in onDestroyView.
     */
    private Callback.Cancelable postDelete;
}
