/*
 * Shows a monthly report as one titled table per product line, fetched by posting the chosen year,
 * month and filter ids to the ShopJGInfoReport service. onCreateView binds the views, sets the
 * date labels to the current month, embeds a selection tab fragment and sends a first request with
 * no filter. Later requests come from a tab selection or a month picked in the dialog, and both
 * reuse the last stored bundle. Each response refills the shared datas and titles lists, which the
 * outer adapter reads, and every outer row builds its own inner adapter over its group.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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
import cn.brimetec.ammssh.entity.analyze.WljgEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WljgFragment extends BasePerPramFragment {

    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.datas_lv)
    ListView datasLv;
    /**
     * Handle of the request in flight. A new request cancels it before starting, and onDestroyView
     * cancels it once the views are released.
     */
    private Callback.Cancelable post;
    /**
     * One entry per non-empty group in the response, in key order. The outer adapter holds this
     * same list object, so it is cleared and refilled rather than replaced.
     */
    List<List<WljgEntity>> datas = new ArrayList<>();
    /**
     * The title of each entry of datas: pro_line_sh at the list's position under "data".
     */
    List<String> titles = new ArrayList<>();
    private CommonAdapter<List<WljgEntity>> adapter;
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter chosen in the tab fragment. While it is null, requests send empty strings for
     * all three ids.
     */
    private Bundle bundle;
    /**
     * Product line names from the pro_line_sh array, loaded in init and indexed by a group's
     * position under "data".
     */
    private String[] proLines;

    public static WljgFragment newInstance() {
        Bundle args = new Bundle();
        WljgFragment fragment = new WljgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyze_wljg_sh, container, false);
        ButterKnife.bind(this, view);
        // init writes to yearTv and monthTv, so it must run after ButterKnife.bind. initSet must
        // also run before the first response arrives, because onSuccess calls notifyDataSetChanged
        // on the adapter.
        init();
        initSet();

        // The first load passes no bundle, so SupDepID, DepID and YWPersonID go out as empty
        // strings.
        requesData(null);
        return view;
    }

    private void init() {
        proLines = getResources().getStringArray(R.array.pro_line_sh);
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added: for the third month get returns 2 and
        // the label shows 3.
        int month = localCalendar.get(Calendar.MONTH) + 1;
        yearTv.setText(year + "");
        monthTv.setText(month + "");

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // Each selection replaces the stored bundle and reloads, so later date changes keep the
        // same filter.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData(bundle);
            }
        });
    }

    private void initSet() {
        // The adapter wraps datas directly and lays out each group with item_khjg, filling it
        // through bindData.
        adapter = new CommonAdapter<List<WljgEntity>>(activity, datas,
                R.layout.item_khjg) {

            @Override
            public void convert(ViewHolder helper, List<WljgEntity> item) {
                bindData(helper,item);
            }
        };
        datasLv.setAdapter(adapter);
    }

    /**
     * The title was taken from pro_line_sh by the group's position under "data", so pro_line_sh
     * needs at least as many entries as there are groups. indexOf compares by content, so two
     * equal groups both take the first group's title.
     */
    private void bindData(ViewHolder helper, List<WljgEntity> item) {
        int index = datas.indexOf(item);
        String proLine = titles.get(index);
        helper.setText(R.id.title_tv, proLine);

        // Each outer row gets a fresh inner adapter over its own group, so a recycled row's nested
        // list is rebuilt on every bind.
        ListView listView = helper.getView(R.id.datas_lv);
        CommonAdapter<WljgEntity> itemAdapter = new CommonAdapter<WljgEntity>(
                activity, item, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, WljgEntity item) {
                View convertView = helper.getConvertView();
                // Rows are striped by position: 0, 2 and 4 are pink, 1 and 3 are white.
                if (helper.getPosition() % 2 == 0) {
                    convertView
                            .setBackgroundColor(getResources().getColor(
                                    R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(
                            R.color.white));
                }
                helper.setText(R.id.column1, item.getShopType());
                helper.setText(R.id.column2, item.getXQNum());
                helper.setText(R.id.column3, item.getXZNum());
                helper.setText(R.id.column4, item.getSumNum());
            }
        };
        listView.setAdapter(itemAdapter);
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick(){
        // The dialog is shown through the activity's fragment manager, not this fragment's child
        // manager.
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }

    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // The two labels are joined with a dash and parsed with pattern yyyy-MM, so the picker
        // opens on the month currently shown.
        final String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The labels are written before requesting, because requesData reads year and
                // month from the labels, not from the callback arguments.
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

        // Year and month come from the labels, which only init and the picker set.
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);

        // Bundle.getString returns null for a missing key, replacing the empty-string default.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/ShopJGInfoReport");
        RequestParams params = HttpUtil.params(path);
        // The connect timeout is in milliseconds: 120 * 1000 is two minutes.
        params.setConnectTimeout(120 * 1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);

        // The earlier request is stopped before a new one is sent, so two responses for different
        // filters do not both refill the shared lists.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // Both lists are cleared before parsing, so a response that fails partway
                    // leaves only the groups read so far. The catch still notifies the adapter, so
                    // the table matches the lists.
                    datas.clear();
                    titles.clear();
                    int position = 0;

                    JSONObject json = new JSONObject(result);
                    // "data" must be an object whose values are JSON arrays of entries. The keys
                    // are visited in the order keys() yields them.
                    JSONObject datasJson = json.getJSONObject("data");

                    Iterator<String> keys = datasJson.keys();
                    while (keys.hasNext()) {
                        String nextKey = keys.next();
                        // getString returns the array's JSON text, which Gson then parses into a
                        // list through the TypeToken type.
                        String datasJsonString = datasJson.getString(nextKey);

                        Type type = new TypeToken<List<WljgEntity>>() {
                        }.getType();
                        List<WljgEntity> xsyjEntities = GsonUtil.GsonToBean(datasJsonString, type);

                        // Null or empty groups are dropped; a later group keeps the title of its
                        // own position.
                        if (xsyjEntities != null && xsyjEntities.size() > 0) {
                            titles.add(proLines[position]);
                            datas.add(xsyjEntities);
                        }
                        // position counts every key, dropped ones included. Example: with keys A
                        // (empty) and B (two entries), datas holds B's list and titles holds
                        // proLines[1].
                        position++;
                    }

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Logged under the AMMS tag. This also catches an index past the end of
                    // proLines when the response has more keys than the array has entries.
                    Log.e("AMMS", e.getMessage(), e);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void bindData(ViewHolder helper, WljgEntity item) {
        View convertView = helper.getConvertView();
        if (helper.getPosition() % 2 == 0) {
            convertView
                    .setBackgroundColor(getResources()
                            .getColor(R.color.cell_pink));
        } else {
            convertView.setBackgroundColor(getResources().getColor(
                    R.color.white));
        }
        helper.setText(R.id.column1, item.getShopType());
        helper.setText(R.id.column2, item.getXQNum());
        helper.setText(R.id.column3, item.getXZNum());
        helper.setText(R.id.column4, item.getSumNum());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fields are unbound before the pending request is cancelled, so nothing holds the
        // released views once this returns.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
