/*
 * Shows a paged list of visit plans for the logged-in person, filtered by the checked tab. Each
 * row can be swiped to cancel the plan or tapped to open the visit or its finish detail, and the
 * options menu adds an unplanned visit. Checking a tab sets pageIndex and calls requestData, which
 * posts a query and then replaces or extends datas, the list the adapter draws from.
 * Pull-to-refresh, load-more and returning to the screen all reuse pageIndex. Both the query and
 * the cancel request end in reSetListView, which stops the list's loading indicators.
 */
package cn.brimetec.amms.ui.work;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.work.VisitPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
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

/**
 * 功能描述：计划拜访
 */
public class VisitPlanFragment extends BasePerPramFragment implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {
    @Bind(R.id.tab_rg)
    RadioGroup tabRg;
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Backing list shared with the adapter: requestData clears or appends it and cancelVisit
     * removes from it, each followed by notifyDataSetChanged.
     */
    List<VisitPlanEntity> datas = new ArrayList<>();
    /**
     * Sent as the query's Type: the checked tab's child position plus one, so the first tab is 1.
     */
    private int pageIndex = 1;
    /**
     * Zero-based number of the last page loaded successfully; a refresh resets it to 0.
     */
    private int PageCurrent = 0;
    private CommonAdapter<VisitPlanEntity> adapter;
    /**
     * Handle of the latest list query only, so a cancel request's handle is never stored here and
     * is not cancelled in onDestroyView.
     */
    private Callback.Cancelable post;

    /**
     * Takes no parameters, so the argument bundle stays empty.
     */
    public static VisitPlanFragment newInstance() {
        Bundle args = new Bundle();
        VisitPlanFragment fragment = new VisitPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // On returning to this screen, reloads the current tab from page 0 and replaces the rows.
        if (isBack) {
            requestData(true, pageIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_plan, container, false);
        // Views must be bound before init and initSet touch xlistview and tabRg, and initSet ends
        // by checking a tab, which starts the first load.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        // Every row gets one red swipe button, 90dp wide with white 18-size title text; being the
        // only item, it has index 0, which the menu listener in initSet maps to cancelVisit.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        activity.getApplication());
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                openItem.setTitle("取消");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        xlistview.setMenuCreator(creator);
        // Each row shows customer name, plan date and state text, and the state text is coloured
        // with the entity's getStateColor value.
        adapter = new CommonAdapter<VisitPlanEntity>(activity, datas, R.layout.item_visit_plan_list) {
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
                // indexOfChild gives the zero-based position of the checked button; for example,
                // checking the third button gives 2, so pageIndex becomes 3.
                pageIndex = group.indexOfChild(group.findViewById(checkedId));
                pageIndex = pageIndex + 1;
                // requestData also resets PageCurrent on a refresh, so this reset does not change
                // which page is requested.
                PageCurrent = 0;
                requestData(true, pageIndex);
            }
        });
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only swipe button created in init; any other index does nothing.
                switch (index) {
                    case 0:
                        cancelVisit(position);
                        break;
                }
                return false;
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转拜访详细界面
                VisitPlanEntity visitPlanEntity = datas.get(position - 1);
                // Here the tap position is one ahead of datas, so position 1 reads datas index 0.
                // State 0 opens the screen for carrying out the visit, and state 1 opens the
                // finish detail with the plan's finish id. Any other state ignores the tap.
                int pState = visitPlanEntity.getPState();
                switch (pState) {
                    case 0:
                        FragmentUtil.addFrament(VisitPlanDoFragment.newInstance(visitPlanEntity), true);
                        break;
                    case 1:
                        String path = HttpPath.getPath("ZDCusVisitFinishInfoWS.asmx/CusVisitFinishDetailQuery");
                        FragmentUtil.addFrament(VisitFinishDetailFragment.newInstance(path, visitPlanEntity.getFinishID()), true);
                        break;
                }
            }
        });
        //设置当前页面
        RadioButton childAt = (RadioButton) tabRg.getChildAt(pageIndex - 1);
        // The listener is already registered, so checking this button triggers the first load.
        // With pageIndex 1, child 0 is checked and the listener keeps pageIndex at 1. No request is
        // sent if this button is already checked, because the listener fires only on a change.
        childAt.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls tabRg and xlistview, which is why reSetListView checks for null when a
        // request finishes later.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    /**
     * 取消拜访初始化
     *
     * @param position
     */
    @Deprecated
    private void cancelVisitInit(final int position) {
        // Yes/no confirmation: only the positive button calls cancelVisit with the same position,
        // and the negative button just closes the dialog.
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

    //取消计划
    public void cancelVisit(final int position) {
        // The row is read when the request starts and that same entry is removed from datas on
        // success.
        final VisitPlanEntity visitPlanEntity = datas.get(position);
        // The plan is identified to the delete service only by its Isyscode.
        String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", visitPlanEntity.getIsyscode());
        HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                // The parsed model is read without a null check; on success the captured entry is
                // removed via List.remove(Object), which matches by equals.
                JsonObjModel jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    datas.remove(visitPlanEntity);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(jsonObjModel.getMsg());
                } else {
                    // The server's message is shown as a toast whether or not the delete
                    // succeeded.
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so the list's refresh and load-more indicators
                // are stopped either way.
                super.onFinished();
                reSetListView();
            }
        });

    }


    /**
     * isRefresh picks page 0 and replaces the rows, otherwise the rows are appended; type is the
     * tab number sent as Type.
     */
    public void requestData(final boolean isRefresh, int type) {
        if (isRefresh) {
            PageCurrent = 0;
        }
        // A load-more asks for the next page, and PageCurrent advances only once it succeeds.
        // Example: a refresh followed by two successful load-mores requests page 2 with PageSize 20.
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Type", type + "");
        // Page size comes from ShareData.PAGE_SIZE, and the page number sent is zero-based.
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");
        // A refresh cancels the earlier query, so an older tab's rows cannot replace this one's.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        // A load-more does not cancel a running request; post is simply overwritten with the
        // newest handle.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<VisitPlanEntity>>() {
                }.getType();
                // A response whose isSuccess is false leaves datas, PageCurrent and the screen
                // unchanged, with no message shown.
                JsonArrayModel<VisitPlanEntity> jsonArrayModel = (JsonArrayModel<VisitPlanEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Because this is the only place it advances, a failed load-more asks for the
                    // same page again next time.
                    PageCurrent = page;
                    if (isRefresh) {
                        // Rows are cleared only once the new page arrives, so the old rows stay
                        // visible while a refresh runs and if it fails.
                        datas.clear();
                    }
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

    public void reSetListView() {
        // Callbacks can finish after onDestroyView has set xlistview to null, so nothing is done
        // then.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Load-more and refresh both query the tab held in pageIndex.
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
        // Item id 0 is the id onMenuItemClick matches; the item shows in the action bar when there
        // is room.
        MenuItem mnu = menu.add(0, 0, 0, "添加临时拜访");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Opens the add-visit screen in its PLAN_NOT mode on top of this one.
                FragmentUtil.addFrament(VisitAddFragment.newInstance(VisitAddFragment.PLAN_NOT), true);
                break;
        }
        // Returning false leaves the click unconsumed, so the host's own options-item handling
        // still gets it.
        return false;
    }
}
