/*
 * Connects BulletinDetailFragment's view fields to the views of its inflated layout and releases
 * them again. bind looks up each id in source, casts it into the matching field of target and
 * sends taps on the attachment row to target.onClick. unbind nulls the same seven fields, so a
 * fragment whose view is gone holds no view references.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class BulletinDetailFragment$$ViewBinder<T extends BulletinDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the layout has no such id,
    // so a renamed or removed view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.cempname_tv, "field 'cempnameTv'");
    target.cempnameTv = finder.castView(view, R.id.cempname_tv, "field 'cempnameTv'");
    view = finder.findRequiredView(source, R.id.bodytext_tv, "field 'bodytextTv'");
    target.bodytextTv = finder.castView(view, R.id.bodytext_tv, "field 'bodytextTv'");
    view = finder.findRequiredView(source, R.id.post_date_tv, "field 'postDateTv'");
    target.postDateTv = finder.castView(view, R.id.post_date_tv, "field 'postDateTv'");
    view = finder.findRequiredView(source, R.id.board_name_tv, "field 'boardNameTv'");
    target.boardNameTv = finder.castView(view, R.id.board_name_tv, "field 'boardNameTv'");
    view = finder.findRequiredView(source, R.id.fujian_url, "field 'fujianUrl'");
    target.fujianUrl = finder.castView(view, R.id.fujian_url, "field 'fujianUrl'");
    view = finder.findRequiredView(source, R.id.fujian_liner, "field 'fujianLiner' and method 'onClick'");
    target.fujianLiner = finder.castView(view, R.id.fujian_liner, "field 'fujianLiner'");
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap starts at most one attachment check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.subjectTv = null;
    target.cempnameTv = null;
    target.bodytextTv = null;
    target.postDateTv = null;
    target.boardNameTv = null;
    target.fujianUrl = null;
    target.fujianLiner = null;
  }
}
