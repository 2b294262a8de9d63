/*
 * Shows a three-level picker made of checkboxes for region, center and business person, backed by
 * one result list. Checking a box posts a query for that level and unchecks the other two boxes.
 * The center query is filtered by the chosen region, and the person query is filtered by both the
 * region and the center. Results fill the shared datas list behind the adapter. Tapping a row
 * stores it as the selection for its level, updates the labels, sends all three chosen IDs to the
 * listener in a Bundle, and hides the panel.
 */
package cn.brimetec.amms.ui.office;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.DaquEntity;
import cn.brimetec.amms.entity.DepEntity;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.YWEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SelectTabFragment extends BaseFragment {

    /**
     * These are the Bundle keys for the IDs sent to onSelect. Each value is an empty string when
     * its level has nothing selected.
     */
    public static final String DAQU_ID_KEY = "daqu_id_key";
    public static final String DEP_ID_KEY = "dep_id_key";
    public static final String YW_ID_KEY = "yw_id_key";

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

    private OnFragmentListener onFragmentListener;
    /**
     * This holds only the most recent request, so onDestroyView can cancel only that one.
     */
    private Callback.Cancelable post;

    CommonAdapter<Object> adapter;

    /**
     * Every call in onTaClick passes isRefresh true, so this stays 0 and each query asks for the
     * first page.
     */
    int PageCurrent = 0;
    /**
     * The very large page size lets a single page carry the whole list for a level.
     */
    int pageSize = 99999;
    /**
     * A list of Object rows lets one adapter show region, center and person entities; each query
     * replaces the rows.
     */
    List<Object> datas = new ArrayList<>();
    /**
     * These three fields hold the current choice at each level. They feed the filters of the
     * lower-level queries and the IDs sent to the listener.
     */
    private DaquEntity daquSelected;
    private DepEntity depSelected;
    private YWEntity ywSelected;

    public SelectTabFragment() {
        // Required empty public constructor
    }

    public static SelectTabFragment newInstance() {
        Bundle args = new Bundle();

        SelectTabFragment fragment = new SelectTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initSet because initSet uses xlistview right away.
        View view = inflater.inflate(R.layout.fragment_select_tab, container, false);
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
    }

    private void initSet() {
        // convert picks the label getter by the row's runtime class, because the same list holds
        // whichever level was queried last.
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
                // The list position is one higher than the adapter index, so tapping the first row
                // gives position 1 and reads datas[0].
                Object item = adapter.getItem(position - 1);
                if (item instanceof DaquEntity) {
                    daquSelected = (DaquEntity) item;
                    String supDepname = daquSelected.getSupDepname();
                    // Unchecking the level's box closes its dropdown state. The panel itself is
                    // hidden at the end of this handler.
                    cb1.setChecked(false);
                    // Only a change of region clears the center and person choices and resets
                    // their labels to placeholder text. Example: when cb1 shows region A and the
                    // user picks B, the lower choices are dropped; picking A again keeps them.
                    if(!cb1.getText().equals(supDepname)){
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
                    // A new center keeps the region but drops the person choice, because the
                    // person list depends on the center.
                    if(!cb2.getText().equals(depname)){
                        cb3.setText("业务");
                        ywSelected = null;
                    }
                    cb2.setText(depname);

                } else if (item instanceof YWEntity) {
                    ywSelected = (YWEntity) item;
                    // The person level has no lower level, so nothing is reset here.
                    cb3.setText(ywSelected.getCempname());
                    cb3.setChecked(false);
                }
                // Without a listener, a selection only updates the labels and the stored entities.
                if (onFragmentListener != null) {
                    Bundle bundle = new Bundle();
                    // The IDs of all three levels are sent, so the receiver always gets the full
                    // current selection, not only the level that just changed.
                    bundle.putString(SelectTabFragment.DAQU_ID_KEY, (daquSelected == null) ? "" : daquSelected.getSupDepID());
                    bundle.putString(SelectTabFragment.DEP_ID_KEY, (depSelected == null) ? "" : depSelected.getDepID());
                    bundle.putString(SelectTabFragment.YW_ID_KEY, (ywSelected == null) ? "" : ywSelected.getYWPersonID());
                    onFragmentListener.onSelect(bundle);
                }
                resultLl.setVisibility(View.GONE);
            }
        });
        xlistview.setAdapter(adapter);
    }

    /**
     * The click has already toggled the box, so isChecked gives its new state.
     */
    @OnClick({R.id.cb1, R.id.cb2, R.id.cb3})
    public void onTaClick(CompoundButton buttonView) {
        if (buttonView.isChecked()) {//选中
            // Each box starts its own level's query. The query reads the stored upper-level
            // choices at the moment it is sent.
            switch (buttonView.getId()) {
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
            //请求之后其他的关闭
            if (buttonView.getId() != R.id.cb1)
                cb1.setChecked(false);
            // Unchecking the other two boxes leaves at most one box checked, which matches the one
            // list that the shared panel shows.
            if (buttonView.getId() != R.id.cb2)
                cb2.setChecked(false);
            if (buttonView.getId() != R.id.cb3)
                cb3.setChecked(false);
        } else {//取消选中
            // Unchecking hides the panel but keeps datas, so the old rows stay in the adapter
            // until the next successful query.
            resultLl.setVisibility(View.GONE);
        }
    }

    /**
     * 获取业务人员
     *
     * @param isRefresh
     */
    public void requestYw(final boolean isRefresh) {
        // The page is reset only on refresh. With isRefresh false the current PageCurrent is sent
        // and new rows are appended.
        if (isRefresh)
            PageCurrent = 0;
        String path = HttpPath.getPath("ZDPublicWS.asmx/YWPersonIDQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // An empty string is sent for an unselected upper level, so the server gets the filter
        // with no value.
        params.addBodyParameter("SupDepID", daquSelected == null ? "" : daquSelected.getSupDepID());
        params.addBodyParameter("DepID", depSelected == null ? "" : depSelected.getDepID());
        params.addBodyParameter("PageSize", pageSize + "");
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        // The returned handle replaces the stored one, so a query still running from another box
        // is no longer tracked for cancellation.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<YWEntity>>() {
                }.getType();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // YWEntity elements rather than untyped maps.
                JsonArrayModel<YWEntity> jsonArrayModel = (JsonArrayModel<YWEntity>) GsonUtil.GsonToBean(result, type);
                // On failure or an empty result, the previous rows stay in datas and the panel is
                // hidden.
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    // On refresh the old level's rows are cleared before the new ones are added,
                    // so rows from different levels never mix.
                    if (isRefresh)
                        datas.clear();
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
                // onFinished runs after success or failure alike, so the list's refresh and load
                // indicators are always stopped.
                reSetListView();
            }
        });
    }

    /**
     * 获取中心
     *
     * @param isRefresh
     */
    public void requestDep(final boolean isRefresh) {
        if (isRefresh)
            PageCurrent = 0;
        String path = HttpPath.getPath("ZDPublicWS.asmx/DepIDQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Centers are filtered only by the chosen region; the person query also adds DepID.
        params.addBodyParameter("SupDepID", daquSelected == null ? "" : daquSelected.getSupDepID());
        params.addBodyParameter("PageSize", pageSize + "");
        params.addBodyParameter("PageCurrent", PageCurrent + "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<DepEntity>>() {
                }.getType();
                JsonArrayModel<DepEntity> jsonArrayModel = (JsonArrayModel<DepEntity>) GsonUtil.GsonToBean(result, type);
                // A successful reply with no rows is treated like a failure: the panel is hidden
                // and the server's message is shown.
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    if (isRefresh)
                        datas.clear();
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
     * 获取大区
     *
     * @param isRefresh
     */
    public void requestDaqu(final boolean isRefresh) {
        if (isRefresh)
            PageCurrent = 0;
        // The region query has no upper-level filter, so only the person ID and paging are sent.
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
                JsonArrayModel<DaquEntity> jsonArrayModel = (JsonArrayModel<DaquEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess() && jsonArrayModel.hasData()) {
                    if (isRefresh)
                        datas.clear();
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

    public void reSetListView() {
        // The callbacks can finish after onDestroyView has unbound the views, so a null list means
        // the view is gone and there is nothing to stop.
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
        // Views are unbound before the pending request is cancelled. Any callback that still runs
        // then finds xlistview null in reSetListView.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
