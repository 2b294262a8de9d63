/*
 * Shows one store's sales totals for a chosen year and month, split into two tables. The store id
 * comes in through the arguments and is read in onPrepare; onCreateView binds the views, runs init
 * and fires the first query. init wires the embedded date picker so that each month change queries
 * again, and gives each list its own adapter over datas01 or datas02. requesData posts the store,
 * year and month, then refills both lists from the reply.
 */
package cn.brimetec.amms.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.sell.SellCountEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 销量达成
 */
public class SellCountFragment extends BasePerPramFragment {
    private static final String TAG = "SellCountFragment";
    @Bind(R.id.listview)
    UnScrollListView listview;
    @Bind(R.id.listview2)
    UnScrollListView listview2;

    /**
     * datas01 holds the rows of type 本月 shown in listview, and datas02 the rows of type 累计 shown
     * in listview2. Both are replaced on each successful reply.
     */
    List<SellCountEntity> datas01 = new ArrayList<>();
    List<SellCountEntity> datas02 = new ArrayList<>();
    private DatePickerFragment datePickerFragment;
    private CommonAdapter<SellCountEntity> adapter;
    private CommonAdapter<SellCountEntity> adapter2;
    private Callback.Cancelable post;
    /**
     * Store id taken from the arguments and sent as ShopID in every query.
     */
    private String shopId;

    /**
     * The store id travels under object_id_key, the same key that onPrepare reads back.
     */
    public static SellCountFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", shopId);
        SellCountFragment fragment = new SellCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("销量达成");
        Bundle arguments = getArguments();
        if (arguments != null) {
            shopId = arguments.getString("object_id_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_count, container, false);
        ButterKnife.bind(this, view);
        init();
        requesData();
        return view;
    }

    private void init() {
        // The picker is declared in the layout, so it is found by id through the child fragment
        // manager rather than created here. init must therefore run after inflation and before
        // requesData, which reads the year and month from the picker.
        datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });
        // Rows alternate colours by position: even positions (0, 2, ...) are pink and odd ones are
        // white. The second adapter is identical apart from the list it shows.
        adapter = new CommonAdapter<SellCountEntity>(activity, datas01, R.layout.item_sell_count) {
            @Override
            public void convert(ViewHolder helper, SellCountEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.title_tv, item.getType());
                helper.setText(R.id.tatolname_tv, item.getProductClass());
                helper.setText(R.id.tatolnum_tv, item.getTatolNum());
                helper.setText(R.id.tatolsale_tv, item.getTatolSale() + "元");
            }
        };
        adapter2 = new CommonAdapter<SellCountEntity>(activity, datas02, R.layout.item_sell_count) {
            @Override
            public void convert(ViewHolder helper, SellCountEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.title_tv, item.getType());
                helper.setText(R.id.tatolname_tv, item.getProductClass());
                helper.setText(R.id.tatolnum_tv, item.getTatolNum());
                helper.setText(R.id.tatolsale_tv, item.getTatolSale() + "元");
            }
        };
        listview.setAdapter(adapter);
        listview2.setAdapter(adapter2);
    }

    /**
     * Queries totals for the picker's current year and month. post keeps only the latest request;
     * an earlier one is cancelled here, and the latest in onDestroyView.
     */
    public void requesData() {
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        // The year and month are sent as decimal strings, exactly as the picker returns them.
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        String path = HttpPath.getPath("ZDShopSellInfoWS.asmx/ShopSellInfoCountQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("ShopID", shopId);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<SellCountEntity>>() {
                }.getType();
                JsonArrayModel<SellCountEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // The lists are cleared only on success. A failed reply leaves the previous
                // figures on screen and shows the server message.
                if (jsonArrayModel.isSuccess()) {
                    datas01.clear();
                    datas02.clear();
                    List<SellCountEntity> datas = jsonArrayModel.getData();
                    // Rows are split by their type text: 本月 goes to the first table and 累计 to the
                    // second. A row of any other type is dropped, and reply order is kept within
                    // each table.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getType().equals("本月")) {
                            datas01.add(datas.get(i));
                        }
                        if (datas.get(i).getType().equals("累计")){
                            datas02.add(datas.get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                }else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            // Adds nothing beyond the base callback's finishing step.
            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The latest query is cancelled after unbinding, so a late reply does not refill the lists
        // of a destroyed view.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
