/*
 * Collects a shop grade and then a chain of area names: province, city, country and towns. Each
 * area is picked in a pushed AreaSingleSelectFragment, and the picker reports the chosen name back
 * through a listener into a TextView. gradeIndex is the position of the chosen grade in the
 * resource array, or -1. It decides which area clicks open a picker and which fields checkInput
 * requires. Values passed to newInstance seed the texts in init. The getters read the texts back,
 * and the host should call checkInput before using them.
 */
package cn.brimetec.amms.ui.shop;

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
import cn.brimetec.amms.ui.com.AreaSingleSelectFragment;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;

public class ShopAreaSelectFragment extends BaseFragment {

	public static final String GRADE_KEY="grade_key";
	public static final String PROV_KEY="prov_key";
	public static final String CITY_KEY="city_key";
	public static final String COUNTRY_KEY="country_key";
	public static final String TOWNS_KEY="towns_key";

	/**
	 * Loaded in init. The grade dialog and getGradeIndexIndex both read this array, so dialog
	 * positions and gradeIndex refer to the same entries.
	 */
	String[] cusGradeItems;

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
	 * -1 means no grade is selected. init sets it from the grade argument, and the grade dialog
	 * sets it when the choice changes.
	 */
	private int gradeIndex=-1;
	private final String gradeNotic="门店级别";
	
	public static ShopAreaSelectFragment newInstance(){
		return newInstance("","","","","");
	}

	/**
	 * Each value is stored under its KEY constant. init reads the values back from the arguments.
	 */
	public static ShopAreaSelectFragment newInstance(String grade,String prov,
													 String city, String country, String towns){
		Bundle args=new Bundle();
		args.putString(GRADE_KEY,grade);
		args.putString(PROV_KEY,prov);
		args.putString(CITY_KEY,city);
		args.putString(COUNTRY_KEY,country);
		args.putString(TOWNS_KEY,towns);

		ShopAreaSelectFragment fragment=new ShopAreaSelectFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_area_select,container,false);
		// Binding must come before init, because init writes to the bound TextViews.
		ButterKnife.bind(this,view);
		init();
		return view;
	}

	private void init(){
		cusGradeItems = getResources().getStringArray(R.array.shop_area_grade);

		Bundle data=getArguments();
		// If the fragment has no arguments, the label and all texts are left unset and gradeIndex
		// stays -1.
		if(data!=null){
			gradeNoticTv.setText(gradeNotic);
			String grade = data.getString(GRADE_KEY);
			gradeTv.setText(grade);

			provNameTv.setText(data.getString(PROV_KEY));
			cityNameTv.setText(data.getString(CITY_KEY));
			countryNameTv.setText(data.getString(COUNTRY_KEY));
			townsNameTv.setText(data.getString(TOWNS_KEY));

			// If the grade argument does not match any array entry, gradeIndex stays -1, so the
			// area clicks show the grade toast even though gradeTv shows text.
			gradeIndex=getGradeIndexIndex(grade);
		}
	}

	@OnClick(R.id.grade_tv)
	public void onGradeClick(View view){
		AlertDialog.Builder cusDialog = new AlertDialog.Builder(activity);
		cusDialog.setItems(cusGradeItems, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String cusGrade = EditTextUtil.getText(gradeTv);
				String selec = cusGradeItems[which];

				// Choosing the grade already shown keeps the area names. Choosing a different one
				// clears all four. For example, moving from entry 1 to entry 2 empties the fields
				// and sets gradeIndex to 2.
				if(!cusGrade.equals(selec)){
					provNameTv.setText("");
					cityNameTv.setText("");
					countryNameTv.setText("");
					townsNameTv.setText("");

					gradeTv.setText(selec);
					gradeIndex = which;
				}

			}
		});
		cusDialog.create().show();
	}

	@OnClick(R.id.prov_name_tv)
	public void onProvClick() {
		if(gradeIndex==-1){
			ToastUtil.showShort(R.string.select_shop_grade);
		}else{
			// The province list has no parent, so it gets an empty parent name.
			AreaSingleSelectFragment slecAreaByGradeFragment=AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_PROVINCE, "");
			FragmentUtil.addFrament(slecAreaByGradeFragment, true);
			// The listener is attached after the picker is added. The selected object's toString()
			// becomes the displayed name.
			slecAreaByGradeFragment.setOnFragmentListener(new OnFragmentListener() {
				@Override
				public void onSelect(Object obj) {
					String selecStr=obj.toString();
					provNameTv.setText(selecStr);
				}
			});
		}
	}

	@OnClick(R.id.city_name_tv)
	public void onCityClick() {
		if(gradeIndex==-1){
			ToastUtil.showShort(R.string.select_shop_grade);
		}else if(gradeIndex>-1 && EditTextUtil.isEmpty(provNameTv)){
			ToastUtil.showShort(R.string.select_province);
		}else if(gradeIndex>=0){
			String parentName = EditTextUtil.getText(provNameTv);
			AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_CITY,parentName);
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
		if(gradeIndex==-1){
			ToastUtil.showShort(R.string.select_shop_grade);
		}else if(gradeIndex>-1 && EditTextUtil.isEmpty(provNameTv)){
			ToastUtil.showShort(R.string.select_province);
		}else if(gradeIndex>0 && EditTextUtil.isEmpty(cityNameTv)){
			ToastUtil.showShort(R.string.select_city);
		}else if(gradeIndex>=0) {
			String parentName = EditTextUtil.getText(cityNameTv);
			AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_COUNTRY,parentName);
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
		if(gradeIndex==-1){
			ToastUtil.showShort(R.string.select_shop_grade);
		}else if(gradeIndex>-1 && EditTextUtil.isEmpty(provNameTv)){
			ToastUtil.showShort(R.string.select_province);
		}else if(gradeIndex>0 && EditTextUtil.isEmpty(cityNameTv)){
			ToastUtil.showShort(R.string.select_city);
		}else if(gradeIndex>1 && EditTextUtil.isEmpty(countryNameTv)){
			ToastUtil.showShort(R.string.select_country);
		}else if(gradeIndex==1){
			String parentName = EditTextUtil.getText(countryNameTv);
			AreaSingleSelectFragment slecAreaByGradeFragment = AreaSingleSelectFragment.newInstance(AreaSingleSelectFragment.GRADE_TOWNS,parentName);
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
	 * Checks the levels in order and shows a toast only for the first missing one. gradeIndex 0
	 * requires the province, 1 also the city, 2 also the country, and 3 also the towns. For
	 * example, gradeIndex 2 with an empty country shows select_country and returns false.
	 */
	public boolean checkInput() {
		boolean isCorrect = false;

		// This step tests the grade text, not gradeIndex. A grade taken from the arguments that is
		// not in the array therefore passes with gradeIndex -1, and no area fields are required.
		if(EditTextUtil.isEmpty(gradeTv)){
			ToastUtil.showShort(R.string.select_shop_grade);
		}else if(gradeIndex>-1 && EditTextUtil.isEmpty(provNameTv)){
			ToastUtil.showShort(R.string.select_province);
		}else if(gradeIndex>0 && EditTextUtil.isEmpty(cityNameTv)){
			ToastUtil.showShort(R.string.select_city);
		}else if(gradeIndex>1 && EditTextUtil.isEmpty(countryNameTv)){
			ToastUtil.showShort(R.string.select_country);
		}else if(gradeIndex>2 && EditTextUtil.isEmpty(townsNameTv)){
			ToastUtil.showShort(R.string.select_towns);
		}else
			isCorrect=true;

		return isCorrect;
	}

	/**
	 * The getters return the current TextView text through EditTextUtil and do no validation of
	 * their own.
	 */
	public String getGrade() {
		return EditTextUtil.getText(gradeTv);
	}
	
	public String getProvName(){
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
		// Clears the bound fields once the view is destroyed, through the generated ViewBinder's
		// unbind.
		ButterKnife.unbind(this);
	}

	/**
	 * A linear search that returns the first matching position, or -1 when nothing matches. A null
	 * grade also gives -1, because equals returns false for null.
	 */
	private int getGradeIndexIndex(String grade){
		for(int i=0;i<cusGradeItems.length;i++){
			if(cusGradeItems[i].equals(grade))
				return i;
		}
		return -1;
	}
}
