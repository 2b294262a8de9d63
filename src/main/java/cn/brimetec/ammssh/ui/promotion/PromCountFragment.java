/*
 * Shows promotion plan versus finish counts as two three-column tables, one for totals and one for
 * the month. The query uses the year and month from a date picker and the area, office and
 * salesperson chosen in a select tab. init wires both child fragments so a new filter or date
 * reruns requesData, which cancels any pending query before posting. A successful reply goes to
 * setData, which builds fresh adapters each time. init has to run before requesData, because the
 * query reads the date picker that init looks up.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.prom.PromCountEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromCountFragment extends BasePerPramFragment {

    @Bind(R.id.count_lv)
    UnScrollListView countLv;
    @Bind(R.id.count_lv_month)
    UnScrollListView countLvMonth;
    List<PromCountEntity> total_list = new ArrayList<>();
    List<PromCountEntity> month_list = new ArrayList<>();
    private DatePickerFragment datePickerFragment;
    private SelectTabFragment selectTabFragment;
    /**
     * Last filter selection from the select tab. It is null until one is made, and requests then
     * send empty filter IDs.
     */
    private Bundle bundle;
    /**
     * Handle of the pending query. It is cancelled before each new query and in onDestroyView.
     */
    private Callback.Cancelable post;

    /**
     * Both adapters are replaced on every successful reply.
     */
    CommonAdapter<PromCountEntity.TatolEntity> total_adapter;
    CommonAdapter<PromCountEntity.MonthEntity> month_adapter;

    public static PromCountFragment newInstance() {
        Bundle args = new Bundle();
        PromCountFragment fragment = new PromCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prom_count, container, false);
        // Views are bound before init and the first query. init must come before requesData,
        // because requesData reads datePickerFragment, which init assigns.
        ButterKnife.bind(this, view);
        init();
        requesData();
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData();
            }
        });
        // The date picker is looked up by id among the child fragments, so the layout has to
        // provide it. If it were missing, the next line would throw a NullPointerException.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month passed in go unused, because requesData reads them back from
                // the picker.
                requesData();
            }
        });

    }

    public void requesData() {
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        // The date is read from the picker on every call, so a filter change keeps the chosen year
        // and month.
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            //营业区  营业所  业务员
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSaleFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // Cancelling the earlier query keeps its reply from being applied after a newer filter or
        // date was chosen.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<PromCountEntity>>() {
                }.getType();
                JsonObjModel<PromCountEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On failure, the tables keep their previous contents and only the server message
                // is shown.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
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

    private void setData(PromCountEntity data) {
        // New adapters are built on each reply instead of updating the old ones, so each table
        // shows only the latest data.
        total_adapter = new CommonAdapter<PromCountEntity.TatolEntity>(activity, data.getTatol(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, PromCountEntity.TatolEntity item) {
                View convertView = helper.getConvertView();
                // Even positions get the pink background and odd positions white, so rows 0, 2 and
                // 4 are pink and rows 1 and 3 white.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanTatol());
                helper.setText(R.id.column3, item.getFinishTatol());
            }
        };

        // The month table uses the same three-column layout and striping as the totals table.
        month_adapter = new CommonAdapter<PromCountEntity.MonthEntity>(activity, data.getMonth(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, PromCountEntity.MonthEntity item) {

                View convertView = helper.getConvertView();
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanTatol());
                helper.setText(R.id.column3, item.getFinishTatol());
            }
        };
        countLv.setAdapter(total_adapter);
        countLvMonth.setAdapter(month_adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears both list fields, and any pending query is cancelled along with the
        // view.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
