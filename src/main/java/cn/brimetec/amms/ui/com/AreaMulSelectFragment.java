/*
 * Lets the user tick several areas of one level (province, city, county or township) under a given
 * parent name, and returns the ticked names as one comma-separated string. newInstance stores the
 * grade, the parent and the preselected names. onPrepare reads them back and sets the title for
 * the grade. onCreateView binds the views and attaches a multiple-choice adapter over items, and
 * onActivityCreated posts the query for that grade. When the response arrives, setData refills
 * items and re-ticks the preselected names. onConfirm gathers the ticked rows, hands the string to
 * the listener and pops the back stack. Any request still pending is cancelled when the view is
 * destroyed.
 */
package cn.brimetec.amms.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.com.AreaEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AreaMulSelectFragment extends BaseTitleFragment {
    /**
     * The grade picks both the title shown and the web service method queried.
     */
    public static final int GRADE_PROVINCE = 1;
    public static final int GRADE_CITY = 2;
    public static final int GRADE_COUNTRY = 3;
    public static final int GRADE_TOWNS = 4;
    public static final String PARENT_NAME_KEY = "parent_name_key";
    public static final String GRADE_KEY = "grade_key";
    /**
     * Holds the names to pre-tick, separated by commas in the same format onConfirm produces.
     */
    public static final String SELECTED_KEY = "selected_key";
    @Bind(R.id.listview)
    ListView listview;

    /**
     * Both the adapter and the list view's checked positions index into this one list, so a
     * position from getCheckedItemPositions maps directly to items.get(position).
     */
    List<AreaEntity> items = new ArrayList<>();
    private CommonAdapter<AreaEntity> adapter;
    private int grade;
    private String parentName = null;
    /**
     * Kept so onDestroyView can cancel a request that has not finished.
     */
    private Callback.Cancelable post;
    private OnFragmentListener onFragmentListener;
    private boolean isMulSelect;
    private String selected;

    public static AreaMulSelectFragment newInstance(int grade, String parentName, String selected) {
        Bundle args = new Bundle();
        args.putInt(GRADE_KEY, grade);
        args.putString(PARENT_NAME_KEY, parentName);
        args.putString(SELECTED_KEY, selected);
        AreaMulSelectFragment fragment = new AreaMulSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        Bundle arguments = getArguments();
        if (arguments != null) {
            grade = arguments.getInt(GRADE_KEY);
            // parentName falls back to an empty string when the key is absent, while selected may
            // stay null; setData handles both null and empty.
            parentName = arguments.getString(PARENT_NAME_KEY, "");
            selected = arguments.getString(SELECTED_KEY);
        }
        // A grade outside 1 to 4 leaves the title unset.
        if (grade == GRADE_PROVINCE) {
            setTitle("请选择省");
        } else if (grade == GRADE_CITY) {
            setTitle("请选择市");
        } else if (grade == GRADE_COUNTRY) {
            setTitle("请选择区县");
        } else if (grade == GRADE_TOWNS) {
            setTitle("请选择乡镇");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mul_select, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }

    private void init() {
        // Multiple-choice mode makes the list track a tick per position, and onConfirm reads those
        // ticks back. The stock multiple_choice row supplies the checkable text view that shows
        // each tick.
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setDrawSelectorOnTop(false);
        adapter = new CommonAdapter<AreaEntity>(activity, items, android.R.layout.simple_list_item_multiple_choice) {
            @Override
            public void convert(ViewHolder helper, AreaEntity item) {
                helper.setText(android.R.id.text1, item.getName());

            }
        };
        listview.setAdapter(adapter);
    }

    private void requestData() {
        RequestParams params = null;
        // Each level is queried by the name one level up, with the level's own name filter sent
        // empty. For provinces, parentName goes into ProvinceName.
        if (grade == GRADE_PROVINCE) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoProvinceQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", parentName);
        } else if (grade == GRADE_CITY) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCityQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", parentName);
            params.addBodyParameter("CityName", "");
        } else if (grade == GRADE_COUNTRY) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCountryQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CityName", parentName);
            params.addBodyParameter("CountryName", "");
        } else if (grade == GRADE_TOWNS) {
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoTownsQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CountryName", parentName);
            params.addBodyParameter("TownsName", "");
        }
        // Asking for page 0 with a size of 9999 brings the whole list in one response, so there is
        // no paging.
        params.addBodyParameter("PageSize", "9999");
        params.addBodyParameter("PageCurrent", "0");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the generic argument, so Gson can build
                // JsonArrayModel<AreaEntity> and not a raw type.
                Type type = new TypeToken<JsonArrayModel<AreaEntity>>() {
                }.getType();
                JsonArrayModel<AreaEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // On failure or empty data the server message is shown and the list keeps its
                // current contents.
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    List<AreaEntity> data = jsonArrayModel.getData();
                    setData(data);
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }
        });

    }

    /**
     * Fills items in place, because the adapter was built over this same list. Checks are set
     * after the notify. For example, selected "A,C" over items [A, B, C] ticks positions 0 and 2,
     * and any name not in the list is skipped.
     */
    private void setData(List<AreaEntity> data) {
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        // 设置选中的
        if (selected != null && !selected.equals("")) {
            String[] selecItems = selected.split(",");
            for (int i = 0; i < selecItems.length; i++) {
                String selec = selecItems[i];
                AreaEntity areaEntity = new AreaEntity();
                areaEntity.setName(selec);
                int selecIndex = getIntemIndex(selec);
                if (selecIndex >= 0) {
                    listview.setItemChecked(selecIndex, true);
                }
            }
        }

    }

    /**
     * A linear scan by exact name that returns the first match, or -1 if there is none.
     */
    public int getIntemIndex(String selec) {
        for (int i = 0; i < items.size(); i++) {
            AreaEntity areaEntity = items.get(i);
            if (areaEntity.getName().equals(selec)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirm() {
        // The array can keep entries whose value is false for rows ticked and then unticked, so
        // only true values count. Rows 0 and 2 ticked give "A,C" from each item's toString().
        SparseBooleanArray checkedItemPositions = listview.getCheckedItemPositions();
        String selectStrs = "";
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            if (checkedItemPositions.valueAt(i)) {
                int location = checkedItemPositions.keyAt(i);
                selectStrs += (items.get(location).toString() + ",");
            }
        }
        // Drops the trailing comma. With nothing ticked the string stays empty and is still passed
        // to the listener.
        if (selectStrs.endsWith(",")) {
            selectStrs = selectStrs.substring(0, selectStrs.length() - 1);
        }

        if (onFragmentListener != null) {
            onFragmentListener.onSelect(selectStrs);
        }
        // The listener is called before the pop, while this fragment still holds its items.
        FragmentUtil.popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling stops a late response from reaching setData, which uses the list view after
        // unbind has nulled it.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }


    /**
     * Overrides the base class setter so this fragment stores the listener that onConfirm calls.
     */
    @Override
    public void setOnFragmentListener(OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }
}
