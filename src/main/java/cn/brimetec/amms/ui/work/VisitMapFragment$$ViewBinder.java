/*
 * Wires VisitMapFragment's views after its layout is inflated. bind looks up each view by id
 * through the ButterKnife finder and casts it into the fragment's fields. It attaches debounced
 * click listeners that forward to onSubmit and onStartNaviClick, and unbind clears the fields
 * again.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

import com.baidu.mapapi.map.MapView;

public class VisitMapFragment$$ViewBinder<T extends VisitMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = (View) finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = (TextView) finder.castView(view, R.id.start_tv, "field 'startTv'");
    view = (View) finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = (TextView) finder.castView(view, R.id.end_tv, "field 'endTv'");
    view = (View) finder.findRequiredView(source, R.id.lc_tv, "field 'lcTv'");
    target.lcTv = (TextView) finder.castView(view, R.id.lc_tv, "field 'lcTv'");
    // The submit view is looked up once and serves as both the submitBtn field and the source of
    // onSubmit clicks.
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = (Button) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // start_navi is bound only for its click, so no field holds it and unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.start_navi, "method 'onStartNaviClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartNaviClick();
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.bmapView = null;
    target.startTv = null;
    target.endTv = null;
    target.lcTv = null;
    target.submitBtn = null;
  }
}
