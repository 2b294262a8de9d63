/*
 * Shows a paged list of feedback messages for the current person, filtered by a category spinner
 * and a state spinner. Changing either spinner, pulling to refresh, or returning from the add page
 * reloads from page 0, and pulling up appends the next page. Each load posts the filters and page
 * index to a web service. The reply is parsed into datas, which the adapter renders, and once the
 * request finishes the list's pull indicators are stopped. The menu's add button opens the add
 * page, and tapping a row opens that message's detail page.
 */
package cn.brimetec.ammssh.ui.work;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.work.FeedbackDetail;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FeedbackFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener,
        XListView.IXListViewListener {


    @Bind(R.id.type_sp)
    Spinner typeSp;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.state_sp)
    Spinner stateSp;

    /**
     * Starts at -1, the same value the state spinner's first entry produces, and is sent as the
     * state parameter on every request.
     */
    private int msgState = -1; // 消息 0 待处理 1 已处理 2 完成

    /**
     * Backing list shared with the adapter: the request callback changes it and then calls
     * notifyDataSetChanged.
     */
    private List<FeedbackDetail> datas = new ArrayList<>();
    /**
     * The latest request, kept so a refresh or onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    /**
     * An empty string means no category filter.
     */
    private String msgtype = "";

    public FeedbackFragment() {
    }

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // Binding must come before init and initSet, because both use the spinners and the list.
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

        SpinnerAdapter typeSpAdapter = new ArrayAdapter<>(activity, android.R.layout
                .simple_spinner_dropdown_item, types);
        typeSp.setAdapter(typeSpAdapter);
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the all-categories entry and sends an empty msgtype. Any other
                // position sends the label text itself, so position 3 sends "物流".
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

        SpinnerAdapter stateSpAdapter = new ArrayAdapter<>(activity, android.R.layout
                .simple_spinner_dropdown_item, states);
        stateSp.setAdapter(stateSpAdapter);
        stateSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shifts the position to a state code: position 0 ("全部状态") gives -1 and position 3
                // ("完成") gives 2.
                msgState = position - 1;
                requestData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    CommonAdapter<FeedbackDetail> adapter;

    private void initSet() {
        // Both pull directions are on. With this fragment as the listener, pulls reach onRefresh
        // and onLoadMore, which call requestData.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false); //隐藏滚动条
        adapter = new CommonAdapter<FeedbackDetail>(activity, datas,
                R.layout.item_feedback) {
            @Override
            public void convert(ViewHolder helper, FeedbackDetail item) {
                helper.setText(R.id.creat_date_tv, item.getCreatDate());
                CheckBox finishStateCb = (CheckBox) helper.getView(R.id.finish_state_cb);
                finishStateCb.setText(item.getStateMsg());
                finishStateCb.setTextColor(item.getStateColor());
                helper.setText(R.id.depname_tv, item.getDepName());
                // The message type is shown in brackets ahead of the message text.
                helper.setText(R.id.msg_tv, "【" + item.getMsgType() + "】 " + item.getMsg());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is shifted down by one before indexing the adapter, so
                // position 1 maps to the first entry of datas.
                FeedbackDetail feedbackEntity = adapter.getItem(position -
                        1);
                FragmentUtil.changeFrament(FeedbackDetailSFragment.newInstance
                        (feedbackEntity.getIsyscode(), feedbackEntity.getIsFinished()), true);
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

    private void addMenuButton(Menu menu) {
        // Item id 0 is the case that onMenuItemClick switches on.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                FragmentUtil.addFrament(FeedbackAddFragment.newInstance(), true);
                break;
        }
        // Returning false leaves the click unconsumed, so other menu handling can still run.
        return false;
    }

    /**
     * Zero-based page index of the last page received. A refresh requests page 0, and load-more
     * requests the next one; the index is updated once that page has arrived.
     */
    int PageCurrent = 0;

    /**
     * Works out the page to ask for. A refresh asks for page 0, and a load-more asks for the page
     * after the last one received: with PageCurrent at 2 it asks for page 3.
     */
    public void requestData(final boolean isRefresh) {
        final int page;
        if (isRefresh) {
            page = 0;
        } else {
            page = PageCurrent + 1;
        }

        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Pages hold 20 rows, so page 2 asks for rows 40 to 59.
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("msgtype", msgtype);
        // The state goes out as text, so "all states" is sent as "-1".
        params.addBodyParameter("state", "" + msgState);
        params.addBodyParameter("PageCurrent", "" + page);

        // A refresh cancels the earlier request, so rows of an old filter or page are not appended.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<FeedbackDetail>>(){}.getType();
                JsonArrayModel<FeedbackDetail> jsonArrayModel = GsonUtil.GsonToBean(result,
                        type);

                if (jsonArrayModel.isSuccess()) {
                    // PageCurrent only advances on a successful reply, so a failed load-more asks
                    // for the same page again next time.
                    PageCurrent = page;
                    // A refresh replaces the rows and a load-more appends to them.
                    if (isRefresh)
                        datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, its message is shown and the list is left
                    // as it was.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after the request ends, so the refresh and load-more indicators are reset
                // whether or not the reply was usable.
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

    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }
}
