/*
 * Lets the user pick one area name at one of four grades from a server list and hands the name
 * back to the caller. newInstance stores the grade and the parent name in the arguments, and
 * onPrepare copies them into fields that requestData later uses to choose the endpoint and its
 * filter. onCreateView binds the views and wires an adapter over the shared items list.
 * onActivityCreated fires the first request, and the search icon or the keyboard's search action
 * repeats it with the typed text. A tap reports the chosen name through onFragmentListener and
 * pops the back stack, and onDestroyView unbinds the views and cancels a pending request.
 */
package cn.brimetec.amms.ui.com;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.com.AreaEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AreaSingleSelectFragment extends BaseNoTitleFragment {
    /**
     * Argument keys written by newInstance and read back in onPrepare.
     */
    public static final String GRADE_KEY = "grade_key";
    public static final String PARENT_NAME_KEY = "parent_name_key";
    /**
     * Grade codes that select the query requestData sends; below the top grade, parentName names
     * the area one level up, e.g. GRADE_CITY sends the province name as ProvinceName.
     */
    public static final int GRADE_PROVINCE = 1;
    public static final int GRADE_CITY = 2;
    public static final int GRADE_COUNTRY = 3;
    public static final int GRADE_TOWNS = 4;

    /**
     * Set from the arguments in onPrepare and read by requestData on every request to pick the
     * endpoint.
     */
    private int grade;

    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Backing list shared with the adapter; setData replaces its contents in place, so the adapter
     * keeps the same list reference.
     */
    List<AreaEntity> items = new ArrayList<>();

    private CommonAdapter<AreaEntity> adapter;
    private String parentName = null;
    /**
     * Handle of the most recent request, kept so onDestroyView can cancel it; each requestData
     * call overwrites it.
     */
    private Callback.Cancelable post;

    /**
     * parentName is sent as the filter for the level above and is not used for GRADE_PROVINCE.
     */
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
            // Bundle.getString with a default also returns "" when the stored value is null, so
            // newInstance(grade, null) leaves parentName as "".
            parentName = arguments.getString(PARENT_NAME_KEY, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_select, container, false);
        // Binding has to come before init, which dereferences searchEt and xlistview.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Each row shows only the area name, using the platform's one-line list item layout.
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
                    // the list header takes position 0
                    AreaEntity item = adapter.getItem(position - 1);
                    onFragmentListener.onSelect(item.getName());
                }
                // The back stack is popped whether or not a listener is set, so every item tap
                // closes the picker.
                FragmentUtil.popBackStack();
            }
        });
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Text is left-aligned once the box gains focus, and nothing here restores the old
                // gravity when focus is lost.
                if (hasFocus) {
                    searchEt.setGravity(Gravity.LEFT);
                }
            }
        });
        // Puts a search key on the soft keyboard, so the editor listener below receives
        // IME_ACTION_SEARCH.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action requests data, like search_iv, and is consumed.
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
        // The initial load runs after onCreateView, so searchEt is already bound when requestData
        // reads the search text from it.
        requestData();
    }

    @OnClick(R.id.back_iv)
    public void onBack(View view) {
        FragmentUtil.popBackStack();
    }

    @OnClick(R.id.search_iv)
    public void onSearch(View view) {
        requestData();
    }


    /**
     * Builds a POST for the current grade and sends it with a progress callback; on success the
     * JSON reply replaces the shown rows.
     */
    private void requestData() {
        String searchBy = EditTextUtil.getText(searchEt);
        RequestParams params = null;
        // The parent name goes in the field for the level above and the search text in the field
        // for this level, e.g. GRADE_TOWNS sends CountryName=parentName and TownsName=searchBy.
        if (grade == GRADE_PROVINCE) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoProvinceQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", searchBy);
        } else if (grade == GRADE_CITY) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCityQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", parentName);
            params.addBodyParameter("CityName", searchBy);
        } else if (grade == GRADE_COUNTRY) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCountryQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CityName", parentName);
            params.addBodyParameter("CountryName", searchBy);
        } else if (grade == GRADE_TOWNS) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoTownsQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CountryName", parentName);
            params.addBodyParameter("TownsName", searchBy);
        }
        // A page size of 9999 with page 0 asks for the whole result in a single page, so no paging
        // is done here.
        params.addBodyParameter("PageSize", "9999");
        params.addBodyParameter("PageCurrent", "0");
        // The returned Cancelable replaces any earlier one, so only the latest request can be
        // cancelled from onDestroyView.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AreaEntity objects instead of generic maps.
                Type type = new TypeToken<JsonArrayModel<AreaEntity>>() {
                }.getType();
                JsonArrayModel<AreaEntity> jsonArrayModel = (JsonArrayModel<AreaEntity>) GsonUtil.GsonToBean(result, type);
                // Both checks must pass; a successful reply with no data is handled like a
                // failure, showing the server message while the old rows stay on screen.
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
        // Clears and refills the same list the adapter holds, then notifies the adapter so it
        // redraws.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a request still running when the view goes away; the isCancelled check skips a
        // request that was already cancelled.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
