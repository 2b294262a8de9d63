/*
 * Wires SelectTabFragment's three checkboxes, result container, list and tab row from the inflated
 * layout into the fragment's fields. It also routes clicks on each checkbox to onTaClick. bind
 * must run before the fragment touches any of these fields, and each lookup fails at once if its
 * id is missing from the layout. unbind sets the fields back to null, so a callback that arrives
 * later sees null views.
 */
package cn.brimetec.ammssh.ui.office;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class SelectTabFragment$$ViewBinder<T extends SelectTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in the error message.
    view = finder.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onTaClick'");
    target.cb1 = finder.castView(view, R.id.cb1, "field 'cb1'");
    ((CompoundButton) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaClick(finder.<CompoundButton>castParam(p0, "doClick", 0, "onTaClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onTaClick'");
    target.cb2 = finder.castView(view, R.id.cb2, "field 'cb2'");
    ((CompoundButton) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaClick(finder.<CompoundButton>castParam(p0, "doClick", 0, "onTaClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.cb3, "field 'cb3' and method 'onTaClick'");
    target.cb3 = finder.castView(view, R.id.cb3, "field 'cb3'");
    ((CompoundButton) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaClick(finder.<CompoundButton>castParam(p0, "doClick", 0, "onTaClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.result_ll, "field 'resultLl'");
    target.resultLl = finder.castView(view, R.id.result_ll, "field 'resultLl'");
    view = finder.findRequiredView(source, R.id.search_lv, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.search_lv, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.tab_rg, "field 'tabRg'");
    target.tabRg = finder.castView(view, R.id.tab_rg, "field 'tabRg'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.resultLl = null;
    target.xlistview = null;
    target.tabRg = null;
  }
}
