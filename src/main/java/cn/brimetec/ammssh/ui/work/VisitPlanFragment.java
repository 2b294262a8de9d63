/*
 * Shows the current user's visit plans in a pull-to-refresh, paged list that is split by tabs. A
 * row can be cancelled by swiping it or opened by tapping it. onCreateView binds the views, builds
 * the swipe menu and adapter, then attaches listeners and checks the tab for pageIndex, which
 * through the tab listener can start the first query. requestData fills datas page by page for the
 * tab in pageIndex, and cancelVisit deletes one plan on the server before removing it locally.
 * Both requests end in reSetListView, and onDestroyView unbinds the views and cancels the stored
 * query.
 */
package cn.brimetec.ammssh.ui.work;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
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
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.work.VisitPlanEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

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

/**
 * 拜访计划
 */
public class VisitPlanFragment extends BasePerPramFragment implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {
    /**
     * Tabs whose checked child position, plus one, becomes the Type sent with each query.
     */
    @Bind(R.id.tab_rg)
    RadioGroup tabRg;
    @Bind(R.id.xlistview)
    XListView xlistview;
    private CommonAdapter<VisitPlanEntity> adapter;
    /**
     * Backing list shared with the adapter. requestData clears or appends to it and cancelVisit
     * removes from it, and each change is followed by notifyDataSetChanged.
     */
    List<VisitPlanEntity> datas = new ArrayList<VisitPlanEntity>();
    /**
     * One-based number of the selected tab, sent as the query's Type. It starts at 1, the first
     * tab, and is a field rather than a view, so initSet checks the same tab again when the view
     * is rebuilt.
     */
    private int pageIndex = 1;
    /**
     * Handle of the latest list query, kept so a new refresh or onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static VisitPlanFragment newInstance() {
        Bundle args = new Bundle();
        VisitPlanFragment fragment = new VisitPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When isBack is true, the current tab is reloaded from its first page; otherwise only the
     * base class runs.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        if (isBack) {
            requestData(true, pageIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_plan, container, false);
        // Binding has to come before init and initSet, because both use tabRg and xlistview.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }


    private void init() {
        //ListView设置(Set)
        //定义侧滑菜单对象
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                openItem.setTitle("取消");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        xlistview.setMenuCreator(creator);
        // Each row shows the customer name, plan date and state text, and the state text takes the
        // entity's own color. The adapter reads datas directly, so the list changes only after
        // notifyDataSetChanged.
        adapter = new CommonAdapter<VisitPlanEntity>(this.activity, datas, R.layout.item_visit_plan_list) {
            @Override
            public void convert(ViewHolder helper, VisitPlanEntity item) {
                helper.setText(R.id.title_tv, item.getCusName());
                helper.setText(R.id.date_tv, item.getPlanDate());
                helper.setText(R.id.state_tv, item.getStateDesc());
                TextView stateTv = (TextView) helper.getView(R.id.state_tv);
                stateTv.setTextColor(item.getStateColor());
            }
        };
        xlistview.setAdapter(adapter);
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        tabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position becomes the Type. For example, the second tab has
                // child index 1, so pageIndex becomes 2. PageCurrent is reset and the list reloads
                // from page 0 for that tab.
                pageIndex = group.indexOfChild(group.findViewById(checkedId));
                pageIndex++;
                PageCurrent = 0;
                requestData(true,pageIndex);
            }
        });
        // index is the swipe item's position in the menu. Only 0, the 取消 item, has an action.
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0://取消
                        cancelVisit(position);
                        break;
                }
                return false;
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions here run one ahead of datas, so position 1 maps to datas[0]. A
                // pState of 0 opens the plan to be carried out, and 1 opens the finished-visit
                // detail by FinishID. Any other state does nothing.
                VisitPlanEntity visitPlanEntity = datas.get(position - 1);
                int pState = visitPlanEntity.getPState();
                if (pState == 0) {//未完成
                    FragmentUtil.addFrament(VisitPlanDoFragment.newInstance(visitPlanEntity), true);
                } else if (pState == 1) {//已完成
                    String path = HttpPath.getPath("ZDCusVisitFinishInfoWSSH.asmx/CusVisitFinishDetailQuerySH");
                    FragmentUtil.addFrament(VisitFinishDetailFragment.newInstance(path, visitPlanEntity.getFinishID()), true);
                }

            }
        });
        // Checking happens after the listener is attached, so if this changes the selection,
        // onCheckedChanged issues the query. With pageIndex 1 this picks child 0.
        RadioButton radioButton = (RadioButton) tabRg.getChildAt(pageIndex - 1);
        radioButton.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields. That is why reSetListView checks xlistview for null
        // when a request finishes after this point.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

    }

    @Deprecated
    private void cancelVisitInit(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.notice);
        builder.setMessage("确定取消拜访？");
        builder.setNegativeButton("否", null);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelVisit(position);
            }
        });
        builder.create().show();
    }

    /**
     * 取消拜访
     */
    public void cancelVisit(final int position) {
        // position is the swiped row's index into datas. That same entry is removed only after the
        // server reports success.
        final VisitPlanEntity visitPlanEntity = datas.get(position);
        // The server identifies the plan by its Isyscode. On success the captured entity is
        // removed rather than an index, so that entry is the one that goes even if datas changed
        // in between. Either way the server's message is toasted. This request is not stored in
        // post, so it is not cancelled with the view.
        String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", visitPlanEntity.getIsyscode());
        HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    datas.remove(visitPlanEntity);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(jsonObjModel.getMsg());
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Called after success or error alike, so the list's refresh indicator stops
                // whatever the outcome.
                reSetListView();
            }
        });
    }

    /**
     * Zero-based page number of the last page received. A refresh asks for page 0 and each
     * load-more for the next; it advances only once that page arrives.
     */
    private int PageCurrent = 0;

    /**
     * 请求服务器数据
     */
    public void requestData(final boolean isRefresh, int type) {
        // A refresh asks for page 0, and a load-more asks for the page after PageCurrent. For
        // example, PageCurrent 2 gives page 3.
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Type", type + "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");
        // Only the most recent query is kept here for cancelling in onDestroyView. A refresh
        // cancels the earlier one, so an older tab's rows cannot replace this one's.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<VisitPlanEntity>>() {
                }.getType();
                JsonArrayModel<VisitPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Only an accepted reply advances PageCurrent, so a failed load-more asks for
                    // the same page number next time. A refresh clears datas before appending,
                    // which replaces the rows instead of adding to them.
                    PageCurrent = page;
                    if (isRefresh)
                        datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                reSetListView();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever one was running. Returns
     * without doing anything once the views are unbound.
     */
    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Load-more appends the next page for the current tab, while onRefresh below restarts at
        // page 0.
        requestData(false, pageIndex);
    }

    @Override
    public void onRefresh() {
        requestData(true, pageIndex);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item id 0 is the value onMenuItemClick switches on. The item shows as an action button
        // when there is room.
        MenuItem mnu = menu.add(0, 0, 0, "添加临时拜访");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0://添加拜访
                // Id 0 is the add-visit item from addMenuButton. Returning false leaves the click
                // unconsumed.
                FragmentUtil.addFrament(VisitAddFragment.newInstance(VisitAddFragment.PLAN_NOT), true);
                break;
        }
        return false;
    }
}
