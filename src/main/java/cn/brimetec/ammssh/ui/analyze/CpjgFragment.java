/*
 * Shows two two-column tables of a product report for a chosen year and month, loaded from a web
 * service. onCreateView binds the views, lets init fill in the current year and month and embed a
 * SelectTabFragment, then makes a first request with no filters. Each selection from that tab, and
 * each date picked in the month-year dialog, calls requesData again, and the date path reuses the
 * last selection bundle. requesData cancels any earlier request and posts the filters; on success
 * the JSON is parsed into table0 and table1, and setData puts them into bxLv and bgLv.
 * onDestroyView unbinds the views and cancels the open request.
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
import cn.brimetec.ammssh.entity.analyze.CpjgEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CpjgFragment extends BasePerPramFragment {
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.bx_lv)
    UnScrollListView bxLv;
    @Bind(R.id.bg_lv)
    UnScrollListView bgLv;

    /**
     * 选择栏传来的Bundle数据,包含id等条件
     */
    private Bundle bundle;

    /**
     * Only the most recent request is kept here; an earlier one is cancelled when a new one starts.
     */
    private Callback.Cancelable post;

    /**
     * The arguments Bundle stays empty, because filters reach this fragment later through the
     * selection listener.
     */
    public static CpjgFragment newInstance() {

        Bundle args = new Bundle();

        CpjgFragment fragment = new CpjgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SelectTabFragment selectTabFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyze_cpjg_sh, container, false);
        ButterKnife.bind(this, view);

        // init must come before requesData, since requesData reads year and month from the text
        // views that init fills; the null argument sends empty ids, so the first load is
        // unfiltered.
        init();
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; in March the field is 2 and
        // the view shows "3".
        int month = localCalendar.get(Calendar.MONTH) + 1;
        yearTv.setText("" + year);
        monthTv.setText("" + month);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        // Each selection overwrites the stored bundle, so later date changes send the most
        // recently selected ids.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                //接收改变后TabFragment选择的新id并请求数据
                bundle = (Bundle) o;
                requesData(bundle);
            }
        });

    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(
                activity.getSupportFragmentManager(),
                yearTv,
                monthTv);
    }

    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // The year and month texts are joined with a dash, so a month text of "7" makes the string
        // end in "-7", and strToDate reads it with the yyyy-MM pattern.
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();

        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                yearEt.setText("" + year);
                monthEt.setText("" + monthOfYear);
                // The request reuses the stored bundle, which keeps the current tab filters in
                // force; before any selection it is null and empty ids go out.
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }


    /**
     * The parameter hides the field of the same name, so only the bundle a caller passes is read
     * here, either the stored field or null.
     */
    public void requesData(Bundle bundle) {
        // Ids default to empty strings so that with a null bundle the request still carries every
        // body parameter.
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        String Year = EditTextUtil.getText(yearTv);
        String Month = EditTextUtil.getText(monthTv);
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/ShopProductInfoReport");
        RequestParams params = HttpUtil.params(path);
        // Allows 120000 ms, which is two minutes, for the connection.
        params.setConnectTimeout(120000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("Year", Year);
        params.addBodyParameter("Month", Month);
        // Cancelling first means a slow reply to an older filter cannot land after, and overwrite,
        // the tables for a newer choice.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the nested generic type at runtime so
                // Gson can build it; both tables use CpjgEntity and the last two type slots go
                // unused here.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<CpjgEntity, CpjgEntity, ?, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<CpjgEntity, CpjgEntity, ?, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<CpjgEntity, CpjgEntity, ?, ?> data = jsonObjModel.getData();
                    setData(data);
                } else {
                    // On a failed result only the server message is shown, and the tables keep
                    // whatever they showed before.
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
     * New adapters are built on every call, so each response fully replaces both tables instead of
     * adding rows.
     */
    private void setData(AnalyzeComEntity<CpjgEntity, CpjgEntity, ?, ?> data) {
        List<CpjgEntity> table0 = data.getTable0();
        List<CpjgEntity> table1 = data.getTable1();

        CommonAdapter<CpjgEntity> bxAdapter = new CommonAdapter<CpjgEntity>(activity, table0, R.layout.item_table_column2) {
            @Override
            public void convert(ViewHolder helper, CpjgEntity item) {
                View convertView = helper.getConvertView();
                // Rows 0, 2, 4 and so on turn pink and odd rows white; both branches are needed
                // because recycled row views would otherwise keep their old color.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // The first column shows the row's type and the second its point value; the second
                // table below uses the same layout.
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPoint());
            }
        };
        bxLv.setAdapter(bxAdapter);
        CommonAdapter<CpjgEntity> bgAdapter = new CommonAdapter<CpjgEntity>(activity, table1, R.layout.item_table_column2) {
            @Override
            public void convert(ViewHolder helper, CpjgEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPoint());
            }
        };
        bgLv.setAdapter(bgAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a late response from reaching setData, which would then use list
        // views that unbind has just set to null.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

}
