/*
 * Shows a three-level province/city/county filter as three tappable text views and reports every
 * change of choice to a registered callback. Tapping a level pushes an AreaSingleSelectFragment
 * for that level. It is given the name shown one level up as its parent, and the chosen name comes
 * back through OnFragmentListener. Choosing a new value at one level clears every level below it,
 * in both the fields and the views, and then onAreaSelect passes the three displayed texts to
 * OnAreaSelectCallback. The starting values travel through the arguments set in newInstance and
 * are copied into the fields and views once the views are bound.
 */
package cn.brimetec.amms.ui.com;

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

public class AreaFilterFragment extends BaseFragment {
    public static final String PROV_KEY = "prov_key";
    public static final String CITY_KEY = "city_key";
    public static final String COUNTRY_KEY = "country_key";
    @Bind(R.id.prov_name_tv)
    TextView provNameTv;
    @Bind(R.id.city_name_tv)
    TextView cityNameTv;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;

    /**
     * These start empty so the equality checks in the select listeners have a value to compare
     * against even when no arguments were set.
     */
    private String provice = "";
    private String city = "";
    private String country = "";

    private OnAreaSelectCallback onAreaSelectCallback;

    /**
     * Starts with nothing chosen at any level.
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
        // Binding has to come before init, because init writes the starting values into the bound
        // views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        // Without arguments the fields stay empty and the views keep whatever text the layout
        // gives them.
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
        // grade 1: province
        AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_PROVINCE, "");
        FragmentUtil.addFrament(slecAreaByGradeFragment, true);
        slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                String selecStr = o.toString();
                // Choosing the province already shown does nothing, so city and county survive.
                // Changing it, for example from A to B, clears city and county and reports (B, "",
                // "").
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
        // The city list is keyed by province, so with no province shown the user only gets a
        // prompt. The parent is taken from the view text, which is kept equal to the field.
        if (EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else {
            String parentName = EditTextUtil.getText(provNameTv);
            // grade 2: city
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
        // Province is checked first, so when both are empty only the province prompt appears.
        if (EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else {
            String parentName = EditTextUtil.getText(cityNameTv);
            // grade 3: district / county
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_COUNTRY, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    // Unlike the higher levels, a county change has nothing below it to clear.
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
     * Returns the field, which every selection updates together with its view.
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
     * Reads the three views. The local names shadow the fields but hold the same values. Nothing
     * is sent if no callback is registered, and earlier choices are not replayed when one is set
     * later.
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

    /**
     * Unbinding after super clears the view fields through the ViewBinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Receives the displayed names; a level that was cleared arrives as an empty string.
     */
    public interface OnAreaSelectCallback {
        void onAreaSelect(String province, String city, String country);
    }
}
