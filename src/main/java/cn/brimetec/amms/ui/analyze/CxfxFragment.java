/*
 * Shows a single-table report for a chosen year and month, filtered by ids picked in a
 * SelectTabFragment child. onCreateView binds the views, init sets the current year and month and
 * attaches the child, and an unfiltered request follows. A filter selection or a picked month
 * calls requesData again, and a successful reply fills table0Lv through setData. The bundle field
 * keeps the last filter for date changes, and post holds the one request that may still be
 * pending.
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
import cn.brimetec.ammssh.entity.analyze.CxfxEntity;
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

public class CxfxFragment extends BasePerPramFragment {

    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.table0_lv)
    UnScrollListView table0Lv;

    private SelectTabFragment selectTabFragment;
    /**
     * Handle of the newest report request, kept for cancelling.
     */
    private Callback.Cancelable post;
    /**
     * Last filter from the child; null until the first selection.
     */
    private Bundle bundle;

    public static CxfxFragment newInstance() {
        Bundle args = new Bundle();
        CxfxFragment fragment = new CxfxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init, which writes the date texts that requesData then reads.
        // Passing null makes the first request send empty filter ids.
        View view = inflater.inflate(R.layout.fragment_cxfx, container, false);
        ButterKnife.bind(this, view);

        init();
        requesData(null);
        return view;
    }

    private void init() {
        // 选择时间
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // The Calendar month is zero-based, so January gives 0 and is shown as 1.
        int month = localCalendar.get(Calendar.MONTH)+1;
        yearTv.setText(""+year);
        monthTv.setText(""+month);

        // 选择大区、部门和业务员
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        ft.replace(R.id.select_tab_fl, selectTabFragment);
        ft.commit();
        // Storing the Bundle in the field lets a later date change resend the same filter.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                bundle = (Bundle) obj;
                requesData(bundle);
            }
        });
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);

    }
    /**
     * Parses the shown year and month, joined by a dash, with the yyyy-MM pattern to preset the
     * dialog. On confirm it writes the picked values back and reloads with the stored filter.
     */
    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                yearEt.setText(year+"");
                monthEt.setText(monthOfYear+"");
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    /**
     * Ids default to empty strings and are read from the bundle's three keys only when a bundle is
     * passed. Year and month always come from the text views. Only the endpoint and the response
     * type differ from the CpjgFragment request.
     */
    public void requesData(Bundle bundle) {
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);
        if (bundle != null) {
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWS.asmx/ShopCXInfoReport");
        RequestParams params = HttpUtil.params(path);
        // Two-minute connect timeout (120 * 1000 ms).
        params.setConnectTimeout(120*1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // Any older pending request is cancelled, so only the newest request handle is kept.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Only the first table type is used, so the other three are wildcards, and Gson
                // reads table0 as a list of CxfxEntity.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<CxfxEntity, ?, ?, ?>>>(){}.getType();
                JsonObjModel<AnalyzeComEntity<CxfxEntity, ?, ?, ?>> jsonObjModel = GsonUtil.GsonToBean(s, type);
                // On failure the server message is shown in a toast and the list keeps its
                // previous adapter.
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
     * A new adapter replaces the old one on each reply. Even positions get cell_pink and odd
     * positions get white. Both branches set a colour because recycled rows keep their old one.
     * The columns show getTYPE, getPlanNum, getSJNum and getPoint in that order.
     */
    private void setData(AnalyzeComEntity<CxfxEntity, ?, ?, ?> data) {
        List<CxfxEntity> table0 = data.getTable0();

        CommonAdapter<CxfxEntity> zlAdapter = new CommonAdapter<CxfxEntity>(activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, CxfxEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() %2 == 0) {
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

    /**
     * The pending request is cancelled after unbind, because a late success would set an adapter
     * on the now-null table0Lv.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
