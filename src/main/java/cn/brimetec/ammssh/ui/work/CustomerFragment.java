/*
 * Shows a pageable, searchable list of customers or stores of one type and hands the tapped row to
 * a listener. The type and the stay-on-page flag come from the arguments, and a child
 * SelectTabFragment supplies the area, office and salesperson filters. Each filter change, search,
 * pull-to-refresh or load-more goes through requstCusData, which keeps the page counter, search
 * text and pending request in fields shared across calls. A refresh resets the page and cancels
 * the older request, while a load-more appends rows. The first request is sent from
 * onActivityCreated, after onCreateView has bound the views and built the adapter.
 */
package cn.brimetec.ammssh.ui.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseNoTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 选择客户界面
 */
public class CustomerFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {
    /**
     *  客户：1
     *  客户开发：2
     *  门店: 3
     *  门店开放: 4
     *  VIP: 5
     *  服务：6
     *
     */
    public static final int TYPE_CUS = 1;
    /**
     * Type codes sent as the Type parameter; FeedbackAddFragment's customer-type dialog maps its
     * four choices to 1 through 4.
     */
    public static final int TYPE_CUS_EXPLO = 2;
    public static final int TYPE_STORE = 3;
    public static final int TYPE_STORE_EXPLO = 4;
    public static final int TYPE_VIP = 5;
    public static final int TYPE_FUWU = 6;
    /**key：选中后是否留在当前页面*/
    static String BOOLEAN_BAKE = "boolean_bake";
    /**
     * Receives the tapped CusStoreEntity; while it is null, a tap only navigates.
     */
    private BaseFragment.OnFragmentListener onFragmentListener;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_et)
    EditText searchEt;
    private Callback.Cancelable post;
    private SelectTabFragment selectTabFragment;
    /**数据集合*/
    private List<CusStoreEntity> datas = new ArrayList<>();
    private CommonAdapter<CusStoreEntity> adapter;
    /**筛选条件（片区、办事处、业务员）*/
    private Bundle bundle;
    /**要查寻的数据类型*/
    private int type = -1;
    /**选中后是否不返回上一页*/
    boolean back = false;

    /**页码*/
    int PageCurrent = 0;

    /**key：客户类型*/
    public final static String TYPE_KEY = "type_key";

    /**
     * Leaves BOOLEAN_BAKE unset, so onPrepare reads false and a tap pops the fragment after
     * delivering the row.
     */
    public static CustomerFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        CustomerFragment fragment = new CustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CustomerFragment newInstance(int type,boolean back) {

        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putBoolean(BOOLEAN_BAKE, back);
        CustomerFragment fragment = new CustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CustomerFragment newInstance() {
        return newInstance(1);
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // A missing flag reads as false.
        Bundle bundle=getArguments();
        if(bundle!=null){
            back=bundle.getBoolean(BOOLEAN_BAKE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cus_name, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the filter field, which stays null until SelectTabFragment reports a selection;
        // while it is null, the three filter parameters go out as empty strings.
        requstCusData(bundle,true);
    }

    private void init() {
        Bundle bundle = getArguments();
        // When arguments are present, the stored type is used even if it is -1; only a missing key
        // falls back to TYPE_CUS, and without arguments type stays -1.
        if (bundle != null) type = bundle.getInt(CustomerFragment.TYPE_KEY,TYPE_CUS);
        //动态加载
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // Each tab selection replaces the saved filters and reloads from page 0, so later searches
        // and load-mores reuse the same filters.
        selectTabFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                CustomerFragment.this.bundle = (Bundle) o;
                requstCusData(CustomerFragment.this.bundle,true);
            }
        });
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);

        // The adapter wraps datas itself, so requstCusData changes that list in place and then
        // calls notifyDataSetChanged.
        adapter = new CommonAdapter<CusStoreEntity>(activity, datas, R.layout.item_customer) {
            @Override
            public void convert(ViewHolder helper, CusStoreEntity item) {
                helper.setText(R.id.name_tv, item.getDataName());
                helper.setText(R.id.content_tv, item.getAddress());
            }
        };
        xlistview.setAdapter(adapter);

        /**搜索输入框焦点改变监听事件*/
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gravity goes left on focus and is not reset when focus leaves.
                if (hasFocus) {
                    searchEt.setGravity(Gravity.LEFT);
                }
            }
        });

        /**搜索输入框，回车键监听事件*/
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Enter hides the keyboard and runs a fresh search from page 0 with the
                        // current text.
                        FragmentUtil.hideSoftInput();
                        requstCusData(bundle, true);
                        break;
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });

        /**ListView*/
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of adapter indices here, so a tap on position 1
                // delivers adapter item 0.
                if (null != onFragmentListener)
                    onFragmentListener.onSelect(adapter.getItem(position - 1));
                // The listener is told first; then the fragment pops itself unless it was opened
                // with back set to true.
                if (!back) FragmentUtil.popBackStack();
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onBack(View view) {
        FragmentUtil.popBackStack();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled before the views are unbound; the callback also checks
        // xlistview for null before touching it.
        if (post != null) post.cancel();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.search_iv)
    public void onSearch(View view) {
        requstCusData(bundle,true);
    }

    /**
     * Search text of the last refresh, sent as DataName for every page.
     */
    private String cusName = "";

    /**
     * 获取客户数据
     *
     * @param bundle    筛选条件
     * @param isRefresh 是否刷新数据
     */
    private void requstCusData(Bundle bundle, final boolean isRefresh) {
        // Refresh restarts at page 0, and load-more advances the page before sending; a failed
        // load-more gives it back.
        if (isRefresh) PageCurrent = 0;
        else PageCurrent++;
        // The search text is read on refresh only, so a load-more keeps the text of the last search.
        if (isRefresh) cusName = searchEt.getText().toString();
        String path = HttpPath.getPath("ZDAllDataInfoWS.asmx/DataInfoQuerySH");
        String supDepID = "";      //片区
        String depID = "";         //办事处
        String yWPersonID = "";    //业务员
        // Keys missing from a non-null bundle give null from getString, which replaces the empty
        // default.
        if (null != bundle) {
            supDepID = bundle.getString("daqu_id_key");      //片区
            depID = bundle.getString("dep_id_key");         //办事处
            yWPersonID = bundle.getString("yw_id_key");    //业务员
        }

        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Type", type + "");
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("DataName", cusName);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        // A refresh cancels the earlier request, so rows of an old tab or search are not appended.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        // Remembers which page this request asked for, so onFinished can tell whether a newer call
        // has moved the counter since.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the response parses as a success; onFinished uses it to decide whether
            // the page was consumed.
            boolean loaded = false;
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<CusStoreEntity>>() {
                }.getType();
                JsonArrayModel<CusStoreEntity> arrayModel = (JsonArrayModel<CusStoreEntity>) GsonUtil.GsonToBean(result, type);
                if (arrayModel.isSuccess()) {
                    loaded = true;
                    List<CusStoreEntity> customerEntities = arrayModel.getData();
                    // A refresh replaces the rows; a load-more appends the new page after them.
                    if (isRefresh) {
                        datas.clear();
                        datas.addAll(customerEntities);
                    } else {
                        datas.addAll(customerEntities);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The page is given back only if no later call moved the counter. Example: at page
                // 1 a load-more sends page 2 and fails, so PageCurrent returns to 1. Had a refresh
                // reset it to 0 in the meantime, or a second load-more raised it to 3, it is left
                // alone.
                if (!isRefresh && !loaded && PageCurrent == page) PageCurrent--;
                // Runs after success or failure; the null check covers a response that arrives
                // after unbind cleared the view fields.
                if (xlistview != null) reSetListView();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

//    ListView刷新监听
    @Override
    public void onLoadMore() {
        requstCusData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requstCusData(bundle, true);
    }


    @Override
    public void setOnFragmentListener(OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

}
