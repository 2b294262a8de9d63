/*
 * Binds the fragment's map view, three text views and submit button from the inflated layout, and
 * wires the submit button to the fragment's submit handler. bind looks up each id as a required
 * view and casts it into the matching field. unbind nulls the same fields.
 */
package cn.brimetec.amms.ui.sh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

import com.baidu.mapapi.map.MapView;

public class ShVisitMapFragment$$ViewBinder<T extends ShVisitMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.start_tv, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = finder.castView(view, R.id.end_tv, "field 'endTv'");
    view = finder.findRequiredView(source, R.id.lc_tv, "field 'lcTv'");
    target.lcTv = finder.castView(view, R.id.lc_tv, "field 'lcTv'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // The debouncing listener drops a click that comes too soon after the last one, so rapid taps
    // do not trigger onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  /**
   * Mirrors bind field for field, so any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.bmapView = null;
    target.startTv = null;
    target.endTv = null;
    target.lcTv = null;
    target.submitBtn = null;
  }
}
