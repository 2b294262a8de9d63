/*
 * Copies six TextViews from a layout into ShopAreaSelectFragment's fields and sends clicks on five
 * of them to the fragment's handler methods. bind fills the fields. unbind sets the same six
 * fields back to null. Each lookup uses findRequiredView, so if a view id is absent from the
 * hierarchy, binding fails. The quoted description is the text used in that failure message.
 */
package cn.brimetec.amms.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ShopAreaSelectFragment$$ViewBinder<T extends ShopAreaSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, so each view's listener is attached before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.prov_name_tv, "field 'provNameTv' and method 'onProvClick'");
    target.provNameTv = finder.castView(view, R.id.prov_name_tv, "field 'provNameTv'");
    // ButterKnife's debouncing listener ignores further clicks that arrive before it re-enables
    // itself, so a quick double tap cannot open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.city_name_tv, "field 'cityNameTv' and method 'onCityClick'");
    target.cityNameTv = finder.castView(view, R.id.city_name_tv, "field 'cityNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'onCountryClick'");
    target.countryNameTv = finder.castView(view, R.id.country_name_tv, "field 'countryNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.towns_name_tv, "field 'townsNameTv' and method 'onTownsClick'");
    target.townsNameTv = finder.castView(view, R.id.towns_name_tv, "field 'townsNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTownsClick();
      }
    });
    // The grade label is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.grade_notic_tv, "field 'gradeNoticTv'");
    target.gradeNoticTv = finder.castView(view, R.id.grade_notic_tv, "field 'gradeNoticTv'");
    view = finder.findRequiredView(source, R.id.grade_tv, "field 'gradeTv' and method 'onGradeClick'");
    target.gradeTv = finder.castView(view, R.id.grade_tv, "field 'gradeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the grade handler takes the clicked view as an argument. The four area handlers
        // take no arguments.
        target.onGradeClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.provNameTv = null;
    target.cityNameTv = null;
    target.countryNameTv = null;
    target.townsNameTv = null;
    target.gradeNoticTv = null;
    target.gradeTv = null;
  }
}
