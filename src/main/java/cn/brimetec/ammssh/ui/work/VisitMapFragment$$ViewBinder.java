/*
 * Wires the visit map fragment's layout views into its fields and click handlers, and later clears
 * those fields. bind looks up each view by resource id as a required view and casts it to the
 * field's type. It also attaches debounced click listeners that forward to onSubmit and
 * onStartNaviClick. unbind nulls the five view fields but leaves the listeners on the views.
 */
package cn.brimetec.ammssh.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

import com.baidu.mapapi.map.MapView;

/**
 * 拜访地图
 */
public class VisitMapFragment$$ViewBinder<T extends VisitMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout; the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.start_tv, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = finder.castView(view, R.id.end_tv, "field 'endTv'");
    view = finder.findRequiredView(source, R.id.lc_tv, "field 'lcTv'");
    target.lcTv = finder.castView(view, R.id.lc_tv, "field 'lcTv'");
    // One lookup serves both the submitBtn field and its click handler, so the same view object
    // receives the listener below.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // start_navi has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.start_navi, "method 'onStartNaviClick'");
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
    target.submitBtn = null;
  }
}
