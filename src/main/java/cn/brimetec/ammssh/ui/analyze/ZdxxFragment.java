/*
 * Shows a monthly report as two striped tables, filtered by year, month and an optional selection
 * from an embedded SelectTabFragment. onCreateView binds the views, init fills in the current year
 * and month and embeds the tab fragment, and an unfiltered request is sent at once. Picking a date
 * or a tab selection re-runs requesData, which posts the filter to the report service and hands
 * the parsed result to setData to build both list adapters. Only the latest request is kept in
 * post: a new request cancels the pending one, and onDestroyView cancels it too.
 */
package cn.brimetec.ammssh.ui.analyze;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.MonthYearPickerDialog;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.analyze.AnalyzeComEntity;
import cn.brimetec.ammssh.entity.analyze.ZdxxFgEntity;
import cn.brimetec.ammssh.entity.analyze.ZdxxJsEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 终端形象
 */
public class ZdxxFragment extends BasePerPramFragment {

    /**
     * The bound views are package-private because the generated ViewBinder assigns them directly,
     * and unbind sets them back to null.
     */
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.table0_lv)
    UnScrollListView table0Lv;
    @Bind(R.id.table1_lv)
    UnScrollListView table1Lv;

    private SelectTabFragment selectTabFragment;

    /**
     * Last selection from the tab fragment, kept so that a date change re-queries with the same
     * filter; null until the first selection, which means no filter.
     */
    private Bundle bundle;//下级id
    /**
     * Pending report request, cancelled when a newer one starts and in onDestroyView.
     */
    private Callback.Cancelable post;

    /**
     * Arguments are empty; the fragment takes all its state from its own views and the tab
     * selection.
     */
    public static ZdxxFragment newInstance() {
        Bundle args = new Bundle();
        ZdxxFragment fragment = new ZdxxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zdxx, container, false);
        // Binding must come before init, because init writes to yearTv and monthTv.
        ButterKnife.bind(this, view);
        init();
        // Passing null leaves all three filter ids as empty strings, so the first load is
        // unfiltered for the current month.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 shows months as 1 to 12; for example, a Calendar
        // value of 2 is shown as "3".
        int month = localCalendar.get(Calendar.MONTH) + 1;
        yearTv.setText("" + year);
        monthTv.setText("" + month);

        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        // The listener is set on the instance right after commit, so it is already in place
        // whenever the tab fragment reports a selection.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The tab fragment is expected to deliver a Bundle; any other object would fail
                // this cast.
                bundle = (Bundle) o;
                requesData(bundle);
            }
        });
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }

    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // The current texts of both views are joined as year-month, so the dialog opens on the
        // month already shown.
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();

        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                yearEt.setText("" + year);
                monthEt.setText("" + monthOfYear);
                // Passes the stored tab selection so that changing the date keeps the current
                // filter.
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    public void requesData(Bundle bundle) {
        String supDepID = "";//上级部门ID
        String depID = "";//部门ID
        String yWPersonID = "";//业务员ID

        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);

        // With no bundle, the three ids stay as empty strings; a bundle lacking a key yields null
        // for that id.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/ShopXYInfoReport");
        final RequestParams params = HttpUtil.params(path);
        // The connect timeout is in milliseconds: 120 * 1000 gives 120 seconds.
        params.setConnectTimeout(120 * 1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // Cancelling the earlier request stops a slower, older response from overwriting the
        // tables after a newer filter was chosen.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the nested generic type at runtime so Gson can build the
                // typed table lists; the two wildcard slots are not read here.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<ZdxxJsEntity, ZdxxFgEntity, ?, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<ZdxxJsEntity, ZdxxFgEntity, ?, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On a failure flag, only the server message is toasted and the tables keep their
                // previous contents.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<ZdxxJsEntity, ZdxxFgEntity, ?, ?> data = jsonObjModel.getData();
                    setData(data);
                } else {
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
     * Each call builds new adapters, which replace whatever both lists showed before; both tables
     * use the same four-column row layout.
     */
    private void setData(AnalyzeComEntity<ZdxxJsEntity, ZdxxFgEntity, ?, ?> data) {
        List<ZdxxJsEntity> table0 = data.getTable0();
        List<ZdxxFgEntity> table1 = data.getTable1();

        CommonAdapter<ZdxxJsEntity> zdxxAdapter = new CommonAdapter<ZdxxJsEntity>(activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, ZdxxJsEntity item) {
                View convertView = helper.getConvertView();
                // Even rows are pink and odd rows white, so row 0 is pink and row 1 white; both
                // branches set a colour so a reused row never keeps the colour from its last
                // position.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getSJNum());
                helper.setText(R.id.column4, item.getPoint());
            }
        };
        table0Lv.setAdapter(zdxxAdapter);

        // The second table uses the same striping and layout, filled from the shop and XY getters
        // of each item.
        CommonAdapter<ZdxxFgEntity> fgjAdapter = new CommonAdapter<ZdxxFgEntity>(activity, table1, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, ZdxxFgEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getShopNum());
                helper.setText(R.id.column3, item.getXYNum());
                helper.setText(R.id.column4, item.getXYPoint());
            }
        };
        table1Lv.setAdapter(fgjAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here stops a late response from calling setData after unbind has set the list
        // views to null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
