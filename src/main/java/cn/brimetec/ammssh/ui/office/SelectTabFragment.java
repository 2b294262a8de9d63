/*
 * Shows a three-level picker over DaquEntity, DepEntity and YWEntity rows, opened by checking cb1,
 * cb2 or cb3; each check posts a query for that level and fills one shared list. Tapping a row
 * records the choice for its level, clears lower levels when the choice changed, relabels the tab,
 * and reports the three IDs through onFragmentListener as a Bundle. Lower-level queries send the
 * IDs chosen above them, so the department and person lists depend on earlier picks. The datas
 * list and adapter serve all three levels, and each successful refresh replaces their contents.
 */
package cn.brimetec.ammssh.ui.office;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.DaquEntity;
import cn.brimetec.ammssh.entity.DepEntity;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.YWEntity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 选择助手
 **/
public class SelectTabFragment extends BaseFragment {
    /**
     * Shared by all three levels; convert picks the label getter by the item's runtime type.
     */
    CommonAdapter<Object> adapter;
    @Bind(R.id.cb1)
    CheckBox cb1;
    @Bind(R.id.cb2)
    CheckBox cb2;
    @Bind(R.id.cb3)
    CheckBox cb3;
    @Bind(R.id.result_ll)
    LinearLayout resultLl;
    @Bind(R.id.search_lv)
    XListView xlistview;
    @Bind(R.id.tab_rg)
    LinearLayout tabRg;
    /**
     * Set through setOnFragmentListener; while it is null, selections are still recorded but
     * nothing is reported.
     */
    private OnFragmentListener onFragmentListener;

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static SelectTabFragment newInstance() {
        Bundle args = new Bundle();
        SelectTabFragment fragment = new SelectTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String DAQU_ID_KEY = "daqu_id_key";
    public static final String DEP_ID_KEY = "dep_id_key";
    public static final String YW_ID_KEY = "yw_id_key";
    /**
     * Current choice per level; null means nothing is picked, and the requests and the result
     * Bundle then send "" for that ID.
     */
    private DaquEntity daquSelected;
    private DepEntity depSelected;
    private YWEntity ywSelected;
    /**
     * In this class the request methods are only called with isRefresh true, so PageCurrent stays
     * 0 and each query asks for one page of up to pageSize rows.
     */
    int PageCurrent = 0, pageSize = 99999;
    /**
     * Holds only the latest request; a newer call overwrites it, so onDestroyView can cancel only
     * that one.
     */
    private Callback.Cancelable post;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_tab, container, false);
        // Views must be bound before initSet, which uses xlistview.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
    }

    List<Object> datas = new ArrayList<>();

    private void initSet() {
        // Rows use item_simple_list; an object that is none of the three entity types leaves
        // text1_tv unchanged.
        adapter = new CommonAdapter<Object>(activity, datas, R.layout.item_simple_list) {
            @Override
            public void convert(ViewHolder helper, Object item) {
                if (item instanceof DaquEntity) {
                    DaquEntity daquEntity = (DaquEntity) item;
                    helper.setText(R.id.text1_tv, daquEntity.getSupDepname());
                } else if (item instanceof DepEntity) {
                    DepEntity depEntity = (DepEntity) item;
                    helper.setText(R.id.text1_tv, depEntity.getDepname());
                } else if (item instanceof YWEntity) {
                    YWEntity ywEntity = (YWEntity) item;
                    helper.setText(R.id.text1_tv, ywEntity.getCempname());
                }
            }
        };
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is lowered by one before indexing the adapter, so position 1
                // reads the first element of datas.
                Object item = adapter.getItem(position - 1);
                if (item instanceof DaquEntity) {
                    daquSelected = (DaquEntity) item;
                    String supDepname = daquSelected.getSupDepname();
                    // setChecked does not fire the click listener, so unchecking here closes the
                    // tab without a new request; the list is hidden explicitly at the end of this
                    // handler.
                    cb1.setChecked(false);
                    // Example: if cb1 shows area A and the user picks area B, cb2 and cb3 go back
                    // to their default labels and the department and person choices are dropped,
                    // because those were found under A. Picking A again keeps them.
                    if (!cb1.getText().equals(supDepname)) {
                        cb2.setText("中心");
                        cb3.setText("业务");
                        depSelected = null;
                        ywSelected = null;
                    }
                    cb1.setText(supDepname);
                } else if (item instanceof DepEntity) {
                    depSelected = (DepEntity) item;
                    String depname = depSelected.getDepname();
                    cb2.setChecked(false);
                    // The same rule applies one level down: a different department invalidates
                    // only the person choice.
                    if (!cb2.getText().equals(depname)) {
                        cb3.setText("业务");
                        ywSelected = null;
                    }
                    cb2.setText(depname);
                } else if (item instanceof YWEntity) {
                    ywSelected = (YWEntity) item;
                    cb3.setText(ywSelected.getCempname());
                    cb3.setChecked(false);
                }
                // The Bundle always carries all three keys, with "" for any level not chosen, so
                // the receiver sees the whole current path after each pick.
                if (onFragmentListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DAQU_ID_KEY, daquSelected == null ? "" : daquSelected.getSupDepID());
                    bundle.putString(DEP_ID_KEY, depSelected == null ? "" : depSelected.getDepID());
                    bundle.putString(YW_ID_KEY, ywSelected == null ? "" : ywSelected.getYWPersonID());
                    onFragmentListener.onSelect(bundle);
                }
                resultLl.setVisibility(View.GONE);
            }
        });
        xlistview.setAdapter(adapter);
    }

    @OnClick({R.id.cb1, R.id.cb2, R.id.cb3})
    public void onTaClick(CompoundButton button) {
        // CompoundButton toggles itself before its click listener runs, so isChecked here is the
        // new state; true means the tab was just opened.
        if (button.isChecked()) {
            switch (button.getId()) {
                case R.id.cb1:
                    requestDaqu(true);
                    break;
                case R.id.cb2:
                    requestDep(true);
                    break;
                case R.id.cb3:
                    requestYw(true);
                    break;
            }
            // Unchecking the other two keeps at most one tab open; their click listeners do not
            // fire, so no extra requests go out.
            if (button.getId() != R.id.cb1) cb1.setChecked(false);
            if (button.getId() != R.id.cb2) cb2.setChecked(false);
            if (button.getId() != R.id.cb3) cb3.setChecked(false);
        } else {
            // Closing the open tab only hides the list; datas keeps its contents until the next
            // successful refresh.
            resultLl.setVisibility(View.GONE);
        }
    }

    /**
     * Queries YWEntity rows for the current area and department IDs, each "" when unset, and fills
     * the shared list.
     */
    public void requestYw(final boolean isRefresh) {
        if (isRefresh) PageCurrent = 0;
        String path = HttpPath.getPath("ZDPublicWS.asmx/YWPersonIDQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", daquSelected == null ? "" : daquSelected.getSupDepID());
        params.addBodyParameter("DepID", depSelected == null ? "" : depSelected.getDepID());
        params.addBodyParameter("PageSize", pageSize + "");
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // JsonArrayModel<YWEntity> instead of raw maps.
                Type type = new TypeToken<JsonArrayModel<YWEntity>>() {
                }.getType();
                JsonArrayModel<YWEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // On failure or empty data, the list is hidden and the server message is toasted.
                // The list is shown only when rows arrived.
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    // On refresh the previous level's entities are removed first, so the list
                    // never mixes types from different tabs.
                    if (isRefresh) datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    resultLl.setVisibility(View.VISIBLE);
                } else {
                    resultLl.setVisibility(View.GONE);
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and failure, to stop any refresh or load-more indicator
                // on the list.
                reSetListView();
            }
        });
    }

    /**
     * Queries DepEntity rows filtered by the chosen area ID, or "" when no area is chosen; no
     * department or person ID is sent.
     */
    public void requestDep(final boolean isRefresh) {
        if (isRefresh) PageCurrent = 0;
        String path = HttpPath.getPath("ZDPublicWS.asmx/DepIDQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", daquSelected == null ? "" : daquSelected.getSupDepID());
        params.addBodyParameter("PageSize", pageSize + "");
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<DepEntity>>() {
                }.getType();
                JsonArrayModel<DepEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                // Success alone is not enough: an empty data array also takes the else branch,
                // which hides the list and toasts the server message.
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    if (isRefresh) datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    resultLl.setVisibility(View.VISIBLE);
                } else {
                    resultLl.setVisibility(View.GONE);
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                reSetListView();
            }
        });
    }

    /**
     * Top-level query that sends only the person ID from ShareData and the paging values, so its
     * result does not depend on any selection.
     */
    public void requestDaqu(final boolean isRefresh) {
        if (isRefresh) PageCurrent = 0;
        String path = HttpPath.getPath("ZDPublicWS.asmx/DaQuQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("PageSize", pageSize + "");
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<DaquEntity>>() {
                }.getType();
                JsonArrayModel<DaquEntity> jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    if (isRefresh) datas.clear();
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    resultLl.setVisibility(View.VISIBLE);
                } else {
                    resultLl.setVisibility(View.GONE);
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                reSetListView();
            }
        });
    }

    /**
     * Returns early when ButterKnife.unbind in onDestroyView has already cleared xlistview, since
     * a request can finish after the view is gone.
     */
    public void reSetListView() {
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    @Override
    public void setOnFragmentListener(OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) post.cancel();
    }
}
