/*
 * Screen for entering a new sell-in order plan: the user picks a customer, a plan period (T+1, T+2
 * or M+1) and a list of product lines, then submits. Picking a customer or adding a line opens a
 * child fragment whose OnFragmentListener callback writes back into cusStoreEntity or datas.
 * Choosing a period fills both the plan-date text and the derived start and end dates. submit
 * validates these, joins the lines into "$"-separated strings, and posts them. On a success reply
 * it pops itself and reports State.STATE_SUCCESS to its own listener.
 */
package cn.brimetec.amms.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.order.OrderItemEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FormatUtils;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OrderAddFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    protected TextView creatDateTv;
    @Bind(R.id.cus_name_tv)
    protected TextView cusNameTv;
    @Bind(R.id.order_lv)
    protected UnScrollListView orderLv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.plan_date_start_tv)
    TextView planDateStartTv;
    @Bind(R.id.plan_date_end_tv)
    TextView planDateEndTv;
    /**
     * Handle of the pending submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static OrderAddFragment newInstance() {

        // The arguments bundle is left empty; this screen takes no input parameters.
        Bundle args = new Bundle();

        OrderAddFragment fragment = new OrderAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only by the customer picker's callback; stays null until a customer is chosen, and
     * submit refuses to send while it is null.
     */
    private CusStoreEntity cusStoreEntity;

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增订单提报");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_add, container, false);
        // Binding must run before init, because init writes to creatDateTv and orderLv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Backing list shared with the adapter; add and remove both mutate it in place and then call
     * notifyDataSetChanged.
     */
    protected List<OrderItemEntity> datas = new ArrayList<OrderItemEntity>();
    protected CommonAdapter<OrderItemEntity> adapter;

    private void init() {
        // Shows today's date for display only; submit computes CreateDate again instead of reading
        // this view.
        creatDateTv.setText(DateTimeUtil.getDate());
        adapter = new CommonAdapter<OrderItemEntity>(activity, datas, R.layout.item_order_add) {
            @Override
            public void convert(ViewHolder helper, final OrderItemEntity item) {
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.getView(R.id.remove_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // List.remove(Object) drops the first element equal to this row's item, so
                        // removal does not depend on the row's position.
                        datas.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        orderLv.setAdapter(adapter);
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick() {
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The picker's result is cast without a check, so the picker must deliver a
                // CusStoreEntity.
                cusStoreEntity = (CusStoreEntity) o;
                cusNameTv.setText(cusStoreEntity.getDataName());
            }
        });
    }

    @OnClick(R.id.add_btn)
    public void onAddClick() {
        OrderItemAddFragment fragment = OrderItemAddFragment.newInstance();
        FragmentUtil.addFrament(fragment, true);
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                OrderItemEntity orderItemEntity = (OrderItemEntity) o;
                datas.add(orderItemEntity);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // The index of the chosen entry, not its text, decides the date range: 0 gives T+1, 1
        // gives T+2, 2 gives M+1.
        final String[] items = {"T+1", "T+2", "M+1"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                planDateTv.setText(items[which]);
                setStartEndDate(which);
            }
        }).create().show();
    }

    /**
     * Derives the plan period from the current date and writes it to the start and end views.
     * Calendar.set is lazy: fields are only recomputed at getTime, and out-of-range values roll
     * into the next month or year. Any index other than 0 to 2 leaves both views empty.
     */
    private void setStartEndDate(int which) {
        String startDate = "";
        String endDate = "";
        if (which == 0) {
            Calendar c = Calendar.getInstance();
            System.out.println(c.getTime());
            // The start is the Monday of the next week. Which Monday that is depends on the
            // default locale's first day of the week.
            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            startDate = FormatUtils.formatDateDay(c.getTime());

            // The end date moves one further week from the start and then snaps to Sunday. Where
            // that Sunday falls relative to the start also depends on the locale's first day of
            // the week.
            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1);
            c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            endDate = FormatUtils.formatDateDay(c.getTime());
        } else if (which == 1) {
            Calendar c = Calendar.getInstance();
            System.out.println(c.getTime());
            // T+2 is the same as T+1, but the start is the Monday two weeks ahead.
            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 2);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            startDate = FormatUtils.formatDateDay(c.getTime());

            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1);
            c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            endDate = FormatUtils.formatDateDay(c.getTime());
        } else if (which == 2) {
            Calendar c = Calendar.getInstance();
            System.out.println(c.getTime());
            // Because DAY_OF_MONTH is set to 1 before getTime, a date such as the 31st does not
            // overflow. For example, March 15 gives April 1, and December rolls to January 1 of
            // the next year.
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            startDate = FormatUtils.formatDateDay(c.getTime());

            // day 0 of the following month is the last day of the planned month
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
            // Continuing the example, the calendar moves to May, and day 0 resolves to April 30.
            c.set(Calendar.DAY_OF_MONTH, 0);
            endDate = FormatUtils.formatDateDay(c.getTime());
        }
        planDateStartTv.setText(startDate);
        planDateEndTv.setText(endDate);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * Reads the form, checks for a customer, then a plan date, then at least one line, stopping at
     * the first missing item with a toast. It then posts the plan to the server.
     */
    public void submit() {
        String creatDate = DateTimeUtil.getDate();
        // This is evaluated before the null check below, so the ternary keeps it from throwing
        // when no customer is chosen.
        String cusId = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String planDate = EditTextUtil.getText(planDateTv);
        String planDateStart = EditTextUtil.getText(planDateStartTv);
        String planDateEnd = EditTextUtil.getText(planDateEndTv);
        String ProductCodeALL = "";
        String NumAll = "";

        if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择客户名称");
            return;
        }
        if (TextUtils.isEmpty(planDate)) {
            ToastUtil.showShort("请选择计划日期");
            return;
        }
        if (datas.size() == 0) {
            ToastUtil.showShort("请添加订单");
            return;
        }

        // Joins the lines in list order with "$" between entries. For example, codes A and B with
        // quantities 3 and 5 give ProductCodeALL "A$B" and NumAll "3$5", so the two strings stay
        // aligned by position.
        for (int i = 0; i < datas.size(); i++) {
            OrderItemEntity orderItemEntity = datas.get(i);
            if (i == 0) {
                ProductCodeALL += orderItemEntity.getProductCode();
                NumAll += orderItemEntity.getNum();
            } else {
                ProductCodeALL += "$" + orderItemEntity.getProductCode();
                NumAll += "$" + orderItemEntity.getNum();
            }
        }

        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is always sent empty from this screen.
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreateDate", creatDate);
        params.addBodyParameter("CusID", cusId);
        params.addBodyParameter("PlanDate", planDate);
        params.addBodyParameter("PlanDateStart", planDateStart);
        params.addBodyParameter("PlanDateEnd", planDateEnd);
        params.addBodyParameter("ProductCodeALL", ProductCodeALL);
        params.addBodyParameter("NumAll", NumAll);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // On success the fragment pops itself before notifying its listener. The server's
                // message is shown whether or not the request succeeded.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The request is cancelled so its reply is not handled after this view is gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
