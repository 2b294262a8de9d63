/*
 * Shows sales achievement figures for one store. The shop id comes from the fragment arguments,
 * and the year and month come from a DatePickerFragment declared in the layout. requesData posts
 * these to the ShopSellInfoCountQuery service and, on success, refills two lists from the returned
 * entries according to each entry's type. Each list drives its own adapter with the same
 * alternating-row layout. A request is made once when the view is created and again on every date
 * selection, and post holds only the newest one.
 */
package cn.brimetec.ammssh.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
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
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.sell.SellCountEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SellCountFragment extends BasePerPramFragment {


    private static final String TAG = "SellCountFragment";
    private CommonAdapter<SellCountEntity> adapter;
    private CommonAdapter<SellCountEntity> adapter2;

    private DatePickerFragment datePickerFragment;
    private Callback.Cancelable post;
    private String shopId;

    @Bind(R.id.listview)
    UnScrollListView listview;

    @Bind(R.id.listview2)
    UnScrollListView listview2;

    /**
     * datas01 feeds adapter and listview; datas02 feeds adapter2 and listview2. Both are refilled
     * only by a successful response.
     */
    List<SellCountEntity> datas01 = new ArrayList<>();
    List<SellCountEntity> datas02 = new ArrayList<>();

    /**
     * The shop id is stored under "object_id_key" and read back under the same key in onPrepare.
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
        // Without arguments shopId stays null and is passed to the request as it is.
        if (arguments != null) {
            shopId = arguments.getString("object_id_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout has to provide listview, listview2 and the datepicker_fragment child
        // that init looks up.
        View view = inflater.inflate(R.layout.fragment_order_count, container, false);
        ButterKnife.bind(this, view);
        init();
        // init must come first, because requesData reads the year and month from the
        // datePickerFragment that init assigns.
        requesData();
        return view;
    }

    private void init() {
        // The child fragment is looked up by id in the layout; the cast and the callback
        // registration both depend on it being there.
        datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentById(R.id.datepicker_fragment);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requesData();
            }
        });
        adapter = new CommonAdapter<SellCountEntity>(activity, datas01, R.layout.item_sell_count) {
            @Override
            public void convert(ViewHolder helper, SellCountEntity item) {

                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                // Example: positions 0, 2 and 4 get cell_pink and positions 1 and 3 get white. The
                // colour is set on every call because reused rows keep their old background.
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.title_tv, item.getType());
                helper.setText(R.id.tatolname_tv, item.getProductClass());
                helper.setText(R.id.tatolnum_tv, item.getTatolNum());
                // The total quantity is shown as it is, and the sale total gets a currency suffix.
                helper.setText(R.id.tatolsale_tv, item.getTatolSale() + "元");
            }
        };

        // Uses the same row layout and binding as adapter; only the backing list differs.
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
     * Each call cancels the earlier request before it replaces post; onDestroyView cancels the latest.
     */
    public void requesData() {
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        // Both values are sent as decimal strings, exactly as the picker reports them.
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
                JsonArrayModel<SellCountEntity> jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(result, type);
                // On failure both lists keep their earlier contents and only the server message is
                // shown.
                if (jsonArrayModel.isSuccess()) {
                    // Both lists are cleared before the refill so rows from the previously
                    // selected month do not remain.
                    datas01.clear();
                    datas02.clear();
                    List<SellCountEntity> datas = jsonArrayModel.getData();
                    // Split entries into current-month and cumulative lists
                    for (int i = 0; i < datas.size(); i++) {
                        // Types are compared by exact string equality. An entry matching neither
                        // literal is dropped, and each entry lands in at most one list.
                        if (datas.get(i).getType().equals("本月")) {
                            datas01.add(datas.get(i));
                        }

                        if (datas.get(i).getType().equals("累计")) {
                            datas02.add(datas.get(i));
                        }
                    }
                    // Both adapters are notified because both backing lists may have changed.
                    adapter.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                // Adds nothing to the parent's finish handling.
                super.onFinished();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels the outstanding request, if any, once the views have been unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
