/*
 * Shows a four-column table for a chosen year, month and filter selection, loaded from a report
 * endpoint. onCreateView binds the views. Then init fills year and month with the current date and
 * installs a SelectTabFragment whose selection bundle starts a reload. After that a first,
 * unfiltered request goes out. Tapping the date opens a month-year picker that writes back to the
 * views and reloads with the last stored bundle. requesData reads its period from the views, so
 * they must be filled before it runs, and it shares the post handle with onDestroyView, which
 * cancels any pending call.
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
import cn.brimetec.ammssh.entity.analyze.XptgEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新品推广
 */
public class XptgFragment extends BasePerPramFragment {

    @Bind(R.id.count_lv)
    UnScrollListView countLv;
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;

    /**
     * Handle of the latest report request. Each call to requesData cancels the previous request
     * before replacing it, so at most one request is in flight.
     */
    private Callback.Cancelable post;
    /**
     * Child fragment holding the filter tabs; init creates and attaches it.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Last bundle reported by the tab fragment. It stays null until the first selection, so a date
     * change before then sends empty filter ids.
     */
    private Bundle bundle;

    public static XptgFragment newInstance() {
        Bundle args = new Bundle();
        XptgFragment fragment = new XptgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xptg, container, false);
        // Binding must come first because init and requesData both read yearTv and monthTv.
        ButterKnife.bind(this, view);
        init();
        // The first load passes no bundle, so SupDepID, DepID and YWPersonID go out as empty
        // strings.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March comes back as 2 and is shown as 3.
        int month = localCalendar.get(Calendar.MONTH) + 1;
        yearTv.setText("" + year);
        monthTv.setText("" + month);
        // The tab fragment goes into the child fragment manager, so it lives inside this
        // fragment's layout at select_tab_fl.
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                // The selection object is cast to Bundle; any other type throws ClassCastException
                // here.
                bundle = (Bundle) obj;
                requesData(bundle);
            }
        });
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        // The picker is hosted by the activity's fragment manager and is given the two views so it
        // can read its start value from them and write the result back.
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }

    /**
     * 年月时间选择
     *
     * @param fragmentManager
     * @param yearEt
     * @param monthEt
     */
    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // Joins the two view texts with a dash to fit the "yyyy-MM" pattern that seeds the picker.
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();

        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                yearEt.setText("" + year);
                monthEt.setText("" + monthOfYear);
                // Reloads with the stored bundle, so the current filter selection carries over to
                // the new period.
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    /**
     * The parameter, not the field of the same name, decides the filter; when it is null, all
     * three ids stay empty.
     */
    public void requesData(Bundle bundle) {
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, which then replaces the
            // empty-string default.
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/ShopNewYJInfoReport");
        RequestParams params = HttpUtil.params(path);
        // 设置超时时间
        params.setConnectTimeout(2 * 60 * 1000);
        // The signed-in person id from ShareData is sent with every request, along with the filter
        // ids and the period.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);

        // Cancelling before replacing the handle stops a response for an earlier selection from
        // arriving after the newer request has been sent.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the full nested generic type for Gson;
                // only the first type argument of AnalyzeComEntity is fixed and read.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<XptgEntity, ?, ?, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<XptgEntity, ?, ?, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the server reports failure, its message is shown as a short toast and the
                // list keeps its previous rows.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<XptgEntity, ?, ?, ?> data = jsonObjModel.getData();
                    // Only table0 of the response feeds the list.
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
     * A new adapter is built for each response, so the list shows exactly the given rows with no
     * shared backing list.
     */
    private void setData(List<XptgEntity> promCountEntities) {
        CommonAdapter<XptgEntity> adapter = new CommonAdapter<XptgEntity>(activity, promCountEntities, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, XptgEntity item) {
                View convertView = helper.getConvertView();
                // Rows alternate by position: 0, 2, 4 are pink and 1, 3 are white. Both branches
                // set a colour because a recycled row view keeps the background from its earlier
                // position.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getCPX());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getSJNum());
                helper.setText(R.id.column4, item.getPoint());
            }
        };
        countLv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears countLv, so the pending request is cancelled to keep its callback from
        // calling setData on a cleared field.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
