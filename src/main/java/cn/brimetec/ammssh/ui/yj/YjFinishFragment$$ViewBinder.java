/*
 * Connects the shop detail screen's three text fields and its list field to the views with ids
 * shopname_tv, yj_lv, depname_tv and operation_man_tv. Each view is looked up as a required view
 * and cast to its field's type. unbind nulls all four fields, so the fragment keeps no views once
 * they are released.
 */
package cn.brimetec.ammssh.ui.yj;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class YjFinishFragment$$ViewBinder<T extends YjFinishFragment> implements ButterKnife.ViewBinder<T> {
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
   * Must follow a bind. Afterwards the four fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.shopnameTv = null;
    target.yjLv = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
