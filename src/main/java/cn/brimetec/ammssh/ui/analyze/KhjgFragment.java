/*
 * Shows a report grouped into sections: each non-empty list under "data" in the response becomes
 * one row of an outer list view, with its own inner three-column table and a title from the
 * pro_line_sh string array. On view creation the fragment sets the current year and month, adds
 * the selection tab child, attaches one outer adapter over datas, and posts a request with no
 * filters. Tab selections and month picks post again with the last selection. Each response clears
 * datas and titles and refills them in step, then notifies the adapter. Only the latest request
 * stays live, and destroying the view cancels it.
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
import cn.brimetec.ammssh.entity.analyze.KhjgEntitiy;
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

public class KhjgFragment extends BasePerPramFragment {

    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.datas_lv)
    ListView datasLv;

    /**
     * Holds the last tab selection; it stays null until one is made, so date changes before then
     * send empty filters.
     */
    private Bundle bundle;
    private SelectTabFragment selectTabFragment;
    /**
     * Created once in initSet and reused; new data reaches the view through datas followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter<List<KhjgEntitiy>> adapter;

    /**
     * Loaded in init and indexed by each key's position while a response is parsed.
     */
    private String[] proLines;

    /**
     * The outer rows: each entry is one group's rows, at the same index as its title in titles.
     */
    List<List<KhjgEntitiy>> datas = new ArrayList<>();
    /**
     * The title of each entry of datas: pro_line_sh at the list's position under "data".
     */
    List<String> titles = new ArrayList<>();

    private Callback.Cancelable post;

    public static KhjgFragment newInstance() {
        Bundle args = new Bundle();
        KhjgFragment fragment = new KhjgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khjg_sh, container, false);
        ButterKnife.bind(this, view);
        // init must run before requesData because requesData reads the year and month views;
        // initSet must run before it because the response callback calls the adapter.
        init();
        initSet();
        requesData(null);
        return view;
    }

    private void init() {
        proLines = getResources().getStringArray(R.array.pro_line_sh);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0: March reads 2 and is shown as "3".
        int month = calendar.get(Calendar.MONTH) + 1;
        yearTv.setText(year + "");
        monthTv.setText(month + "");

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                // The event object is cast to Bundle and stored so that later month picks reuse
                // the same filters.
                bundle = (Bundle) obj;
                requesData(bundle);
            }
        });
    }

    private void initSet() {
        // The adapter gets the datas list, which onSuccess clears and refills in place before
        // notifying.
        adapter = new CommonAdapter<List<KhjgEntitiy>>(activity, datas, R.layout.item_khjg) {
            @Override
            public void convert(ViewHolder helper, List<KhjgEntitiy> item) {
                bindData(helper, item);
            }
        };
        datasLv.setAdapter(adapter);
    }

    /**
     * 绑定数据
     */
    private void bindData(ViewHolder helper, List<KhjgEntitiy> item) {
        // The title was taken from pro_line_sh by the list's position under "data", so pro_line_sh
        // needs at least as many entries as there are lists.
        int index = datas.indexOf(item);
        // The index comes from searching datas, not from the row position. It lines up with titles
        // because both lists are filled together.
        String proLine = titles.get(index);
        helper.setText(R.id.title_tv, proLine);

        ListView listView = (ListView) helper.getView(R.id.datas_lv);
        // Each bind builds a new inner adapter over that group's rows.
        CommonAdapter<KhjgEntitiy> itemAdapter = new CommonAdapter<KhjgEntitiy>(activity, item, R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, KhjgEntitiy item) {

                View convertView = helper.getConvertView();
                // Even inner rows are pink and odd rows white, counted separately within each
                // group.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getCusType());
                helper.setText(R.id.column2, item.getNUM());
                helper.setText(R.id.column3, item.getSellMoney());
            }
        };
        listView.setAdapter(itemAdapter);
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }

    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picked values are written into the views first, because requesData reads
                // year and month back from them.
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
        String supDepID = "";
        String depID = "";
        // Empty ids are sent when no selection has been made.
        String yWPersonID = "";//业务员的ID
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);

        // Bundle.getString returns null for a missing key.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("/ZDReportWSSH.asmx/CusJGInfoReport");
        RequestParams params = HttpUtil.params(path);
        // 120000 ms is a two-minute connect timeout.
        params.setConnectTimeout(120000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);

        // Cancelling the earlier request keeps a stale response from refilling datas after a newer
        // request.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // Both lists are cleared together so their indexes stay paired; a parse
                    // failure then leaves only the groups read before it.
                    datas.clear();
                    titles.clear();
                    // The position counts every key, including skipped ones. If the first key's
                    // list is empty and the second has two rows, datas[0] is that list with the
                    // title proLines[1].
                    int position = 0;
                    // A response without a "data" object throws JSONException here, which the
                    // catch below handles.
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String nextKey = keys.next();
                        // getString returns the value as JSON text, which Gson then parses into a
                        // list of entries.
                        String datasJson = jsonObject.getString(nextKey);
                        Type type = new TypeToken<List<KhjgEntitiy>>() {
                        }.getType();
                        List<KhjgEntitiy> xsyjEntities = (List<KhjgEntitiy>) GsonUtil.GsonToBean(datasJson, type);
                        // Null and empty lists are skipped; a later list keeps the title of its
                        // own position.
                        if (xsyjEntities != null && xsyjEntities.size() > 0) {
                            // If there are more keys than pro_line_sh entries, this index throws,
                            // and the catch below handles the error.
                            titles.add(proLines[position]);
                            datas.add(xsyjEntities);
                        }
                        position++;
                    }

                    // Notifying makes the outer list view rebuild its rows from the refilled
                    // datas.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any parse error is logged, and the list view shows what was read so far.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // Cancelling here keeps a late response from calling the adapter after the views were
        // unbound.
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
