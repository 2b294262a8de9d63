/*
 * Binds the order-entry fragment's views and click handlers. bind looks up each required view by
 * id, casts it, and stores it in the target's matching field. For the customer name, plan date,
 * add and submit views it also attaches a DebouncingOnClickListener that calls the target's
 * handler. unbind clears only the view fields.
 */
package cn.brimetec.amms.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class OrderAddFragment$$ViewBinder<T extends OrderAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field or method when the id is
    // not in the inflated layout, so every id here must exist in fragment_order_add.
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    // DebouncingOnClickListener suppresses extra clicks that come in quick succession, so rapid
    // taps do not open several customer pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.order_lv, "field 'orderLv'");
    target.orderLv = finder.castView(view, R.id.order_lv, "field 'orderLv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.plan_date_start_tv, "field 'planDateStartTv'");
    target.planDateStartTv = finder.castView(view, R.id.plan_date_start_tv, "field 'planDateStartTv'");
    view = finder.findRequiredView(source, R.id.plan_date_end_tv, "field 'planDateEndTv'");
    target.planDateEndTv = finder.castView(view, R.id.plan_date_end_tv, "field 'planDateEndTv'");
    // The add and submit buttons are looked up only to receive click listeners; no field holds
    // them, which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Only the fields are cleared here; click listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.cusNameTv = null;
    target.orderLv = null;
    target.planDateTv = null;
    target.planDateStartTv = null;
    target.planDateEndTv = null;
  }
}
