/*
 * Connects the fragment's fields and click handlers to the views of its inflated layout. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target. The
 * start and reach buttons both call the target's onClick, and the save button calls onSave. unbind
 * clears every field it set.
 */
package cn.brimetec.amms.ui.sh;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ShVisitPlanDoFragment$$ViewBinder<T extends ShVisitPlanDoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description string if the id is missing
    // from the layout. The string is used only for that message.
    view = finder.findRequiredView(source, R.id.visit_class_tv, "field 'visitClassTv'");
    target.visitClassTv = finder.castView(view, R.id.visit_class_tv, "field 'visitClassTv'");
    view = finder.findRequiredView(source, R.id.introduce_tv, "field 'introduceTv'");
    target.introduceTv = finder.castView(view, R.id.introduce_tv, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv'");
    target.shopAddressTv = finder.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'");
    view = finder.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onClick'");
    target.startBtn = finder.castView(view, R.id.start_btn, "field 'startBtn'");
    // Start and reach share one handler, and the fragment tells them apart by view id.
    // DebouncingOnClickListener filters repeated taps before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.reach_btn, "field 'reachBtn' and method 'onClick'");
    target.reachBtn = finder.castView(view, R.id.reach_btn, "field 'reachBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // The save handler calls onSave without passing the view.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSave'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSave();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from keeping views after its view is destroyed. The
    // fragment reaches this through ButterKnife.unbind in onDestroyView.
    target.visitClassTv = null;
    target.introduceTv = null;
    target.cusNameTv = null;
    target.shopAddressTv = null;
    target.startBtn = null;
    target.reachBtn = null;
    target.saveBtn = null;
  }
}
