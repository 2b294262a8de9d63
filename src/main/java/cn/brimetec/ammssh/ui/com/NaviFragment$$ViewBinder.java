/*
 * Binds a NaviFragment to its layout. bind finds the map view and the start, end and distance text
 * views under source and stores them in the fragment's fields. It then routes clicks on the
 * start-navigation button to onStartNaviClick through a listener that ignores rapid repeat taps.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NaviFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.com.NaviFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so every field is set
    // once bind returns.
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, cn.brimetec.amms.R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.start_tv, "field 'startTv'");
    target.startTv = finder.castView(view, cn.brimetec.amms.R.id.start_tv, "field 'startTv'");
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.end_tv, "field 'endTv'");
    target.endTv = finder.castView(view, cn.brimetec.amms.R.id.end_tv, "field 'endTv'");
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.lc_tv, "field 'lcTv'");
    target.lcTv = finder.castView(view, cn.brimetec.amms.R.id.lc_tv, "field 'lcTv'");
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.start_navi, "method 'onStartNaviClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartNaviClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears all four view fields set in bind, so the fragment keeps no views after unbind.
    target.bmapView = null;
    target.startTv = null;
    target.endTv = null;
    target.lcTv = null;
  }
}
