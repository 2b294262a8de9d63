/*
 * Binds the visit map fragment's layout views to its fields by resource id and routes the submit
 * button's clicks to the fragment's onSubmit. The unbind method clears the same five fields again.
 */
package cn.brimetec.ammssh.ui.sh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

import com.baidu.mapapi.map.MapView;

public class ShVisitMapFragment$$ViewBinder<T extends ShVisitMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the
    // inflated layout, so a layout missing any of these views breaks binding at once.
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
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind, so the fragment keeps no view references once its view
   * is torn down.
   */
  @Override
  public void unbind(T target) {
    target.bmapView = null;
    target.startTv = null;
    target.endTv = null;
    target.lcTv = null;
    target.submitBtn = null;
  }
}
