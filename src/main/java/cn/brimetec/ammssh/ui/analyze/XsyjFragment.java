/*
 * Shows a list of rows for a chosen year, month and filter selection, loaded from a report
 * endpoint. init fills year and month with the current date, installs a SelectTabFragment whose
 * selection bundle starts a reload, and attaches one adapter over the datas list. Then
 * onCreateView sends a first, unfiltered request. The date picker writes back to the views and
 * reloads with the last stored bundle. Each response rebuilds datas in place and notifies the
 * adapter. onDestroyView cancels the request held in post.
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
import android.widget.ListView;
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
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.MonthYearPickerDialog;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.analyze.XsyjEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 销售业绩
 */
public class XsyjFragment extends BasePerPramFragment {
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.datas_lv)
    ListView datasLv;
    /**
     * Handle of the latest request. requesData cancels the old one before replacing it, and
     * onDestroyView cancels the last one.
     */
    private Callback.Cancelable post;
    private SelectTabFragment selectTabFragment;
    private CommonAdapter<XsyjEntity> adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so assigning a new list would leave the adapter showing the old one.
     */
    List<XsyjEntity> datas = new ArrayList<>();
    /**
     * Last bundle from the tab fragment. It is null until the first selection, so date changes
     * before then send empty filter ids.
     */
    private Bundle bundle;

    public static XsyjFragment newInstance() {
        Bundle args = new Bundle();
        XsyjFragment fragment = new XsyjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xsyj_sh, container, false);
        // Binding must come before init and requesData, which both read the bound views.
        ButterKnife.bind(this, view);
        init();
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
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                // The selection object is cast to Bundle, then stored for later date changes and
                // used at once to reload.
                bundle = (Bundle) obj;
                requesData(bundle);
            }
        });
        // The adapter is created once over datas; later responses update that shared list instead
        // of building a new adapter.
        adapter = new CommonAdapter<XsyjEntity>(activity, datas, R.layout.xsyj_pro_item) {
            @Override
            public void convert(ViewHolder helper, XsyjEntity item) {
                bindData(helper, item);
            }
        };
        datasLv.setAdapter(adapter);
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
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
                // Reloads with the stored bundle, so the filter selection carries over to the new
                // period.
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
        // The parameter decides the filter; when it is null, all three ids stay empty strings, and
        // a missing key makes getString return null.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/CusSellInfoReport");
        RequestParams params = HttpUtil.params(path);
        // 设置超时时间
        params.setConnectTimeout(2 * 60 * 1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);

        // Cancelling before replacing the handle stops a response for an earlier selection from
        // arriving after the newer request.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // The response must be a JSON object with an object under "data"; otherwise a
                    // JSONException goes to the catch below.
                    JSONObject resultObj = new JSONObject(result);
                    JSONObject datasJson = resultObj.getJSONObject("data");
                    // Cleared here so a new response replaces the earlier rows instead of adding
                    // to them.
                    datas.clear();
                    // Each key of data holds a JSON array string, and only its first element
                    // becomes a row. For example, data {"a":"[{..},{..}]","b":"[]"} gives one row,
                    // from "a". Rows follow the order of keys().
                    for (Iterator<String> iter = datasJson.keys(); iter.hasNext(); ) {
                        String next = iter.next();
                        String datasJsonString = datasJson.getString(next);
                        Type type = new TypeToken<List<XsyjEntity>>() {
                        }.getType();
                        List<XsyjEntity> xsyjEntities = GsonUtil.GsonToBean(datasJsonString, type);
                        // Null or empty lists add no row, so a key can vanish from the table
                        // without any error.
                        if (xsyjEntities != null && xsyjEntities.size() > 0) {
                            datas.add(xsyjEntities.get(0));
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Fills the title and the four columns of one row; the adapter's convert calls it for each
     * visible item.
     */
    private void bindData(ViewHolder helper, XsyjEntity item) {
        helper.setText(R.id.title, item.getType());
        helper.setText(R.id.column1, item.getCusType());
        helper.setText(R.id.column2, item.getSRMoney());
        helper.setText(R.id.column3, item.getGZMoney());
        helper.setText(R.id.column4, item.getPoint());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and cancelling the pending request keeps its callback
        // from notifying an adapter whose list is no longer shown.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
