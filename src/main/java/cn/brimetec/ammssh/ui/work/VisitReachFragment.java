/*
 * Shows visit completion figures in week, month and cumulative rows. The figures are filtered by
 * region, department and salesperson chosen in a child tab fragment, and by a year and month from
 * a date picker fragment. onCreateView binds the list, wires both child fragments in init, then
 * queries with no filter. Each later filter or date change calls requesData, which reads the
 * picker's current year and month, cancels any pending query and replaces the list with the
 * result. onDestroyView unbinds the list and cancels the pending query.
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
import cn.brimetec.ammssh.entity.work.VisitReachEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 拜访达成率
 */
public class VisitReachFragment extends BasePerPramFragment {
    private CommonAdapter<VisitReachEntity> adapter;
    @Bind(R.id.listview)
    ListView listview;
    private Callback.Cancelable post;
    List<VisitReachEntity> datas = new ArrayList<VisitReachEntity>();
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last filter chosen in the tab fragment. It is null until the first choice and is reused when
     * only the date changes.
     */
    private Bundle bundle;

    public static VisitReachFragment newInstance() {
        Bundle args = new Bundle();
        VisitReachFragment fragment = new VisitReachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_reach, container, false);
        ButterKnife.bind(this, view);
        // init has to run first, because requesData reads the year and month from the date picker
        // that init looks up.
        init();
        requesData(null);
        return view;
    }

    private void init() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The tab fragment is added through a transaction, and its listener is set on the instance
        // right away without waiting for the commit.
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requesData(bundle);
            }
        });

        // The picker is looked up by id in the child manager, so it must already be there; init
        // and every requesData call depend on it.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData(bundle);
            }
        });

        adapter = new CommonAdapter<VisitReachEntity>(this.activity, datas, R.layout.item_visit_reach) {
            @Override
            public void convert(ViewHolder helper, VisitReachEntity item) {
                // The title comes from the row's position in datas: 0, 1 and 2 get the week, month
                // and cumulative labels. Any other row gets no title set here.
                int i = datas.indexOf(item);
                if (i == 0) {
                    helper.setText(R.id.title_tv, "周客户拜访");
                } else if (i == 1) {
                    helper.setText(R.id.title_tv, "月客户拜访");
                } else if (i == 2) {
                    helper.setText(R.id.title_tv, "累计客户拜访");
                }
                helper.setText(R.id.tasknum_tv, item.getTaskNum());
                helper.setText(R.id.plannum_tv, item.getPlanNum());
                helper.setText(R.id.finish_num_tv, item.getFinishNum());
                helper.setText(R.id.finishlv_tv, item.getFinishLV());
                helper.setText(R.id.task_lc_tv, item.getTaskLC());
                helper.setText(R.id.finish_lc_tv, item.getFinishLC());
            }
        };
        listview.setAdapter(adapter);
    }

    public void requesData(Bundle bundle) {
        //大区ID
        String supDepID = "";
        //部门ID
        String depID = "";
        //业务员ID
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        // Without a bundle, all three IDs are sent as empty strings, as in the first query from
        // onCreateView.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDCusVisitFinishCountWSSH.asmx/VisitFinishCountQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // Cancelling the previous query means only the latest filter or date can fill the list.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<VisitReachEntity>>() {
                }.getType();
                JsonArrayModel<VisitReachEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // Success replaces the whole list. Failure keeps the old rows and shows the
                    // server's message.
                    datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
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
        // Unbinding nulls listview, and the pending query is cancelled as well.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
