/*
 * Shows a searchable, paged list of people and hands the tapped person to a registered listener
 * before popping the fragment off the back stack. Data comes from a PersonQuery POST, where
 * requstCusData either replaces the list (refresh or search, page 0) or appends a page
 * (load-more). The adapter shows each entry's name and department. PageCurrent is the only paging
 * state: onLoadMore increments it before the request, and the callback decrements it if that
 * request did not load, so the same page is asked for again. The pending request is cancelled when
 * the view is destroyed.
 */
package cn.brimetec.amms.ui.office;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.customer.PersonEntity;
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

public class YwSelectFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_et)
    EditText searchEt;

    private List<PersonEntity> datas = new ArrayList<>();
    private CommonAdapter<PersonEntity> adapter;
    /**
     * Holds the latest request so onDestroyView can cancel it, and each new request overwrites it.
     */
    private Callback.Cancelable post;
    private BaseFragment.OnFragmentListener onFragmentListener;

    /**
     * Zero-based page index sent as PageCurrent, where 0 is the first page.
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
        // The first load is a refresh: page 0, using whatever is in the search box.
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
                    // Gravity is only changed when the field gains focus, so it stays left-aligned
                    // after focus is lost.
                    searchEt.setGravity(Gravity.LEFT);
                }
            }
        });

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // 列表带有下拉刷新头部，位置需减一
                    PersonEntity personEntity = adapter.getItem(position - 1);
                    onFragmentListener.onSelect(personEntity);
                }
                // The fragment is popped whether or not a listener is set, so tapping a row always
                // closes the list.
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
        // Resetting to page 0 makes a new search start from the first page instead of the last
        // page loaded.
        PageCurrent = 0;
        requstCusData(true);
    }

    private String cityName = "";

    private void requstCusData(final boolean isRefresh) {
        // The search box text of the last refresh is sent as PersonName, so load-more keeps that
        // search; an empty box sends an empty name.
        if (isRefresh) {
            cityName = searchEt.getText().toString();
        }
        String httPath = HttpPath.getPath("ZDPersonInfoWS.asmx/PersonQuery");
        RequestParams params = HttpUtil.params(httPath);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("PersonName", cityName);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Each call creates its own callback, so this flag belongs to one request. It stays
            // false if the request fails or the response reports no success.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<PersonEntity>>() {
                }.getType();
                JsonArrayModel<PersonEntity> arrayModel = (JsonArrayModel<PersonEntity>) GsonUtil.GsonToBean(result, type);
                if (arrayModel.isSuccess()) {
                    loaded = true;
                    List<PersonEntity> personEntities = arrayModel.getData();
                    // Refresh replaces the list and load-more appends to it. The adapter was built
                    // on this same datas list, so notifyDataSetChanged redraws from it.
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
                // Example: after page 2, load-more sets PageCurrent to 3. If that request does not
                // load, this brings it back to 2, so the next pull asks for page 3 again. A
                // refresh keeps PageCurrent at 0.
                if (!isRefresh && !loaded) {
                    PageCurrent--;
                }
                // xlistview is null once the view has been unbound, so the pull indicators are
                // reset only while the view exists.
                if (xlistview != null) {
                    reSetListView();
                }

            }

        });
    }

    /**
     * Both indicators are stopped because one callback serves refresh and load-more alike.
     */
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
        PageCurrent = 0;
        requstCusData(true);
    }

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }
}
