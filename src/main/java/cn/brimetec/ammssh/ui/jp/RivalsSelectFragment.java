/*
 * Shows the competitor makers for one product line and returns the one the user taps. The product
 * line arrives as a fragment argument, is read in onPrepare, and is sent as the only parameter of
 * a single query made once the activity is created. A tap passes the chosen RivalEntity to
 * onFragmentListener, if one is set, and then pops this screen off the back stack.
 */
package cn.brimetec.ammssh.ui.jp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.jp.RivalEntity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class RivalsSelectFragment extends BaseTitleFragment {

    /**
     * The product line is stored under object_id_key, the same key onPrepare reads back.
     */
    public static RivalsSelectFragment newInstance(String product) {
        Bundle args = new Bundle();
        args.putString("object_id_key", product);
        RivalsSelectFragment fragment = new RivalsSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private String product;


    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("请选择竞品厂商");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, product stays null and the query sends that null as the Product
            // value.
            product = arguments.getString("object_id_key");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rivals_select, container, false);
        ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    private CommonAdapter<RivalEntity> adapter;
    /**
     * Shared with the adapter by reference; each successful query replaces its contents entirely.
     */
    private List<RivalEntity> datas = new ArrayList<>();
    @Bind(R.id.xlistview)
    XListView xlistview;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads once per created activity; this screen has no paging and no pull refresh.
        requstCusData();
    }

    private void initSet() {
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<RivalEntity>(activity, datas, R.layout.item_customer) {
            @Override
            public void convert(ViewHolder helper, RivalEntity item) {
                helper.setText(R.id.name_tv, item.getRivalsName());
                helper.setText(R.id.content_tv, item.getProduct());
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (null != onFragmentListener) {
                    // The click position counts one row ahead of the adapter, so position 1 yields
                    // datas index 0.
                    RivalEntity item = adapter.getItem(i - 1);
                    onFragmentListener.onSelect(item);
                }
                // The screen closes even when no listener is set, and in that case the choice is
                // simply dropped.
                FragmentUtil.popBackStack();
            }
        });
    }


    private Callback.Cancelable post;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the query before the views are unbound, so a late response is not delivered to a
        // screen that is gone.
        if (post != null) {
            post.cancel();
        }
        ButterKnife.unbind(this);
    }

    private void requstCusData() {

        String path = HttpPath.getPath("ZDJPInfoWS.asmx/RivalsInfoQuery");
        RequestParams params = HttpUtil.params(path);
        //Product=产品线
        params.addBodyParameter("Product", product);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<RivalEntity>>() {
                }.getType();
                JsonArrayModel<RivalEntity> arrayModel = (JsonArrayModel<RivalEntity>) GsonUtil.GsonToBean(result, type);
                // On failure the list keeps its previous contents and nothing is shown to the
                // user.
                if (arrayModel.isSuccess()) {
                    List<RivalEntity> personEntities = arrayModel.getData();
                    datas.clear();
                    datas.addAll(personEntities);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
