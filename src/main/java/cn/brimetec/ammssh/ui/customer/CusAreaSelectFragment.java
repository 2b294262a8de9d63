/*
 * Lets the user pick a customer grade, then a province, city, county and town; how many of these
 * levels are required depends on the grade. The grade comes from the area_grade string array
 * through a dialog, and its position is kept in gradeIndex. Each area field's click handler first
 * checks that the grade and every higher level are filled. It then opens a single- or multi-select
 * area fragment, passing the parent level's name, and writes the chosen value back into the field.
 * Initial values come from the arguments set by newInstance, and checkInput applies the same level
 * rules before a caller reads the values through the getters.
 */
package cn.brimetec.ammssh.ui.customer;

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
import cn.brimetec.ammssh.ui.com.AreaMulSelectFragment;
import cn.brimetec.ammssh.ui.com.AreaSingleSelectFragment;

/**
 * 客户地址选择Fragment
 */
public class CusAreaSelectFragment extends BaseFragment {

    // key
    public final static String GRADE_KEY = "grade_key";
    /**
     * These keys, together with GRADE_KEY, are written by newInstance and read back in init, one
     * per displayed field.
     */
    public final static String PROV_KEY = "prov_key";
    public final static String CITY_KEY = "city_key";
    public final static String COUNTRY_KEY = "country_key";
    public final static String TOWNS_KEY = "towns_key";

    //view
    @Bind(R.id.prov_name_tv)
    TextView provNameTv;            // 省名称
    @Bind(R.id.city_name_tv)
    TextView cityNameTv;            // 市名称
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;         // 县名称
    @Bind(R.id.towns_name_tv)
    TextView townsNameTv;           // 镇名称

    @Bind(R.id.grade_notic_tv)
    TextView gradeNoticTv;           // 客户级别文字显示
    @Bind(R.id.grade_tv)
    TextView gradeTv;                 // 客户级别

    //param
    String[] cusGradeItems;
    /**
     * Position of the shown grade in cusGradeItems, or -1 when none matches. Handlers compare it
     * with 0 to 3 to decide which levels are required. For example, 2 means province, city and
     * county must be filled, and the county picker is the multi-select one.
     */
    private int gradeIndex = -1;

    public static CusAreaSelectFragment newInstance() {
        // All five fields start as empty strings.
        return newInstance("", "", "", "", "");
    }

    /**
     * 参数初始化
     *
     * @param grade   客户级别
     * @param prov    省
     * @param city    市
     * @param country 县
     * @param towns   镇
     * @return
     */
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
        View view = inflater.inflate(R.layout.fragment_area_select, container, false);
        ButterKnife.bind(this, view);
        // init runs after binding because it writes into the bound TextViews.
        init();
        return view;
    }

    private void init() {
        // Loaded before the arguments are read, because getGradeIndexIndex searches this array.
        cusGradeItems = getResources().getStringArray(R.array.area_grade);
        Bundle args = getArguments();
        // Without arguments the fields keep their layout text and gradeIndex stays -1, so every
        // area click asks for a grade first.
        if (args != null) {
            gradeNoticTv.setText("客户级别");

            String grade = args.getString(GRADE_KEY);
            gradeTv.setText(grade);

            provNameTv.setText(args.getString(PROV_KEY));
            cityNameTv.setText(args.getString(CITY_KEY));
            countryNameTv.setText(args.getString(COUNTRY_KEY));
            townsNameTv.setText(args.getString(TOWNS_KEY));

            // A grade string that matches no entry gives -1, so the area pickers stay blocked even
            // though the grade text is shown.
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
                // Picking the grade that is already shown does nothing. Picking another one clears
                // all four area fields, so no area value chosen under the old grade remains, and
                // then records the new position.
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

    @OnClick(R.id.prov_name_tv)
    public void onProvClick() {
        // Province is the first level and needs only a grade. Its picker is always the
        // single-select one, with an empty parent name.
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
            return;
        }

        AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_PROVINCE, "");
        FragmentUtil.addFrament(slecAreaByGradeFragment, true);
        // The listener is attached after the picker is added. Its callback writes the selection's
        // toString into the province field without clearing city, county or town.
        slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                String selecStr = obj.toString();
                provNameTv.setText(selecStr);
            }
        });
    }

    @OnClick(R.id.city_name_tv)
    public void onCityClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
            return;
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
            return;
        }
        String parentName = EditTextUtil.getText(provNameTv);
        // At index 1 the city is the deepest level, so the multi-select picker opens with the
        // current city text as its third argument. Indexes above 1 use the single picker, and at
        // index 0 neither branch runs and the click has no effect.
        if (gradeIndex == 1) {
            String selected = EditTextUtil.getText(cityNameTv);
            AreaMulSelectFragment areaMulSelectFragment = AreaMulSelectFragment.newInstance(AreaMulSelectFragment.GRADE_CITY, parentName, selected);
            FragmentUtil.addFrament(areaMulSelectFragment, true);
            areaMulSelectFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object obj) {
                    String selecStr = obj.toString();
                    cityNameTv.setText(selecStr);
                }
            });
        } else if (gradeIndex > 1) {
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_CITY, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object obj) {
                    String selecStr = obj.toString();
                    cityNameTv.setText(selecStr);
                }
            });
        }
    }

    @OnClick(R.id.country_name_tv)
    public void onCountryClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
            return;
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
            return;
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
            return;
        }
        String parentName = EditTextUtil.getText(cityNameTv);
        // Index 2 stops at the county, so it gets the multi-select picker with the current county
        // text. Index 3 continues to towns and uses the single picker.
        if (gradeIndex == 2) {
            String selected = EditTextUtil.getText(countryNameTv);
            AreaMulSelectFragment areaMulSelectFragment = AreaMulSelectFragment.newInstance(AreaMulSelectFragment.GRADE_COUNTRY, parentName, selected);
            FragmentUtil.addFrament(areaMulSelectFragment, true);
            areaMulSelectFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object obj) {
                    String selecStr = obj.toString();
                    countryNameTv.setText(selecStr);
                }
            });
        } else if (gradeIndex > 2) {
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_COUNTRY, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object obj) {
                    String selecStr = obj.toString();
                    countryNameTv.setText(selecStr);
                }
            });
        }
    }

    @OnClick(R.id.towns_name_tv)
    public void onTownsClick() {
        if (gradeIndex == -1) {
            ToastUtil.showShort(R.string.select_cus_grade);
            return;
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
            return;
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
            return;
        } else if (gradeIndex > 1 && EditTextUtil.isEmpty(countryNameTv)) {
            ToastUtil.showShort(R.string.select_country);
            return;
        }
        if (gradeIndex == 3) {
            String parentName = EditTextUtil.getText(countryNameTv);
            AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_TOWNS, parentName);
            FragmentUtil.addFrament(slecAreaByGradeFragment, true);
            slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
                @Override
                public void onSelect(Object obj) {
                    String selecStr = obj.toString();
                    townsNameTv.setText(selecStr);
                }
            });
        }
    }

    /**
     * 输入检查
     *
     * @return
     */
    public boolean checkInput() {
        // Unlike the click handlers, this first test reads the grade text, not gradeIndex. The
        // later checks follow the same ladder: index 3 requires all four area fields, and index 0
        // only the province. A grade text that matched no array entry leaves gradeIndex at -1, so
        // it passes with no area checks.
        if (EditTextUtil.isEmpty(gradeTv)) {
            ToastUtil.showShort(R.string.select_cus_grade);
            return false;
        } else if (gradeIndex > -1 && EditTextUtil.isEmpty(provNameTv)) {
            ToastUtil.showShort(R.string.select_province);
            return false;
        } else if (gradeIndex > 0 && EditTextUtil.isEmpty(cityNameTv)) {
            ToastUtil.showShort(R.string.select_city);
            return false;
        } else if (gradeIndex > 1 && EditTextUtil.isEmpty(countryNameTv)) {
            ToastUtil.showShort(R.string.select_country);
            return false;
        } else if (gradeIndex > 2 && EditTextUtil.isEmpty(townsNameTv)) {
            ToastUtil.showShort(R.string.select_towns);
            return false;
        }
        return true;
    }

    /**
     * 获取客户级别
     *
     * @return
     */
    public String getGrade() {
        return EditTextUtil.getText(gradeTv);
    }

    /**
     * 获取省名称
     *
     * @return
     */
    public String getProvName() {
        // The getters read the bound TextViews, so they work only while the view is bound; unbind
        // sets these fields to null.
        return EditTextUtil.getText(provNameTv);
    }

    /**
     * 获取市名称
     *
     * @return
     */
    public String getCity() {
        return EditTextUtil.getText(cityNameTv);
    }

    /**
     * 获取县名称
     *
     * @return
     */
    public String getCountry() {
        return EditTextUtil.getText(countryNameTv);
    }

    /**
     * 获取镇名称
     *
     * @return
     */
    public String getTownsName() {
        return EditTextUtil.getText(townsNameTv);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound TextView; onCreateView must bind and run init again before
        // the fields are used.
        ButterKnife.unbind(this);
    }

    /**
     * Linear search by exact string equality that returns the first matching position, or -1. A
     * null grade matches nothing, because equals is called on the array element.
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
