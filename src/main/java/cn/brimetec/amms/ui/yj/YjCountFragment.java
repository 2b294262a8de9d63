/*
 * Shows two tables of counts loaded from a web service. They are filtered by the region,
 * department and person chosen in a child tab fragment, and by the year and month from a date
 * picker. onCreateView binds the views, wires both child fragments in init, then requests data;
 * each later tab or date selection requests again with the current filters. requesData cancels any
 * pending request before posting a new one, and on success setData builds fresh adapters for the
 * monthly and total lists. onDestroyView unbinds the views and cancels the last request.
 */
package cn.brimetec.amms.ui.yj;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.yj.YjCountEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 类描述：样机统计查询
 */
public class YjCountFragment extends BasePerPramFragment {

    @Bind(R.id.count_lv)
    UnScrollListView countLv;
    @Bind(R.id.count_lv_month)
    UnScrollListView countLvMonth;
    /**
     * Placed in select_tab_fl by init; its selections supply the filter bundle.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Last selection from the tab fragment, or null until the first one, in which case all three
     * ID filters go out as empty strings.
     */
    private Bundle bundle;
    /**
     * Looked up by ID in the child fragment manager, so the inflated layout must declare
     * datepicker_fragment or init fails on the null result.
     */
    private DatePickerFragment datePickerFragment;
    public static YjCountFragment newInstance() {
        Bundle args = new Bundle();
        YjCountFragment fragment = new YjCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yj_count, container, false);
        ButterKnife.bind(this,view);
        // init must run before requesData, because requesData reads year and month from the picker
        // that init looks up.
        init();
        requesData();
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        // commit only schedules the transaction, but the listener is set on the instance directly,
        // so it does not wait for the fragment to be attached.
        fragmentTransaction.replace(R.id.select_tab_fl,selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Stored before requesting so requesData sends the new IDs.
                bundle = (Bundle)o;
                requesData();
            }
        });
        datePickerFragment = (DatePickerFragment)childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year,int month) {
                // The picked values are not used here; requesData reads them back from the picker.
                requesData();
            }
        });
   }

    /**
     * Holds only the most recent request. Each call cancels the previous one before overwriting
     * it, so onDestroyView cancels the only one still pending.
     */
    private Callback.Cancelable post;
    public void requesData() {

        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();

        // Bundle.getString returns null for a missing key, so a selection bundle lacking one of
        // these keys replaces the empty default with null.
        if(bundle != null){
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID",ShareData.getPersonId());
        params.addBodyParameter("SupDepID",supDepID);
        params.addBodyParameter("DepID",depID);
        params.addBodyParameter("YWPersonID",yWPersonID);
        // Year and month go as plain decimal strings, for example month 3 as "3".
        params.addBodyParameter("year",String.valueOf(year));
        params.addBodyParameter("month",String.valueOf(month));
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
        // Both overrides call super first, so the base callback's handling runs before the code
        // here.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken keeps the generic argument, so Gson fills data as a
                // YjCountEntity rather than a generic map.
                Type type = new TypeToken<JsonObjModel<YjCountEntity>>(){}.getType();
                JsonObjModel<YjCountEntity> jsonObjModel = (JsonObjModel<YjCountEntity>) GsonUtil.GsonToBean(result, type);
                if(jsonObjModel.isSuccess()){
                    setData(jsonObjModel.getData());
                }else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void setData(YjCountEntity yjCountEntities) {
        // Each response gets brand-new adapters for both tables instead of updating the old ones.
        CommonAdapter<YjCountEntity.MonthEntity> adapter = new CommonAdapter<YjCountEntity.MonthEntity>(activity, yjCountEntities.getMonth(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, YjCountEntity.MonthEntity item) {
                View convertView = helper.getConvertView();
                // Rows are striped by position: rows 0, 2 and 4 are pink, rows 1, 3 and 5 white.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // Columns one to three show the type, the plan number and the total number.
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getTatolNum());
            }
        };
        countLvMonth.setAdapter(adapter);
        // The totals list uses the same three-column row layout and striping as the monthly list.
        CommonAdapter<YjCountEntity.TatolEntity> adapter1 = new CommonAdapter<YjCountEntity.TatolEntity>(activity, yjCountEntities.getTatol(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, YjCountEntity.TatolEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getTatolNum());
            }
        };
        countLv.setAdapter(adapter1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unbind has just nulled both list fields, and a later onSuccess would reach setData and
        // use them, so the pending request is cancelled.
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }

}
