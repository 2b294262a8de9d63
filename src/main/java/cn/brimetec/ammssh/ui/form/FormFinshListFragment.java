/*
 * Lists construction-completion records in a paged, pull-to-refresh list, filtered by a tab
 * selector and a year/month picker that are both hosted as child fragments. Every filter change,
 * date change, refresh and load-more goes through requestData. It posts the filters with a page
 * number, then either replaces or appends the rows in datas, which the adapter shows. The bundle
 * field keeps the last filter so later loads reuse it, and PageCurrent tracks the page, rolling
 * back when a load-more does not succeed. Tapping a row opens its detail, and swiping reveals a
 * delete action that removes the row once the server confirms.
 */
package cn.brimetec.ammssh.ui.form;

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
import cn.brimetec.ammssh.entity.form.FormFinishEntity;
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

public class FormFinshListFragment extends BasePerPramFragment implements XListView.IXListViewListener {

    CommonAdapter<FormFinishEntity> adapter;
    /**
     * Backing list shared with the adapter. requestData and delete change it and then call
     * notifyDataSetChanged.
     */
    private List<FormFinishEntity> datas = new ArrayList<>();
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last filter bundle from the tab selector. It is null until a tab is chosen, and in that case
     * empty filter ids are sent.
     */
    private Bundle bundle;

    @Bind(R.id.xlistview)
    XListView xlistview;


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

    private void init() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        // The listener below is set on the instance right after commit, which only schedules the
        // transaction.
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Saved so that date changes, refreshes and load-mores keep the same filter.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);

        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The picked year and month are not used here. requestData reads them back from
                // datePickerFragment, keeps the saved filter and starts at page 0.
                requestData(bundle, true);
            }
        });


    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        adapter = new CommonAdapter<FormFinishEntity>(activity, datas, R.layout.item_pic_list) {

            @Override
            public void convert(ViewHolder helper, FormFinishEntity item) {
                ///  布局的具体设置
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

                // The list's positions are one ahead of the adapter's, so position 1 maps to item
                // 0.
                FormFinishEntity item = adapter.getItem(position - 1);
                FormFinishDetailFragment fragment = FormFinishDetailFragment.newInstance(item.getFinishID());
                FragmentUtil.addFrament(fragment, true);
                fragment.setOnFragmentListener(onFragmentListener);

            }

        });
        swipMenuSet();
    }

    /**
     * Reloads from page 0 with the saved filter only when it receives State.STATE_SUCCESS. Any
     * other State is ignored.
     */
    BaseFragment.OnFragmentListener onFragmentListener = new BaseFragment.OnFragmentListener() {
        @Override
        public void onSelect(Object o) {
            State state = (State) o;
            if (State.STATE_SUCCESS == state)
                requestData(bundle, true);

        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load has no filter bundle, so the three ids go out empty, along with the
        // picker's current year and month.
        requestData(null, true);
    }

    private Callback.Cancelable post;

    /**
     * Zero-based page index sent to the server. A refresh resets it to 0, and a load-more raises
     * it by one.
     */
    int  PageCurrent=0 ;
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if(isRefresh)
            PageCurrent=0 ;

        else
            PageCurrent++;
        // Snapshot of the page this request asks for, so that onFinished can tell whether a later
        // call has moved PageCurrent since.
        final int page = PageCurrent;

        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // datePickerFragment is created in init, called from onCreateView, before
        // onActivityCreated makes the first call here.
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormFinishInfoQuerySHNew");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // Only one list request runs at a time. A new one cancels the previous one, so a late
        // reply for an old filter or page cannot be added to the rows.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            // Set only when a reply reports success, even if it has no rows. A failure, error or
            // cancel leaves it false.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<FormFinishEntity>>() {
                }.getType();

                JsonArrayModel<FormFinishEntity> jsonArrayModel = (JsonArrayModel<FormFinishEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // A refresh replaces the rows; a load-more appends to what is already shown.
                    if (isRefresh)
                        datas.clear();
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
                // Undoes a load-more's increment when the load did not succeed, but only while
                // PageCurrent is still this request's page. For example, a load-more moves 0 to 1
                // and fails, so it goes back to 0. If a refresh has already reset it to 0, it is
                // left alone.
                if (!isRefresh && !loaded && PageCurrent == page)
                    PageCurrent--;
                // xlistview is set to null by ButterKnife.unbind in onDestroyView, so a request
                // that finishes after the view is gone skips the reset.
                if (xlistview != null)
                    reSetListView();
            }

        });
    }

    public void reSetListView() {
        // Both indicators are stopped, whichever kind of load just finished.
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row gets one red 90dp item titled 删除, so index 0 in the click handler below
                // is the delete action.
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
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
        // listen for item click events
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        delete(position);
                        break;

                }
                return false;
            }
        });


    }

    private Callback.Cancelable postDelete;

    private void delete(final int position) {
        // The position is used directly as the datas index. The entity is captured so the success
        // handler removes that same object even if the list changes meanwhile.
        final FormFinishEntity formPlanEntity = datas.get(position);

        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormFinishInfoDeleteSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", formPlanEntity.getFinishID());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();

                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // Removed by object rather than index, so the right row goes even after other
                    // changes. The server's message is shown whether or not the delete succeeded.
                    datas.remove(formPlanEntity);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });

    }

    @Override
    public void onLoadMore() {

        // Requests the next page with the saved filter. onFinished rolls the page back if this
        // load does not succeed.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 0 and replaces the rows.
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets xlistview to null, which onFinished checks. Both pending requests are
        // then cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
        if (postDelete != null && !postDelete.isCancelled())
            postDelete.cancel();

    }

}
