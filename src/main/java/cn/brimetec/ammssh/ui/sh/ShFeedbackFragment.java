/*
 * Shows a paged, filterable list of feedback records fetched by HTTP POST, with a menu button that
 * opens an add screen. The two spinners set the type-text and state-code filters, and any change
 * reloads from page 0. Pull-to-refresh and load-more on the XListView call the same request, with
 * a refresh flag. Results go into the shared datas list that the adapter renders, and each
 * request's finish stops the list's loading indicators. Only the latest request is held in post,
 * and tapping a row opens a detail fragment for that record.
 */
package cn.brimetec.ammssh.ui.sh;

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
import cn.brimetec.amms.base.BaseFragment;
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
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.sh.ShFeedBackEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShFeedbackFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {


    @Bind(R.id.type_sp)
    Spinner typeSp;
    @Bind(R.id.state_sp)
    Spinner stateSp;
    @Bind(R.id.xlistview)
    XListView xlistview;

    CommonAdapter<ShFeedBackEntity> adapter;
    private List<ShFeedBackEntity> datas = new ArrayList<>();
    private Callback.Cancelable post;


    /**
     * An empty string means no type filter; otherwise it holds the exact spinner label sent as
     * msgtype.
     */
    private String msgtype = "";
    /**
     * The state filter sent to the server is -1 for all states, and 0, 1 or 2 for the three listed
     * states in spinner order.
     */
    private int msgState = -1;

    public static ShFeedbackFragment newInstance() {
        Bundle args = new Bundle();
        ShFeedbackFragment fragment = new ShFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index of the last page loaded successfully; a failed load-more leaves it unchanged, so the
     * next attempt asks for the same page again.
     */
    int PageCurrent = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sh_feedback, container, false);
        // Binding must come before init and initSet, which both use the bound fields.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // Type labels come from a string array resource, with an "all" entry prepended at index 0.
        final List<String> items = Arrays.asList(activity.getResources().getStringArray(R.array.sh_visit_feedback_type));
        final ArrayList<String> types = new ArrayList<>();
        types.add("全部类别");
        types.addAll(items);
        SpinnerAdapter typeSpAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, types);
        typeSp.setAdapter(typeSpAdapter);

        List<String> states = new ArrayList<>();
        states.add("全部状态");
        states.add("待处理");
        states.add("已处理");
        states.add("完成");

        SpinnerAdapter stateSpAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, states);
        stateSp.setAdapter(stateSpAdapter);


        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is the prepended "all" entry, so it maps to an empty filter. Other
                // indices read the label from the same list that feeds the adapter.
                if (position == 0) {
                    msgtype = "";
                } else {
                    msgtype = types.get(position);
                }

                // A filter change restarts from page 0 and replaces the list instead of appending
                // to it.
                requestData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        stateSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 0 gives -1 (all states), position 1 gives 0 and position 3
                // gives 2.
                msgState = position - 1;

                requestData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // The adapter holds the same datas list that requestData fills, so notifyDataSetChanged is
        // enough to redraw it.
        adapter = new CommonAdapter<ShFeedBackEntity>(activity, datas, R.layout.item_feedback) {
            @Override
            public void convert(ViewHolder helper, ShFeedBackEntity item) {
                helper.setText(R.id.creat_date_tv, item.getCreatDate());
                CheckBox finishStateCb = (CheckBox) helper.getView(R.id.finish_state_cb);
                finishStateCb.setText(item.getStateMsg());
                finishStateCb.setTextColor(item.getStateColor());
                helper.setText(R.id.depname_tv, item.getDepName());
                // The message text is prefixed with its type in brackets, for example a type A
                // with message B shows as 【A】 B.
                helper.setText(R.id.msg_tv, "【" + item.getMsgType() + "】 " + item.getMsg());
            }
        };
        xlistview.setAdapter(adapter);

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted down by one before indexing the adapter, so position 1
                // maps to the first record. The record's id and finished flag are passed to the
                // detail screen.
                ShFeedBackEntity feedbackEntity = adapter.getItem(position - 1);
                FragmentUtil.changeFrament(ShFeedbackDetailFragment.newInstance(feedbackEntity.getIsyscode(), feedbackEntity.getIsFinished()), true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Each new request cancels the one before, so this is the only pending one. A cancelled
        // request still runs onFinished, so reSetListView skips the unbound list.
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
        // Item id 0 is the value that onMenuItemClick matches to open the add page.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                changeAddPage();
                break;
        }
        // Returning false leaves the click unconsumed, so other handlers for the item may still
        // run.
        return false;
    }

    private void changeAddPage() {
        ShFeedbackAddFragment fragment = ShFeedbackAddFragment.newInstance();
        FragmentUtil.addFrament(fragment, true);
        // When the add screen reports State.STATE_SUCCESS, the list reloads from page 0. Any other
        // state leaves the list unchanged.
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                State state = (State) o;
                if (state == State.STATE_SUCCESS) {
                    requestData(true);
                }
            }
        });
    }


    /**
     * 请求数据
     */
    public void requestData(final boolean isRefresh) {
        // Pages are zero-based. A refresh asks for page 0 and load-more for the next page; the
        // counter only moves once that page arrives.
        final int page = isRefresh ? 0 : PageCurrent + 1;
        // Cancelling the pending request leaves only the newest one in post. Filter changes and
        // refreshes can follow each other quickly.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Every value is sent as a form body field. The state goes as text, so the "all" case
        // sends "-1".
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("msgtype", msgtype);
        params.addBodyParameter("state", "" + msgState);
        params.addBodyParameter("PageCurrent", "" + page);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ShFeedBackEntity>>() {
                }.getType();
                // The response is parsed into a JsonArrayModel of records, whose success flag
                // decides whether the list changes.
                JsonArrayModel<ShFeedBackEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Example: after pages 0 and 1 have loaded, load-more asks for page 2 and sets
                    // PageCurrent to 2 only here. On a reported failure it stays at 1, and the
                    // server message is toasted instead.
                    PageCurrent = page;
                    if (isRefresh) {
                        // A refresh replaces the list, while load-more appends the new page to
                        // what is already shown.
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished also runs after an error or a cancel, so the refresh and load-more
                // indicators are stopped in those cases too.
                reSetListView();
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Asks for the page after PageCurrent with the current filters, and keeps the rows already
        // loaded.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    public void reSetListView() {
        // The list is null once the view has been unbound, and then there are no indicators to
        // stop.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }


}
