/*
 * Connects the area-selection fragment to its layout. Each of the six views is looked up by ID and
 * stored in the matching field, and the lookup fails if any view is absent. Five of them get click
 * listeners that forward to the fragment's handler methods. unbind clears all six fields, so the
 * fragment keeps no views after its view is destroyed.
 */
package cn.brimetec.ammssh.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ShopAreaSelectFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.shop.ShopAreaSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prov_name_tv, "field \'provNameTv\' and method \'onProvClick\'");
    target.provNameTv = finder.castView(view, R.id.prov_name_tv, "field \'provNameTv\'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.city_name_tv, "field \'cityNameTv\' and method \'onCityClick\'");
    target.cityNameTv = finder.castView(view, R.id.city_name_tv, "field \'cityNameTv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.country_name_tv, "field \'countryNameTv\' and method \'onCountryClick\'");
    target.countryNameTv = finder.castView(view, R.id.country_name_tv, "field \'countryNameTv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.towns_name_tv, "field \'townsNameTv\' and method \'onTownsClick\'");
    target.townsNameTv = finder.castView(view, R.id.towns_name_tv, "field \'townsNameTv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTownsClick();
      }
    });
    // The grade label is only stored; unlike the other five views, it gets no click listener.
    view = finder.findRequiredView(source, R.id.grade_notic_tv, "field \'gradeNoticTv\'");
    target.gradeNoticTv = finder.castView(view, R.id.grade_notic_tv, "field \'gradeNoticTv\'");
    view = finder.findRequiredView(source, R.id.grade_tv, "field \'gradeTv\' and method \'onGradeClick\'");
    target.gradeTv = finder.castView(view, R.id.grade_tv, "field \'gradeTv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the grade handler receives the clicked view; the four area handlers take no
        // argument.
        target.onGradeClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind, which the fragment calls in onDestroyView.
    target.provNameTv = null;
    target.cityNameTv = null;
    target.countryNameTv = null;
    target.townsNameTv = null;
    target.gradeNoticTv = null;
    target.gradeTv = null;
  }
}
