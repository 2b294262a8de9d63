/*
 * Lets the user pick a person from a paged, searchable list fetched from the server, then reports
 * the pick to a registered listener and leaves the screen. The first page is requested once the
 * activity exists. The search icon and pull-to-refresh restart from page 0 and replace the list,
 * while load-more raises PageCurrent and appends. Every request goes through requstCusData, whose
 * callback fills datas, refreshes the adapter and resets the list's loading indicators. A tapped
 * row goes to onFragmentListener if one is set, and the back stack is popped either way.
 */
package cn.brimetec.ammssh.ui.office;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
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
import cn.brimetec.ammssh.entity.customer.PersonEntity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class YwSelectFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {


    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_et)
    EditText searchEt;

    /**
     * Handle of the latest request, cancelled in onDestroyView so the pending call is dropped when
     * the views go away.
     */
    private Callback.Cancelable post;
    private CommonAdapter<PersonEntity> adapter;
    private BaseFragment.OnFragmentListener onFragmentListener;
    private List<PersonEntity> datas = new ArrayList<>();
    /**
     * Zero-based page index sent with each request. It is reset to 0 on refresh or search and
     * raised by one before each load-more.
     */
    int PageCurrent = 0;

    public static YwSelectFragment newInstance() {
        return new YwSelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yw_select, container, false);
        ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after initSet has built the adapter in onCreateView.
        requstCusData(true);
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<PersonEntity>(activity, datas, R.layout.item_customer) {
            @Override
            public void convert(ViewHolder helper, PersonEntity item) {
                helper.setText(R.id.name_tv, item.getCempname());
                helper.setText(R.id.content_tv, item.getCdepName());
            }
        };
        xlistview.setAdapter(adapter);
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchEt.setGravity(Gravity.LEFT);   //有焦点的时候设置输入框居左显示
                }
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // 列表头部占用一个位置
                    PersonEntity item = adapter.getItem(position - 1);
                    onFragmentListener.onSelect(item);
                }
                // Pops even without a listener, so a tap always closes the picker.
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
        PageCurrent = 0;
        requstCusData(true);
    }

    private String cityName = "";

    private void requstCusData(final boolean isRefresh) {
        // The search box text of the last refresh is sent as PersonName, so load-more keeps that
        // search; an empty box sends an empty string.
        if (isRefresh) {
            cityName = searchEt.getText().toString();
        }
        String path = HttpPath.getPath("ZDPersonInfoWS.asmx/PersonQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("PersonName", cityName);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reports success. Each request has its own callback object,
            // so this starts false every time.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<PersonEntity>>() {
                }.getType();
                // Parses the raw response into a wrapper of PersonEntity items; the type token
                // keeps the generic element type for Gson.
                JsonArrayModel<PersonEntity> arrayModel = (JsonArrayModel<PersonEntity>) GsonUtil.GsonToBean(result, type);
                if (arrayModel.isSuccess()) {
                    loaded = true;
                    List<PersonEntity> personEntities = arrayModel.getData();
                    // A refresh replaces the rows; a load-more appends the next page after them.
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
            public void onFinished() {
                super.onFinished();
                // Undoes the PageCurrent++ of a load-more that did not succeed, so the next pull
                // asks for the same page again. For example, if page 2 fails, PageCurrent goes
                // back to 1, and the next load-more requests 2 once more.
                if (!isRefresh && !loaded) {
                    PageCurrent--;
                }
                reSetListView();
            }
        });
    }

    /**
     * 重置列表控件的刷新和加载状态
     */
    public void reSetListView() {
        // The response can arrive after onDestroyView has unbound the list, which leaves xlistview
        // null.
        if (xlistview == null) {
            return;
        }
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
        // Reloads from the first page and reads the current search text again.
        PageCurrent = 0;
        requstCusData(true);
    }

    /**
     * 设置选中结果的监听接口
     *
     * @param onFragmentListener
     */
    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        // The listener set here receives the tapped PersonEntity in onItemClick.
        this.onFragmentListener = onFragmentListener;
    }

}
