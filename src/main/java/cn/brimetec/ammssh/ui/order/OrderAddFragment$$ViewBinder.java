/*
 * Connects OrderAddFragment's layout to its fields and click handlers. bind looks up each view by
 * resource id in source, casts it and stores it in the matching field of target. It also attaches
 * debouncing click listeners that call the fragment's handler methods. unbind later nulls those
 * fields.
 */
package cn.brimetec.ammssh.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class OrderAddFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.order.OrderAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field or method in the error.
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.<TextView>castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = finder.<TextView>castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one's
    // click has finished posting, so rapid double taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.order_lv, "field 'orderLv'");
    target.orderLv = finder.<UnScrollListView>castView(view, R.id.order_lv, "field 'orderLv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.<TextView>castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.plan_date_start_tv, "field 'planDateStartTv'");
    target.planDateStartTv = finder.<TextView>castView(view, R.id.plan_date_start_tv, "field 'planDateStartTv'");
    view = finder.findRequiredView(source, R.id.plan_date_end_tv, "field 'planDateEndTv'");
    target.planDateEndTv = finder.<TextView>castView(view, R.id.plan_date_end_tv, "field 'planDateEndTv'");
    // The add and submit buttons are only wired to handlers and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are cleared here; the click listeners stay attached to their views.
    target.creatDateTv = null;
    target.cusNameTv = null;
    target.orderLv = null;
    target.planDateTv = null;
    target.planDateStartTv = null;
    target.planDateEndTv = null;
  }
}
