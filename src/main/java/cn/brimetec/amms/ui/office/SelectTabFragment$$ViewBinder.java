/*
 * Connects SelectTabFragment's views after its layout is inflated. Each required view is looked up
 * by id and cast into the matching fragment field. The three checkboxes also get a debounced click
 * listener that casts the clicked view to CompoundButton and calls onTaClick. unbind nulls the
 * same six fields, which is why the fragment's callbacks check its views for null.
 */
package cn.brimetec.amms.ui.office;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class SelectTabFragment$$ViewBinder<T extends SelectTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onTaClick'");
    target.cb1 = finder.castView(view, R.id.cb1, "field 'cb1'");
    // The debounced listener ignores a second click that arrives before the first has been
    // handled, so onTaClick does not fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaClick(finder.<CompoundButton>castParam(p0, "doClick", 0, "onTaClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onTaClick'");
    target.cb2 = finder.castView(view, R.id.cb2, "field 'cb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaClick(finder.<CompoundButton>castParam(p0, "doClick", 0, "onTaClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.cb3, "field 'cb3' and method 'onTaClick'");
    target.cb3 = finder.castView(view, R.id.cb3, "field 'cb3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaClick(finder.<CompoundButton>castParam(p0, "doClick", 0, "onTaClick", 0));
      }
    });
    // The result panel, list and tab row are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.result_ll, "field 'resultLl'");
    target.resultLl = finder.castView(view, R.id.result_ll, "field 'resultLl'");
    view = finder.findRequiredView(source, R.id.search_lv, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.search_lv, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.tab_rg, "field 'tabRg'");
    target.tabRg = finder.castView(view, R.id.tab_rg, "field 'tabRg'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared, so after this call every bound view reference in
    // the fragment is null.
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.resultLl = null;
    target.xlistview = null;
    target.tabRg = null;
  }
}
