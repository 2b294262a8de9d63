/*
 * Lets the user pick a store grade and then a chain of province, city, county and township names.
 * Each area name is chosen on an AreaSingleSelectFragment screen, and its result is written into
 * the matching TextView. The chosen grade's position in the shop_area_grade array, held in
 * gradeIndex, decides which levels are required. Each area click handler refuses to open a picker
 * until the grade and the levels above it are set, and checkInput checks a similar chain before
 * the caller reads the values through the getters. Initial values come from the argument Bundle
 * filled by newInstance.
 */
package cn.brimetec.ammssh.ui.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import cn.brimetec.ammssh.ui.com.AreaSingleSelectFragment;

public class ShopAreaSelectFragment extends BaseFragment {
    @Bind(R.id.prov_name_tv)
    TextView provNameTv;
    @Bind(R.id.city_name_tv)
    TextView cityNameTv;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;
    @Bind(R.id.towns_name_tv)
    TextView townsNameTv;
    @Bind(R.id.grade_notic_tv)
    TextView gradeNoticTv;
    @Bind(R.id.grade_tv)
    TextView gradeTv;

    String[] cusGradeItems;
    /**
     * Position of the chosen grade in cusGradeItems, or -1 while no grade is known; the first
     * array entry gives 0, and each later entry one more.
     */
    private int gradeIndex = -1;

    /**
     * Argument keys that newInstance writes and init reads back.
     */
    public static final String GRADE_KEY = "grade_key";
    public static final String PROV_KEY = "prov_key";
    public static final String CITY_KEY = "city_key";
    public static final String COUNTRY_KEY = "country_key";
    public static final String TOWNS_KEY = "towns_key";
    private final String gradeNotic = "门店级别";

    public ShopAreaSelectFragment() {

    }

    public static ShopAreaSelectFragment newInstance() {
        // Starts with all five values blank.
        return newInstance("", "", "", "", "");
    }

    public static ShopAreaSelectFragment newInstance(String grade, String prov, String city, String country, String townsName) {
        Bundle args = new Bundle();
        args.putString(GRADE_KEY, grade);
        args.putString(PROV_KEY, prov);
        args.putString(CITY_KEY, city);
        args.putString(COUNTRY_KEY, country);
        args.putString(TOWNS_KEY, townsName);
        ShopAreaSelectFragment fragment = new ShopAreaSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_select, container, false);
        // init writes into the bound views, so it must run after bind.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The grade array has to be loaded before getGradeIndexIndex searches it below.
        cusGradeItems = getResources().getStringArray(R.array.shop_area_grade);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gradeNoticTv.setText(gradeNotic);
            String grade = bundle.getString(GRADE_KEY);
            gradeTv.setText(grade);
            provNameTv.setText(bundle.getString(PROV_KEY));
            cityNameTv.setText(bundle.getString(CITY_KEY));
            countryNameTv.setText(bundle.getString(COUNTRY_KEY));
            townsNameTv.setText(bundle.getString(TOWNS_KEY));
            // A grade text not found in the array leaves gradeIndex at -1, so the area pickers
            // stay blocked until a grade is chosen from the dialog.
            gradeIndex = getGradeIndexIndex(grade);
        }
    }

    //门店级别选择
    @OnClick(R.id.grade_tv)
    public void onGradeClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(cusGradeItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String cusGrade = EditTextUtil.getText(gradeTv);
                String selec = cusGradeItems[which];
                // Choosing a different grade clears all four area levels, so no names picked under
                // the old grade remain; choosing the same grade keeps them.
                if (!cusGrade.equals(selec)) {
                    provNameTv.setText("");
                    cityNameTv.setText("");
                    countryNameTv.setText("");
                    townsNameTv.setText("");
                    gradeTv.setText(selec);
                    gradeIndex = which;
                }
            }
        });
        builder.create().show();
    }

    //省份选择
    @OnClick(R.id.prov_name_tv)
    public void onProvClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_shop_grade);
        } else {
            // The province picker is opened with an empty parent name, while each lower level
            // passes the text of the level above it.
            final AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_PROVINCE, "");
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            // The listener is attached after the screen is added, and the chosen item's toString
            // becomes the province text.
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    provNameTv.setText(selecStr);
                }
            });
        }
    }

    //市选择
    @OnClick(R.id.city_name_tv)
    public void onCityClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_shop_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (gradeIndex >= 0) {
            // The province text is handed to the city picker as its parent name.
            String parentName = EditTextUtil.getText(provNameTv);
            final AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_CITY, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    cityNameTv.setText(selecStr);
                }
            });
        }
    }


    //区县选择
    @OnClick(R.id.country_name_tv)
    public void onCountryClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_shop_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else if (gradeIndex >= 0) {
            String parentName = EditTextUtil.getText(cityNameTv);
            final AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_COUNTRY, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    countryNameTv.setText(selecStr);
                }
            });
        }
    }

    //乡镇选择
    @OnClick(R.id.towns_name_tv)
    public void onTownsClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_shop_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else if (gradeIndex > 1 && EditTextUtil.isEmpty(countryNameTv)) {
            ToastUtil.showShort(R.string.select_country);
        } else if (gradeIndex == 1) {
            String parentName = EditTextUtil.getText(countryNameTv);
            final AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_TOWNS, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    townsNameTv.setText(selecStr);
                }
            });
        }
    }

    /**
     * Returns true only when every level that gradeIndex requires is filled. With gradeIndex 1,
     * province and city must be filled, while county and township may stay empty. With gradeIndex
     * 3, all four are required. The first missing level is reported by toast, and false is
     * returned.
     */
    public boolean checkInput() {
        boolean b = false;
        // This first test looks at the grade text itself rather than at gradeIndex.
        if (EditTextUtil.isEmpty(gradeTv)) {
            ToastUtil.showShort(R.string.select_shop_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else if (gradeIndex > 1 && EditTextUtil.isEmpty(countryNameTv)) {
            ToastUtil.showShort(R.string.select_country);
        } else if (gradeIndex > 2 && EditTextUtil.isEmpty(townsNameTv)) {
            ToastUtil.showShort(R.string.select_towns);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * These getters read the bound TextViews, so they work only while the view exists, between
     * onCreateView and onDestroyView.
     */
    public String getGrade() {
        return EditTextUtil.getText(gradeTv);
    }

    public String getProvName() {
        return EditTextUtil.getText(provNameTv);
    }

    public String getCity() {
        return EditTextUtil.getText(cityNameTv);
    }

    public String getCountry() {
        return EditTextUtil.getText(countryNameTv);
    }

    public String getTownsName() {
        return EditTextUtil.getText(townsNameTv);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not hold on to the destroyed views.
        ButterKnife.unbind(this);
    }

    /**
     * Linear search that returns the first position whose entry equals grade, or -1 when none
     * does. A null grade never matches, because String.equals(null) is false.
     */
    private int getGradeIndexIndex(String grade) {
        for (int i = 0; i < cusGradeItems.length; i++) {
            if (cusGradeItems[i].equals(grade)) {
                return i;
            }
        }
        return -1;
    }


}
