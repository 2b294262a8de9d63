/*
 * Shows sales-completion counts by product type for a chosen year and month, optionally narrowed
 * to a region, department and salesperson. It hosts a tab-selection child fragment and a
 * date-picker child fragment. A selection in either one, and the creation of the view, calls
 * requesData. requesData reads the picker's year and month and the last selection bundle and posts
 * them to a web service. A successful reply replaces datas, which the adapter renders one row per
 * entry, and a failed one shows the server's message.
 */
package cn.brimetec.ammssh.ui.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.work.SaleCountEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SaleReachFragment extends BasePerPramFragment {

    @Bind(R.id.counnt_lv)
    ListView counntLv;

    /**
     * Child fragment that reports region, department and salesperson selections through onSelect.
     */
    private SelectTabFragment selectTabFragment;
    /**
     * Child fragment that supplies the year and month on every request.
     */
    private DatePickerFragment datePickerFragment;
    /**
     * Last selection from the tab fragment. It stays null until the first selection, and until
     * then the filters go out as empty strings.
     */
    private Bundle bundle;
    private CommonAdapter<SaleCountEntity> adapter;
    private Callback.Cancelable post;
    /**
     * Backing list shared with the adapter; each successful reply replaces its contents.
     */
    List<SaleCountEntity> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_reach, container, false);
        ButterKnife.bind(this, view);
        // init must run before requesData, because requesData reads from datePickerFragment.
        init(view);
        initSet();
        requesData();
        return view;
    }

    private void init(View view) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The selection arrives as a Bundle whose keys are read in requesData.
                bundle = (Bundle) o;
                requesData();
            }
        });

        // The picker is looked up in the child fragment manager by id. If it is not there, the
        // lookup returns null and the next line throws.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The callback's year and month are not used; requesData reads them back from the
                // picker.
                requesData();
            }
        });
    }

    private void initSet() {
        adapter = new CommonAdapter<SaleCountEntity>(activity, datas, R.layout.item_sale_reach) {
            @Override
            public void convert(ViewHolder helper, SaleCountEntity item) {
                helper.setText(R.id.title_tv, item.getProductType());
                helper.setText(R.id.plannum_tv, item.getPlanNum());
                helper.setText(R.id.planfnum_tv, item.getPlanFNum());
                helper.setText(R.id.planljnum_tv, item.getPlanLJNum());
                helper.setText(R.id.planljfnum_tv, item.getPlanLJFNum());
                helper.setText(R.id.yearnum_tv, item.getYearNum());
                helper.setText(R.id.tqnum_tv, item.getTQNum());
            }
        };
        counntLv.setAdapter(adapter);
    }

    public void requesData() {
        String SupDepID = "";
        String DepID = "";
        String YWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            // A key missing from the bundle gives null rather than the empty default.
            SupDepID = bundle.getString("daqu_id_key");
            DepID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDCusVisitFinishCountWSSH.asmx/SaleFinishCountQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", SupDepID);
        params.addBodyParameter("DepID", DepID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // A new request cancels the previous one, so an older reply cannot overwrite the results
        // of a newer selection.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonArrayModel<SaleCountEntity>>(){}.getType();
                JsonArrayModel<SaleCountEntity> jsonObjModel = GsonUtil.GsonToBean(result,
                        type);
                if (jsonObjModel.isSuccess()) {
                    List<SaleCountEntity> results = jsonObjModel.getData();
                    // The whole list is replaced each time, with no paging.
                    datas.clear();
                    datas.addAll(results);
                    adapter.notifyDataSetChanged();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling at teardown keeps the reply from arriving after the view is gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
