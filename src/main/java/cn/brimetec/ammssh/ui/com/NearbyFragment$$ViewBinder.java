/*
 * Fills NearbyFragment's map view, location icon, location text and shop list from views looked up
 * by id in the inflated layout, and routes clicks on the icon to inMyLocationClick. Each lookup is
 * required, so a layout missing any of these ids fails at bind time; unbind only clears the four
 * fields again.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

import com.baidu.mapapi.map.MapView;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.my_location_iv, "field 'myLocationIv' and method 'inMyLocationClick'");
    target.myLocationIv = finder.castView(view, R.id.my_location_iv, "field 'myLocationIv'");
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap starts only
    // one location request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inMyLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.my_location_tv, "field 'myLocationTv'");
    target.myLocationTv = finder.castView(view, R.id.my_location_tv, "field 'myLocationTv'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.bmapView = null;
    target.myLocationIv = null;
    target.myLocationTv = null;
    target.xlistview = null;
  }
}
