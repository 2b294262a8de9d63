/*
 * Shows a monthly report as two four-column tables, for a chosen year and month and optional
 * filter ids. Creating the view fills year and month from today, embeds a SelectTabFragment as a
 * child and posts a request to ShopXYInfoReport. A tab selection or a date picked in the dialog
 * posts it again. A successful JSON response fills two non-scrolling lists, each with its own
 * entity type and row binding. The bundle field carries the last tab selection into later date
 * changes, and the post field holds the latest request so it can be cancelled.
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
import cn.brimetec.ammssh.entity.analyze.ZdxxFgEntity;
import cn.brimetec.ammssh.entity.analyze.ZdxxJsEntity;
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

public class ZdxxFragment extends BasePerPramFragment {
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
     * Stays null until the tab fragment first reports a selection. Date changes before then send
     * empty filter ids.
     */
    private Bundle bundle;
    private Callback.Cancelable post;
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
        // The fields must be bound before init writes the current date into them and before
        // requesData reads it back.
        ButterKnife.bind(this, view);
        init();
        // Initial load with no selection, so SupDepID, DepID and YWPersonID are sent empty.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so +1 turns the value into 1 to 12, shown without a
        // leading zero.
        int month = localCalendar.get(Calendar.MONTH) + 1;
        yearTv.setText("" + year);
        monthTv.setText("" + month);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The listener casts each selection to a Bundle, stores it for reuse by the date dialog
        // and requests at once with it.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object data) {
                bundle = (Bundle) data;
                requesData(bundle);
            }
        });
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }

    /**
     * 生成月年选择dialog
     */
    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // The dialog's start date comes from the texts on screen joined as year-month and parsed
        // with the yyyy-MM pattern.
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        final MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                yearEt.setText("" + year);
                monthEt.setText("" + monthOfYear);
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }
    /**
     * Builds the form body from the two text views, the optional bundle ids and the stored person
     * id. The parameter hides the bundle field of the same name; callers pass null or that field.
     */
    public void requesData(Bundle bundle) {
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);
        // A null bundle leaves all three ids as empty strings; otherwise each comes from its key.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("/ZDReportWS.asmx/ShopXYInfoReport");
        RequestParams params = HttpUtil.params(path);
        // The connect timeout is 120000 milliseconds (2 * 60 * 1000), two minutes.
        params.setConnectTimeout(2 * 60 * 1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // An earlier request is cancelled and only the latest is kept, so that onDestroyView can cancel it.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Table0 is read as ZdxxJsEntity and table1 as ZdxxFgEntity; the two remaining
                // type slots are wildcards because this screen shows only two tables.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<ZdxxJsEntity, ZdxxFgEntity, ?, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<ZdxxJsEntity, ZdxxFgEntity, ?, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On a false success flag only the server message is toasted; the lists are not
                // cleared.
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
     * Each response replaces both adapters. table0 goes to table0Lv with plan and actual figures,
     * and table1 goes to table1Lv with shop figures. Both use the four-column row layout.
     */
    private void setData(AnalyzeComEntity<ZdxxJsEntity, ZdxxFgEntity, ?, ?> data) {
        List<ZdxxJsEntity> table0 = data.getTable0();
        List<ZdxxFgEntity> table1 = data.getTable1();
        CommonAdapter<ZdxxJsEntity> zdxxAdapter = new CommonAdapter<ZdxxJsEntity>(activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, ZdxxJsEntity item) {
                View convertView = helper.getConvertView();
                // Even positions in this list get cell_pink and odd ones white, so rows 0 and 2
                // are tinted while row 1 is not.
                if ((helper.getPosition()) % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // Columns show Type, PlanNum, SJNum and Point from ZdxxJsEntity.
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getSJNum());
                helper.setText(R.id.column4, item.getPoint());
            }
        };
        table0Lv.setAdapter(zdxxAdapter);
        CommonAdapter<ZdxxFgEntity> fgjAdapter = new CommonAdapter<ZdxxFgEntity>(activity, table1, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, ZdxxFgEntity item) {
                View convertView = helper.getConvertView();
                // The second list repeats the same alternation, counting its positions from 0
                // independently of the first.
                if ((helper.getPosition()) % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // Columns show Type, ShopNum, XYNum and XYPoint from ZdxxFgEntity.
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
        // The pending request is cancelled after unbind so that its callback does not call setData
        // on list fields that are now null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
