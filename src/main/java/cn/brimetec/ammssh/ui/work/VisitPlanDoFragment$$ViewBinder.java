/*
 * Wires the views of a VisitPlanDoFragment layout to the fragment's fields and click handlers,
 * following ButterKnife's ViewBinder contract. bind looks up each required view by resource id and
 * stores the eight field views on the target. It also attaches debounced click listeners that
 * forward to onClick, onSave or onTaskClick. unbind later clears the same eight fields. The
 * fragment calls ButterKnife.bind right after inflating its layout and ButterKnife.unbind in
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package cn.brimetec.ammssh.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class VisitPlanDoFragment$$ViewBinder<T extends VisitPlanDoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source through the finder. A missing id makes the bind fail with the
   * quoted description, so every id here must exist in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound in two steps: the view is found, then cast to the field's declared type
    // (TextView, EditText or Button). The id and field name are passed along for the error text.
    view = finder.findRequiredView(source, R.id.visit_class_tv, "field 'visitClassTv'");
    target.visitClassTv = finder.castView(view, R.id.visit_class_tv, "field 'visitClassTv'");
    view = finder.findRequiredView(source, R.id.introduce_tv, "field 'introduceTv'");
    target.introduceTv = finder.castView(view, R.id.introduce_tv, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv'");
    target.shopAddressTv = finder.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'");
    // Start and reach each get a field and a listener. Both route to the same target.onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onClick'");
    target.startBtn = finder.castView(view, R.id.start_btn, "field 'startBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reach_btn, "field 'reachBtn' and method 'onClick'");
    target.reachBtn = finder.castView(view, R.id.reach_btn, "field 'reachBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSave'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    // Save ignores the clicked view and calls onSave with no argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSave();
        }
      });
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // The six task buttons get listeners but no fields. All of them forward to onTaskClick, which
    // picks the list screen to open from the view id.
    view = finder.findRequiredView(source, R.id.task_form_btn, "method 'onTaskClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTaskClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_yj_btn, "method 'onTaskClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTaskClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_prom_btn, "method 'onTaskClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTaskClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_sell_btn, "method 'onTaskClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTaskClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_jp_btn, "method 'onTaskClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTaskClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_order_btn, "method 'onTaskClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTaskClick(p0);
        }
      });
  }

  /**
   * Clears only the eight field views. The listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.visitClassTv = null;
    target.introduceTv = null;
    target.cusNameTv = null;
    target.shopAddressTv = null;
    target.startBtn = null;
    target.reachBtn = null;
    target.saveBtn = null;
    target.planDateTv = null;
  }
}
