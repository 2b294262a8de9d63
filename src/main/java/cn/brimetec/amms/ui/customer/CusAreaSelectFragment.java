/*
 * Collects a customer grade and a chain of area names (province, city, country, towns) and checks
 * that they fit together. The grade's position in the area_grade array becomes gradeIndex. That
 * index decides how deep the chain must go and whether a level uses the single-select or
 * multi-select picker. Each area handler opens a picker with the parent level's name and writes
 * the picker's result back into its text view. Callers read the outcome through checkInput and the
 * getters, which read the bound text views.
 */
package cn.brimetec.amms.ui.customer;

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
import cn.brimetec.amms.ui.com.AreaMulSelectFragment;
import cn.brimetec.amms.ui.com.AreaSingleSelectFragment;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;

public class CusAreaSelectFragment extends BaseFragment {
    /**
     * Argument keys under which newInstance stores the initial grade and area names and init reads
     * them back.
     */
    public static final String GRADE_KEY = "grade_key";
    public static final String PROV_KEY = "prov_key";
    public static final String CITY_KEY = "city_key";
    public static final String COUNTRY_KEY = "country_key";
    public static final String TOWNS_KEY = "towns_key";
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
    /**
     * Grade labels from R.array.area_grade; a label's position in this array is the gradeIndex it
     * maps to.
     */
    String[] cusGradeItems;
    /**
     * Position of the chosen grade in cusGradeItems, or -1 while no known grade is set; every
     * click handler and checkInput branch on it.
     */
    private int gradeIndex = -1;

    public static CusAreaSelectFragment newInstance() {
        return newInstance("", "", "", "", "");
    }

    public static CusAreaSelectFragment newInstance(String grade, String prov, String city, String country, String towns) {
        Bundle args = new Bundle();
        args.putString(GRADE_KEY, grade);
        args.putString(PROV_KEY, prov);
        args.putString(CITY_KEY, city);
        args.putString(COUNTRY_KEY, country);
        args.putString(TOWNS_KEY, towns);
        CusAreaSelectFragment fragment = new CusAreaSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs after ButterKnife.bind because it writes into the bound views, which are still
        // null before binding.
        View view = inflater.inflate(R.layout.fragment_area_select, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Loaded before the arguments check so the grade dialog and getGradeIndexIndex have items
        // even without arguments.
        cusGradeItems = getResources().getStringArray(R.array.area_grade);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gradeNoticTv.setText("客户级别");
            String grade = arguments.getString(GRADE_KEY);
            gradeTv.setText(grade);
            provNameTv.setText(arguments.getString(PROV_KEY));
            cityNameTv.setText(arguments.getString(CITY_KEY));
            countryNameTv.setText(arguments.getString(COUNTRY_KEY));
            townsNameTv.setText(arguments.getString(TOWNS_KEY));
            // The index is recovered from the grade text, so a preset grade restores which levels
            // are required; e.g. the label at position 2 gives gradeIndex 2, and a text with no
            // matching label gives -1.
            gradeIndex = getGradeIndexIndex(grade);
        }
    }

    @OnClick(R.id.grade_tv)
    public void onGradeClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(cusGradeItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String cusGrade = EditTextUtil.getText(gradeTv);
                String selec = cusGradeItems[which];
                // Re-picking the current grade keeps the area fields; only a different grade
                // resets them, since the required depth and picker types depend on it.
                if (!cusGrade.equals(selec)) {
                    // 清除已经选择的其他数据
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

    @OnClick(R.id.prov_name_tv)
    public void onProvClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
        } else {
            // Provinces have no parent, so the parent name is empty and this picker is always
            // single-select.
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_PROVINCE, "");
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            // Whatever the picker returns is converted with toString and becomes the province
            // text.
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    String selecStr = o.toString();
                    provNameTv.setText(selecStr);
                }
            });
        }
    }

    @OnClick(R.id.city_name_tv)
    public void onCityClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else {
            String parentName = EditTextUtil.getText(provNameTv);
            // At gradeIndex 1 the city is the deepest level, so the multi-select picker opens with
            // the current city text as the prior selection. Deeper grades pick one city, and at
            // gradeIndex 0 neither branch runs, so the tap does nothing.
            if (gradeIndex == 1) {
                String selected = EditTextUtil.getText(cityNameTv);
                AreaMulSelectFragment areaMulSelectFragment = AreaMulSelectFragment.newInstance(AreaMulSelectFragment.GRADE_CITY, parentName, selected);
                FragmentUtil.addFrament(areaMulSelectFragment, true);
                areaMulSelectFragment.setOnFragmentListener(new OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        String selecStr = o.toString();
                        cityNameTv.setText(selecStr);
                    }
                });
            } else if (gradeIndex > 1) {
                AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_CITY, parentName);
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
    }

    @OnClick(R.id.country_name_tv)
    public void onCountryClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else {
            String parentName = EditTextUtil.getText(cityNameTv);
            // Same depth rule one level down: gradeIndex 2 uses the multi-select picker with the
            // current country text, 3 and above use single-select, and 0 or 1 open nothing.
            if (gradeIndex == 2) {
                String selected = EditTextUtil.getText(countryNameTv);
                AreaMulSelectFragment areaMulSelectFragment = AreaMulSelectFragment.newInstance(AreaMulSelectFragment.GRADE_COUNTRY, parentName, selected);
                FragmentUtil.addFrament(areaMulSelectFragment, true);
                areaMulSelectFragment.setOnFragmentListener(new OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        String selecStr = o.toString();
                        countryNameTv.setText(selecStr);
                    }
                });
            } else if (gradeIndex > 2) {
                AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_COUNTRY, parentName);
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
    }

    @OnClick(R.id.towns_name_tv)
    public void onTownsClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else if (gradeIndex > 1 && EditTextUtil.isEmpty(countryNameTv)) {
            ToastUtil.showShort(R.string.select_country);
        } else if (gradeIndex == 3) {
            String parentName = EditTextUtil.getText(countryNameTv);
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_TOWNS, parentName);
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
     * Validates from the top down and toasts only the first missing field. Level k is required
     * when gradeIndex is at least k, with province at 0 through towns at 3. For example,
     * gradeIndex 1 with a province set and an empty city shows select_city and returns false, and
     * the country is never checked.
     */
    public boolean checkInput() {
        boolean valid = false;
        // This tests the grade text, not gradeIndex, so a non-empty grade missing from
        // cusGradeItems keeps gradeIndex at -1 and passes with no area field required.
        if (EditTextUtil.isEmpty(gradeTv)) {
            ToastUtil.showShort(R.string.select_cus_grade);
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
        } else if (gradeIndex > 1 && EditTextUtil.isEmpty(countryNameTv)) {
            ToastUtil.showShort(R.string.select_country);
        } else if (gradeIndex > 2 && EditTextUtil.isEmpty(townsNameTv)) {
            ToastUtil.showShort(R.string.select_towns);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * The getters return whatever the views show, including multi-select results as their toString
     * text; checkInput tells whether they are complete.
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
        ButterKnife.unbind(this);
    }

    /**
     * Linear search returning the first position whose label equals grade, or -1 when none does; a
     * null grade never matches because equals(null) is false.
     */
    private int getGradeIndexIndex(String grade) {
        int res = -1;
        for (int i = 0; i < cusGradeItems.length; i++) {
            if (cusGradeItems[i].equals(grade)) {
                res = i;
                break;
            }
        }
        return res;
    }
}
