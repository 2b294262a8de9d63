/*
 * Shows a paged, pull-to-refresh list of feedback messages, filtered by a category spinner and a
 * state spinner. onCreateView binds the views, then init wires both spinners so that each
 * selection stores its filter in msgtype or msgState and starts a refresh, and initSet connects
 * the XListView, its adapter over datas and the row click that opens a detail screen. requestData
 * posts the filters and a page index to the MsgBackQuery service; on success it replaces or
 * extends datas and records the page, and onFinished stops the list's pull indicators. The add
 * menu item opens the add screen, onPrepare reloads when the user comes back, and onDestroyView
 * unbinds the views and cancels the latest request.
 */
package cn.brimetec.amms.ui.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.work.FeedbackDetail;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BasePerPramFragment
        implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {
    @Bind(R.id.type_sp)
    Spinner typeSp;//类型
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.state_sp)
    Spinner stateSp;
    /**
     * Row adapter over datas, created in initSet; requestData calls notifyDataSetChanged on it
     * after changing datas.
     */
    CommonAdapter<FeedbackDetail> adapter;
    /**
     * Handle of the most recent request only; requestData overwrites it on every call.
     */
    private Callback.Cancelable post;
    /**
     * Spinner position minus one, so -1 means all states and is sent to the server as "-1".
     */
    private int msgState = -1;//状态
    /**
     * Backing list shared with adapter; a refresh clears it and a load-more appends to it.
     */
    private List<FeedbackDetail> datas = new ArrayList<>();
    /**
     * Empty string means no category filter; otherwise holds the selected label itself.
     */
    private String msgtype = "";
    /**
     * Zero-based page index of the last page received. A refresh requests page 0, and load-more
     * requests the next one; the index is updated once that page has arrived.
     */
    int PageCurrent = 0;

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // 从新增页面返回时重新加载
        if (isBack) {
            requestData(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // Views must be bound before init and initSet, because both use typeSp, stateSp and
        // xlistview straight away.
        ButterKnife.bind(this, view);
        init();
        initSet();

        return view;
    }

    private void init() {
        final List<String> types = new ArrayList<>();
        types.add("全部类别");
        types.add("产品");
        types.add("售后");
        types.add("物流");
        types.add("竞品价格");
        types.add("工作建议");
        SpinnerAdapter typeSpAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, types);
        typeSp.setAdapter(typeSpAdapter);
        // onCreateView makes no request of its own, so loading on this screen is started by these
        // selection callbacks, the list gestures or onPrepare.
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "all" entry and clears the filter; any other position sends
                // the label text, e.g. position 2 sends "售后".
                if (position == 0) {
                    msgtype = "";
                } else {
                    msgtype = types.get(position);
                }
                requestData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        List<String> states = new ArrayList<>();
        states.add("全部状态");
        states.add("待处理");
        states.add("已处理");
        states.add("完成");
        SpinnerAdapter stateSpAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, states);
        stateSp.setAdapter(stateSpAdapter);
        stateSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps position to state code: 0 gives -1 (all), 1 gives 0, 2 gives 1 and 3 gives
                // 2.
                msgState = position - 1;
                requestData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initSet() {
        // Enables both gestures; setXListViewListener routes them to onRefresh and onLoadMore
        // below.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<FeedbackDetail>(activity, datas, R.layout.item_feedback) {
            // Fills one row: the date, a check box whose text and colour come from the item's
            // state, the department, and the message prefixed with its category in brackets.
            @Override
            public void convert(ViewHolder helper, FeedbackDetail item) {
                helper.setText(R.id.creat_date_tv, item.getCreatDate());
                CheckBox finishStateCb = helper.getView(R.id.finish_state_cb);
                finishStateCb.setText(item.getStateMsg());
                finishStateCb.setTextColor(item.getStateColor());
                helper.setText(R.id.depname_tv, item.getDepName());
                helper.setText(R.id.msg_tv, "【" + item.getMsgType() + "】 " + item.getMsg());

            }
        };
        xlistview.setAdapter(adapter);

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the adapter index, so position 1 opens datas
                // item 0.
                FeedbackDetail feedbackEntity = adapter.getItem(position - 1);
                FragmentUtil.changeFrament(FeedbackDetailSFragment.newInstance(
                        feedbackEntity.getIsyscode(),
                        feedbackEntity.getIsFinished())
                        , true);

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancel the pending request so it doesn't outlive the view. reSetListView skips the list
        // once unbind has set xlistview to null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    /**
     * 在顶部添加按钮
     *
     * @param menu
     */
    private void addMenuButton(Menu menu) {
        // Item id 0 is the id onMenuItemClick checks.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                FragmentUtil.addFrament(
                        FeedbackAddFragment.newInstance(), true);
                break;
        }
        // Returning false leaves the click unconsumed, so Android still passes it to the normal
        // options-item handling.
        return false;
    }

    public void requestData(final boolean isRefresh) {
        // Refresh always asks for page 0; load-more asks for the page after the last one received,
        // e.g. after pages 0 and 1 it asks for 2.
        final int page;
        if (isRefresh) {
            page = 0;
        } else {
            page = PageCurrent + 1;
        }
        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("msgtype", msgtype);
        params.addBodyParameter("state", msgState + "");
        params.addBodyParameter("PageCurrent", page + "");

        // Only the latest request is kept, so onDestroyView can cancel just that one. A refresh
        // cancels the earlier one, so rows of an old filter or page are not appended.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // FeedbackDetail objects for the data list.
                Type type = new TypeToken<JsonArrayModel<FeedbackDetail>>() {
                }.getType();
                JsonArrayModel<FeedbackDetail> jsonArrayModel = (JsonArrayModel<FeedbackDetail>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The page is recorded only on success, so a failed load-more asks for the
                    // same page again next time.
                    PageCurrent = page;
                    if (isRefresh) {
                        // A refresh replaces the rows, so a new filter never shows old rows;
                        // load-more keeps them and appends.
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On a server-reported failure the message is shown and datas, PageCurrent and
                    // the list stay unchanged.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Called after success, error or cancel alike, so the pull indicators stop in
                // every case.
                reSetListView();
            }
        });
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    /**
     * One method serves both gestures, so it stops both indicators without knowing which one
     * started the request.
     */
    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }
}
