/*
 * Lets the user pick a province, then a city, then a county, each level through an
 * AreaSingleSelectFragment for that grade. The lower levels are seeded with the name chosen above
 * them. Initial names come from the arguments. Choosing a new value at one level clears every
 * level below it and reports the three shown names to the registered OnAreaSelectCallback.
 * Choosing the same value again changes nothing and sends no callback.
 */
package cn.brimetec.ammssh.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;

/**
 * 地区筛选
 */
public class AreaFilterFragment extends BaseFragment {

    @Bind(R.id.prov_name_tv)
    TextView provNameTv;
    @Bind(R.id.city_name_tv)
    TextView cityNameTv;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;

    /**
     * Start as empty strings so the equals checks in the select listeners have a value to compare
     * against; init replaces them from the arguments.
     */
    private String provice = "";
    private String city = "";
    private String country = "";

    public static final String PROV_KEY = "prov_key";
    public static final String CITY_KEY = "city_key";
    public static final String COUNTRY_KEY = "country_key";

    private OnAreaSelectCallback onAreaSelectCallback;

    /**
     * Starts with nothing selected at any level.
     */
    public static AreaFilterFragment newInstance() {
        return newInstance("", "", "");
    }

    public static AreaFilterFragment newInstance(String prov, String city, String country) {
        Bundle args = new Bundle();
        args.putString(PROV_KEY, prov);
        args.putString(CITY_KEY, city);
        args.putString(COUNTRY_KEY, country);
        AreaFilterFragment fragment = new AreaFilterFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_filter, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            provice = arguments.getString(PROV_KEY);
            city = arguments.getString(CITY_KEY);
            country = arguments.getString(COUNTRY_KEY);
            provNameTv.setText(provice);
            cityNameTv.setText(city);
            countryNameTv.setText(country);
        }
    }

    @OnClick(R.id.prov_name_tv)
    public void onProvClick() {
        // Province is the top grade, so no parent name is given.
        AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_PROVINCE, "");
        FragmentUtil.addFrament(slecAreaByGradeFragment, true);
        slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                String selecStr = o.toString();
                // A different province invalidates the old city and county, so both are cleared
                // before the callback fires.
                if (!provice.equals(selecStr)) {
                    provice = selecStr;
                    provNameTv.setText(selecStr);
                    city = "";
                    cityNameTv.setText("");
                    country = "";
                    countryNameTv.setText("");
                    onAreaSelect();
                }
            }
        });
    }

    @OnClick(R.id.city_name_tv)
    public void onCityClick() {
        // A city list needs its province as parent, so the user is asked to pick one first.
        if (EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else {
            String parentName = EditTextUtil.getText(provNameTv);
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_CITY, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    if (!city.equals(selecStr)) {
                        city = selecStr;
                        cityNameTv.setText(selecStr);
                        country = "";
                        countryNameTv.setText("");
                        onAreaSelect();
                    }
                }
            });
        }
    }


    @OnClick(R.id.country_name_tv)
    public void onCountryClick() {
        // A county needs both a province and a city chosen; the province is checked first, so the
        // toast names the first missing level.
        if (EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else {
            String parentName = EditTextUtil.getText(cityNameTv);
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_COUNTRY, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    if (!country.equals(selecStr)) {
                        country = selecStr;
                        countryNameTv.setText(selecStr);
                        onAreaSelect();
                    }
                }
            });
        }
    }

    /**
     * The getters return the fields, which the select listeners keep equal to the shown texts.
     */
    public String getProvName() {
        return provice;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Reads the shown texts rather than the fields; the locals shadow the fields of the same name.
     * If no callback is set, the selection is only shown.
     */
    private void onAreaSelect() {
        String province = EditTextUtil.getText(provNameTv);
        String city = EditTextUtil.getText(cityNameTv);
        String country = EditTextUtil.getText(countryNameTv);
        if (onAreaSelectCallback != null) {
            onAreaSelectCallback.onAreaSelect(province, city, country);
        }
    }

    public void setOnAreaSelectCallback(OnAreaSelectCallback onAreaSelectCallback) {
        this.onAreaSelectCallback = onAreaSelectCallback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Receives the three current names after any level changes; cleared lower levels arrive as
     * empty text.
     */
    public interface OnAreaSelectCallback {
        void onAreaSelect(String province, String city, String country);
    }
}
