/*
 * Connects NearbyFragment's fields to views in its inflated layout: bind looks up the map, the
 * locate icon, the address text and the list by id, casts each into its field and hooks the icon's
 * tap to inMyLocationClick, while unbind clears the same four fields so the fragment holds no
 * views after teardown.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

import com.baidu.mapapi.map.MapView;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    // The description names both the field and the handler because this one view serves both; a
    // missing id fails with that text.
    view = finder.findRequiredView(source, R.id.my_location_iv, "field 'myLocationIv' and method 'inMyLocationClick'");
    target.myLocationIv = finder.castView(view, R.id.my_location_iv, "field 'myLocationIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.inMyLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.my_location_tv, "field 'myLocationTv'");
    target.myLocationTv = finder.castView(view, R.id.my_location_tv, "field 'myLocationTv'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.bmapView = null;
    target.myLocationIv = null;
    target.myLocationTv = null;
    target.xlistview = null;
  }
}
