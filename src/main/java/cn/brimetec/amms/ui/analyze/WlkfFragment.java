/*
 * Shows a monthly report table fetched from the ShopCreateInfoReport endpoint, filtered by year,
 * month and the IDs chosen in a child SelectTabFragment. onCreateView binds the views, fills year
 * and month with the current date, embeds the tab fragment and loads once with no filter; after
 * that, a tab selection or a picked month calls requesData again. requesData reads year and month
 * back from the text views, posts them with the filter IDs, and on success hands table0 of the
 * parsed reply to setData, which rebuilds the list adapter.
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
import cn.brimetec.ammssh.entity.analyze.WlkfEntity;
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
 * 门店新开发统计
 */

public class WlkfFragment extends BasePerPramFragment {

    @Bind(R.id.count_lv)
    UnScrollListView countLv;
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter received from the tab fragment; null until the first selection, and reused when
     * the month changes so the filter is kept.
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
        // Views must be bound before init and requesData, since both read yearTv and monthTv.
        ButterKnife.bind(this, view);
        init();
        // The first load passes null, so all three filter IDs are sent as empty strings.
        requesData(null);
        return view;
    }

    private void init() {
        Calendar localCalendar= Calendar.getInstance();
        int year = localCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added: March gives 2 and is shown as 3.
        int month = localCalendar.get(Calendar.MONTH)+1;
        yearTv.setText(""+year);
        monthTv.setText(""+month);
        FragmentTransaction fragmentTransaction=getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The tab fragment's callback hands back a Bundle, which is stored in the field and used
        // at once to reload.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {

            @Override
            public void onSelect(Object data) {
                bundle= (Bundle) data;
                requesData(bundle);
            }
        });
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(),yearTv,monthTv);
    }
    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // Joins the two texts as year-month, so month text 3 gives a string ending in -3, which is
        // parsed with pattern yyyy-MM to preset the picker.
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                yearEt.setText("" + year);
                // The new values go into the text views first because requesData reads year and
                // month from them; the stored tab filter is passed so the area choice survives.
                monthEt.setText("" + monthOfYear);
                requesData(bundle);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    /**
     * Only the latest request is held; each call cancels the earlier one before it overwrites it,
     * so onDestroyView has just that one to cancel.
     */
    private org.xutils.common.Callback.Cancelable post;

    /**
     * The bundle parameter, not the field, supplies the filter IDs; year and month always come
     * from the text views.
     */
    public void requesData(Bundle bundle) {
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        String year = EditTextUtil.getText(yearTv);
        String month = EditTextUtil.getText(monthTv);
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("/ZDReportWS.asmx/ShopCreateInfoReport");
        RequestParams params = HttpUtil.params(path);
        // Connect timeout of 120000 ms, that is two minutes.
        params.setConnectTimeout(120000);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("Year", year);
        params.addBodyParameter("Month", month);
        // Cancel a request still running so an earlier, slower reply cannot overwrite the table
        // built for the new filter.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken subclass keeps the full generic type so table0 can be parsed as a
                // list of WlkfEntity.
                Type type = new TypeToken<JsonObjModel<AnalyzeComEntity<WlkfEntity, ?, ?, ?>>>() {
                }.getType();
                JsonObjModel<AnalyzeComEntity<WlkfEntity, ?, ?, ?>> jsonObjModel = (JsonObjModel<AnalyzeComEntity<WlkfEntity, ?, ?, ?>>) GsonUtil.GsonToBean(result, type);
                // On a failed status the server message is shown and the table already on screen
                // is left as it is.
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
     * A new adapter is set on each reply, replacing all previous rows.
     */
    private void setData(List<WlkfEntity> promCountEntities) {
        CommonAdapter<WlkfEntity> adapter = new CommonAdapter<WlkfEntity>(activity, promCountEntities, R.layout.item_table_column4) {

            @Override
            public void convert(ViewHolder helper, WlkfEntity item) {
                View convertView = helper.getConvertView();
                // Rows alternate colours by position: 0 pink, 1 white, 2 pink, and so on.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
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
        // Unbinding has just nulled the views, so the held request is cancelled here.
        if (post != null) {
            if (!post.isCancelled()) {
                post.cancel();
            }
        }
    }
}
