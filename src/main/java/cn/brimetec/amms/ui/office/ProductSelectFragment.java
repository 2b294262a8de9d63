/*
 * Lets the user pick a product from a paged, searchable list that the ProductDetailQuery web
 * service fills. Search clicks, the Enter key, pull-to-refresh and the first onActivityCreated all
 * call requstCusData(true), which resets the page and records the search text. Load-more raises
 * PageCurrent and then appends the next page. Tapping a row gives its ProductEntity to the
 * listener passed to setOnFragmentListener and then pops the back stack. PageCurrent, searchKey
 * and datas are shared between these requests and their callbacks.
 */
package cn.brimetec.amms.ui.office;

import android.os.Bundle;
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
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.amms.http.MProgressCallback;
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

public class ProductSelectFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {
    private CommonAdapter<ProductEntity> adapter;
    /**
     * The list the adapter shows; it is changed in place and followed by notifyDataSetChanged.
     */
    private List<ProductEntity> datas = new ArrayList<>();
    /**
     * Handle of the latest request, cancelled in onDestroyView so no callback runs against unbound
     * views.
     */
    private Callback.Cancelable post;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.search_et)
    EditText searchEt;
    /**
     * Zero-based page index. onLoadMore raises it before requesting, and a failed load-more lowers
     * it again. For example, with page 0 shown, a failed load-more goes 0→1→0, and the next
     * attempt asks for page 1 again.
     */
    int PageCurrent = 0;

    public static ProductSelectFragment newInstance() {
        return new ProductSelectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yw_select, container, false);
        ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requstCusData(true);
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<ProductEntity>(activity, datas, R.layout.item_customer) {
            @Override
            public void convert(ViewHolder helper, ProductEntity item) {
                helper.setText(R.id.name_tv, item.getCinvstd() + "," +item.getProductClass());
                helper.setText(R.id.content_tv, item.getCinvcode());
            }
        };
        xlistview.setAdapter(adapter);
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Text alignment switches to left on focus and is not reset when focus leaves.
                    searchEt.setGravity(Gravity.LEFT);
                }
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false passes the key on to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    FragmentUtil.hideSoftInput();
                    requstCusData(true);
                }
                return false;
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // List position 1 maps to adapter item 0, so the product index is the list
                    // position minus one.
                    ProductEntity product = adapter.getItem(position - 1);
                    onFragmentListener.onSelect(product);
                }
                // The picker closes even when no listener is set.
                FragmentUtil.popBackStack();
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
        requstCusData(true);
    }

    private String searchKey = "";

    /**
     * isRefresh true starts again at page 0 and replaces the shown rows; false appends the fetched
     * page of the same search. An empty search box sends an empty Text value.
     */
    private void requstCusData(final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
            // The query is taken only on refresh, so load-more keeps paging the earlier search
            // even if the box has been edited since.
            searchKey = searchEt.getText().toString();
        }
        String path = HttpPath.getPath("ZDProductDetaiInfolWS.asmx/ProductDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Text", searchKey);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ProductEntity>>() {
                }.getType();
                JsonArrayModel<ProductEntity> entityModels = GsonUtil.GsonToBean(result, type);
                // When the response reports failure, the shown rows stay as they were.
                if (entityModels.isSuccess()) {
                    List<ProductEntity> personEntities = entityModels.getData();
                    if (isRefresh) {
                        datas.clear();
                        datas.addAll(personEntities);
                    } else {
                        datas.addAll(personEntities);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a failed load-more undoes its page increment; a failed refresh stays at
                // page 0.
                if (!isRefresh && PageCurrent > 0) PageCurrent--;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or error. xlistview is null once unbind has run,
                // and the check avoids touching it then.
                if (xlistview != null) reSetListView();
            }
        });
    }

    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        PageCurrent++;
        requstCusData(false);
    }

    @Override
    public void onRefresh() {
        // requstCusData(true) also resets the page, so this line only repeats that reset.
        PageCurrent = 0;
        requstCusData(true);
    }

    /**
     * May be null, in which case a row tap just closes the picker.
     */
    private BaseFragment.OnFragmentListener onFragmentListener;

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }
}
