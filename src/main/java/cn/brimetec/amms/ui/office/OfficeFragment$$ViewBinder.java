/*
 * Connects OfficeFragment's menuGv field to the menu_gv view in bind; findRequiredView fails the
 * bind if that view is absent, and unbind clears the field again.
 */
package cn.brimetec.amms.ui.office;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class OfficeFragment$$ViewBinder<T extends cn.brimetec.amms.ui.office.OfficeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_gv, "field 'menuGv'");
    target.menuGv = finder.castView(view, R.id.menu_gv, "field 'menuGv'");
  }

  @Override public void unbind(T target) {
    // After the view is destroyed, the fragment no longer holds the grid.
    target.menuGv = null;
  }
}
