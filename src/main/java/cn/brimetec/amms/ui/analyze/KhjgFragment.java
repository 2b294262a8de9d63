/*
 * Shows a report fetched from the CusJGInfoReport service as three lists, for a chosen year and
 * month and an optional filter. The filter is a region, department and salesperson picked in an
 * embedded SelectTabFragment. onCreateView binds the views, fills in the current year and month,
 * and sends an unfiltered request. After that, a filter pick or a month/year pick sends a new
 * request built from the year and month text views and the last filter bundle. A successful
 * response replaces the adapters of all three lists. Only the newest request is kept in post, and
 * onDestroyView cancels it after unbinding the views.
 */
package cn.brimetec.amms.ui.analyze;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.analyze.AnalyzeComEntity;
import cn.brimetec.ammssh.entity.analyze.KhjgEntitiy;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.MonthYearPickerDialog;
import cn.brimetec.amms.widget.UnScrollListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class KhjgFragment extends BasePerPramFragment{

    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.table0_lv)
    UnScrollListView table0Lv;
    @Bind(R.id.table1_lv)
    UnScrollListView table1Lv;
    @Bind(R.id.table2_lv)
    UnScrollListView table2Lv;
    /**
     * Child fragment hosted in select_tab_fl; it reports filter picks back through onSelect.
     */
    private SelectTabFragment selectTabFragment;

    /**
     * Handle of the latest pending request, kept so the next request or onDestroyView can cancel
     * it.
     */
    private Callback.Cancelable post;
    /**
     * Last filter bundle from SelectTabFragment; it stays null until the first pick, so date
     * changes made before then send empty filter ids.
     */
    private Bundle bundle;

    /**
     * The arguments bundle is empty; nothing in this class reads it back.
     */
    public static KhjgFragment newInstance() {
        Bundle args = new Bundle();

        KhjgFragment fragment = new KhjgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khjg, container, false);
        // Must come before init, which writes to yearTv and monthTv through these bound fields.
        ButterKnife.bind(this, view);
        init();
        // First load with no filter: SupDepID, DepID and YWPersonID go out as empty strings.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 turns its value 2 into the displayed month
        // "3".
        int month = localCalendar.get(Calendar.MONTH)+1;
        yearTv.setText(year+"");
        monthTv.setText(month+"");

        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        // The commit runs asynchronously, but the listener is set on the same instance right
        // after, so it does not wait for the child to be attached.
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Stored so that a later month/year change re-sends the same filter.
                bundle = (Bundle) o;
                requesData(bundle);
            }
        });
    }

    /**
     * 时间选择
     */
    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick(){
        // Both text views are passed in so the dialog writes the picked values straight back into
        // them.
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }
    /**
     * 选择日期控件
     *
     * @param fragmentManager FragmentManager
     * @param yearEt          选择的年
     * @param monthEt         选择的月
     */
    public void createYMPickerDialog(FragmentManager fragmentManager, TextView yearEt, TextView monthEt) {
            // The month text has no leading zero, so month "7" gives the year followed by "-7";
            // this string is the dialog's starting value.
            String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
            MonthYearPickerDialog pd = new MonthYearPickerDialog();
            pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
            pd.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // requesData reads these text views back, so they must be updated before the
                    // call below.
                    yearEt.setText(year + "");
                    monthEt.setText(monthOfYear + "");
                    // Uses the stored field, not a parameter; it is null if no filter has been
                    // picked yet.
                    requesData(bundle);
                }
            });
            pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    /**
     * Builds the body from the current year and month text and the given filter bundle, then posts
     * it and keeps the handle in post. Callers are onCreateView with null, the filter listener,
     * and the date listener with the stored bundle.
     */
    public void requesData(Bundle bundle){
        // Empty-string defaults are what the service receives when no filter bundle is given.
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        String year= EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);
        // Bundle.getString returns null for a missing key, so a partial bundle can send null
        // instead of the empty default.
        if (bundle != null) {
            //大区
            supDepID = bundle.getString("daqu_id_key");
            //营销部
            depID = bundle.getString("dep_id_key");
            //业务员
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("/ZDReportWS.asmx/CusJGInfoReport");
        RequestParams params = HttpUtil.params(path);
        // 120 * 1000 = 120000 ms, a two-minute connect timeout.
        params.setConnectTimeout(120*1000);
        // PersonID always comes from ShareData; the salesperson filter goes separately in
        // YWPersonID.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID",supDepID);
        params.addBodyParameter("DepID",depID);
        params.addBodyParameter("YWPersonID",yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // An earlier pending call is cancelled first, so only the latest is kept; onDestroyView
        // cancels that one.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the full nested generic type, so Gson can
                // build typed lists for all three tables; the fourth table type is left as a
                // wildcard because it is not read here.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<KhjgEntitiy, KhjgEntitiy, KhjgEntitiy, ?>>>() {}.getType();
                JsonObjModel<AnalyzeComEntity<KhjgEntitiy, KhjgEntitiy, KhjgEntitiy, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the service reports failure, only its message is shown, and the lists keep
                // whatever they displayed before.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<KhjgEntitiy, KhjgEntitiy, KhjgEntitiy, ?> data =  jsonObjModel.getData();
                    setData(data);
                }else{
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Reads the three lists from the response and gives each list view a new adapter over them.
     * Each of the three adapters uses the same three-column row and the same alternating colours.
     */
    private void setData(AnalyzeComEntity<KhjgEntitiy, KhjgEntitiy, KhjgEntitiy, ?> data){
        List<KhjgEntitiy> table0 = data.getTable0();
        List<KhjgEntitiy> table1 = data.getTable1();
        List<KhjgEntitiy> table2 = data.getTable2();

        CommonAdapter<KhjgEntitiy> zlAdapter =new CommonAdapter<KhjgEntitiy>(activity,table0,R.layout.item_table_column3){
            @Override
            public void convert(ViewHolder helper, KhjgEntitiy item) {
                View convertView = helper.getConvertView();
                int position = helper.getPosition();
                // Even positions are pink and odd ones white, so rows 0, 1, 2 read pink, white,
                // pink. Both branches set a colour because a row view can be reused for another
                // position.
                if (position % 2 ==0)
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                else
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));

                // Columns hold customer type, count and sell money, in that order.
                helper.setText(R.id.column1,item.getCusType());
                helper.setText(R.id.column2,item.getNUM());
                helper.setText(R.id.column3,item.getSellMoney());
            }
        };
        // Setting a new adapter replaces the previous response's rows completely.
        table0Lv.setAdapter(zlAdapter);

        CommonAdapter<KhjgEntitiy> xyjAdapter =new CommonAdapter<KhjgEntitiy>(activity,table1,R.layout.item_table_column3){
            @Override
            public void convert(ViewHolder helper, KhjgEntitiy item) {
                View convertView = helper.getConvertView();
                int position = helper.getPosition();
                if (position % 2 ==0)
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                else
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));

                helper.setText(R.id.column1,item.getCusType());
                helper.setText(R.id.column2,item.getNUM());
                helper.setText(R.id.column3,item.getSellMoney());
            }
        };
        // Same row layout and binding as table0; only the source list differs.
        table1Lv.setAdapter(xyjAdapter);

        CommonAdapter<KhjgEntitiy> bxAdapter =new CommonAdapter<KhjgEntitiy>(activity,table2,R.layout.item_table_column3){
            @Override
            public void convert(ViewHolder helper, KhjgEntitiy item) {
                View convertView = helper.getConvertView();
                int position = helper.getPosition();
                if (position % 2 ==0)
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                else
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));

                helper.setText(R.id.column1,item.getCusType());
                helper.setText(R.id.column2,item.getNUM());
                helper.setText(R.id.column3,item.getSellMoney());
            }
        };
        // Third table, bound like the other two.
        table2Lv.setAdapter(bxAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that setData uses, so the pending request is cancelled
        // just after; otherwise a late response could reach setData with null list views.
        ButterKnife.unbind(this);
        if (post !=null && !post.isCancelled())
            post.cancel();
    }
}
