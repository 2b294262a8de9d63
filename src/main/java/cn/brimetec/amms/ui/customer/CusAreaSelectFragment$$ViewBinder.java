/*
 * Wires CusAreaSelectFragment's six text views from an inflated layout and routes taps on five of
 * them to the fragment's handlers. bind looks up each id in source, casts it and stores it on
 * target, then attaches a click listener; unbind clears the same six fields. bind must run before
 * any field or handler is used.
 */
package cn.brimetec.amms.ui.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class CusAreaSelectFragment$$ViewBinder<T extends CusAreaSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.prov_name_tv, "field 'provNameTv' and method 'onProvClick'");
    target.provNameTv = finder.castView(view, R.id.prov_name_tv, "field 'provNameTv'");
    // DebouncingOnClickListener drops a tap that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap opens one picker, not two.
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
    // This label gets no listener; the fragment only sets its text.
    view = finder.findRequiredView(source, R.id.grade_notic_tv, "field 'gradeNoticTv'");
    target.gradeNoticTv = finder.castView(view, R.id.grade_notic_tv, "field 'gradeNoticTv'");
    view = finder.findRequiredView(source, R.id.grade_tv, "field 'gradeTv' and method 'onGradeClick'");
    target.gradeTv = finder.castView(view, R.id.grade_tv, "field 'gradeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; the four area handlers take no argument.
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
