/*
 * Shows a searchable single-choice list of areas at one grade and reports the tapped name.
 * newInstance puts the grade and parent name into arguments, and onPrepare reads them back.
 * onCreateView binds the search box and the XListView and wires the adapter, row clicks and the
 * keyboard search action. onActivityCreated runs the first query. Every query, whether first, from
 * the search icon or from the keyboard, sends the search box text as the current-level name and
 * the parent name as the upper-level filter, and a successful reply replaces the shared items
 * list. Tapping a row reports its name and pops the back stack, while the back icon pops without
 * reporting.
 */
package cn.brimetec.ammssh.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseNoTitleFragment;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.com.AreaEntity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 地区单选Fragment
 */
public class AreaSingleSelectFragment extends BaseNoTitleFragment {

    public static final String GRADE_KEY = "grade_key";
    public static final String PARENT_NAME_KEY = "parent_name_key";
    // 省
    public static final int GRADE_PROVINCE = 1;
    // 城市
    public static final int GRADE_CITY = 2;
    // 区县
    public static final int GRADE_COUNTRY = 3;
    // 乡镇
    public static final int GRADE_TOWNS = 4;
    /**
     * Starts at 0, which matches no GRADE_ constant, and is set from the arguments in onPrepare.
     */
    private int grade = 0;
    /**
     * The adapter holds this same list, so setData refills it in place.
     */
    List<AreaEntity> items = new ArrayList<>();
    private CommonAdapter<AreaEntity> adapter;
    private String parentName = null;
    /**
     * Handle of the last posted request, cancelled in onDestroyView.
     */
    private Callback.Cancelable post;

    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.xlistview)
    XListView xlistview;

    public static AreaSingleSelectFragment newInstance(int grade, String parentName) {
        Bundle args = new Bundle();
        args.putInt(GRADE_KEY, grade);
        args.putString(PARENT_NAME_KEY, parentName);
        AreaSingleSelectFragment fragment = new AreaSingleSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        Bundle arguments = getArguments();
        if (arguments != null) {
            grade = arguments.getInt(GRADE_KEY);
            // A missing or null parent name becomes "" through the getString default.
            parentName = arguments.getString(PARENT_NAME_KEY, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_select, container, false);
        // Binding must come before init, which uses searchEt and xlistview.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * 初始化数据
     */
    private void init() {
        adapter = new CommonAdapter<AreaEntity>(activity, items, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ViewHolder helper, AreaEntity item) {
                helper.setText(android.R.id.text1, item.getName());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // The click position is shifted down by one before reading the adapter, so
                    // list position 1 maps to items index 0.
                    AreaEntity item = adapter.getItem(position - 1);
                    onFragmentListener.onSelect(item.getName());
                }
                // Pops the back stack even when no listener is set.
                FragmentUtil.popBackStack();
            }
        });

        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Left-aligns the text on gaining focus; nothing restores the gravity when focus
                // is lost.
                if (hasFocus) {
                    // 有焦点
                    searchEt.setGravity(Gravity.LEFT);
                }
            }
        });
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the keyboard search action and requests, the same as search_iv.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the first query with the search box still empty, so at grades 2 to 4 every child of
        // the parent is listed.
        requestData();
    }

    /**
     * 返回
     */
    @OnClick(R.id.back_iv)
    public void onBack(View view) {
        FragmentUtil.popBackStack();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.search_iv)
    public void onSearch(View view) {
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Read on every call, so the search icon and the keyboard action both filter by the
        // current text.
        String searchBy = EditTextUtil.getText(searchEt);
        RequestParams params = null;
        // At province grade the search text is the only filter and parentName is not sent.
        if (grade == GRADE_PROVINCE) {
            // 省
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoProvinceQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", searchBy);
        } else if (grade == GRADE_CITY) {
            // 城市
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCityQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", parentName);
            params.addBodyParameter("CityName", searchBy);
        } else if (grade == GRADE_COUNTRY) {
            // 区县
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCountryQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CityName", parentName);
            params.addBodyParameter("CountryName", searchBy);
        } else if (grade == GRADE_TOWNS) {
            // 乡镇
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoTownsQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CountryName", parentName);
            params.addBodyParameter("TownsName", searchBy);
        }
        // Page size 9999 on page 0 fetches all matches in one reply.
        params.addBodyParameter("PageSize", "9999");
        params.addBodyParameter("PageCurrent", "0");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the generic element type for Gson.
                Type type = new TypeToken<JsonArrayModel<AreaEntity>>() {
                }.getType();
                JsonArrayModel<AreaEntity> jsonArrayModel = (JsonArrayModel<AreaEntity>) GsonUtil.GsonToBean(result, type);
                // On a failure flag or empty data, the server message is shown and the old items
                // stay on screen.
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    List<AreaEntity> data = jsonArrayModel.getData();
                    setData(data);
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }
        });
    }

    private void setData(List<AreaEntity> data) {
        // Refills the shared list in place, then tells the adapter to redraw.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a request still in flight, so its callback does not run against unbound views.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

}
