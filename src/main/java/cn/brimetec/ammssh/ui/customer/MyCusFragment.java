/*
 * Lists customers page by page from a query built from the person id in ShareData, the ids chosen
 * in a tab fragment and the area chosen in an area fragment. Rows open a customer detail screen,
 * and the menu item opens a customer picker that leads to the same screen. init places both child
 * fragments and wires their callbacks so that every change of filter asks for a fresh first page.
 * requestData reads the tab choice from the stored bundle and the area straight from
 * areaFilterFragment. Because the first request is made from onActivityCreated, init must already
 * have run in onCreateView, or areaFilterFragment would still be null.
 */
package cn.brimetec.ammssh.ui.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.brimetec.ammssh.entity.customer.CustomerListEntity;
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

public class MyCusFragment extends BaseTitleFragment implements XListView.IXListViewListener, MenuItem.OnMenuItemClickListener {

    @Bind(R.id.xlistview)
    protected XListView xlistview;
    protected CommonAdapter<CustomerListEntity> adapter;

    /**
     * Rows across pages; cleared on a successful refresh and appended to on load-more.
     */
    private List<CustomerListEntity> datas = new ArrayList<CustomerListEntity>();

    /**
     * The latest request. A refresh cancels it before starting, while load-more requests leave
     * earlier ones running.
     */
    private Callback.Cancelable post;
    private String isyscode;

    public static Fragment newInstance() {
        return new MyCusFragment();
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("我的客户");
        Bundle arg = getArguments();
        if (arg != null) {
            isyscode = arg.getString("object_id_key");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the single item whose clicks come back to onMenuItemClick.
        addMenuButton(menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private SelectTabFragment selectTabFragment;
    private AreaFilterFragment areaFilterFragment;


    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // A tab selection arrives as a Bundle, which is kept in bundle for requestData to read and
        // is followed by a refresh.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requestData(true);
            }
        });
        areaFilterFragment = AreaFilterFragment.newInstance();
        FragmentUtil.setChildFragment(this, areaFilterFragment, R.id.area_filter_fl);
        // The province, city and country arguments go unused here; requestData reads the same
        // values back through the area fragment's getters.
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

        adapter = new CommonAdapter<CustomerListEntity>(activity, datas, R.layout.item_pic_list) {

            @Override
            public void convert(ViewHolder helper, CustomerListEntity item) {
                helper.setText(R.id.title_tv, item.getCusName());
                helper.setText(R.id.content1_tv, item.getShopAddress());
                helper.setText(R.id.content2_tv, "【" + item.getCustype() + "】 产品线：" + item.getSell());
                ImageView imageView = helper.getView(R.id.imageview);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is treated as one ahead of the adapter index, so tapping position 1
                // opens item 0 by its CusInfoID.
                CustomerListEntity customerListEntity = adapter.getItem(position - 1);
                FragmentUtil.addFrament(MyCusDetailFragment.newInstance(customerListEntity.getCusInfoID()), true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData(true);
    }

    private void addMenuButton(Menu menu) {
        // Group 0, id 0, order 0; onMenuItemClick switches on that id 0.
        MenuItem mnu = menu.add(0, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_search);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0: {
                // The picker's selection is cast to CusStoreEntity and its isyscode opens the
                // detail screen, so the picker has to deliver that type or the cast throws
                // ClassCastException.
                final CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) o;
                        FragmentUtil.addFrament(MyCusDetailFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);

                break;
            }
            default:
                break;
        }
        // Returning false leaves the click unconsumed, so the normal options-item handling still
        // runs after this listener.
        return false;
    }

    /**
     * Page counter shared by requestData and by the callbacks of every request still in flight.
     */
    int PageCurrent = 0;
    /**
     * Last selection from the tab fragment; until the first one arrives it is null and the three
     * filter ids go out empty.
     */
    private Bundle bundle;

    public void requestData(final boolean isRefresh) {
        // Only a refresh cancels the pending request; load-more never does, so two quick load-more
        // pulls can both be in flight.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            ++PageCurrent;
        }
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDCusInfoWSSH.asmx/CusInfoQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        // The name filter is always sent empty.
        params.addBodyParameter("CusName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);

        // Read at send time from the area fragment, so this line depends on init having created
        // it.
        params.addBodyParameter("ProvinceName", areaFilterFragment.getProvName());
        params.addBodyParameter("CityName", areaFilterFragment.getCity());
        params.addBodyParameter("CounName", areaFilterFragment.getCountry());

        // Keeps the page number this request asked for, because PageCurrent can move again before
        // the reply comes.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            // Set only when this reply was accepted; each request gets its own callback, so each
            // has its own flag.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<CustomerListEntity>>() {
                }.getType();
                JsonArrayModel<CustomerListEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The list is emptied only once a refresh succeeds, so a failed refresh keeps
                    // the old rows.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A load-more that did not load rolls back only if no later call has moved the
                // counter. Example: a load-more asks for page 3 and fails while PageCurrent is
                // still 3, so it drops to 2 and the next pull asks for 3 again. If a refresh had
                // reset it to 0 meanwhile, 0 differs from 3 and nothing changes.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent = page - 1;
                }
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // xlistview is null after unbind, so a reply arriving after onDestroyView skips the reset.
        if (xlistview == null) {
            return;
        }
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
        // Unbinding first sets xlistview to null, which reSetListView checks in any callback that
        // still runs.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
