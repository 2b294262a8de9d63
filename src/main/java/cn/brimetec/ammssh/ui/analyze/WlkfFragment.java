/*
 * Shows one four-column table of report rows for the chosen year and month, fetched by posting
 * filters to the ShopCreateInfoReport service. onCreateView binds the views, sets the labels to
 * the current month, embeds a selection tab fragment and sends an unfiltered first request. Later
 * requests come from a tab selection or a month picked in the dialog, and both reuse the stored
 * bundle. A successful response is unwrapped to its table0 rows, which get a new adapter on the
 * count list; otherwise the server's message is shown as a toast.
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
import cn.brimetec.ammssh.entity.analyze.WlkfEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WlkfFragment extends BasePerPramFragment {

    @Bind(R.id.count_lv)
    UnScrollListView countLv;
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    /**
     * Handle of the request in flight. It is cancelled before each new request and again in
     * onDestroyView.
     */
    private Callback.Cancelable post;
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter from the tab fragment. While it is null, the three ids are sent as empty
     * strings.
     */
    private Bundle bundle;

    public static WlkfFragment newInstance() {
        Bundle args = new Bundle();
        WlkfFragment fragment = new WlkfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wlkf, container, false);
        ButterKnife.bind(this, view);
        init();
        // The first load passes no bundle, so only PersonID, Year and Month carry values.
        requesData(null);
        return view;
    }

    private void init() {

        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one turns 2 into a label of 3.
        int month = localCalendar.get(Calendar.MONTH) + 1;
        yearTv.setText(year + "");
        monthTv.setText(month + "");

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // Each selection stores its bundle and reloads, so later picker changes keep the same
        // filter.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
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
        final String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        // The labels are joined with a dash and parsed as yyyy-MM, so the picker starts on the
        // displayed month.
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The labels are updated first because requesData reads the date from them, not
                // from the callback arguments.
                yearEt.setText(year + "");
                monthEt.setText(monthOfYear + "");
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    public void requesData(Bundle bundle) {
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";

        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);

        // Bundle.getString yields null for any missing key, replacing the empty default.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/ShopCreateInfoReport");
        RequestParams params = HttpUtil.params(path);
        // 120 * 1000 milliseconds is a two-minute connect timeout.
        params.setConnectTimeout(120 * 1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);

        // The earlier request is stopped before a new one is sent, so only the latest filter's
        // request is still running.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The wildcards leave the other three tables of the wrapper untyped; only the
                // first type argument, used for table0, is read here.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<WlkfEntity, ?, ?, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<WlkfEntity, ?, ?, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On failure the table keeps its previous rows and only the server's message is
                // shown.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<WlkfEntity, ?, ?, ?> data = jsonObjModel.getData();

                    setData(data.getTable0());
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
     * Each call installs a new adapter over the given list instead of updating the old one, so the
     * table always shows exactly the latest response.
     */
    private void setData(List<WlkfEntity> promCountEntities) {
        CommonAdapter<WlkfEntity> adapter = new CommonAdapter<WlkfEntity>(
                activity, promCountEntities, R.layout.item_table_column4) {

            @Override
            public void convert(ViewHolder helper, WlkfEntity item) {
                View convertView = helper.getConvertView();
                // Rows are striped by position: even positions are pink and odd ones white.
                if (helper.getPosition() % 2 == 0) {
                    convertView
                            .setBackgroundColor(getResources().getColor(
                                    R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(
                            R.color.white));
                }
                // The columns are shop type, planned number, number and point, in that order.
                helper.setText(R.id.column1, item.getShopType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getNum());
                helper.setText(R.id.column4, item.getPoint());
            }
        };

        countLv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
