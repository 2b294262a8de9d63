/*
 * Lists per-shop sales totals as a paged, pull-to-refresh list filtered by a child
 * SelectTabFragment. Choosing a filter in that child stores its Bundle in the bundle field and
 * reloads from page 0; refresh, load-more and a successful add all reuse that stored Bundle.
 * requestData turns the Bundle's region, department and salesperson IDs into query parameters,
 * sending empty strings before any filter is chosen, and fills datas, the adapter's backing list.
 * Tapping a row opens SellListFragment for that row's shop.
 */
package cn.brimetec.amms.ui.sell;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.sell.SellTotalEntiy;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own listener for the options-menu add item and for the list's pull gestures, which
 * arrive in onMenuItemClick, onRefresh and onLoadMore.
 */
public class SellTotalListFragment extends BasePerPramFragment implements MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {


    @Bind(R.id.xlistview)
    XListView xlistview;
    private CommonAdapter<SellTotalEntiy> adapter;
    private List<SellTotalEntiy> datas = new ArrayList<>();
    private Callback.Cancelable post;
    /**
     * Child fragment placed in select_tab_fl; its onSelect delivers the chosen filter Bundle.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter chosen in selectTabFragment; it stays null until the first choice and is reused
     * by onRefresh, onLoadMore and the reload after an add.
     */
    private Bundle bundle;
    private Callback.Cancelable postDelete;

    /**
     * Takes no arguments; all filtering comes from the child tab fragment.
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
        // This layout must contain both xlistview and the select_tab_fl container that init fills.
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }


    private void init() {
        // Using the child fragment manager ties the tab fragment to this fragment; replace removes
        // any fragment already in select_tab_fl.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Keeping the Bundle in the field is what lets later refreshes and load-more keep
                // the same filter.
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<SellTotalEntiy>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, SellTotalEntiy item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getDepName());
                // The third line shows the shop's total quantity after a 总销量 (total sales) label
                // instead of a date.
                helper.setText(R.id.content2_tv, "总销量：" + item.getTotalNum());
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifts the click position down by one before the lookup, then opens
                // SellListFragment with the row's shop ID, which that fragment reads through
                // object_id_key.
                SellTotalEntiy item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(SellListFragment.newInstance(item.getShopID()), true);
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load passes null, so all three filter IDs are sent as empty strings.
        requestData(null, true);
    }

    /**
     * 请求服务器数据
     *
     * @param isRefresh
     */
    int PageCurrent = 0;

    /**
     * The bundle parameter hides the field of the same name, so callers pass the field when they
     * want the stored filter. Paging works like the detail list: a refresh asks for page 0,
     * load-more asks for PageCurrent + 1, and PageCurrent changes only on success.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        final int page = isRefresh ? 0 : PageCurrent + 1;

        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // In a non-null Bundle, a missing key makes getString return null, which replaces the
        // empty-string default.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoTotalQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        // ShopName is always sent as an empty string.
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<SellTotalEntiy>>() {
                }.getType();
                JsonArrayModel<SellTotalEntiy> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // A refresh clears the old rows first; load-more appends to them.
                    if (isRefresh) {
                        datas.clear();
                    }
                    PageCurrent = page;
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both pull indicators once the request ends.
                reSetListView();
            }
        });
    }

    /**
     * 加载完成
     */
    public void reSetListView() {
        // After onDestroyView's unbind, xlistview is null, so a late callback returns here.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }


    /**
     * 侧滑删除设置
     */
    private void swipMenuSet() {
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 calls delete for the swiped position; other indexes are ignored.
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
        // Item ID 0 is the value onMenuItemClick switches on.
        MenuItem mnu = menu.add(Menu.NONE, 0, Menu.NONE, "添加");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                final SellAddFragment sellAddFragment = SellAddFragment.newInstance();
                FragmentUtil.addFrament(sellAddFragment, true);
                sellAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        State state = (State) o;
                        if (State.STATE_SUCCESS == state) {
                            // Reloads from page 0 with the stored filter, so the new entry shows
                            // up under the current selection.
                            requestData(bundle, true);
                        }
                    }
                });
                break;
        }
        // Returning false leaves the click unconsumed for Android's normal options-item handling.
        return false;
    }


    /**
     * On a successful reply, removes the row at position from datas and updates the adapter; the
     * server message is shown either way.
     */
    private void delete(int position) {
        final SellTotalEntiy entiy = datas.get(position);
        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // Because position is an int, this calls List.remove(int) and removes by
                    // index, not by element.
                    datas.remove(position);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {

        // Load-more keeps the stored filter and asks for the next page.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls xlistview for reSetListView's check, and any list or delete request still
        // running is then cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}
