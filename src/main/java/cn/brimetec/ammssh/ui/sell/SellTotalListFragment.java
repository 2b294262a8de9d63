/*
 * Shows sales totals per shop as a paged pull-to-refresh list, filtered through a tab selector,
 * and opens a shop's own report list on tap. onCreateView embeds SelectTabFragment and binds the
 * list. Each selection the tab reports is stored in bundle and sent again with every later
 * refresh, load-more and reload after an add. onActivityCreated loads page 0 with no filter, which
 * sends empty strings for all three filter ids. Replies fill the shared datas list that the
 * adapter shows, and PageCurrent tracks the last page that arrived.
 */
package cn.brimetec.ammssh.ui.sell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.sell.SellTotalEntiy;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SellTotalListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {

    /**
     * Set by the binder in onCreateView and set back to null by unbind, which reSetListView checks
     * for.
     */
    @Bind(R.id.xlistview)
    XListView xlistview;
    private CommonAdapter<SellTotalEntiy> adapter;
    /**
     * Rows the adapter shows: a refresh replaces them, a load-more appends to them, and a
     * successful delete removes one.
     */
    private List<SellTotalEntiy> datas = new ArrayList<>();
    private Callback.Cancelable post;
    /**
     * Last page loaded successfully; starts at 0, so the first load-more asks for page 1.
     */
    int PageCurrent = 0;
    private Callback.Cancelable postDelete;
    /**
     * Child tab selector that reports the chosen filter as a Bundle with keys daqu_id_key,
     * dep_id_key and yw_id_key.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter chosen in the tab selector; it stays null until the first selection, which means
     * an unfiltered query.
     */
    private Bundle bundle;

    /**
     * Needs no arguments, because all filtering comes from the tab selector at run time.
     */
    public static Fragment newInstance() {

        return new SellTotalListFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("销售提报");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout holds both the list and the select_tab_fl container that the tab selector is
        // placed in.
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        // init and initSet both depend on the views bound just above.
        init();
        initSet();
        return view;
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        // commit only schedules the transaction, so the listener set next is in place before the
        // child fragment starts.
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // Kept so that refresh, load-more and the reload after an add all use the same
                // filter.
                bundle = (Bundle) object;
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        //适配器设置数据
        adapter = new CommonAdapter<SellTotalEntiy>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, SellTotalEntiy item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getDepName());
                // The third line shows the shop's total after a label, for example 总销量：35 for a
                // total of 35.
                helper.setText(R.id.content2_tv, "总销量：" + item.getTotalNum());
                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the list run one ahead of the adapter, so position 1 reads
                // adapter item 0.
                SellTotalEntiy item = adapter.getItem(position - 1);
                // Tapping a total opens that shop's own reports, passing its ShopID as the
                // argument SellListFragment needs.
                FragmentUtil.addFrament(SellListFragment.newInstance(item.getShopID()), true);
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load passes null, so every filter id goes out as an empty string.
        requestData(null, true);
    }

    /**
     * The bundle parameter hides the field of the same name; callers pass the field to keep the
     * current filter.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        //刷新，下拉
        // A refresh asks again for page 0; load-more asks for the next page, and the counter moves
        // only when that page arrives. Page size is 20, so page 2 covers rows 41 to 60.
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        // Bundle.getString returns null for a key the selection lacks, and that null replaces the
        // empty default.
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }
        String url = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoTotalQuery");
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("ShopName", "");//暂不给传
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        // The page goes out as a decimal string, for example "1" for the first load-more.
        params.addBodyParameter("PageCurrent", "" + page);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<SellTotalEntiy>>() {
                }.getType();
                JsonArrayModel<SellTotalEntiy> jsonArrayModel = (JsonArrayModel<SellTotalEntiy>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    // PageCurrent moves only on a successful reply, so a failed load-more asks for
                    // the same page again next time.
                    PageCurrent = page;
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, the rows and the page counter stay as they
                    // were and only the server's message is shown.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // reSetListView returns early on its own, so this path needs no null check.
                reSetListView();
            }
        });
    }

    /**
     * Returns early once unbind has set xlistview to null, because late callbacks can still
     * arrive.
     */
    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Swipe item index 0 leads to delete for the swiped row.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0: {
                SellAddFragment sellAddFragment = SellAddFragment.newInstance();
                FragmentUtil.addFrament(sellAddFragment, true);
                sellAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object object) {
                        State state = (State) object;
                        if (State.STATE_SUCCESS == state) {
                            // Reloads page 0 with the filter currently selected.
                            requestData(bundle, true);
                        }
                    }
                });
            }
            break;
        }
        // Returning false does not consume the click, so the normal menu handling still runs.
        return false;
    }

    /**
     * Posts a delete with the signed-in person's id and, on success, removes the row at position
     * from datas; the server's message is shown whether or not it succeeded.
     */
    private void delete(final int position) {
        SellTotalEntiy entiy = datas.get(position);
        String url = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoDelete");
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(position);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more reuses the last filter and asks for the page after PageCurrent.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the last filter and replaces all rows with page 0.
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls xlistview, so callbacks still running after the cancels below skip
        // the list.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
