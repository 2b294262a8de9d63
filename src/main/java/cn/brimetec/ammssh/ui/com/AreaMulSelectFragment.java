/*
 * Shows a multiple-choice list of areas at one grade (province, city, district or town) and
 * returns the checked names as one comma-joined string. newInstance packs the grade, the parent
 * area name and a comma-joined preselection into arguments, and onPrepare reads them back and sets
 * the title. onCreateView binds the views and builds the checkable adapter, and onActivityCreated
 * then posts the query for that grade. A successful reply goes to setData, which replaces the
 * shared items list and re-checks preselected names. onConfirm reads the checked positions, hands
 * the joined string to the listener and pops the back stack, and onDestroyView unbinds the views
 * and cancels a pending request.
 */
package cn.brimetec.ammssh.ui.com;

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
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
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
 * 地区多选Fragment
 */
public class AreaMulSelectFragment extends BaseTitleFragment {

    public static final String GRADE_KEY = "grade_key";
    public static final String PARENT_NAME_KEY = "parent_name_key";
    public static final String SELECTED_KEY = "selected_key";
    // 省
    public static final int GRADE_PROVINCE = 1;
    // 城市
    public static final int GRADE_CITY = 2;
    // 区县
    public static final int GRADE_COUNTRY = 3;
    // 乡镇
    public static final int GRADE_TOWNS = 4;
    /**
     * Starts at 0, which matches none of the GRADE_ constants, and is overwritten from the
     * arguments in onPrepare.
     */
    private int grade = 0;
    /**
     * The adapter holds this same list, and list view positions index straight into it in setData
     * and onConfirm.
     */
    List<AreaEntity> items = new ArrayList<>();
    private CommonAdapter<AreaEntity> adapter;
    private String parentName = null;
    /**
     * Handle of the last posted request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    /**
     * Receives the joined selection in onConfirm; while it is null, confirming only pops the back
     * stack.
     */
    private BaseFragment.OnFragmentListener onFragmentListener;
    private boolean isMulSelect;
    /**
     * Comma-separated names to pre-check once data arrives, e.g. "A,B"; null or empty means
     * nothing is pre-checked.
     */
    private String selected;

    @Bind(R.id.listview)
    ListView listview;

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
            // Bundle.getString with a default returns "" both when the key is missing and when
            // null was stored, so a null parentName from newInstance reaches the request as "".
            parentName = arguments.getString(PARENT_NAME_KEY, "");
            selected = arguments.getString(SELECTED_KEY);
        }
        // Only grades 1 to 4 set a title; any other value leaves the title unchanged.
        if (grade == GRADE_PROVINCE) {
            // 省
            setTitle("请选择省");
        } else if (grade == GRADE_CITY) {
            // 城市
            setTitle("请选择市");
        } else if (grade == GRADE_COUNTRY) {
            // 区县
            setTitle("请选择区县");
        } else if (grade == GRADE_TOWNS) {
            // 乡镇
            setTitle("请选择乡镇");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mul_select, container, false);
        // Binding must come before init, which uses the bound listview.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requesting here, after onCreateView, means the adapter and listview exist by the time
        // the reply calls setData.
        requestData();
    }

    /**
     * 初始化
     */
    private void init() {
        // In multiple choice mode the list view tracks checked positions itself, and onConfirm
        // reads them back from it.
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setDrawSelectorOnTop(false);
        // This platform row layout is a checkable text row, so its check mark follows the list
        // view's checked state.
        adapter = new CommonAdapter<AreaEntity>(activity, items, android.R.layout.simple_list_item_multiple_choice) {
            @Override
            public void convert(ViewHolder helper, AreaEntity item) {
                helper.setText(android.R.id.text1, item.getName());
            }
        };
        listview.setAdapter(adapter);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        RequestParams params = null;
        // Each grade queries its own endpoint, filtered by the parent name at the level above,
        // with the own-level name sent empty so that all children are returned.
        if (grade == GRADE_PROVINCE) {
            // 省
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoProvinceQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", parentName);
        } else if (grade == GRADE_CITY) {
            // 城市
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCityQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("ProvinceName", parentName);
            params.addBodyParameter("CityName", "");
        } else if (grade == GRADE_COUNTRY) {
            // 区县
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoCountryQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CityName", parentName);
            params.addBodyParameter("CountryName", "");
        } else if (grade == GRADE_TOWNS) {
            // 乡镇
            String path = HttpPath.getPath("ZDCityInfoWS.asmx/CityInfoTownsQuery");
            params = HttpUtil.params(path);
            params.addBodyParameter("CountryName", parentName);
            params.addBodyParameter("TownsName", "");
        }
        // A page size of 9999 on page 0 asks for everything in one reply, so no paging is done.
        params.addBodyParameter("PageSize", "9999");
        params.addBodyParameter("PageCurrent", "0");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the generic element type, so Gson builds AreaEntity objects
                // instead of plain maps.
                Type type = new TypeToken<JsonArrayModel<AreaEntity>>() {
                }.getType();
                JsonArrayModel<AreaEntity> jsonArrayModel = (JsonArrayModel<AreaEntity>) GsonUtil.GsonToBean(result, type);
                // A failure flag or empty data shows the server message and leaves the current
                // items untouched.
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
        // The list is refilled in place because the adapter holds this same list object.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        // Each comma-separated name is looked up and its row checked; names not in the list are
        // skipped, e.g. "X,Y" against items [W, X] checks only position 1.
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
     * Linear scan for the first item whose name equals selec exactly; returns -1 when none
     * matches, and with duplicate names the first index wins.
     */
    public int getIntemIndex(String selec) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            AreaEntity areaEntity = items.get(i);
            if (areaEntity.getName().equals(selec)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 点击确定按钮
     */
    @OnClick(R.id.confirm_btn)
    public void onConfirm() {
        // The sparse array can hold false entries for rows that were unchecked again, so each
        // value is tested before its position is used.
        SparseBooleanArray checkedItemPositions = listview.getCheckedItemPositions();
        String selectStrs = "";
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            if (checkedItemPositions.valueAt(i)) {
                int location = checkedItemPositions.keyAt(i);
                // Keys come in ascending position order, so names are joined in list order, each
                // from the entity's toString() and followed by a comma.
                selectStrs = selectStrs + items.get(location).toString() + ",";
            }
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B"; with nothing checked the result
        // stays "".
        if (selectStrs.endsWith(",")) {
            selectStrs = selectStrs.substring(0, selectStrs.length() - 1);
        }

        if (onFragmentListener != null) {
            onFragmentListener.onSelect(selectStrs);
        }
        FragmentUtil.popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a request still in flight, so its callback does not fill an adapter whose views
        // are gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

}
