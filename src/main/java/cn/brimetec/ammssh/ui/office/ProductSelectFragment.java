/*
 * Searchable, paged product picker backed by the ProductDetailQuery web service. Tapping a row
 * passes the chosen ProductEntity to the registered listener and pops the back stack. A refresh
 * (first load, search icon, Enter key or pull-down) resets PageCurrent to 0 and captures the
 * search text. A load-more increments PageCurrent and reuses that captured text. requstCusData
 * posts the request, replaces or appends the results, stops the list's spinners when the request
 * finishes, and the last request is cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.office;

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
import cn.brimetec.ammssh.entity.com.ProductEntity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ProductSelectFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {

    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_et)
    EditText searchEt;

    private CommonAdapter<ProductEntity> adapter;
    private List<ProductEntity> datas = new ArrayList<>();
    /**
     * Handle of the most recent request, kept so onDestroyView can cancel it; each new request
     * overwrites it without cancelling the one before.
     */
    private Callback.Cancelable post;
    /**
     * Zero-based page index sent to the server; it is advanced before a load-more request and
     * stepped back if that request fails.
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
        // The first load runs once the host activity exists, as a refresh using whatever text is
        // in the box.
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
                helper.setText(R.id.name_tv, item.getCinvstd() + "," + item.getProductClass());
                helper.setText(R.id.content_tv, item.getCinvcode());
            }
        };
        xlistview.setAdapter(adapter);
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gravity switches to left when the box gains focus and is not reset when it
                    // loses focus.
                    searchEt.setGravity(Gravity.LEFT);
                }
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    FragmentUtil.hideSoftInput();
                    // Returning false leaves the key event unconsumed, so the EditText still
                    // receives it.
                    requstCusData(true);
                }
                return false;
            }
        });

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // position 0 is the list header
                    ProductEntity item = adapter.getItem(position - 1);
                    onFragmentListener.onSelect(item);
                }
                // The picker is popped even when no listener is set, so it closes after any tap.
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
        if (post != null) {
            post.cancel();
        }
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.search_iv)
    public void onSearch(View view) {
        requstCusData(true);
    }

    /**
     * Search text captured by the last refresh and sent again with each load-more, so paging stays
     * within one query.
     */
    private String searchKey = "";

    private void requstCusData(final boolean isRefresh) {
        // A refresh takes the text in the box; load-more keeps the text of the last refresh.
        if (isRefresh) {
            PageCurrent = 0;
            searchKey = searchEt.getText().toString();
        }
        String path = HttpPath.getPath("ZDProductDetaiInfolWS.asmx/ProductDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Text", searchKey);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The anonymous TypeToken subclass keeps the generic argument, so Gson parses the
                // data array as ProductEntity objects.
                Type type = new TypeToken<JsonArrayModel<ProductEntity>>() {
                }.getType();
                JsonArrayModel<ProductEntity> arrayModel = GsonUtil.GsonToBean(result, type);
                // A response marked unsuccessful leaves the list unchanged; onFinished still stops
                // the spinners.
                if (arrayModel.isSuccess()) {
                    List<ProductEntity> personEntities = arrayModel.getData();

                    // Example, with each response arriving before the next request: a refresh
                    // (page 0) and two load-mores leave pages 0, 1 and 2 in order, and the next
                    // refresh brings the list back to page 0 alone.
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
                // Undoes the increment from onLoadMore so the next pull asks for the same page;
                // e.g. a failed request for page 3 sets PageCurrent back to 2, and the next
                // load-more retries 3.
                if (!isRefresh && PageCurrent > 0) {
                    PageCurrent--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished follows success or error, so the refresh and load spinners stop in
                // both cases.
                reSetListView();
            }
        });
    }

    public void reSetListView() {
        // xlistview is null after unbind, so a callback that finishes after onDestroyView returns
        // here without touching the list.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request so that requstCusData(false) asks for the next
        // page.
        PageCurrent++;
        requstCusData(false);
    }

    @Override
    public void onRefresh() {
        PageCurrent = 0;
        requstCusData(true);
    }

    /**
     * Receives the tapped product; it may be null, and then a tap only closes the picker.
     */
    private BaseFragment.OnFragmentListener onFragmentListener;

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }
}
