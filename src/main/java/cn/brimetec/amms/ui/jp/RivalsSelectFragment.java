/*
 * Lets the user pick a competitor vendor for one product. The product passed to newInstance is
 * stored in the arguments, read back in onPrepare and sent to the server. The returned vendors
 * fill the list. Tapping one hands the RivalEntity to the registered listener and closes the
 * screen.
 */
package cn.brimetec.amms.ui.jp;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.jp.RivalEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 竞品厂商选择列表
 */
public class RivalsSelectFragment extends BaseTitleFragment {

    @Bind(R.id.xlistview)
    XListView xlistview;

    private CommonAdapter<RivalEntity> adapter;
    private List<RivalEntity> datas = new ArrayList<>();
    private String product;
    private Callback.Cancelable post;

    /**
     * The product travels in the fragment arguments under object_id_key, so it is kept when the
     * fragment is recreated; onPrepare reads it back.
     */
    public static RivalsSelectFragment newInstance(String product) {
        Bundle args = new Bundle();
        args.putString("object_id_key", product);
        RivalsSelectFragment fragment = new RivalsSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("请选择竞品厂商");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // product stays null when no arguments were set.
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the only place the list is fetched; no pull-to-refresh listener is set in this
        // class.
        requstCusData();
    }

    private void initSet() {
        xlistview.setVerticalScrollBarEnabled(false);
        // Each row shows the vendor name with the product underneath.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onFragmentListener != null) {
                    // Click positions run one ahead of the datas index, so position 1 is the first
                    // vendor.
                    RivalEntity item = adapter.getItem(position - 1);
                    onFragmentListener.onSelect(item);
                }
                // The screen is popped even when no listener is attached, so a tap always closes
                // it.
                FragmentUtil.popBackStack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The request is cancelled before the view is torn down, and the handle is cleared so it
        // is not cancelled a second time.
        if (post != null) {
            post.cancel();
            post = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 查询竞品厂商
     */
    private void requstCusData() {
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/RivalsInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Product", product);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<RivalEntity>>() {
                }.getType();
                JsonArrayModel<RivalEntity> arrayModel = GsonUtil.GsonToBean(result, type);

                // Only a successful reply touches the list, replacing all rows at once; a failed
                // reply leaves the previous rows and shows no message.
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
