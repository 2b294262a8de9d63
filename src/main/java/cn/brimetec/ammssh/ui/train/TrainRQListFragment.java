/*
 * Shows a paged, pull-to-refresh list of training records fetched from a web service, filtered by
 * the selection from a child tab fragment and by the year and month of a child date picker.
 * onCreateView binds the list, attaches both child fragments and wires their callbacks, then sets
 * up the adapter, item clicks and a swipe menu; onActivityCreated sends the first, unfiltered
 * request. requestData is the only load path: it resets or advances PageCurrent, posts the query,
 * and on success replaces or extends datas, which the adapter renders. A swipe action posts a
 * delete for one row and removes it locally on success, and onDestroyView cancels both kinds of
 * pending request.
 */
package cn.brimetec.ammssh.ui.train;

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
import cn.brimetec.ammssh.entity.train.TrainRQEntity;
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
 * 类描述：培训日期列表
 */
public class TrainRQListFragment extends BasePerPramFragment implements XListView.IXListViewListener {

    /**
     * Takes no arguments; filters arrive later through the child fragments' callbacks.
     */
    public static Fragment newInstance() {
        return new TrainRQListFragment();
    }

    /**
     * Assigned by ButterKnife.bind in onCreateView and set to null by ButterKnife.unbind in
     * onDestroyView, which is why reSetListView checks it for null.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;

    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;

    /**
     * The adapter's backing list, changed only in place (clear, addAll, remove) so the adapter
     * always sees the current rows.
     */
    private List<TrainRQEntity> datas = new ArrayList<>();
    private CommonAdapter<TrainRQEntity> adapter;
    /**
     * Handle to the latest list request; it is cancelled before a new one is sent and in
     * onDestroyView.
     */
    private Callback.Cancelable post;
    /**
     * Handle to the latest delete request, cancelled in onDestroyView.
     */
    private Callback.Cancelable postDelete;
    /**
     * Zero-based page index sent to the server: 0 on refresh, one higher on each load-more, and
     * stepped back when a load-more ends without data.
     */
    int PageCurrent = 0;
    /**
     * Last filter chosen in the tab fragment, reused by refresh, load-more and date changes; it
     * stays null until the first selection, so requests send empty ids.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);

        // init must run before the first requestData in onActivityCreated, because requestData
        // reads the year and month from datePickerFragment, which init creates.
        init();
        initSet();

        return view;
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The listener is set on the instance right after commit, so it is in place before the
        // user can make any selection.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Stored so that later refreshes, load-mores and date changes keep the same
                // filter.
                bundle = (Bundle) o;
                // A new filter always reloads from page 0 and replaces the list.
                requestData(bundle, true);
            }
        });

        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // Keeps the current filter; requestData picks up the new year and month from the
                // picker itself.
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        // Each row shows two joined text lines under a title, plus a photo.
        adapter = new CommonAdapter<TrainRQEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, TrainRQEntity item) {
                // A null field is printed as "null" by string concatenation; for example,
                // department "A" with person "B" gives "A-B".
                String title = item.getDepName() + "-" + item.getTrainPerson();
                String content1 = item.getTrainPlan() + "   " + item.getTrainDate();
                String content2 = item.getSJTrainType() + "   " + item.getSJTrainObject();
                helper.setText(R.id.title_tv, title);
                helper.setText(R.id.content1_tv, content1);
                helper.setText(R.id.content2_tv, content2);
                ImageView imageView = helper.getView(R.id.imageview);
                // Loads the photo URL into the row's image view asynchronously, using the
                // activity's shared image options.
                x.image().bind(imageView, item.getPhotos(),activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are shifted by one row ahead of the data, so position 1 maps to
                // datas index 0.
                TrainRQEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(TrainRQFinishFragment.newInstance(item.getIsysCode()), true);
            }
        });

        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // First load: a null bundle sends empty filter ids, and isRefresh starts at page 0.
        requestData(null, true);
    }


    /**
     * Builds the query from the person id, the optional filter, the page size and index, and the
     * picker's year and month, then posts it; isRefresh picks between replacing and appending the
     * results.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        // Example: after pages 0 and 1 are loaded, a load-more asks for page 2, while a refresh
        // goes back to 0.
        if (isRefresh)
            PageCurrent = 0;
        else
            PageCurrent++;

        // Empty strings are sent whenever no filter has been selected yet.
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

        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainRQAppQuerySHNew");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // Only the most recent list request is kept; an earlier one is cancelled first, so
        // onDestroyView has only that one to cancel.
        if (post != null && !post.isCancelled())
            post.cancel();
        // Records the page this request is for, so onFinished can tell whether a newer request has
        // since moved PageCurrent.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set for this request only, and only when the server reports success.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken subclass keeps the generic element type that Gson needs, which
                // erasure would otherwise lose.
                Type type = new TypeToken<JsonArrayModel<TrainRQEntity>>() {
                }.getType();
                JsonArrayModel<TrainRQEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // A refresh clears the old rows so page 0 replaces them; a load-more keeps
                    // them and appends.
                    if (isRefresh)
                        datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else {
                    // A server-side failure only shows its message; loaded stays false, so
                    // onFinished can roll the page back.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Example: a load-more moves PageCurrent from 1 to 2 and then fails, so
                // PageCurrent returns to 1 and the next load-more asks for page 2 again; if a
                // newer request has already changed PageCurrent, it is left alone.
                if (!isRefresh && !loaded && PageCurrent == page)
                    PageCurrent = page - 1;
                // Stops both spinners whatever the outcome.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // A callback can finish after onDestroyView has unbound the view, leaving xlistview null.
        if (xlistview == null)
            return;
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row one swipe item at index 0, which deletes that row.
     */
    private void swipMenuSet() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.red_local)));
                // 90 dp is converted to pixels for this device's density.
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
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete action.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                // In SwipeMenuListView, returning false closes the menu after the click.
                return false;
            }
        });
    }

    private void delete(final int position) {
        // The entity is captured before the request, so the removal after a successful reply
        // targets this object even if the list has changed by then.
        final TrainRQEntity trainRQEntity = datas.get(position);

        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainRQAppDeleteSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The server identifies the record only by its IsysCode.
        params.addBodyParameter("Isyscode", trainRQEntity.getIsysCode());

        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // Removes the row by object reference, not by index.
                    datas.remove(trainRQEntity);
                    adapter.notifyDataSetChanged();

                }
                // The server's message is shown on success and on failure.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page with the current filter; the results are appended.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        // Reloads page 0 with the current filter, replacing the rows.
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets xlistview to null; callbacks that arrive later are handled by the check
        // in reSetListView.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
