/*
 * Shows a paged, pull-to-refresh list of stores fetched from a web service and filtered by the
 * selections of two child fragments. A tab-selection child supplies organisation IDs in a Bundle,
 * and an area-filter child supplies province, city and county names. A change in either one
 * triggers a fresh page-0 request. requestData builds the POST and keeps the returned handle in
 * post, so that a refresh or the view's teardown can cancel it. On success it either replaces or
 * extends datas before notifying the adapter. Tapping a row, or picking a store through the menu's
 * customer screen, opens a detail screen for that store's isyscode.
 */
package cn.brimetec.ammssh.ui.shop;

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
import cn.brimetec.amms.base.BaseTitleFragment;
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
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.shop.ShopListEntity;
import cn.brimetec.ammssh.ui.com.AreaFilterFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyShopFragment extends BaseTitleFragment implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {
    /**
     * Filled by the view binder in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, which is why onFinished checks it before use.
     */
    @Bind(R.id.xlistview)
    protected XListView xlistview;
    protected CommonAdapter<ShopListEntity> adapter;

    /**
     * The adapter is built over this list, and requestData clears or appends to it in place before
     * calling notifyDataSetChanged.
     */
    private List<ShopListEntity> datas = new ArrayList<>();
    protected View view;
    private String isyscode;
    private SelectTabFragment selectTabFragment;
    /**
     * Last selection reported by the tab child; while it is null, requestData sends empty
     * organisation IDs.
     */
    private Bundle bundle;
    private AreaFilterFragment areaFilterFragment;

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("我的门店");
        Bundle arguments = getArguments();
        if (arguments != null) {
            isyscode = arguments.getString("object_id_key");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    public static Fragment newInstance() {
        return new MyShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding must come before init and initSet, because initSet configures xlistview.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The listener is set on the child instance right after the transaction is committed, so
        // later selections reach this fragment.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The tab child reports a Bundle; it is kept so that every later request,
                // including load-more, reuses the same IDs.
                bundle = (Bundle) o;
                requestData(true);
            }
        });

        areaFilterFragment = AreaFilterFragment.newInstance();
        FragmentUtil.setChildFragment(this, areaFilterFragment, R.id.area_filter_fl);
        areaFilterFragment.setOnAreaSelectCallback(new AreaFilterFragment.OnAreaSelectCallback() {
            @Override
            public void onAreaSelect(String province, String city, String country) {
                requestData(true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row is filled from one ShopListEntity: name, address, a grade-and-product-line
        // line, and a photo loaded by the xUtils image loader with the activity's image options.
        adapter = new CommonAdapter<ShopListEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, ShopListEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getShopAddress());
                helper.setText(R.id.content2_tv, "【" + item.getShopGrade() + "】 产品线：" + item.getSell());
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), MyShopFragment.this.activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is one less than the list position, so tapping position 1
                // opens adapter item 0.
                ShopListEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(ShopDetailFragment.newInstance(item.getIsyscode()), true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onCreateView has run init, because requestData reads
        // areaFilterFragment.
        requestData(true);
    }

    private void addMenuButton(Menu menu) {
        // Item ID 0 is the value that onMenuItemClick switches on.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_search);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0: {
                // Opens the customer picker in store mode; its listener turns the chosen
                // CusStoreEntity into a detail screen for that store.
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) o;
                        FragmentUtil.addFrament(ShopDetailFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
            }
            break;
        }
        return false;
    }

    /**
     * Handle of the latest request; every call replaces it, so only the most recent request can be
     * cancelled.
     */
    private Callback.Cancelable post;
    /**
     * Index of the last page that loaded successfully; a load-more asks for this value plus one.
     */
    int PageCurrent = 0;

    /**
     * A refresh requests page 0 and a load-more requests the page after the last one loaded. For
     * example, a refresh followed by two load-mores requests pages 0, 1 and 2. The counter moves
     * only when the request succeeds.
     */
    public void requestData(final boolean isRefresh) {
        // Only a refresh cancels a request still in flight; a load-more started during another
        // request leaves that request running.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        final int page = isRefresh ? 0 : PageCurrent + 1;
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // These keys are read only when the tab child has reported a selection.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopInfoWSSH.asmx/ShopInfoQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", page + "");
        // Area names are read from the filter child when the request is sent, so each request
        // reflects the child's current choice.
        params.addBodyParameter("ProvinceName", areaFilterFragment.getProvName());
        params.addBodyParameter("CityName", areaFilterFragment.getCity());
        params.addBodyParameter("CounName", areaFilterFragment.getCountry());

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ShopListEntity>>() {
                }.getType();
                JsonArrayModel<ShopListEntity> jsonArrayModel = (JsonArrayModel<ShopListEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Because the page is stored only here, a failed load-more is retried with the
                    // same page number. For example, if page 2 fails, the next load-more asks for
                    // page 2 again.
                    PageCurrent = page;
                    if (isRefresh) {
                        // A refresh replaces the rows, while a load-more appends after them.
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, its message is shown and both the rows and
                    // the page counter stay unchanged.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The null check covers a request that ends after onDestroyView has unbound the
                // list.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * Both indicators are stopped, because the callback does not track whether a pull-down or a
     * load-more started the request.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // Cancels any request still in flight once the view is gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

    }
}
