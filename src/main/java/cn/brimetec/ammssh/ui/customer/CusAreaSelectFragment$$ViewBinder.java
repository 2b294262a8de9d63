/*
 * Connects CusAreaSelectFragment to its inflated layout. bind looks up six views by id, stores
 * each one in the matching field of the target, and attaches debounced click listeners that
 * forward to the target's handlers. unbind nulls those same six fields, so bind must run again
 * before the fields are used.
 */
package cn.brimetec.ammssh.ui.customer;

import android.view.View;

import cn.brimetec.amms.R;

public class CusAreaSelectFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.customer.CusAreaSelectFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
    // at once. The description string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.prov_name_tv, "field 'provNameTv' and method 'onProvClick'");
    target.provNameTv = finder.castView(view, R.id.prov_name_tv, "field 'provNameTv'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onProvClick();
        }
          });
    view = finder.findRequiredView(source, R.id.city_name_tv, "field 'cityNameTv' and method 'onCityClick'");
    target.cityNameTv = finder.castView(view, R.id.city_name_tv, "field 'cityNameTv'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCityClick();
        }
          });
    view = finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'onCountryClick'");
    target.countryNameTv = finder.castView(view, R.id.country_name_tv, "field 'countryNameTv'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCountryClick();
        }
          });
    view = finder.findRequiredView(source, R.id.towns_name_tv, "field 'townsNameTv' and method 'onTownsClick'");
    target.townsNameTv = finder.castView(view, R.id.towns_name_tv, "field 'townsNameTv'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTownsClick();
        }
          });
    // The grade notice label is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.grade_notic_tv, "field 'gradeNoticTv'");
    target.gradeNoticTv = finder.castView(view, R.id.grade_notic_tv, "field 'gradeNoticTv'");
    view = finder.findRequiredView(source, R.id.grade_tv, "field 'gradeTv' and method 'onGradeClick'");
    target.gradeTv = finder.castView(view, R.id.grade_tv, "field 'gradeTv'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Only the grade handler receives the clicked view; the four area handlers take no
          // arguments.
          target.onGradeClick(p0);
        }
          });
  }

  /**
   * Clears exactly the fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.provNameTv = null;
    target.cityNameTv = null;
    target.countryNameTv = null;
    target.townsNameTv = null;
    target.gradeNoticTv = null;
    target.gradeTv = null;
  }
}
