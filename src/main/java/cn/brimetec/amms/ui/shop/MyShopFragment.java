/*
 * Lists shops for ShareData's person id as a paged list, filtered by a department/staff selector
 * and a province/city/county selector hosted as child fragments. onCreateView binds the list, init
 * attaches both selectors and makes each of their callbacks start a refresh, and initSet wires the
 * adapter and row clicks. requestData reads the latest selector bundle and area values and posts
 * them with the page number. Its callback refreshes or extends the shared datas list and resets
 * the pull indicators. A menu button opens a customer picker whose choice leads to that store's
 * detail fragment.
 */
package cn.brimetec.amms.ui.shop;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.shop.ShopListEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.AreaFilterFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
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
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的门店
 */
public class MyShopFragment extends BaseTitleFragment implements
        XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {

    @Bind(R.id.xlistview)
    protected XListView xlistview;
    protected View view;

    private List<ShopListEntity> datas = new ArrayList<>();
    protected CommonAdapter<ShopListEntity> adapter;
    private SelectTabFragment selectTabFragment;
    private AreaFilterFragment areaFilterFragment;

    /**
     * Last selection delivered by selectTabFragment; it stays null until the first onSelect, and
     * until then the department and staff filters are sent as empty strings.
     */
    private Bundle bundle;
    private Callback.Cancelable post;
    private String isyscode;
    /**
     * Index of the last requested page; requestData moves it forward or back to 0 and rolls back
     * failed load-mores.
     */
    int PageCurrent = 0;

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("我的门店");
        Bundle bundle = getArguments();
        if (bundle != null) {
            isyscode = bundle.getString("object_id_key");
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the single item with id 0 that onMenuItemClick handles.
        addMenuButton(menu);
    }

    public static Fragment newInstance() {
        return new MyShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This layout must hold xlistview plus the select_tab_fl and area_filter_fl containers
        // that init fills.
        view = inflater.inflate(R.layout.xlistview_with_selecttab, container,
                false);
        ButterKnife.bind(this, view);
        // init runs in onCreateView, before onActivityCreated's first request, so
        // areaFilterFragment already exists when requestData reads it.
        init();
        initSet();
        return view;
    }

    private void init() {
        // 部门和员工选择
        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // Each selection arrives as a Bundle; it is stored in the field before the refresh so
        // requestData reads the new ids.
        selectTabFragment
                .setOnFragmentListener(new BaseFragment.OnFragmentListener() {

                    @Override
                    public void onSelect(Object object) {
                        bundle = (Bundle) object;
                        requestData(true);
                    }
                });
        // 省市区选择
        areaFilterFragment = AreaFilterFragment.newInstance();
        FragmentUtil.setChildFragment(this, areaFilterFragment,
                R.id.area_filter_fl);
        areaFilterFragment
                .setOnAreaSelectCallback(new AreaFilterFragment.OnAreaSelectCallback() {

                    @Override
                    public void onAreaSelect(String province, String city,
                                             String country) {
                        // The arguments are not used; requestData reads province, city and county
                        // back from areaFilterFragment.
                        requestData(true);
                    }
                });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        // Rows are built as in CusShopFragment: name, address, a line of grade and product line,
        // and the photo.
        adapter = new CommonAdapter<ShopListEntity>(activity, datas,
                R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, ShopListEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                helper.setText(R.id.content1_tv, item.getShopAddress());
                helper.setText(R.id.content2_tv,
                        "【" + item.getShopGrade() + "】 产品线：" + item.getSell());
                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(),
                        activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position is reduced by one before the lookup, so row position 1 reads datas item
                // 0.
                ShopListEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(
                        ShopDetailFragment.newInstance(item.getIsyscode()),
                        true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData(true);
    }

    /**
     * 标题栏添加按钮
     */
    private void addMenuButton(Menu menu) {
        // Group, item id and order are all 0; id 0 is the case onMenuItemClick matches.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_search);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:// 添加
                // The selected object is cast to CusStoreEntity, so the picker must deliver that
                // type; its isyscode opens the shop detail.
                CustomerFragment customerFragment = CustomerFragment
                        .newInstance(3, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {

                    @Override
                    public void onSelect(Object object) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) object;
                        FragmentUtil.addFrament(ShopDetailFragment
                                        .newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;

            default:
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    public void requestData(final boolean isRefresh) {
        // A refresh cancels an unfinished earlier request before resetting the page to 0; a
        // load-more leaves any running request alone.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent += 1;
        }
        // Page requested by this call, captured so onFinished can compare it with the shared
        // counter, which later calls may have moved.
        final int page = PageCurrent;
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        // getString returns null for any key the selection bundle lacks.
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopInfoWS.asmx/ShopInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        // Area values are read on every request, so each refresh uses whatever the area selector
        // currently holds.
        params.addBodyParameter("ProvinceName", areaFilterFragment.getProvName());
        params.addBodyParameter("CityName", areaFilterFragment.getCity());
        params.addBodyParameter("CounName", areaFilterFragment.getCountry());
        post = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    // Set only when the server reports success; it starts false for each request.
                    private boolean loaded;

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new TypeToken<JsonArrayModel<ShopListEntity>>() {
                        }.getType();
                        JsonArrayModel<ShopListEntity> jsonModel = GsonUtil
                                .GsonToBean(result, type);
                        if (jsonModel.isSuccess()) {
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(jsonModel.getData());
                            loaded = true;
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(jsonModel.getMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Rolls back only a failed load-more whose page is still current, e.g. a
                        // load-more sets 3 and fails, so the counter returns to 2; if a refresh
                        // has meanwhile reset it to 0, 0 differs from 3 and the counter stays 0.
                        if (!isRefresh && !loaded && PageCurrent == page) {
                            PageCurrent = page - 1;
                        }
                        // Can run after the view is destroyed; reSetListView then returns early
                        // because unbind has nulled xlistview.
                        reSetListView();
                    }
                });
    }

    /**
     * 恢复listview到默认效果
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
        // 加载更多数据
        requestData(false);
    }

    @Override
    public void onRefresh() {
        // 刷新数据
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls xlistview, which reSetListView checks; the last request handle is then
        // cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

}
