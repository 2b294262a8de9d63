/*
 * Shows a four-table report for a chosen year and month, filtered by ids picked in a
 * SelectTabFragment child. onCreateView binds the views, init fills the date fields with the
 * current year and month and attaches the child, and then an unfiltered request is sent. Picking a
 * filter in the child, or a month in the picker, calls requesData again, and a successful reply is
 * parsed and handed to setData, which fills each list through its own CommonAdapter. The bundle
 * field keeps the last filter so date changes reuse it, and post holds the one request that may
 * still be pending.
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
import cn.brimetec.ammssh.entity.analyze.CpjgBgEntity;
import cn.brimetec.ammssh.entity.analyze.CpjgBxEntity;
import cn.brimetec.ammssh.entity.analyze.CpjgKtEntity;
import cn.brimetec.ammssh.entity.analyze.CpjgXyjEntity;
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

/**
 * 产品结构报表页面
 */
public class CpjgFragment extends BasePerPramFragment {

    /**
     * There is one list per response table. bx and kt rows use the five-column item layout, and bg
     * and xyj rows use the four-column one.
     */
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.bx_lv)
    UnScrollListView bxLv;
    @Bind(R.id.bg_lv)
    UnScrollListView bgLv;
    @Bind(R.id.xyj_lv)
    UnScrollListView xyjLv;
    @Bind(R.id.kt_lv)
    UnScrollListView ktLv;

    /**
     * Child fragment that supplies the filter ids through its onSelect callback.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Handle of the most recent report request, kept so it can be cancelled.
     */
    private Callback.Cancelable post;
    /**
     * Last filter Bundle received from selectTabFragment. It stays null until the first selection,
     * so requests before then send empty ids.
     */
    private Bundle bundle;

    /**
     * Factory with an empty arguments Bundle; this class never reads it.
     */
    public static CpjgFragment newInstance() {
        Bundle args = new Bundle();
        CpjgFragment fragment = new CpjgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before init, which writes to yearTv and monthTv. The first request
        // comes last because it reads those two texts, and it passes null, so all three filter ids
        // go out empty.
        View view = inflater.inflate(R.layout.fragment_analyze_cpjg, container, false);
        ButterKnife.bind(this, view);

        init();
        requesData(null);
        return view;
    }

    private void init() {
        // 选择时间
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and is shown as 3, and the server
        // receives a month from 1 to 12.
        int month = localCalendar.get(Calendar.MONTH)+1;
        yearTv.setText(""+year);
        monthTv.setText(""+month);

        // 选择大区、部门和业务员
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The child replaces whatever sits in select_tab_fl. Its listener stores the chosen Bundle
        // in the field before requesting, so later date changes keep the same filter.
        selectTabFragment = SelectTabFragment.newInstance();
        ft.replace(R.id.select_tab_fl, selectTabFragment);
        ft.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                bundle = (Bundle) obj;
                requesData(bundle);
            }
        });
    }

    /**
     * Both date views open the same picker, because year and month are chosen together.
     */
    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);

    }
    /**
     * Presets the dialog with the date now shown. It joins the year text, a dash and the month
     * text and parses the result with the yyyy-MM pattern, so a month text of 7 gives a string
     * ending in -7. On confirm it writes the picked values back into the two given views and
     * reloads with the stored filter.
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
     * Builds and posts the report request. Year and month always come from the two text views. The
     * three ids stay empty strings unless a bundle is passed, and then they are read from its
     * daqu_id_key, dep_id_key and yw_id_key entries. The parameter shadows the bundle field.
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

        String path = HttpPath.getPath("/ZDReportWS.asmx/ShopProductInfoReport");
        RequestParams params = HttpUtil.params(path);
        // 120 * 1000 ms gives a two-minute connect timeout.
        params.setConnectTimeout(120*1000);
        // PersonID always comes from ShareData, whatever filter is chosen.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // Only the latest request handle is kept, so an earlier pending one is cancelled first and
        // onDestroyView then has just that one to cancel.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The TypeToken keeps all four element types, so Gson builds each table as a list
                // of its own entity class.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<CpjgBxEntity, CpjgBgEntity, CpjgXyjEntity, CpjgKtEntity>>>(){}.getType();
                JsonObjModel<AnalyzeComEntity<CpjgBxEntity, CpjgBgEntity, CpjgXyjEntity, CpjgKtEntity>> jsonObjModel = GsonUtil.GsonToBean(s, type);
                // An unsuccessful reply shows its message in a short toast and leaves the lists as
                // they were.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<CpjgBxEntity, CpjgBgEntity, CpjgXyjEntity, CpjgKtEntity> data = jsonObjModel.getData();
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
     * Builds four new adapters on every reply, so each list shows only the latest data. In each
     * adapter the first column is the type and the remaining columns are the entity's point
     * getters in the order called.
     */
    private void setData(AnalyzeComEntity<CpjgBxEntity, CpjgBgEntity, CpjgXyjEntity, CpjgKtEntity> data) {
        List<CpjgBxEntity> table0 = data.getTable0();
        List<CpjgBgEntity> table1 = data.getTable1();
        List<CpjgXyjEntity> table2 = data.getTable2();
        List<CpjgKtEntity> table3 = data.getTable3();

        CommonAdapter<CpjgBxEntity> bxAdapter = new CommonAdapter<CpjgBxEntity>(activity, table0, R.layout.item_table_column5) {
            @Override
            public void convert(ViewHolder helper, CpjgBxEntity item) {
                View convertView = helper.getConvertView();
                // Even positions 0, 2, 4 get cell_pink and odd positions 1, 3, 5 get white, which
                // stripes the table. Both branches set a colour because a recycled convertView may
                // still carry the other row's colour.
                if (helper.getPosition() %2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }

                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getFLPoint());
                helper.setText(R.id.column3, item.getYLPoint());
                helper.setText(R.id.column4, item.getZLPoint());
                helper.setText(R.id.column5, item.getSumPoint());
            }
        };
        bxLv.setAdapter(bxAdapter);

        // bg rows, like xyj rows, fill only four columns, so they use the four-column item layout.
        CommonAdapter<CpjgBgEntity> bgAdapter = new CommonAdapter<CpjgBgEntity>(activity, table1, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, CpjgBgEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() %2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }

                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getDXPoint());
                helper.setText(R.id.column3, item.getDKPoint());
                helper.setText(R.id.column4, item.getBLPoint());
            }
        };
        bgLv.setAdapter(bgAdapter);

        CommonAdapter<CpjgXyjEntity> xyjAdapter = new CommonAdapter<CpjgXyjEntity>(activity, table2, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, CpjgXyjEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() %2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }

                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getBZDPoint());
                helper.setText(R.id.column3, item.getQZDPoint());
                helper.setText(R.id.column4, item.getGTPoint());
            }
        };
        xyjLv.setAdapter(xyjAdapter);

        // kt rows need five columns, like bx rows.
        CommonAdapter<CpjgKtEntity> ktAdapter = new CommonAdapter<CpjgKtEntity>(activity, table3, R.layout.item_table_column5) {
            @Override
            public void convert(ViewHolder helper, CpjgKtEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() %2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }

                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getBPPoint());
                helper.setText(R.id.column3, item.getBPGPoint());
                helper.setText(R.id.column4, item.getDPPoint());
                helper.setText(R.id.column5, item.getDPGPoint());
            }
        };
        ktLv.setAdapter(ktAdapter);
    }

    /**
     * unbind nulls the view fields first. The pending request is then cancelled, because its
     * success path would set adapters on list fields that are now null.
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
