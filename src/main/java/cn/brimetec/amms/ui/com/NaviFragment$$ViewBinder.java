/*
 * Binds NaviFragment's map view and three text views (start address, end address, distance) from
 * its layout by resource id. It sends debounced clicks on the start-navigation button to
 * onStartNaviClick. unbind nulls only the four view fields.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

import com.baidu.mapapi.map.MapView;

public class NaviFragment$$ViewBinder<T extends NaviFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.start_tv, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = finder.castView(view, R.id.end_tv, "field 'endTv'");
    view = finder.findRequiredView(source, R.id.lc_tv, "field 'lcTv'");
    target.lcTv = finder.castView(view, R.id.lc_tv, "field 'lcTv'");
    // The button is looked up only to attach its listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.start_navi, "method 'onStartNaviClick'");
    // The debouncing listener suppresses rapid repeat taps, so one tap cannot launch navigation
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartNaviClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bmapView = null;
    target.startTv = null;
    target.endTv = null;
    target.lcTv = null;
  }
}
