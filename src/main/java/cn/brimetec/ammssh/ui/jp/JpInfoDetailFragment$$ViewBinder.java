/*
 * Looks up eight required views in the detail layout and casts each into the matching TextView
 * field of JpInfoDetailFragment. unbind sets the same eight fields back to null. No click
 * listeners are attached, so bind's parameters need not be final and no view callbacks outlive
 * unbind. A missing id makes findRequiredView fail during bind, with the quoted field name in its
 * description.
 */
package cn.brimetec.ammssh.ui.jp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

@SuppressWarnings("all")
public class JpInfoDetailFragment$$ViewBinder<T extends JpInfoDetailFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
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
   * Must clear exactly the fields bind assigns. A field added to bind but left out here would keep
   * pointing at the old view after the fragment's view is destroyed.
   */
  @Override
  public void unbind(T target) {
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
