/*
 * Shows the current user's visit plans in a paged pull-to-refresh list, with one radio tab per
 * plan type. Choosing a tab, pulling to refresh and coming back to the fragment all reset the page
 * counter and replace the rows. Loading more appends the next page. Every query reads the shared
 * pageIndex and PageCurrent state. Swiping a row offers cancelling that plan on the server,
 * tapping a row opens the next screen for its state, and the options menu opens the form for
 * adding a visit.
 */
package cn.brimetec.ammssh.ui.sh;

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
import cn.brimetec.ammssh.ui.work.VisitFinishDetailFragment;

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

public class ShVisitPlanFragment extends BasePerPramFragment implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {

    @Bind(R.id.tab_rg)
    RadioGroup tabRg;
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Backs the adapter directly, so changes here show up only after notifyDataSetChanged.
     */
    List<VisitPlanEntity> datas = new ArrayList<>();
    private CommonAdapter<VisitPlanEntity> adapter;
    /**
     * One-based plan type sent as "Type"; it equals the checked tab's position plus one.
     */
    private int pageIndex = 1;
    /**
     * Zero-based page number sent with each query; it is raised before a load-more and lowered
     * again if that load fails.
     */
    private int PageCurrent = 0;
    /**
     * Handle of the latest list query; a new query cancels it first, and so does onDestroyView.
     */
    private Callback.Cancelable post;

    public static ShVisitPlanFragment newInstance() {
        Bundle args = new Bundle();
        ShVisitPlanFragment fragment = new ShVisitPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // The list is reloaded only when coming back to this fragment, and the reload replaces the
        // rows of the current tab from page 0.
        if (isBack) {
            PageCurrent = 0;
            requestData(true, pageIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_plan, container, false);
        ButterKnife.bind(this, view);

        // init must run before initSet, because initSet checks the first tab, and that can start a
        // request that needs the adapter.
        init();
        initSet();
        return view;
    }


    /**
     * Gives every row a swipe menu with one red item 90dp wide. Its index 0 is what initSet's
     * swipe listener maps to cancelVisit. Sets up the adapter that draws the name, date and
     * coloured state text of each plan.
     */
    private void init() {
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
        adapter = new CommonAdapter<VisitPlanEntity>(activity, datas, R.layout.item_visit_plan_list) {
            @Override
            public void convert(ViewHolder helper, VisitPlanEntity item) {
                helper.setText(R.id.title_tv, item.getCusName());
                helper.setText(R.id.date_tv, item.getPlanDate());
                helper.setText(R.id.state_tv, item.getStateDesc());
                TextView stateTv = helper.getView(R.id.state_tv);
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
                // Turns the checked button into a type: the second button has child index 1, so
                // Type 2 is sent, starting again from page 0.
                pageIndex = group.indexOfChild(group.findViewById(checkedId));
                pageIndex++;
                PageCurrent = 0;
                requestData(true, pageIndex);
            }
        });
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        cancelVisit(position);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the swipe menu's default closing behaviour to the list.
                return false;
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions here run one ahead of the data, so tapping position 1 reads datas
                // index 0.
                VisitPlanEntity visitPlanEntity = datas.get(position - 1);
                int pState = visitPlanEntity.getPState();
                // State 0 opens the screen for carrying out the plan, state 1 opens the
                // finished-visit details by its finish id, and any other state does nothing.
                if (pState == 0)
                    FragmentUtil.addFrament(ShVisitPlanDoFragment.newInstance(visitPlanEntity), true);
                else if (pState == 1) {
                    String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWSSH.asmx/SHCusVisitFinishDetailQuery");
                    FragmentUtil.addFrament(VisitFinishDetailFragment.newInstance(path, visitPlanEntity.getFinishID()), true);
                }
            }
        });
        ((RadioButton) tabRg.getChildAt(pageIndex - 1)).setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending list query so that its callbacks don't touch the list after unbind.
        if (post != null && !post.isCancelled())
            post.cancel();
        ButterKnife.unbind(this);
    }

    /**
     * Asks for confirmation before calling cancelVisit for the same position; the negative button
     * only closes the dialog.
     */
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
     * Sends the plan's Isyscode to the delete endpoint. On success it removes the row and shows
     * the server's message; on failure it shows only the message. The request is not stored in
     * post, so it neither replaces a running list query nor is cancelled by onDestroyView.
     */
    public void cancelVisit(final int position) {
        // Captured before the request, so the success path removes this object by equality rather
        // than by index.
        final VisitPlanEntity visitPlanEntity = datas.get(position);

        String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDelete");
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
                    // Removes the plan captured when the swipe happened, even if the list changed
                    // in between.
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
                // Ends the swipe-triggered request by clearing any refresh or load-more indicator
                // the list is still showing.
                reSetListView();
            }
        });
    }


    /**
     * Posts the person id, type, page size and PageCurrent. A refresh clears the rows before
     * adding the reply, and a load-more appends to them. If a load-more is refused or fails,
     * PageCurrent is lowered. For example, a load-more that moved it from 1 to 2 and then failed
     * puts it back to 1, so the next pull asks for page 2 again.
     */
    public void requestData(final boolean isRefresh, int type) {
        String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Type", "" + type);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);
        // Only the newest query may fill the list, so a refresh started during a load-more cancels
        // the older request.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<VisitPlanEntity>>() {
                }.getType();
                JsonArrayModel<VisitPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh)
                        datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else if (!isRefresh && PageCurrent > 0)
                    PageCurrent--;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (!isRefresh && PageCurrent > 0)
                    PageCurrent--;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the list's spinners always stop.
                reSetListView();
            }
        });
    }

    /**
     * Called from request callbacks that may finish after onDestroyView has cleared xlistview,
     * hence the null check.
     */
    public void reSetListView() {
        if (xlistview == null)
            return;
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the query asks for the next page; requestData lowers it
        // again on failure.
        PageCurrent++;
        requestData(false, pageIndex);
    }

    @Override
    public void onRefresh() {
        PageCurrent = 0;
        requestData(true, pageIndex);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        MenuItem mnu;
        // Item id 0 is the value that onMenuItemClick checks before opening the add-visit form for
        // a visit without a plan.
        mnu = menu.add(0, 0, 0, "添加临时拜访");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                FragmentUtil.addFrament(ShVisitPlanAddFragment.newInstance(ShVisitPlanAddFragment.PLAN_NOT), true);
                break;
        }
        // Returning false does not mark the click as consumed.
        return false;
    }
}
