/*
 * Binds the goods-finish detail fragment's four text-view fields to layout views by id, requiring
 * each view to exist, and nulls them in unbind. No click handlers are wired here; the fragment
 * gets its only action from an options-menu item that it adds itself.
 */
package cn.brimetec.amms.uidq.form;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class GoodsFinishDetailDQFragment$$ViewBinder<T extends GoodsFinishDetailDQFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails immediately if its id is missing, and the quoted field name appears in
    // that error.
    view = (View) finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = (View) finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = (View) finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = (View) finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
  }

  @Override
  public void unbind(T target) {
    target.shopnameTv = null;
    target.finishDateDateTv = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
