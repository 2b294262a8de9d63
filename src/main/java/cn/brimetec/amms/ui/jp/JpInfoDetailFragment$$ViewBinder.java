/*
 * Connects JpInfoDetailFragment's eight read-only text views to its fields. bind looks each one up
 * by id and casts it into the matching field, and unbind sets all eight back to null. No click
 * listeners are attached. findRequiredView fails when any id is missing, so the layout needs
 * depname_tv and cempname_tv as well as the ids shared with the add form.
 */
package cn.brimetec.amms.ui.jp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class JpInfoDetailFragment$$ViewBinder<T extends JpInfoDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.cempname_tv, "field 'cempnameTv'");
    target.cempnameTv = finder.castView(view, R.id.cempname_tv, "field 'cempnameTv'");
    view = finder.findRequiredView(source, R.id.product_tv, "field 'productTv'");
    target.productTv = finder.castView(view, R.id.product_tv, "field 'productTv'");
    view = finder.findRequiredView(source, R.id.rivals_name_tv, "field 'rivalsNameTv'");
    target.rivalsNameTv = finder.castView(view, R.id.rivals_name_tv, "field 'rivalsNameTv'");
    view = finder.findRequiredView(source, R.id.product_info_memo_tv, "field 'productInfoMemoTv'");
    target.productInfoMemoTv = finder.castView(view, R.id.product_info_memo_tv, "field 'productInfoMemoTv'");
    view = finder.findRequiredView(source, R.id.product_md_memo_tv, "field 'productMdMemoTv'");
    target.productMdMemoTv = finder.castView(view, R.id.product_md_memo_tv, "field 'productMdMemoTv'");
    view = finder.findRequiredView(source, R.id.memo_tv, "field 'memoTv'");
    target.memoTv = finder.castView(view, R.id.memo_tv, "field 'memoTv'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView, dropping the view references.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.depnameTv = null;
    target.cempnameTv = null;
    target.productTv = null;
    target.rivalsNameTv = null;
    target.productInfoMemoTv = null;
    target.productMdMemoTv = null;
    target.memoTv = null;
  }
}
