/*
 * Shows the current user's customers as a paged, pull-to-refresh list and reloads it whenever a
 * filter changes. Two child fragments supply the filters: a tab selector hands back a Bundle of
 * region, department and salesperson ids, and an area filter is asked for province, city and
 * county names each time a request is sent. requestData posts these filters with a zero-based page
 * number, then either replaces the shared datas list (refresh) or appends to it (load-more), and
 * notifies the adapter. Tapping a row, or picking a customer from the menu, opens a detail
 * fragment.
 */
package cn.brimetec.amms.ui.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.customer.CustomerListEntity;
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
 * 我的经销商
 */

public class MyCusFragment extends BaseTitleFragment implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {

    /**
     * Rows handed to the adapter; requestData clears or extends this list, then calls
     * notifyDataSetChanged so the view redraws.
     */
    private List<CustomerListEntity> datas = new ArrayList<>();
    protected CommonAdapter<CustomerListEntity> adapter;
    @Bind(R.id.xlistview)
    protected XListView xlistview;
    /**
     * Handle of the latest request, used for cancelling on refresh and in onDestroyView; a
     * load-more replaces it without cancelling the earlier one.
     */
    private Callback.Cancelable post;
    /**
     * Zero-based page index sent to the server: a refresh resets it to 0, each load-more adds one,
     * and a load-more that loads nothing steps it back.
     */
    int PageCurrent = 0;
    /**
     * Last selection from the tab selector; while it is null, requestData sends empty ids.
     */
    private SelectTabFragment selectTabFragment;
    private Bundle bundle;
    private AreaFilterFragment areaFilterFragment;
    private String isyscode;

    public static Fragment newInstance(){
        return new MyCusFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("我的客户");
        Bundle arguments = getArguments();
        if(arguments != null){
            isyscode = arguments.getString("object_id_key");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding comes before initSet because initSet dereferences xlistview.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // Keeps the chosen ids for requestData and reloads from page 0.
                bundle = (Bundle) object;
                requestData(true);
            }
        });

        areaFilterFragment = AreaFilterFragment.newInstance();
        FragmentUtil.setChildFragment(this, areaFilterFragment, R.id.area_filter_fl);
        areaFilterFragment.setOnAreaSelectCallback(new AreaFilterFragment.OnAreaSelectCallback() {
            @Override
            public void onAreaSelect(String provid, String cityid, String coundid) {
                // The ids passed in go unused; requestData reads the current names from
                // areaFilterFragment itself.
                requestData(true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        // onRefresh and onLoadMore both route into requestData.
        xlistview.setXListViewListener(this);
        //隐藏垂直滚动条
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the name, the shop address, a line of type and product line, and a photo
        // loaded from its URL with the activity's image options.
        adapter = new CommonAdapter<CustomerListEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, CustomerListEntity item) {
                helper.setText(R.id.title_tv,item.getCusName());
                helper.setText(R.id.content1_tv,item.getShopAddress());
                helper.setText(R.id.content2_tv,"【"+item.getCustype()+"】 产品线："+item.getSell());
                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };

        xlistview.setAdapter(adapter);

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of adapter indexes here, so position 1 maps to the
                // first customer in datas.
                CustomerListEntity item = adapter.getItem(position -1);
                // Users of the 生活电器 company get the detail screen from the ammssh package, and all
                // other users get this package's MyCusDetailFragment; both are keyed by the
                // customer's info id.
                if(BaseApplication.getUserCompany() == CompanyEnum.生活电器)
                    FragmentUtil.addFrament(cn.brimetec.ammssh.ui.customer.MyCusDetailFragment.newInstance(item.getCusInfoID()), true);
                else
                    FragmentUtil.addFrament(MyCusDetailFragment.newInstance(item.getCusInfoID()), true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onCreateView, so areaFilterFragment, which requestData
        // reads, has already been created by init.
        requestData(true);
    }

    private void addMenuButton(Menu menu){
        // Item id 0 is the value onMenuItemClick switches on.
        MenuItem mnu = menu.add(Menu.NONE, 0, Menu.NONE, "添加");
        {
            mnu.setIcon(R.mipmap.ic_search);
            mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            mnu.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case 0:
                //选择客户
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object object) {
                        cn.brimetec.amms.entity.customer.CusStoreEntity cusStoreEntity = (CusStoreEntity) object;
                        // Opens the detail screen with the picked store's isyscode; this path
                        // skips the company check made for list taps.
                        FragmentUtil.addFrament(MyCusDetailFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;
        }
        // Returning false leaves the click unconsumed, so normal menu handling still runs.
        return false;
    }

    /**
     * 用于请求客户列表数据
     * @param isRefresh
     */
    public void requestData(boolean isRefresh){
        // A refresh aborts a request that is still pending, so an older response cannot append
        // rows after the reset; pending load-more requests are left running.
        if(isRefresh && post != null && !post.isCancelled())
            post.cancel();
        if(isRefresh)
            PageCurrent = 0;
        else
            PageCurrent++;

        String daqu_id = "";
        String depid = "";
        String ywid = "";
        if(bundle != null){
            daqu_id = bundle.getString("daqu_id_key");
            depid = bundle.getString("dep_id_key");
            ywid = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDCusInfoWS.asmx/CusInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", daqu_id);
        params.addBodyParameter("DepID", depid);
        params.addBodyParameter("YWPersonID", ywid);
        params.addBodyParameter("CusName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        // The page goes out as a decimal string, with page 0 as the first page.
        params.addBodyParameter("PageCurrent", "" + PageCurrent);
        // The area names are read when the request is built, so the filter's current values always
        // apply.
        params.addBodyParameter("ProvinceName",areaFilterFragment.getProvName());
        params.addBodyParameter("CityName",areaFilterFragment.getCity());
        params.addBodyParameter("CounName",areaFilterFragment.getCountry());
        // Captures this request's page so that onFinished can tell whether PageCurrent has moved
        // since.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            // Becomes true only when the server reports success and the rows have been applied.
            private boolean loaded = false;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<CustomerListEntity>>(){}.getType();
                JsonArrayModel<CustomerListEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if(jsonArrayModel.isSuccess()){
                    // On refresh the old rows are dropped first, so the list then holds only the
                    // page just received.
                    if(isRefresh)
                        datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                }else {
                    // On a failure reply, the server's message is shown and datas stays unchanged.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                // Example: with pages 0 to 2 shown, a load-more sets PageCurrent to 3; if that
                // call loads nothing, it goes back to 2 so the next swipe asks for 3 again, unless
                // a refresh or another load-more has changed it in the meantime.
                super.onFinished();
                // A load-more that did not load its page gives the page number back.
                if(!isRefresh && !loaded && PageCurrent == page)
                    PageCurrent = page - 1;
                // The pull spinners stop whatever the outcome.
                reSetListView();
            }
        });
    }

    public void reSetListView(){
        // onFinished can run after onDestroyView, whose unbind sets xlistview to null.
        if(xlistview == null)
            return;
        // Both indicators are stopped because this method cannot tell which gesture started the
        // request.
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
        // Unbinding nulls xlistview, and cancelling the pending request keeps its response from
        // updating this fragment's list.
        ButterKnife.unbind(this);
        if(post != null && !post.isCancelled())
            post.cancel();
    }

}
