/*
 * Shows two three-column count tables fetched from a web service, filtered by a tab selection and
 * by a year and month. onCreateView binds the views, then init wires the child tab fragment and
 * the date picker, then requesData posts the first query. Each tab selection stores its Bundle in
 * bundle, and each date change re-queries, so every query uses the latest filters. A success
 * response fills both lists through setData, and onDestroyView cancels any request still pending.
 */
package cn.brimetec.ammssh.ui.yj;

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
import cn.brimetec.ammssh.entity.yj.YjCountEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 样机汇总
 */
public class YjCountFragment extends BasePerPramFragment {
    /**
     * Latest selection from the tab fragment. It stays null until the first selection, and while
     * it is null the query sends empty filter IDs.
     */
    private Bundle bundle;
    private SelectTabFragment selectTabFragment;
    /**
     * Looked up from the layout rather than created here. requesData reads its year and month, so
     * it must be set before the first query.
     */
    private DatePickerFragment datePickerFragment;
    @Bind(R.id.count_lv)
    UnScrollListView countLv;
    @Bind(R.id.count_lv_month)
    UnScrollListView countLvMonth;
    /**
     * Handle of the latest summary request, kept so it can be cancelled.
     */
    private Callback.Cancelable post;

    /**
     * Carries an empty argument Bundle because the fragment reads no arguments.
     */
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
        // Views must be bound before init and requesData, which touch countLv, countLvMonth and
        // the child fragments.
        ButterKnife.bind(this, view);
        init();
        // Must come after init, because requesData dereferences datePickerFragment.
        requesData();
        return view;
    }

    private void init() {
        // The child fragment manager scopes the tab and date picker fragments to this fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The selected object is cast to Bundle, so the tab fragment must deliver a Bundle.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData();
            }
        });
        // Precondition: the inflated layout must declare a DatePickerFragment with id
        // datepicker_fragment, since the result is used on the next line.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });
    }

    /**
     * Each call cancels the previous request before overwriting post, so onDestroyView cancels
     * the only one still pending.
     */
    public void requesData() {
        // Empty defaults are used until a tab selection has arrived.
        String supDepID = "", depID = "", yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        // Keys daqu_id_key, dep_id_key and yw_id_key map to SupDepID, DepID and YWPersonID. A key
        // absent from the Bundle yields null from getString.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        // Year and month are sent as decimal strings, for example month 2 becomes "2".
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<YjCountEntity>>() {
                }.getType();
                JsonObjModel<YjCountEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On failure the server's message is toasted and both tables keep their previous
                // content.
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

    /**
     * Builds fresh adapters on each call, so each response replaces both tables. The Month list
     * feeds countLvMonth and the Tatol list feeds countLv.
     */
    private void setData(YjCountEntity yjCountEntities) {
        CommonAdapter<YjCountEntity.MonthEntity> adapter = new CommonAdapter<YjCountEntity.MonthEntity>(
                activity, yjCountEntities.getMonth(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, YjCountEntity.MonthEntity item) {
                View convertView = helper.getConvertView();
                // Alternates row shading: positions 0, 2 and 4 get cell_pink, and positions 1, 3
                // and 5 get white.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources()
                            .getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                }
                // Columns are type, plan count and TatolNum, in that order.
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getTatolNum());
            }
        };
        countLvMonth.setAdapter(adapter);

        CommonAdapter<YjCountEntity.TatolEntity> adapter1 = new CommonAdapter<YjCountEntity.TatolEntity>(
                activity, yjCountEntities.getTatol(), R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, YjCountEntity.TatolEntity item) {
                View convertView = helper.getConvertView();
                // Uses the same alternating shading as the monthly table.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources()
                            .getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources()
                            .getColor(R.color.white));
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
        // Clears the bound list fields.
        ButterKnife.unbind(this);
        // Cancels the outstanding summary query if it is still running.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
