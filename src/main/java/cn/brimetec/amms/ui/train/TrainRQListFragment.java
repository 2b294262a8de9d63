/*
 * Shows a paged, filterable list of training records fetched from a web service, with
 * pull-to-refresh, load-more, tap-to-open and a swipe button that deletes a record on the server.
 * A child tab fragment supplies a filter Bundle and a child date picker supplies year and month;
 * either change runs requestData as a refresh, which resets the page to 0 and replaces the rows on
 * success. Loaded entities live in datas, which backs the adapter. The two cancelable handles let
 * a new query replace a running one and let onDestroyView drop replies still pending.
 */
package cn.brimetec.amms.ui.train;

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
import cn.brimetec.amms.entity.train.TrainRQEntity;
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

public class TrainRQListFragment extends BasePerPramFragment implements XListView.IXListViewListener {
    @Bind(R.id.xlistview)
    XListView xlistview;

    private CommonAdapter<TrainRQEntity> adapter;
    /**
     * Backs the adapter: a refresh clears it before adding, load-more appends, and a successful
     * delete removes the deleted entity.
     */
    private List<TrainRQEntity> datas = new ArrayList<>();
    /**
     * Handle of the latest list query; each new query cancels it first, so at most one list query
     * from this fragment is in flight.
     */
    private Callback.Cancelable post;
    /**
     * Overwritten on each delete, so only the most recent delete can be cancelled in
     * onDestroyView.
     */
    private Callback.Cancelable postDelete;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last filter chosen in the tab fragment; while it is null the query sends empty strings for
     * the three filter ids.
     */
    private Bundle bundle;
    /**
     * Page index sent as PageCurrent, starting at 0: a refresh sets it to 0, load-more adds one,
     * and a failed load-more gives its page back.
     */
    int PageCurrent = 0;

    public static Fragment newInstance() {
        return new TrainRQListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding has to come before init and initSet, because initSet uses xlistview at once.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // Installs the tab filter and the date picker as child fragments and sends both of their
        // callbacks into a refreshing query.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The Bundle is kept so that later refreshes, load-more and date changes reuse the
                // same filter.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });

        //datepicker
        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(TrainRQListFragment.this, datePickerFragment, R.id.datepicker_fl);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month arguments are ignored here; requestData reads both back from
                // datePickerFragment.
                requestData(bundle, true);
            }
        });
    }

    /**
     * Turns on both pull directions with this fragment as listener, then attaches the adapter, the
     * row click handler and the swipe menu.
     */
    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        adapter = new CommonAdapter<TrainRQEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, TrainRQEntity item) {
                // Each row shows "department-person" as title, plan and date on the first line,
                // type and object on the second, and the photo value loaded by xUtils with the
                // activity's image options.
                String title = item.getDepName() + "-" + item.getTrainPerson();
                String content1 = item.getTrainPlan() + "   " + item.getTrainDate();
                String content2 = item.getSJTrainType() + "   " + item.getSJTrainObject();
                helper.setText(R.id.title_tv, title);
                helper.setText(R.id.content1_tv, content1);
                helper.setText(R.id.content2_tv, content2);
                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Subtracts one to turn the list position into an adapter index; for example the
                // first record arrives as position 1 and reads item 0.
                TrainRQEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(TrainRQFinishFragment.newInstance(item.getIsysCode()), true);
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here with no filter, after onCreateView has created the date picker
        // that requestData reads year and month from.
        requestData(null, true);
    }

    /**
     * Builds and posts one page query; isRefresh chooses between going back to page 0 and moving
     * on one page. Example: with pages 0 and 1 loaded, PageCurrent is 1, so load-more sends 2 and
     * a refresh sends 0.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {

        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        String daqu = "";
        String dep = "";
        String yw = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        // With no Bundle the three ids stay empty strings; with a Bundle, a key it does not hold
        // gives null from getString.
        if (bundle != null) {
            daqu = bundle.getString("daqu_id_key");
            dep = bundle.getString("dep_id_key");
            yw = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDTrainWS.asmx/TrainRQAppQueryNew");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", daqu);
        params.addBodyParameter("DepID", dep);
        params.addBodyParameter("YWPersonID", yw);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // Cancelling the running query keeps an older reply from landing after a newer one, for
        // example a slow refresh coming back after the filter has changed.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        // Remembers the page this request asked for, so onFinished can tell whether a later
        // request has changed PageCurrent since.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reported success and the rows were added.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonArrayModel<TrainRQEntity>>() {
                }.getType();
                // Old rows are cleared only once a refresh has succeeded, so a refresh that fails
                // leaves the current list on screen.
                JsonArrayModel<TrainRQEntity> jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else {
                    // On a failure reported by the server only its message is shown, and the list
                    // is left as it was.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A load-more that did not succeed gives back its page, but only if no later
                // request has moved PageCurrent. Example: page 3 fails while PageCurrent is still
                // 3, so it drops to 2 and the next load-more asks for 3 again; if a refresh has
                // set it to 0 meanwhile, 0 is kept.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent = page - 1;
                }
                // Runs whatever the outcome, so the pull indicators stop after success, error or
                // cancel.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        // Both indicators are stopped together, because the caller does not pass on whether the
        // request was a refresh or a load-more.
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    /**
     * Gives every row one swipe button, red, 90 dp wide, with white text at size 18; a click on it
     * arrives as index 0.
     */
    private void swipMenuSet() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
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
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // With a single menu item, index 0 is the only case; returning false lets the
                // library close the opened menu.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Sends the record's code with the user's id to the delete endpoint; on success the entity is
     * removed from datas as an object, not by index, so a change to the list in the meantime does
     * not remove a different row.
     */
    private void delete(final int position) {
        final TrainRQEntity trainRQEntity = datas.get(position);
        String path = HttpPath.getPath("ZDTrainWS.asmx/TrainRQAppDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", trainRQEntity.getIsysCode());

        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(trainRQEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server's message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more and pull-to-refresh both reuse the last filter Bundle; only the paging
        // direction differs.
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


        // Pending requests are cancelled so their replies are dropped. A cancelled request still
        // runs onFinished, so reSetListView skips the list that unbind has set to null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
