/*
 * Shows a monthly report as three four-column tables, for a chosen year and month and optional
 * filter ids. On view creation the fragment fills year and month from today, embeds a
 * SelectTabFragment as a child and posts the report request. Picking a tab or a new date posts the
 * request again. Each JSON response, on success, fills three non-scrolling lists through one
 * shared row binder. The bundle field keeps the last tab selection for reuse after date changes,
 * and the post field holds the one request still in flight.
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
import cn.brimetec.ammssh.entity.analyze.XsyjEntity;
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

public class XsyjFragment extends BasePerPramFragment {
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.zl_lv)
    UnScrollListView zlLv;
    @Bind(R.id.xyj_lv)
    UnScrollListView xyjLv;
    @Bind(R.id.kt_lv)
    UnScrollListView ktLv;
    private SelectTabFragment selectTabFragment;
    /**
     * Last selection delivered by the tab fragment. It stays null until the first selection, so a
     * date change before that requests with no filter ids.
     */
    private Bundle bundle;
    private Callback.Cancelable post;
    public static XsyjFragment newInstance() {
        Bundle args = new Bundle();
        XsyjFragment fragment = new XsyjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xsyj, container, false);
        // Binding must come before init, which writes to yearTv and monthTv. init must come before
        // the request, which reads them.
        ButterKnife.bind(this, view);
        init();
        // The first load passes null, so the three filter ids go out as empty strings.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar = Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1: in March it returns 2 and the field shows 3,
        // with no leading zero.
        int month = localCalendar.get(Calendar.MONTH) + 1;
        yearTv.setText("" + year);
        monthTv.setText("" + month);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // Each selection from the child tab fragment arrives as a Bundle. It is kept in the field
        // for later date changes and triggers a fresh request.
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
        // Joins the two texts with a dash so that the yyyy-MM pattern can parse them into the
        // dialog's starting date.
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
     * Reads year and month from the text views and the ids from the given bundle, then posts them
     * as form fields to CusSellInfoReport. The parameter shadows the bundle field; callers pass
     * either null or that field.
     */
    public void requesData(Bundle bundle) {
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);
        // Without a bundle the three ids keep their empty-string defaults; with one, each is read
        // by its own key.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("/ZDReportWS.asmx/CusSellInfoReport");
        RequestParams params = HttpUtil.params(path);
        // 2 * 60 * 1000 = 120000 milliseconds, a two-minute connect timeout.
        params.setConnectTimeout(2 * 60 * 1000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // Only the latest request is held here, so an earlier one is cancelled first and
        // onDestroyView can cancel the latest.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the nested generic type at run time, so Gson can build three
                // lists of XsyjEntity. The fourth type argument is a wildcard and is not read
                // here.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<XsyjEntity, XsyjEntity, XsyjEntity, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<XsyjEntity, XsyjEntity, XsyjEntity, ?>> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the response flag is false, its message is shown as a short toast and the
                // lists keep their previous content.
                if (jsonObjModel.isSuccess()) {
                    AnalyzeComEntity<XsyjEntity, XsyjEntity, XsyjEntity, ?> data = jsonObjModel.getData();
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
     * Each response builds fresh adapters for table0, table1 and table2 and sets them on zlLv,
     * xyjLv and ktLv, replacing earlier ones. All three share the four-column row layout and
     * bindData.
     */
    private void setData(AnalyzeComEntity<XsyjEntity, XsyjEntity, XsyjEntity, ?> data) {
        List<XsyjEntity> table0 = data.getTable0();
        List<XsyjEntity> table1 = data.getTable1();
        List<XsyjEntity> table2 = data.getTable2();
        CommonAdapter<XsyjEntity> zlAdapter = new CommonAdapter<XsyjEntity>(activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, XsyjEntity item) {
                bindData(helper, item);
            }
        };
        zlLv.setAdapter(zlAdapter);
        CommonAdapter<XsyjEntity> xyjAdapter = new CommonAdapter<XsyjEntity>(activity, table1, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, XsyjEntity item) {
                bindData(helper, item);
            }
        };
        xyjLv.setAdapter(xyjAdapter);
        CommonAdapter<XsyjEntity> ktAdapter = new CommonAdapter<XsyjEntity>(activity, table2, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, XsyjEntity item) {
                bindData(helper, item);
            }
        };
        ktLv.setAdapter(ktAdapter);
    }

    private void bindData(ViewHolder helper, XsyjEntity item) {
        View convertView = helper.getConvertView();
        // Rows alternate by position within their own list: 0, 2, 4 get cell_pink and 1, 3 get
        // white.
        if ((helper.getPosition()) % 2 == 0) {
            convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
        } else {
            convertView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Columns 1 to 4 show CusType, SRMoney, GZMoney and Point, in that order.
        helper.setText(R.id.column1, item.getCusType());
        helper.setText(R.id.column2, item.getSRMoney());
        helper.setText(R.id.column3, item.getGZMoney());
        helper.setText(R.id.column4, item.getPoint());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling after unbind keeps a late response from reaching setData once the list fields
        // are null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
