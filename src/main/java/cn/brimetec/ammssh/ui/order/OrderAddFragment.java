/*
 * Collects and submits a new order report. The screen shows today's date, takes a customer picked
 * in a CustomerFragment and line items added through OrderItemAddFragment into datas, and turns a
 * period choice (T+1, T+2, M+1) into start and end dates. The customer, item list and adapter are
 * shared state between the click handlers and submit. init must run after the views are bound. A
 * successful post pops this fragment and reports STATE_SUCCESS to the listener, and onDestroyView
 * unbinds the views and cancels any request still pending.
 */
package cn.brimetec.ammssh.ui.order;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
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
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.order.OrderItemEntity;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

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


    public static OrderAddFragment newInstance() {
        Bundle args = new Bundle();
        OrderAddFragment fragment = new OrderAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增订单提报");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_add, container, false);
        // Views must be bound before init, because init writes to creatDateTv and orderLv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // This date is for display only; submit computes its own CreateDate when it sends the
        // form.
        creatDateTv.setText(DateTimeUtil.getDate());

        // The adapter wraps datas directly, so every change to the list must be followed by
        // notifyDataSetChanged for the rows to refresh.
        adapter = new CommonAdapter<OrderItemEntity>(activity, datas, R.layout.item_order_add) {
            @Override
            public void convert(ViewHolder helper, final OrderItemEntity item) {
                helper.setText(R.id.code_tv, "产品型号：" + item.getProductName());
                helper.setText(R.id.num_tv, "销量：" + item.getNum());
                helper.getView(R.id.remove_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the first element equal to this row's item, then redraws the
                        // list.
                        datas.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        orderLv.setAdapter(adapter);
    }

    /**
     * Created in init; the add and remove callbacks use it, so they rely on onCreateView having
     * run.
     */
    protected CommonAdapter<OrderItemEntity> adapter;
    /**
     * Items are kept in the order they were added, and that order fixes their positions in the
     * $-joined strings built by submit.
     */
    protected List<OrderItemEntity> datas = new ArrayList<>();

    /**
     * Stays null until a customer is chosen; submit refuses to send while it is null.
     */
    private CusStoreEntity cusStoreEntity;

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick() {
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The cast assumes the picker delivers a CusStoreEntity; any other object would
                // throw ClassCastException here.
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
                // Each selection is appended without a duplicate check, so adding the same product
                // twice gives two rows.
                OrderItemEntity orderItemEntity = (OrderItemEntity) o;
                datas.add(orderItemEntity);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // The index of each label is the which value that setStartEndDate branches on, so
        // reordering this array changes which period is computed.
        final String[] items = new String[]{"T+1", "T+2", "M+1"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label itself, not a date, is what submit later sends as PlanDate.
                planDateTv.setText(items[which]);
                setStartEndDate(which);

            }
        });
        builder.create().show();
    }


    /**
     * Derives the plan period from the current date: which 0 gives next week's Monday to Sunday, 1
     * the week after, and 2 the first to last day of next month. Any other value leaves both
     * fields empty.
     */
    private void setStartEndDate(int which) {
        String startDate = "";
        String endDate = "";
        if (which == 0) {
            //其中1代表周日，2代表周一，7代表周六
            //T+1 下周周一---周日
            Calendar c = Calendar.getInstance();
            System.out.println(c.getTime());
            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1);//这里为下一周
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//一定要放在set(Calendar.WEEK_OF_MONTH,nWeek+1)下边
            // Calling getTime resolves the pending fields, so the following get(WEEK_OF_MONTH)
            // reads the week of the chosen Monday. With weeks starting on Sunday, a Wednesday
            // gives a Monday five days later. The following week then begins on the Sunday six
            // days after that Monday, which becomes the end date.
            startDate = FormatUtils.formatDateDay(c.getTime());

            //如果是周日则用下边的
            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1);
            c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            endDate = FormatUtils.formatDateDay(c.getTime());
        } else if (which == 1) {
            //T+2 下两周周一---周日
            Calendar c = Calendar.getInstance();
            System.out.println(c.getTime());
            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 2);//这里为下两周
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//一定要放在set(Calendar.WEEK_OF_MONTH,nWeek+2)下边
            startDate = FormatUtils.formatDateDay(c.getTime());
            //如果是周日则用下边的
            c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1);
            c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            endDate = FormatUtils.formatDateDay(c.getTime());
        } else if (which == 2) {
            //M+1 下个月第一天---最后一天
            Calendar c = Calendar.getInstance();
            System.out.println(c.getTime());
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);//这里为下个月
            // The day is set to 1 before anything is computed, so starting from the 31st cannot
            // spill into the month after next. Month 11 plus 1 rolls over into January of the next
            // year.
            c.set(Calendar.DAY_OF_MONTH, 1);
            startDate = FormatUtils.formatDateDay(c.getTime());
            //再下个月的第0天即下个月的最后一天
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
            c.set(Calendar.DAY_OF_MONTH, 0);
            // For example, if next month is a 30-day month, this yields its 30th.
            endDate = FormatUtils.formatDateDay(c.getTime());

        }

        // Both fields are always overwritten, so choosing a new period replaces the previous
        // dates.
        planDateStartTv.setText(startDate);
        planDateEndTv.setText(endDate);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {

        submit();
    }

    /**
     * Checks run in a fixed order (customer, plan date, items), and only the first failure is
     * toasted. CusID is read before the null check, which is why it falls back to an empty string.
     */
    public void submit() {
        String CreateDate = DateTimeUtil.getDate();
        String CusID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String PlanDate = EditTextUtil.getText(planDateTv);
        String PlanDateStart = EditTextUtil.getText(planDateStartTv);
        String PlanDateEnd = EditTextUtil.getText(planDateEndTv);
        String ProductCodeALL = "";
        String NumAll = "";


        if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择客户名称");
            return;
        }

        if (TextUtils.isEmpty(PlanDate)) {
            ToastUtil.showShort("请选择计划日期");
            return;
        }
        if (datas.size() == 0) {
            ToastUtil.showShort("请添加订单");
            return;
        }
        OrderItemEntity orderItemEntity;
        // Codes and quantities are joined with $ in the same order, so positions pair up. For
        // example, items A×3 and B×5 give "A$B" and "3$5".
        for (int i = 0; i < datas.size(); i++) {
            orderItemEntity = datas.get(i);
            if (i == 0) {
                ProductCodeALL += orderItemEntity.getProductCode();
                NumAll += orderItemEntity.getNum();
            } else {
                ProductCodeALL += "$" + orderItemEntity.getProductCode();
                NumAll += "$" +orderItemEntity.getNum();
            }
        }

        String path = HttpPath.getPath("ZDCusSellInPlanWS.asmx/CusSellInPlanAddOrModi");
        RequestParams params = HttpUtil.params(path);

/*
        PersonID	人员标识
        Isyscode	业务单据标识
        CreateDate	提交时间
        CusID	客户标识
        PlanDate	计划日期
        ProductCodeALL	产品标识集合(以$分隔)
        NumAll	产品数量集合(以$分隔)
*/

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreateDate", CreateDate);
        params.addBodyParameter("CusID", CusID);
        params.addBodyParameter("PlanDate", PlanDate);
        params.addBodyParameter("PlanDateStart", PlanDateStart);
        params.addBodyParameter("PlanDateEnd", PlanDateEnd);
        params.addBodyParameter("ProductCodeALL", ProductCodeALL);
        params.addBodyParameter("NumAll", NumAll);


        // The handle is kept so onDestroyView can cancel a request that is still running.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                // The fragment is popped before the listener is told of success. The server
                // message is toasted whether the call succeeded or not.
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

    /**
     * Null until submit has posted a request at least once.
     */
    private Callback.Cancelable post;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling stops a late response from touching views that have just been unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
