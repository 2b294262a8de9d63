/*
 * Shows counts of planned and finished visits. They are filtered by a selection from a child tab
 * fragment and by a year and month from a date picker. init wires both children so that any change
 * calls requesData. requesData reads the current filters, posts one query and replaces all rows
 * with the reply. The first request is sent from onCreateView right after init, because requesData
 * reads the date picker that init looks up.
 */
package cn.brimetec.ammssh.ui.sh;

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
import cn.brimetec.ammssh.entity.sh.ShVisitReachEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShVisitReachFragment extends BasePerPramFragment {

    @Bind(R.id.listview)
    ListView listview;

    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last selection from the tab fragment; it stays null until the first selection, and until
     * then the three filter ids are sent as empty strings.
     */
    private Bundle bundle;
    List<ShVisitReachEntity> datas = new ArrayList<>();
    private CommonAdapter<ShVisitReachEntity> adapter;
    private Callback.Cancelable post;

    public static ShVisitReachFragment newInstance() {
        Bundle args = new Bundle();
        ShVisitReachFragment fragment = new ShVisitReachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_reach, container, false);
        ButterKnife.bind(this, view);
        init();
        requesData();
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        // The tab fragment fills the select_tab_fl container, while the date picker is found by id
        // in the child manager instead of being added here.
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData();
            }
        });

        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        // The year and month passed to the callback are not used; requesData reads them back from
        // the picker.
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });

        adapter = new CommonAdapter<ShVisitReachEntity>(activity, datas, R.layout.item_sh_visit_reach) {
            @Override
            public void convert(ViewHolder helper, ShVisitReachEntity item) {
                // The title comes from the item's index in datas: the first three rows get fixed
                // titles, and a row at index 3 or later gets none set here.
                int i = datas.indexOf(item);
                if (i == 0)
                    helper.setText(R.id.title_tv, "周客户拜访");
                else if (i == 1)
                    helper.setText(R.id.title_tv, "月客户拜访");
                else if (i == 2)
                    helper.setText(R.id.title_tv, "累计客户拜访");
                helper.setText(R.id.plannum_tv, item.getPlanNum());
                helper.setText(R.id.finish_num_tv, item.getFinishNum());
                helper.setText(R.id.finish_lv_tv, item.getFinishLV());
                helper.setText(R.id.finish_lc_tv, item.getFinishLC());
            }
        };
        listview.setAdapter(adapter);
    }

    /**
     * Uses the stored tab bundle for the filter ids and the picker for year and month. On success
     * it replaces every row; otherwise it shows the server's message and keeps the old rows.
     */
    public void requesData() {
        String supDepID = "";
        String depID = "";
        String YWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            // These keys must match what the tab fragment puts in the Bundle it passes to
            // onSelect.
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            YWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWSSH.asmx/SHVisitFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", YWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        // The handle is kept so onDestroyView can cancel the request. Each new request cancels
        // and replaces it, so only the latest reply fills the rows.
        if (post != null && !post.isCancelled())
            post.cancel();
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ShVisitReachEntity>>() {
                }.getType();
                JsonArrayModel<ShVisitReachEntity> shVisitReachEntityJsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (shVisitReachEntityJsonArrayModel.isSuccess()) {
                    datas.clear();
                    datas.addAll(shVisitReachEntityJsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showShort(shVisitReachEntityJsonArrayModel.getMsg());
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
        // Cancels a pending count query so that its callbacks don't update the list after the view
        // is gone.
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
