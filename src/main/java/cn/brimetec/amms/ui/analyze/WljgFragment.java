/*
 * Shows a report from the ShopJGInfoReport service as three four-column lists. The report is
 * filtered by year, month and an optional region, department and salesperson from an embedded
 * SelectTabFragment. onCreateView binds the views, sets the current year and month, and requests
 * unfiltered data. Picking a filter or a month/year re-requests, using the text views for the date
 * and the last stored filter bundle. On success, each list gets a new adapter whose rows are all
 * filled by bindData. The newest request is kept in post and is cancelled both by the next request
 * and by onDestroyView.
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
import cn.brimetec.ammssh.entity.analyze.WljgEntity;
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

public class WljgFragment extends BasePerPramFragment{

    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.zl_lv)
    UnScrollListView zlLv;
    @Bind(R.id.xyj_lv)
    UnScrollListView xyjLv;
    @Bind(R.id.kt_lv)
    UnScrollListView ktLv;
    /**
     * Child fragment in select_tab_fl whose onSelect callback delivers the filter bundle.
     */
    private SelectTabFragment selectTabFragment;

    /**
     * Handle of the newest request; an older one is cancelled before it is replaced.
     */
    private Callback.Cancelable post;
    /**
     * Last filter picked; it is null until the first selection, and date changes reuse it.
     */
    private Bundle bundle;

    /**
     * The arguments bundle is left empty.
     */
    public static WljgFragment newInstance() {
        Bundle args = new Bundle();
        WljgFragment fragment = new WljgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyze_wljg, container, false);
        // Binding must come first, because init writes the year and month into the bound text
        // views.
        ButterKnife.bind(this, view);
        init();
        // With a null bundle, the three filter ids are sent as empty strings.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; a value of 0 is shown as month "1".
        int month = localCalendar.get(Calendar.MONTH)+1;
        yearTv.setText(year+"");
        monthTv.setText(month+"");

        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        // The commit is asynchronous, but the listener below is attached directly to the instance,
        // so it does not depend on the commit having run.
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Kept so later date picks send the same filter.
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
        // The picker writes its result into the two text views passed here.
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
            // Joins the current texts with "-", e.g. month text "7" gives the year text followed
            // by "-7", as the picker's starting value.
            String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
            MonthYearPickerDialog pd = new MonthYearPickerDialog();
            pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
            pd.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    yearEt.setText(year + "");
                    monthEt.setText(monthOfYear + "");
                    // Runs after both text views are updated, because requesData reads its year
                    // and month from them.
                    requesData(bundle);
                }
            });
            pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    /**
     * Reads the year and month text and the filter ids, posts them, and stores the cancelable
     * handle. Called with null at startup, with a new bundle on filter picks, and with the stored
     * bundle on date picks.
     */
    public void requesData(Bundle bundle){
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        String year=EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);
        // A key absent from the bundle gives null from getString, not the empty default.
        if (bundle != null) {
            //大区
            supDepID = bundle.getString("daqu_id_key");
            //营销部
            depID = bundle.getString("dep_id_key");
            //业务员
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("/ZDReportWS.asmx/ShopJGInfoReport");
        RequestParams params = HttpUtil.params(path);
        // Connect timeout of 120 * 1000 = 120000 ms.
        params.setConnectTimeout(120*1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID",supDepID);
        params.addBodyParameter("DepID",depID);
        params.addBodyParameter("YWPersonID",yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // Only the newest call is held; an older pending one is cancelled here, and onDestroyView
        // cancels the newest.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken keeps the nested generic type so Gson builds typed
                // lists; the fourth table stays a wildcard because it is not used.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<WljgEntity, WljgEntity, WljgEntity, ?>>>() {}.getType();
                JsonObjModel<AnalyzeComEntity<WljgEntity, WljgEntity, WljgEntity, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On failure the server message is toasted, and the lists keep their previous
                // contents.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<WljgEntity, WljgEntity, WljgEntity, ?> data = jsonObjModel.getData();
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
     * All three adapters share the four-column row and delegate to bindData, so a change there
     * affects every table.
     */
    private void setData(AnalyzeComEntity<WljgEntity, WljgEntity, WljgEntity, ?> data){
        List<WljgEntity> table0 = data.getTable0();
        List<WljgEntity> table1 = data.getTable1();
        List<WljgEntity> table2 = data.getTable2();

        CommonAdapter<WljgEntity> zlAdapter =new CommonAdapter<WljgEntity>(activity,table0,R.layout.item_table_column4){
            @Override
            public void convert(ViewHolder helper, WljgEntity item) {bindData(helper, item);
            }
        };
        // A new adapter per response replaces the old rows outright.
        zlLv.setAdapter(zlAdapter);

        CommonAdapter<WljgEntity> xyjAdapter =new CommonAdapter<WljgEntity>(activity,table1,R.layout.item_table_column4){
            @Override
            public void convert(ViewHolder helper, WljgEntity item) {
                bindData(helper, item);
            }
        };
        xyjLv.setAdapter(xyjAdapter);

        CommonAdapter<WljgEntity> ktAdapter =new CommonAdapter<WljgEntity>(activity,table2,R.layout.item_table_column4){
            @Override
            public void convert(ViewHolder helper, WljgEntity item) {
                bindData(helper, item);
            }
        };
        ktLv.setAdapter(ktAdapter);
    }

    /**
     * Colours rows by position, even pink and odd white (rows 0 and 2 pink, row 1 white), setting
     * both cases because a row view may be reused. It then fills the four columns from the item.
     */
    private void bindData(ViewHolder helper, WljgEntity item) {
        View convertView = helper.getConvertView();
        int position = helper.getPosition();
        if (position % 2 ==0)
            convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
        else
            convertView.setBackgroundColor(getResources().getColor(R.color.white));

        // Columns hold shop type, XQNum, XZNum and SumNum, in that order.
        helper.setText(R.id.column1,item.getShopType());
        helper.setText(R.id.column2,item.getXQNum());
        helper.setText(R.id.column3,item.getXZNum());
        helper.setText(R.id.column4,item.getSumNum());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the list fields are null, so the pending request is cancelled to keep a
        // late response out of setData.
        ButterKnife.unbind(this);
        if (post !=null && !post.isCancelled())
            post.cancel();
    }

}
