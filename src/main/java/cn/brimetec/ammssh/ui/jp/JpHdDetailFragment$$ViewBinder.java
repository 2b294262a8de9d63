/*
 * ButterKnife view binder for JpHdDetailFragment. bind looks up eight required TextViews in the
 * source view by resource id and stores each one in the matching package-visible field of the
 * fragment. unbind sets the same eight fields back to null. The fragment's setData writes into
 * these fields, so it only works between bind and unbind.
 */
package cn.brimetec.ammssh.ui.jp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class JpHdDetailFragment$$ViewBinder<T extends JpHdDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through two steps. findRequiredView fails when the id is missing from the
   * inflated layout, and castView fails when the view is not a TextView. The quoted field text
   * only appears in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.product_tv, "field 'productTv'");
    target.productTv = finder.castView(view, R.id.product_tv, "field 'productTv'");
    view = finder.findRequiredView(source, R.id.rivals_name_tv, "field 'rivalsNameTv'");
    target.rivalsNameTv = finder.castView(view, R.id.rivals_name_tv, "field 'rivalsNameTv'");
    view = finder.findRequiredView(source, R.id.product_hd_memo_tv, "field 'productHdMemoTv'");
    target.productHdMemoTv = finder.castView(view, R.id.product_hd_memo_tv, "field 'productHdMemoTv'");
    view = finder.findRequiredView(source, R.id.product_cxp_memo_tv, "field 'productCxpMemoTv'");
    target.productCxpMemoTv = finder.castView(view, R.id.product_cxp_memo_tv, "field 'productCxpMemoTv'");
    view = finder.findRequiredView(source, R.id.memo_tv, "field 'memoTv'");
    target.memoTv = finder.castView(view, R.id.memo_tv, "field 'memoTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.cempname_tv, "field 'cempnameTv'");
    target.cempnameTv = finder.castView(view, R.id.cempname_tv, "field 'cempnameTv'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment stops holding views from a destroyed
   * layout; callers must not touch these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.productTv = null;
    target.rivalsNameTv = null;
    target.productHdMemoTv = null;
    target.productCxpMemoTv = null;
    target.memoTv = null;
    target.depnameTv = null;
    target.cempnameTv = null;
  }
}
