/*
 * Shows a monthly report table filtered by year, month and an optional selection from an embedded
 * tab fragment. When the view is created, the fragment binds its views, fills year and month with
 * the current date, adds the selection tab child, and posts a request with no filters. A tab
 * selection or a month picked in the dialog posts the request again with the last stored
 * selection. The response is parsed into a JsonObjModel, and its table0 rows are shown in four
 * columns with alternating row colours. Only one request is live at a time, and destroying the
 * view cancels it.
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
import cn.brimetec.ammssh.entity.analyze.CxfxEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CxfxFragment extends BasePerPramFragment {

    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.table0_lv)
    UnScrollListView table0Lv;

    /**
     * Holds the last selection from the tab fragment; it stays null until the first selection, so
     * a month change before that requests without filters.
     */
    private Bundle bundle;
    private SelectTabFragment selectTabFragment;

    /**
     * Only the most recent request is held; an earlier one is cancelled when a new one starts.
     */
    private Callback.Cancelable post;

    public static CxfxFragment newInstance() {
        Bundle args = new Bundle();
        CxfxFragment fragment = new CxfxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cxfx, container, false);
        // Binding must come first because init writes to yearTv and monthTv.
        ButterKnife.bind(this, view);

        init();
        // A null bundle sends empty strings for all three filter ids.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: March reads 2 and is shown as "3".
        int month = calendar.get(Calendar.MONTH) + 1;
        yearTv.setText(year + "");
        monthTv.setText(month + "");

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        // The listener is set on the same instance that was just committed, so the selection
        // events of that child reach this fragment.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                // The event object is cast to Bundle, so anything else raises ClassCastException.
                // It is stored so that later date changes reuse it.
                bundle = (Bundle) obj;
                requesData(bundle);
            }
        });
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }

    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // The month text has no leading zero, so month 3 gives "<year>-3", which is parsed with
        // the "yyyy-MM" pattern to preset the dialog.
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picked values go into the text views first, because requesData reads year
                // and month back from those views.
                yearEt.setText(year + "");
                monthEt.setText(monthOfYear + "");
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    /**
     * 请求数据
     */
    public void requesData(Bundle bundle) {
        // Filter ids default to empty strings and are sent as such when no selection exists.
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";//业务员的ID
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);

        // Bundle.getString returns null for a key that is missing, so a partial selection can send
        // null values.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/ShopCXInfoReport");
        RequestParams params = HttpUtil.params(path);
        // The connect timeout is given in milliseconds: 120000 ms is two minutes.
        params.setConnectTimeout(120000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);

        // Cancelling the request still in flight keeps an older response from replacing the table
        // after a newer request has started.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the nested generic type for Gson; the
                // last three type arguments are left as wildcards because only table0 is read.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<CxfxEntity, ?, ?, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<CxfxEntity, ?, ?, ?>> jsonObjModel = (JsonObjModel<AnalyzeComEntity<CxfxEntity, ?, ?, ?>>) GsonUtil.GsonToBean(result, type);
                // When success is false, the server message is shown as a toast and the table
                // keeps its previous rows.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<CxfxEntity, ?, ?, ?> data = jsonObjModel.getData();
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
     * 设置数据
     */
    private void setData(AnalyzeComEntity<CxfxEntity, ?, ?, ?> data) {
        // Each successful response builds a fresh adapter over table0, which replaces the previous
        // one on the list view.
        List<CxfxEntity> table0 = data.getTable0();
        CommonAdapter<CxfxEntity> zlAdapter = new CommonAdapter<CxfxEntity>(activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, CxfxEntity item) {
                View convertView = helper.getConvertView();
                // Even positions are pink and odd ones white: rows 0, 2 and 4 pink, rows 1 and 3
                // white.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getTYPE());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getSJNum());
                helper.setText(R.id.column4, item.getPoint());
            }
        };
        table0Lv.setAdapter(zlAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // Cancelling here keeps a late response from reaching setData after unbind has nulled
        // table0Lv.
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
