/*
 * Shows a paged list of follow-up visit feedback records for the current person, filtered by a
 * category spinner and a state spinner. Changing either filter, pulling to refresh, or a
 * successful return from the add screen reloads page 0 through requestData; pulling up asks for
 * the next page. Every request goes to one query endpoint, and only the newest is kept in post,
 * each new one cancelling the one before. Rows are drawn by a CommonAdapter over datas, and
 * tapping a row opens the detail screen for that record.
 */
package cn.brimetec.amms.ui.sh;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.sh.ShFeedBackEntity;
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
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Desc 回访反馈
 *
 */
public class ShFeedbackFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    @Bind(R.id.type_sp)
    Spinner typeSp;
    @Bind(R.id.state_sp)
    Spinner stateSp;
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Backed by datas itself, so changes to that list show after notifyDataSetChanged.
     */
    CommonAdapter<ShFeedBackEntity> adapter;
    private List<ShFeedBackEntity> datas = new ArrayList<>();
    /**
     * An empty string is sent when "all categories" is chosen.
     */
    private String msgtype="";
    /**
     * -1 stands for all states and is sent to the server as "-1".
     */
    private int msgState = -1;//进度状态(0待处理1已处理2完成)
    /**
     * Index of the last page that loaded successfully; load-more asks for the one after it.
     */
    int PageCurrent = 0;
    public static ShFeedbackFragment newInstance() {
        Bundle args = new Bundle();
        ShFeedbackFragment fragment = new ShFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handle of the request in flight, used to cancel it when a newer request starts or the view
     * is destroyed.
     */
    private Callback.Cancelable post;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sh_feedback, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // The category list is built from a resource array with an "all" entry put at index 0, so
        // every spinner position past 0 is one more than its index in items.
        List<String> items = Arrays.asList(activity.getResources().getStringArray(R.array.sh_visit_feedback_type));
        ArrayList<String> types = new ArrayList<>();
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
                // Position 0 clears the filter; otherwise the chosen label itself is sent, e.g.
                // position 2 sends items[1].
                if(position==0)msgtype = "";
                else
                 msgtype = types.get(position) ;
                // Android also reports the spinner's initial selection, so this call makes the
                // first load when the screen appears.
                requestData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stateSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The state list order matches the server codes shifted by one: position 0 gives
                // -1 (all), 1 gives 0, 3 gives 2.
                msgState = position-1;
                // When both spinners report their initial selections, the second request cancels
                // the first.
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
        // Each row shows the date, a state label tinted with the entity's colour, the department,
        // and the message prefixed by its category in brackets.
        adapter = new CommonAdapter<ShFeedBackEntity>(activity, datas, R.layout.item_feedback) {
            @Override
            public void convert(ViewHolder helper, ShFeedBackEntity item) {
                helper.setText(R.id.creat_date_tv, item.getCreatDate());
                CheckBox finishStateCb = (CheckBox) helper.getView(R.id.finish_state_cb);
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
                // The list position is one higher than the index into datas, so it is reduced by
                // one before the lookup.
                ShFeedBackEntity feedbackEntity = adapter.getItem(position - 1);
                // The detail screen gets the record's id and finished flag.
                FragmentUtil.changeFrament(ShFeedbackDetailFragment.newInstance(feedbackEntity.getIsyscode(),feedbackEntity.getIsFinished()), true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Only the most recent request is held here; each new request cancels the one before.
        // A cancelled request still runs onFinished, so reSetListView skips the unbound list.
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
        // Item id 0 is what onMenuItemClick matches to open the add screen.
        MenuItem mnu = menu.add(Menu.NONE, 0, 0, "添加");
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
            default:
                break;
        }
        // Returning false leaves the click unconsumed, so normal menu dispatch still goes on.
        return false;
    }

    private void changeAddPage() {
        ShFeedbackAddFragment fragment = ShFeedbackAddFragment.newInstance();
        FragmentUtil.addFrament(fragment,true);
        // The listener is attached after the screen is added; it only fires when the add screen
        // reports back later.
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                State state = (State) o;
                // Only a success state reloads the list from page 0; any other result leaves it as
                // is.
                if(state== State.STATE_SUCCESS)
                {
                    requestData(true);
                }
            }
        });
    }


    //数据加载
    /*
PersonID:申请人id
PageSize:显示几行数据
msgtype:类型
state:状态
PageCurrent:页码
 */
    public void requestData(boolean isRefresh) {
        // A refresh asks for page 0 and load-more for the next page; the counter only moves once
        // that page arrives. Each page holds 20 rows.
        final int page = isRefresh ? 0 : PageCurrent + 1;
        // Cancelling the older request keeps a stale response from mixing its rows into the newer
        // results.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

        String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("msgtype", msgtype);
        // The state code goes out as text, e.g. -1 becomes "-1".
        params.addBodyParameter("state", msgState + "");
        params.addBodyParameter("PageCurrent", page + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ShFeedBackEntity>>() {
                }.getType();
                // The reply is parsed into a success flag, a message and a list of entities.
                JsonArrayModel<ShFeedBackEntity> jsonArrayModel = (JsonArrayModel<ShFeedBackEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The counter moves only on success, so if load-more from page 2 fails, the
                    // next load-more asks for page 3 again.
                    PageCurrent = page;
                    // A refresh clears the old rows only once new ones arrive, so a failed refresh
                    // keeps what was shown.
                    if (isRefresh) datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On a server-side failure the server's message is shown and the list is left
                    // untouched.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs whatever the outcome, so both pull indicators stop after success, error or
                // cancel.
                reSetListView();
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Pull-up from the list asks for the page after PageCurrent.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        // Pull-down from the list starts over at page 0.
        requestData(true);
    }

    public void reSetListView() {
        // After onDestroyView the bound list is null, so there is nothing to stop.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }
}
