/*
 * Binds YjFinishFragment's three text fields and its list to views of the inflated layout by ID,
 * and nulls all four references in unbind.
 */
package cn.brimetec.amms.ui.yj;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class YjFinishFragment$$ViewBinder<T extends YjFinishFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error naming the quoted field if an ID is missing from the layout,
   * and castView converts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.yj_lv, "field 'yjLv'");
    target.yjLv = finder.castView(view, R.id.yj_lv, "field 'yjLv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
  }

  /**
   * Clearing the fields lets the destroyed view tree be released while the fragment object itself
   * stays alive.
   */
  @Override public void unbind(T target) {
    target.shopnameTv = null;
    target.yjLv = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
