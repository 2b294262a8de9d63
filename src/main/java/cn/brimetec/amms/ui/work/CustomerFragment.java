/*
 * Lists customers or stores of one type for the user to pick, with search and paged loading. After
 * the layout is bound, init reads the type argument and embeds a SelectTabFragment, whose chosen
 * area, department and staff ids feed every later query; onActivityCreated issues the first
 * request. requstCusData posts the type, filter ids, search text and page to the server and fills
 * the shared datas list behind the adapter. Tapping a row hands the entity to the caller's
 * listener and, unless the back argument is true, pops this fragment.
 */
package cn.brimetec.amms.ui.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 客户、门店选择列表界面
 */
public class CustomerFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {
    /**
     * These values are sent unchanged as the Type field of the query, so each one selects which
     * kind of record the server returns.
     */
    public static final int TYPE_CUS=1;
    public static final int TYPE_CUS_EXPLO = 2;//待开发客户
    public static final int TYPE_STORE=3;
    public static final int TYPE_STORE_EXPLO=4;//待开发门店
    public static final int TYPE_VIP=5;//会员列表
    public static final int TYPE_FUWU=6;


    /**
     * Argument keys read by init and onPrepare; when the type key is missing, init falls back to
     * TYPE_CUS.
     */
    public static final String TYPE_KEY = "type_key";
    static String BOOLEAN_BAKE = "boolean_bake";
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_et)
    EditText searchEt;

    private CommonAdapter<CusStoreEntity> adapter;

    /**
     * This is the list instance the adapter renders; it is only cleared and refilled, never
     * replaced, so notifyDataSetChanged is enough to redraw.
     */
    private List<CusStoreEntity> datas = new ArrayList<>();

    /**
     * Last filter chosen in the tab fragment; it stays null until the first selection, so earlier
     * queries send empty filter ids.
     */
    private Bundle bundle;
    private int type = -1;
    /**
     * Handle of the latest request, used to cancel it on a new refresh or when the view is
     * destroyed.
     */
    private Callback.Cancelable post;

    private SelectTabFragment selectTabFragment;

    /**
     * When true, selecting a row leaves this fragment on the back stack; onPrepare sets it from
     * the arguments, and it reads false when the flag is absent.
     */
    boolean back = false;

    /**
     * Zero-based page index sent with each request; a refresh resets it to 0 and a load-more
     * raises it by one.
     */
    int PageCurrent = 0;

    public static CustomerFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        CustomerFragment fragment = new CustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CustomerFragment newInstance(int type, boolean back) {

        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putBoolean(BOOLEAN_BAKE, back);
        CustomerFragment fragment = new CustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CustomerFragment newInstance() {
        return newInstance(TYPE_CUS);
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        Bundle arguments = getArguments();
        if(arguments!=null) back = arguments.getBoolean(BOOLEAN_BAKE);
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
        // The first load runs here with bundle still null, so the query carries empty area,
        // department and staff ids.
        requstCusData(bundle,true);
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) type = arguments.getInt(TYPE_KEY, TYPE_CUS);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                //选择区域、部门、业务获取各自id
                bundle = (Bundle) o;
                // Each new tab selection replaces bundle and reloads from page 0 with the new
                // filter.
                requstCusData(bundle, true);
            }
        });
    }
    private void initSet(){
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        
        adapter = new CommonAdapter<CusStoreEntity>(activity,datas, R.layout.item_customer) {
            @Override
            public void convert(ViewHolder helper, CusStoreEntity item) {
                helper.setText(R.id.name_tv,item.getDataName());
                helper.setText(R.id.content_tv,item.getAddress());
            }
        };
        xlistview.setAdapter(adapter);
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The text moves to the left once the box gains focus; nothing moves it back when
                // focus is lost.
                if(hasFocus)searchEt.setGravity(Gravity.LEFT);
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode== KeyEvent.KEYCODE_ENTER){
                    FragmentUtil.hideSoftInput();
                    // 回车键事件
                    requstCusData(bundle, true);
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it itself.
                return false;
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(onFragmentListener !=null){
                    // The list view's position is one ahead of the adapter index, so position 1 is
                    // the first record; the chosen CusStoreEntity goes to the caller's listener.
                    onFragmentListener.onSelect(adapter.getItem(position-1));
                }
                if(!back)FragmentUtil.popBackStack();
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
        if (post != null) post.cancel();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.search_iv)
    public void onSearch(View view) {
        requstCusData(bundle,true);
    }

    private String cusName = "";

    private void requstCusData(Bundle bundle,final boolean isRefresh) {
        if(isRefresh){
            PageCurrent=0;
        }else{
            PageCurrent++;
        }

        // The search text is captured only on refresh, so load-more pages keep the text of the
        // first page even if the box has been edited since.
        if (isRefresh) cusName = searchEt.getText().toString();
        String path = HttpPath.getPath("ZDAllDataInfoWS.asmx/DataInfoQuery");
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Type", type+"");
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("DataName", cusName);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent",""+PageCurrent);
        // A refresh cancels the earlier request, so rows of an old tab or search are not appended.
        if (isRefresh && post != null && !post.isCancelled()) {
            post.cancel();
        }
        // page records which index this request asked for, so onFinished can tell whether a later
        // call has moved PageCurrent in the meantime.
        final int page = PageCurrent;
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reports success; onFinished uses it to undo a page step
            // whose load failed.
            boolean loaded = false;
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<CusStoreEntity>>() {
                }.getType();
                JsonArrayModel<CusStoreEntity> arrayModel = GsonUtil.GsonToBean(result, type);
                if (arrayModel.isSuccess()) {
                    loaded = true;
                    List<CusStoreEntity> customerEntities = arrayModel.getData();
                    // A refresh replaces the rows, while a load-more appends them: with 20 rows
                    // per page, page 0 followed by page 1 shows 40 rows.
                    if(isRefresh){
                        datas.clear();
                        datas.addAll(customerEntities);
                    }else{
                        datas.addAll(customerEntities);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A failed load-more steps the page back so that the next attempt asks for the
                // same page again: PageCurrent goes from 0 to 1, the request fails, and it returns
                // to 0. Comparing with page skips this step when a refresh or another load-more
                // has changed PageCurrent since.
                if (!isRefresh && !loaded && PageCurrent == page) PageCurrent--;
                // xlistview is null once the view has been unbound, so a reply that arrives after
                // onDestroyView skips resetting the list's refresh and load-more states.
                if (xlistview != null) reSetListView();
            }
        });
    }
    public void reSetListView(){
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }
    @Override
    public void onLoadMore() {
        requstCusData(bundle,false);
    }

    @Override
    public void onRefresh() {
        requstCusData(bundle,true);
    }

    /**
     * Receives the CusStoreEntity of the tapped row; when it is null, a tap only closes the
     * fragment, and only if back is false.
     */
    private OnFragmentListener onFragmentListener;
    //接口方式告知外部选择的结果
    @Override
    public void setOnFragmentListener(OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }
}
