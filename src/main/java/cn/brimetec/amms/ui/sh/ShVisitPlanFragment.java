/*
 * Shows a paged, tabbed list of the current person's customer visit plans, loaded from the
 * SHCusVisitPlanQuery service, with swipe-to-cancel, tap-to-open and a menu entry for adding a
 * temporary visit. The checked tab sets pageIndex, sent as Type, and PageCurrent tracks the page.
 * Tab changes, pull-to-refresh and onPrepare with isBack reset PageCurrent to 0 and replace datas,
 * while load-more raises it and appends. Each query or cancellation reply ends in reSetListView,
 * which stops the list's loading indicators. onDestroyView clears the bound views and then cancels
 * both outstanding requests.
 */
package cn.brimetec.amms.ui.sh;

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
import cn.brimetec.amms.ui.work.VisitFinishDetailFragment;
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
 * Acts as the XListView's refresh and load-more listener, and as the click listener for the
 * options-menu item it adds itself.
 */
public class ShVisitPlanFragment extends BasePerPramFragment
        implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {


    @Bind(R.id.tab_rg)
    RadioGroup tabRg;
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * The adapter renders datas, the same list that queries fill and cancellations remove from, so
     * each change to datas is followed by notifyDataSetChanged.
     */
    private CommonAdapter<VisitPlanEntity> adapter;
    List<VisitPlanEntity> datas = new ArrayList<>();
    /**
     * 1-based number of the checked tab, sent as the Type parameter; it starts at 1, so initSet
     * checks the first tab by default.
     */
    private int pageIndex = 1;
    /**
     * 0-based page number sent with each query; onLoadMore raises it before the request and a
     * failed load-more lowers it again.
     */
    private int PageCurrent = 0;

    /**
     * Latest list query; requestData cancels it before starting a new one.
     */
    private Callback.Cancelable post;

    /**
     * Latest cancel-visit request; each cancelVisit call overwrites it, so onDestroyView can
     * cancel only the most recent one.
     */
    private Callback.Cancelable cancelPost;

    public static ShVisitPlanFragment newInstance(){
        Bundle args = new Bundle();
        ShVisitPlanFragment fragment = new ShVisitPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        if(isBack){
            PageCurrent = 0;
            requestData(true, pageIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_plan, container, false);
        ButterKnife.bind(this, view);
        // init and initSet run after binding because both use tabRg and xlistview.
        init();
        initSet();
        return view;
    }

    private void init() {

        // Gives each row one red, 90dp-wide swipe action titled "取消", which is therefore index 0
        // in the swipe-menu click handler.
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

        this.adapter = new CommonAdapter<VisitPlanEntity>(activity, datas,
                R.layout.item_visit_plan_list) {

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

        // The listener is installed before the default tab is checked at the end of initSet, so if
        // that check changes the selection it issues the first query through this listener.
        tabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 重设 pageIndex
                pageIndex = group.indexOfChild(group.findViewById(checkedId));
                // The child index is 0-based while Type is 1-based: checking the third button
                // gives index 2, so Type 3 is requested.
                pageIndex ++;

                // 重设 PageCurrent
                PageCurrent = 0;
                // 请求网络数据
                requestData(true, pageIndex);
            }
        });

        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only swipe action; it calls cancelVisit straight away, with no
                // confirmation dialog.
                switch (index) {
                    case 0:
                        // 取消拜访
                        cancelVisit(position);
                        break;
                }
                return false;
            }
        });

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is shifted down by one before indexing datas, so list
                // position 1 opens datas[0].
                VisitPlanEntity visitPlanEntity = datas.get(position-1);
                int pState = visitPlanEntity.getPState();
                // State 0 opens the plan for carrying out, state 1 opens the finished-visit detail
                // by its finish id; any other state does nothing.
                if (pState == 0) {
                    // 未完成 -- 跳转执行
                    FragmentUtil.addFrament(ShVisitPlanDoFragment.newInstance(visitPlanEntity), true);
                } else if (pState == 1) {
                    // 已完成 -- 查看
                    String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWS.asmx/SHCusVisitFinishDetailQuery");
                    FragmentUtil.addFrament(VisitFinishDetailFragment.newInstance(path, visitPlanEntity.getFinishID()), true);
                }
            }
        });

        // 设置默认选中某一项
        ((RadioButton) tabRg.getChildAt(pageIndex - 1)).setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // Cancelling stops replies meant for this view; reSetListView still guards against the
        // already-cleared list.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (cancelPost != null && !cancelPost.isCancelled()) {
            cancelPost.cancel();
        }
    }

    @Deprecated
    private void cancelVisitInit(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.notice);
        builder.setMessage("确定取消拜访？");
        builder.setNegativeButton("否",null);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelVisit(position);
            }
        });

        builder.create().show();

    }

    public void cancelVisit(final int position){
        // position is used as a datas index as given; the reply removes that same plan object,
        // wherever it then sits in datas.
        final VisitPlanEntity visitPlanEntity = datas.get(position);
        String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", visitPlanEntity.getIsyscode());
        // Deletes the plan on the server by its Isyscode; the server message is shown whether or
        // not the delete succeeded.
        cancelPost = HttpUtil.http().post(params,new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>(){}.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                if(jsonObjModel.isSuccess()){
                    // Removes by object rather than by index, so rows shifted by a refresh in the
                    // meantime do not cause the wrong plan to disappear.
                    datas.remove(visitPlanEntity);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }else{
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops any refresh or load-more indicator even though the list was not reloaded.
                reSetListView();
            }
        });

    }

    /**
     * isRefresh chooses between replacing and appending the rows; type is the tab number sent as
     * Type, and the page comes from PageCurrent.
     */
    public void requestData(final boolean isRefresh, int type){
        String path = HttpPath.getPath("ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Type",""+type);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent",""+PageCurrent);
        // Cancelling the previous query keeps an older tab's or page's reply from landing after
        // the newer one.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<VisitPlanEntity>>(){}.getType();
                JsonArrayModel<VisitPlanEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if(jsonArrayModel.isSuccess()){
                    // A refresh replaces all rows, while a load-more appends the next page after
                    // the existing ones.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else if (!isRefresh) {
                    PageCurrent--;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (!isRefresh) {
                    // Network errors roll back a load-more the same way; a failed refresh leaves
                    // PageCurrent at 0.
                    PageCurrent--;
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
        // Replies can finish after onDestroyView, when unbind has set xlistview to null.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Incremented first so requestData sends the next page number and appends its rows.
        PageCurrent++;
        requestData(false, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Goes back to page 0 of the current tab, and the reply replaces all rows.
        PageCurrent = 0;
        requestData(true, pageIndex);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Adds an item with id 0, shown in the action bar when there is room, and sends its clicks
        // to onMenuItemClick.
        MenuItem mnu = menu.add(0, 0, 0, "添加临时拜访");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Id 0 is the item from addMenuButton; it opens the add-visit screen in PLAN_NOT mode.
        switch (item.getItemId()) {
            case 0:
                // 跳转临时拜访
                FragmentUtil.addFrament(ShVisitPlanAddFragment.newInstance(ShVisitPlanAddFragment.PLAN_NOT), true);
                break;
        }
        return false;
    }
}
