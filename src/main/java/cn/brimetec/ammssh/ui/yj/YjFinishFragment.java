/*
 * Shows one shop's machine list and lets the user add or remove entries through a web service. The
 * shop ID comes from the arguments in onPrepare, and onCreateView builds the list adapter over
 * datas and calls requestDetail. The detail response fills the header texts and refills datas
 * through setData. Adding goes from the menu to ProductSelectFragment to addYj, which reloads the
 * details on success. Removing goes from a row's remove icon, or from a capture result, to
 * finishInit's confirmation dialog and then requestData, which drops the row locally. Three
 * request handles are kept so onDestroyView can cancel them.
 */
package cn.brimetec.ammssh.ui.yj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.ammssh.entity.yj.YjDataEntity;
import cn.brimetec.ammssh.entity.yj.YjPlanEntity;
import cn.brimetec.ammssh.ui.office.ProductSelectFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 商铺详情
 */
public class YjFinishFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {

    /**
     * Request code matched in onActivityResult for a returned capture result.
     */
    private final int CAPTURE_REQUEST_CODE = 1;
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.yj_lv)
    UnScrollListView yjLv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;

    /**
     * Shop identifier passed in through newInstance. It is sent as Isyscode in the detail query
     * and as the fallback ShopID when adding.
     */
    private String shopId;
    /**
     * Latest detail response, set by setData. It stays null until the first detail query succeeds.
     */
    private YjPlanEntity yjPlanEntity;
    private Callback.Cancelable detailPost;
    private Callback.Cancelable post;
    private Callback.Cancelable addPost;

    public static YjFinishFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        // Stored under object_id_key, which onPrepare reads back.
        args.putString("object_id_key", shopId);
        YjFinishFragment fragment = new YjFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("样机管理");
        Bundle arguments = getArguments();
        // Without arguments, shopId stays null.
        if (arguments != null) {
            shopId = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yj_finish, container, false);
        // Binding must come before init, which sets the adapter on yjLv.
        ButterKnife.bind(this, view);
        init();
        requestDetail();
        return view;
    }

    private CommonAdapter<YjDataEntity> adapter;

    private void init() {
        // datas is initialised with the instance's other field initialisers, before any method
        // runs, so it already exists here.
        adapter = new CommonAdapter<YjDataEntity>(activity, datas
                , R.layout.item_yj_finish) {
            @Override
            public void convert(ViewHolder helper, final YjDataEntity item) {
                // Each row shows MAKTX and the finish date after a label.
                String maktx = item.getMAKTX();
                String info = maktx;
                helper.setText(R.id.maktx_tv, info);
                helper.setText(R.id.finish_date_tv, "上样时间： " + item.getFinishDate());
                // The listener is set again on each bind, so it always refers to this row's item.
                helper.getView(R.id.remove_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the item's current position rather than its position at bind
                        // time, so the confirmation targets the row as the list stands now.
                        int index = datas.indexOf(item);
                        finishInit(index);
                    }
                });
            }
        };
        yjLv.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result is ignored for every request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case CAPTURE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned entity is matched to a row by YJID. Only the first match is
                    // offered for removal, and if no row matches nothing happens.
                    YjDataEntity yjDataEntity = data.getParcelableExtra("data");
                    for (int i = 0; i < datas.size(); i++) {
                        YjDataEntity yjDataEntityTem = datas.get(i);
                        if (yjDataEntityTem.getYJID().equals(yjDataEntity.getYJID())) {
                            finishInit(i);
                            return;
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item id 0 is the id that onMenuItemClick handles.
        MenuItem mnu = menu.add(Menu.NONE, 0, Menu.NONE, "添加样机");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                ProductSelectFragment proSelectFragment = new ProductSelectFragment();
                FragmentUtil.addFrament(proSelectFragment, true);
                // The listener fires when the user picks a product.
                proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        ProductEntity productEntity = (ProductEntity) o;
                        YjDataEntity yjDataEntity = new YjDataEntity();
                        // MATNR takes Cinvcode, and MAKTX joins Cinvstd and ProductClass with a
                        // comma; for example, X1 and TV give "X1,TV".
                        yjDataEntity.setMATNR(productEntity.getCinvcode());
                        yjDataEntity.setMAKTX(productEntity.getCinvstd() + "," + productEntity.getProductClass());
                        addYj(yjDataEntity);
                    }
                });
                break;
        }

        // Returning false leaves the click unconsumed.
        return false;
    }

    /**
     * Reads the shop ID from yjPlanEntity, or from the argument before a detail response. PlanID
     * "-1" and the empty Isyscode and photo fields are sent unchanged every time.
     */
    public void addYj(YjDataEntity yjDataEntity) {
        // The finish date is taken from the device at the moment of sending.
        String finishDate = DateTimeUtil.getDate();
        String matNRAll = yjDataEntity.getMATNR();
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", "-1");
        params.addBodyParameter("ShopID", yjPlanEntity == null ? shopId : yjPlanEntity.getShopID());
        params.addBodyParameter("MatNRAll", matNRAll);
        params.addBodyParameter("Photo0", "");
        params.addBodyParameter("Photo1", "");
        params.addBodyParameter("Photo2", "");
        params.addBodyParameter("Photo3", "");
        addPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // A successful add reloads the whole detail, so the list shows the server's
                // records, including the new YJID. The message is toasted whether or not the add
                // succeeded.
                if (jsonBaseModel.isSuccess()) {
                    requestDetail();
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The detail query sends the shop ID under the name Isyscode.
        params.addBodyParameter("Isyscode", shopId);
        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<YjPlanEntity>>() {
                }.getType();
                JsonObjModel<YjPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On failure nothing is shown and the current list stays as it is.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * The parameter shadows the field, and the assignment keeps the response for later addYj
     * calls.
     */
    private void setData(YjPlanEntity yjPlanEntity) {
        this.yjPlanEntity = yjPlanEntity;
        shopnameTv.setText(yjPlanEntity.getShopName());
        depnameTv.setText(yjPlanEntity.getDepName());
        operationManTv.setText(yjPlanEntity.getOperationMan());
        // Refills the same list object instead of replacing it, then notifies the adapter that was
        // built over it.
        datas.clear();
        List<YjDataEntity> dataset = yjPlanEntity.getDataset();
        datas.addAll(dataset);
        adapter.notifyDataSetChanged();
    }

    List<YjDataEntity> datas = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // post holds only the latest delete request, so earlier ones are not cancelled here.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        // Also cancels any pending add and detail requests.
        if (addPost != null && !addPost.isCancelled()) {
            addPost.cancel();
        }
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
    }

    public void finishInit(final int index) {
        final YjDataEntity entity = datas.get(index);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("是否下样所选样机?");
        // The negative button has no listener, so it only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes on the index captured when the dialog was built. requestData reads the
                // row at that index once the user confirms.
                requestData(index);
            }
        });
        builder.create().show();
    }

    /**
     * Deletes by YJID on the server. On success it removes the row with that YJID, so a reload
     * while the delete is pending does not remove a different row.
     */
    public void requestData(final int index) {
        final YjDataEntity yjDataEntity = datas.get(index);
        final String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The delete identifies the record by its YJID, sent as Isyscode.
        params.addBodyParameter("Isyscode", yjDataEntity.getYJID());
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                if (jsonBaseModel.isSuccess()) {
                    // Only the first row with a matching YJID is removed.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getYJID().equals(yjDataEntity.getYJID())) {
                            datas.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // The message is toasted on both success and failure.
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

}
