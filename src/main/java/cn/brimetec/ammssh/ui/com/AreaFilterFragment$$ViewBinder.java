/*
 * Binds AreaFilterFragment's province, city and county text views to its fields. Each view is
 * found by id, cast onto the target, and given a debouncing click listener that calls its own
 * handler: onProvClick, onCityClick or onCountryClick. unbind clears the three fields once the
 * fragment's view is destroyed. findRequiredView throws when an id is missing, with a message
 * naming both the field and the method.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class AreaFilterFragment$$ViewBinder<T extends AreaFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prov_name_tv, "field 'provNameTv' and method 'onProvClick'");
    target.provNameTv = finder.castView(view, R.id.prov_name_tv, "field 'provNameTv'");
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
  }

  @Override
  public void unbind(T target) {
    target.provNameTv = null;
    target.cityNameTv = null;
    target.countryNameTv = null;
  }
}
