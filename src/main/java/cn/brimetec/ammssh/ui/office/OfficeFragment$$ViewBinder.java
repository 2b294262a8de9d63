/*
 * Puts the menu_gv grid view from the inflated layout into OfficeFragment's menuGv field, throwing
 * with the given description if the view is missing, and clears that field on unbind.
 */
package cn.brimetec.ammssh.ui.office;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class OfficeFragment$$ViewBinder<T extends OfficeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_gv, "field 'menuGv'");
    target.menuGv = finder.castView(view, R.id.menu_gv, "field 'menuGv'");
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is dropped; the view itself is left as it is.
    target.menuGv = null;
  }
}
