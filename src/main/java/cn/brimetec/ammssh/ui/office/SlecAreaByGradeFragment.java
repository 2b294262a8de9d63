/*
 * Lets the user pick a city entry of one grade, given at creation, from a paged, searchable list
 * served by CityInfoQuery. The first page loads once the activity is created. Pull-to-refresh or
 * the search icon reloads page 0 with the current search text, and scrolling to the end appends
 * the next page. Rows are string maps whose entries other than "Type" are shown and, on tap, sent
 * to onFragmentListener before the fragment pops itself off the back stack. PageCurrent and
 * CityName are shared by the refresh and load-more paths.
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

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 按照等级选择区域
 */
@Deprecated
public class SlecAreaByGradeFragment extends BaseNoTitleFragment implements XListView.IXListViewListener {
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.xlistview)
    XListView xlistview;
    private BaseFragment.OnFragmentListener onFragmentListener;

    /**
     * The grade goes into the arguments under GRADE_KEY, is read back in init, and is then sent as
     * CityType with every query.
     */
    public static SlecAreaByGradeFragment newInstance(String grade) {
        Bundle args = new Bundle();
        args.putString(GRADE_KEY, grade);
        SlecAreaByGradeFragment fragment = new SlecAreaByGradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CommonAdapter<Map<String, String>> customerAdapter;
    @Bind(R.id.search_et)
    EditText searchEt;

    public static final String GRADE_KEY = "grade_key";
    private String grade = "";
    private List<Map<String, String>> datas = new ArrayList<>();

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
        // The first load runs here, after onCreateView has bound the views and read grade, so the
        // search field is still empty at this point and CityName is sent as "".
        requstCusData(true);
    }

    @OnClick(R.id.back_iv)
    public void onBack(View view) {
        FragmentUtil.popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending query; the views are unbound afterwards, and onFinished checks
        // xlistview for null before touching it.
        if (post != null)
            post.cancel();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.search_iv)
    public void onSearch(View view) {
        PageCurrent = 0;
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
        customerAdapter = new CommonAdapter<Map<String, String>>(activity, datas, R.layout.item_simple_list) {
            @Override
            public void convert(ViewHolder helper, Map<String, String> item) {
                // Every entry except the "Type" key writes into the same text view, so when a map
                // has several such entries the row shows the one iterated last.
                for (Map.Entry<String, String> entry : item.entrySet()) {
                    if (!entry.getKey().equals("Type"))
                        helper.setText(R.id.text1_tv, entry.getValue());
                }
            }
        };
        xlistview.setAdapter(customerAdapter);
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Left gravity is set on the first focus and is not reset when focus leaves.
                if (hasFocus)
                    searchEt.setGravity(Gravity.LEFT);
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // The position is lowered by one before indexing the adapter, so position 1
                    // reads the first map in datas.
                    Map<String, String> item = customerAdapter.getItem(position - 1);
                    for (Map.Entry<String, String> entry : item.entrySet()) {
                        // onSelect is called once for each entry other than "Type", with that
                        // entry's value.
                        if (!entry.getKey().equals("Type"))
                            onFragmentListener.onSelect(entry.getValue());
                    }
                }
                // Pops back whether or not a listener is set.
                FragmentUtil.popBackStack();
            }
        });
    }

    /**
     * Zero-based page index sent with each query; onLoadMore raises it before the request, and
     * onFinished lowers it again when that load-more did not succeed.
     */
    int PageCurrent = 0;
    private Callback.Cancelable post;

    private String CityName = "";

    private void requstCusData(final boolean isRefresh) {
        // Read on refresh only, so load-more pages keep the text of the last search.
        if (isRefresh)
            CityName = searchEt.getText().toString();
        String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("CityType", grade + "");
        params.addBodyParameter("CityName", CityName);
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Per-request flag, set only when the response reports success; onFinished reads it to
            // decide whether the page advance stands.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<Map<String, String>>>() {
                }.getType();
                JsonArrayModel<Map<String, String>> arrayModel = GsonUtil.GsonToBean(result, type);
                // A failed response leaves datas and the adapter untouched and shows no message.
                if (arrayModel.isSuccess()) {
                    loaded = true;
                    List<Map<String, String>> maps = arrayModel.getData();
                    if (isRefresh) {
                        datas.clear();
                        datas.addAll(maps);
                    } else
                        datas.addAll(maps);
                    customerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Example: on page 2, onLoadMore sets PageCurrent to 3; if that request fails,
                // this sets it back to 2, so the next load-more asks for page 3 again. A failed
                // refresh needs no undo because it already uses page 0.
                if (!isRefresh && !loaded)
                    PageCurrent--;
                if (xlistview != null)
                    reSetListView();
            }
        });
    }

    /**
     * There is no null check here; the caller in onFinished checks xlistview first.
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

    /**
     * Resets to page 0 and rereads the search text through requstCusData(true).
     */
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
