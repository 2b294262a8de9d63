/*
 * Shows visit completion figures for the week, the month and in total, fetched from the
 * SHVisitFinishCountQuery service. A child selection-tab fragment supplies filter ids in a Bundle,
 * and a date picker in the layout supplies year and month. A change in either calls requesData,
 * which builds the request from both current values. Each successful reply replaces all rows. The
 * first fill happens in onCreateView, and onDestroyView cancels the pending request.
 */
package cn.brimetec.amms.ui.sh;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.sh.ShVisitReachEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShVisitReachFragment extends BasePerPramFragment{

    @Bind(R.id.listview)
    ListView listview;

    private CommonAdapter<ShVisitReachEntity> adapter;
    /**
     * Looked up in init and read on every request, so it must be set before requesData runs.
     */
    private DatePickerFragment datePickerFragment;
    List<ShVisitReachEntity> datas = new ArrayList<>();
    /**
     * Last selection from the tab fragment; it stays null until the first selection, and empty
     * filter strings are sent until then.
     */
    private Bundle bundle;
    private SelectTabFragment selectTabFragment;

    private Callback.Cancelable post;

    public static ShVisitReachFragment newInstance(){
        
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

        // Must follow init, because requesData reads year and month from datePickerFragment, which
        // init looks up.
        requesData();
        return view;
    }

    private void init() {
        // 依附选择栏 Fragment
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        // The listener below is attached to the kept instance, so it does not depend on when this
        // transaction runs.
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();

        // 监听事件
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // Kept so that later date changes reuse the same filters.
                bundle = (Bundle) o;
                requesData();
            }
        });

        // Unlike the tab fragment, the date picker is not created here but found by id in the
        // child fragment manager, so the layout must declare it.
        datePickerFragment = (DatePickerFragment) childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month arguments are not used; requesData reads them back from the
                // picker.
                requesData();
            }
        });

        this.adapter = new CommonAdapter<ShVisitReachEntity>(activity, datas,
                R.layout.item_sh_visit_reach)
        {
            @Override
            public void convert(ViewHolder helper, ShVisitReachEntity item) {

                // The title depends on where indexOf first finds the item in datas: first row
                // week, second month, third cumulative; later rows get no title here.
                int i = datas.indexOf(item);
                if(i == 0){
                    helper.setText(R.id.title_tv,"周客户拜访");
                }else if(i == 1){
                    helper.setText(R.id.title_tv,"月客户拜访");
                }else if(i == 2){
                    helper.setText(R.id.title_tv,"累计客户拜访");
                }
                // Shows four values from the entity: planned count, finished count and two further
                // finish figures.
                helper.setText(R.id.plannum_tv, item.getPlanNum());
                helper.setText(R.id.finish_num_tv, item.getFinishNum());
                helper.setText(R.id.finish_lv_tv, item.getFinishLV());
                helper.setText(R.id.finish_lc_tv, item.getFinishLC());

            }
        };
        listview.setAdapter(adapter);



    }

    public void requesData(){

        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();

        // Without a selection, all three filters stay empty strings.
        if(bundle != null){
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWS.asmx/SHVisitFinishCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // Each call cancels the previous request first, so only the latest reply fills the rows
        // and onDestroyView only needs to cancel the most recent request.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ShVisitReachEntity>>(){}.getType();
                JsonArrayModel<ShVisitReachEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if(jsonArrayModel.isSuccess()){

                    // The reply replaces all rows; on failure the previous rows stay and the
                    // server message is shown instead.
                    datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                }else{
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
        ButterKnife.unbind(this);

        // Stops a pending reply from filling rows for a view that is gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
