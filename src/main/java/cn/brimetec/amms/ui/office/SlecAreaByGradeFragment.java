/*
 * Lists the cities of one grade, filtered by a search text, with pull-to-refresh and load-more
 * paging. The grade comes from the arguments. The first load starts in onActivityCreated, and
 * later loads come from the search icon, refresh or load more. Each load posts the grade, the
 * search text, the page size and the page number. PageCurrent and cityName are shared between
 * these triggers and the response callback. Tapping a row passes that row's non-Type value to the
 * listener and pops the back stack.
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
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 按区域级别查找
 */
@Deprecated
public class SlecAreaByGradeFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {

    /**
     * This is the argument key that newInstance writes and init reads back into grade.
     */
    public static final String GRADE_KEY = "grade_key";
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_et)
    EditText searchEt;

    private CommonAdapter<Map<String, String>> adapter;
    /**
     * Each row is a map from the reply. Its Type entry is skipped, and its other entry gives the
     * displayed and reported text.
     */
    private List<Map<String, String>> datas = new ArrayList<>();
    /**
     * If the fragment has no arguments, grade stays an empty string.
     */
    private String grade = "";
    private BaseFragment.OnFragmentListener onFragmentListener;
    private Callback.Cancelable post;
    /**
     * Search text of the last refresh, reused by load more.
     */
    private String cityName = "";
    /**
     * This is the zero-based page index. onLoadMore raises it before a request, and onFinished
     * lowers it again when that request fails.
     */
    int PageCurrent = 0;

    public SlecAreaByGradeFragment() {
        // Required empty public constructor
    }

    public static SlecAreaByGradeFragment newInstance(String grade) {
        Bundle args = new Bundle();
        args.putString(GRADE_KEY, grade);
        SlecAreaByGradeFragment fragment = new SlecAreaByGradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selec_area_by_grade, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onCreateView has bound searchEt, because the refresh
        // path reads its text.
        requstCusData(true);
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            grade = arguments.getString(GRADE_KEY);
        }
    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<Map<String, String>>(activity, datas, R.layout.item_simple_list) {
            @Override
            public void convert(ViewHolder helper, Map<String, String> item) {
                // Every entry except Type writes the same TextView, so with several such entries
                // the last one in the map's iteration order is shown.
                for (Map.Entry<String, String> entry : item.entrySet()) {
                    if (entry.getKey().equals("Type")) {
                        continue;
                    }
                    helper.setText(R.id.text1_tv, entry.getValue());
                }
            }
        };
        xlistview.setAdapter(adapter);
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gravity is switched to left on focus and is never restored when focus is lost.
                if (hasFocus)
                    searchEt.setGravity(Gravity.LEFT);
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // The list position is offset by one from the adapter index, so position 1
                    // reads datas[0].
                    Map<String, String> item = adapter.getItem(position - 1);
                    for (Map.Entry<String, String> entry : item.entrySet()) {
                        if (entry.getKey().equals("Type")) {
                            continue;
                        }
                        // onSelect is called once for each non-Type entry in the row. A row with
                        // one other entry reports one value.
                        onFragmentListener.onSelect(entry.getValue());
                    }
                }
                // The fragment closes after any tap, even when no listener is set.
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
        // Cancelling the pending request stops later callbacks from updating a list that unbind is
        // about to null.
        if (post != null) {
            post.cancel();
        }
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.search_iv)
    public void onSearch(View view) {
        // The page is reset here as well as in the refresh branch, so a search always starts from
        // the first page.
        PageCurrent = 0;
        requstCusData(true);
    }

    private void requstCusData(final boolean isRefresh) {
        // The text is read when the list is refreshed, so load-more pages use the text of the last
        // search, not the text now in the box.
        if (isRefresh) {
            cityName = searchEt.getText().toString();
        }
        String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("CityType", grade + "");
        params.addBodyParameter("CityName", cityName);
        // Unlike SelectTabFragment, the page size here comes from ShareData, so load more returns
        // later pages.
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // This flag belongs to one request and records whether the reply succeeded, so
            // onFinished can tell a failed load more apart.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<Map<String, String>>>() {
                }.getType();
                JsonArrayModel<Map<String, String>> arrayModel = (JsonArrayModel<Map<String, String>>) GsonUtil.GsonToBean(result, type);
                // The list changes only on success. On failure, the rows are not changed and no
                // message is shown.
                if (arrayModel.isSuccess()) {
                    loaded = true;
                    List<Map<String, String>> maps = arrayModel.getData();
                    // A refresh replaces the rows, while load more appends them after the existing
                    // ones.
                    if (isRefresh) {
                        datas.clear();
                        datas.addAll(maps);
                    } else {
                        datas.addAll(maps);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A failed load more gives its page number back, so the next load more asks for
                // the same page again. Example: PageCurrent goes from 2 to 3, the request fails,
                // and it returns to 2.
                if (!isRefresh && !loaded && PageCurrent > 0) {
                    PageCurrent--;
                }
                // This null check is needed because reSetListView itself does not check that the
                // views are still bound.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });
    }

    /**
     * 停止加载和刷新
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is sent, and onFinished lowers it again if
        // the request does not succeed.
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
        // A row tap passes the chosen value as a String to this listener.
        this.onFragmentListener = onFragmentListener;
    }
}
