/*
 * Shows a shop goods completion report as two four-column lists. onCreateView binds the views,
 * adds a tab-selection child fragment, hooks the layout's date picker and then fetches. Each later
 * tab selection or date change fetches again through requesData, which sends the picker's year and
 * month plus the last tab bundle. A successful reply's two tables each get a fresh adapter on one
 * list. The pending request is kept in post, so a new fetch or destroying the view cancels the
 * previous one.
 */
package cn.brimetec.amms.ui.form;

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
import cn.brimetec.amms.entity.form.FormFinishStateEntity;
import cn.brimetec.amms.entity.form.ShopFormReachEntity;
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
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShopGoodsReachFragment extends BasePerPramFragment {
    @Bind(R.id.plan_lv)
    UnScrollListView planLv;
    @Bind(R.id.plan_lv_month)
    UnScrollListView planLvMonth;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Last selection handed over by the tab fragment; it stays null until the first selection, and
     * until then requesData sends empty region, department and person ids.
     */
    private Bundle bundle;

    /**
     * The argument bundle is empty; filters come only from the tab fragment and date picker at run
     * time.
     */
    public static ShopGoodsReachFragment newInstance() {
        Bundle args = new Bundle();

        ShopGoodsReachFragment fragment = new ShopGoodsReachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_form_reach, container, false);
        // Binding comes first so that setData, reached later from a reply, finds both list fields
        // set.
        ButterKnife.bind(this, view);
        // init must run before requesData, because requesData reads datePickerFragment, which init
        // assigns; reversing them would throw NullPointerException.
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

        // The listener is set on the new instance directly, so it does not wait for the
        // asynchronous commit to attach the fragment.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // The tab fragment's object is cast to Bundle; any other type would throw
                // ClassCastException here.
                bundle = (Bundle)object;
                requesData();
            }
        });

        // The date picker is not created here but looked up in the child manager, so it has to be
        // declared in this fragment's layout; a null lookup would fail on the next line.
        datePickerFragment = (DatePickerFragment)childFragmentManager.findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // The year and month arguments are not used; requesData reads them back from the
                // picker's getters.
                requesData();
            }
        });
    }

    /**
     * Handle of the latest report request, kept so it can be cancelled by a newer fetch or in
     * onDestroyView.
     */
    private Callback.Cancelable post;

    public void requesData() {
        String daquId = "";
        String deptId = "";
        String ywPersonId = "";

        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so an incomplete bundle sends null
            // rather than the empty default.
            daquId = bundle.getString("daqu_id_key");
            deptId = bundle.getString("dep_id_key");
            ywPersonId = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishGoodsCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", daquId);
        params.addBodyParameter("DepID", deptId);
        params.addBodyParameter("YWPersonID", ywPersonId);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // Only the most recent request is held; an earlier one is cancelled before a new one starts.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(
                params, new MProgressCallback<String>(activity) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // JsonObjModel with ShopFormReachEntity as its data type.
                        final Type type = new TypeToken<JsonObjModel<ShopFormReachEntity>>() {
                        }.getType();
                        JsonObjModel<ShopFormReachEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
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
                }
        );
    }

    /**
     * Table0 goes to planLvMonth and table1 to planLv; a new adapter replaces the old one on every
     * successful reply.
     */
    private void setData(ShopFormReachEntity shopFormReachEntity) {
        List<FormFinishStateEntity> table0 = shopFormReachEntity.getTable0();
        CommonAdapter monthAdapter = new CommonAdapter<FormFinishStateEntity>(
                activity, table0, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, FormFinishStateEntity item) {
                View convertView = helper.getConvertView();
                // Rows alternate by position: positions 0, 2, 4 get the pink cell colour and 1, 3,
                // 5 get white, whichever row a recycled view last showed.
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // The four columns are type, plan count, finish count and total money, in that
                // order.
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getFinishNum());
                helper.setText(R.id.column4, item.getTotalMoney());
            }
        };
        planLvMonth.setAdapter(monthAdapter);

        // Built the same way as the monthly list, with the same striping and columns.
        List<FormFinishStateEntity> table1 = shopFormReachEntity.getTable1();
        CommonAdapter planAdapter = new CommonAdapter<FormFinishStateEntity>(
                activity, table1, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, FormFinishStateEntity item) {
                View convertView = helper.getConvertView();
                if (helper.getPosition() % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getPlanNum());
                helper.setText(R.id.column3, item.getFinishNum());
                helper.setText(R.id.column4, item.getTotalMoney());
            }
        };
        planLv.setAdapter(planAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The request is cancelled along with the view, since setData would otherwise write into
        // list fields that unbind has just nulled.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
