/*
 * Shows one competitor-product record read-only. newInstance stores the record key under
 * "object_id_key", and onPrepare reads it back into Isyscode. onCreateView then binds views and
 * calls requestData, which posts that key to JPProductInfoDetailQuery. A successful response is
 * parsed as JsonObjModel<JpInfoEntity>, and setData copies each field into its TextView and hands
 * the photos to an ImgUploadShowFragment child.
 */
package cn.brimetec.ammssh.ui.jp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.jp.JpInfoEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 竞品信息详情
 */

public class JpInfoDetailFragment extends BaseTitleFragment {
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.cempname_tv)
    TextView cempnameTv;
    @Bind(R.id.product_tv)
    TextView productTv;
    @Bind(R.id.rivals_name_tv)
    TextView rivalsNameTv;
    @Bind(R.id.product_info_memo_tv)
    TextView productInfoMemoTv;
    @Bind(R.id.product_md_memo_tv)
    TextView productMdMemoTv;
    @Bind(R.id.memo_tv)
    TextView memoTv;

    /**
     * Record key taken from the arguments; stays null when no arguments are set, and requestData
     * then sends null.
     */
    private String Isyscode;
    private Callback.Cancelable post;

    public static JpInfoDetailFragment newInstance(String Isyscode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", Isyscode);
        JpInfoDetailFragment fragment = new JpInfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requestData sends whatever Isyscode holds, so this must run before onCreateView for the
     * right record to load.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("竞品信息详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            Isyscode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_info_detail, container, false);
        ButterKnife.bind(this, view);
        // Fetching after ButterKnife.bind ensures the views exist when setData later fills them.
        requestData();
        return view;
    }

    public void requestData() {
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", Isyscode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<JpInfoEntity>>() {
                }.getType();
                JsonObjModel<JpInfoEntity> jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                // On a failed response nothing is shown and the fields stay empty.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Runs from the network callback and writes to bound views, so it relies on the request being
     * cancelled when the view is destroyed.
     */
    private void setData(JpInfoEntity data) {
        creatDateTv.setText(data.getCreateDate());
        productTv.setText(data.getProduct());
        rivalsNameTv.setText(data.getRivalsName());
        productInfoMemoTv.setText(data.getProductInfoMemo());
        productMdMemoTv.setText(data.getProductMDMemo());
        memoTv.setText(data.getMemo());
        depnameTv.setText(data.getDepName());
        cempnameTv.setText(data.getCempname());
        // The photo data is passed unchanged to a child fragment placed in image_show_fl.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(data.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels an unfinished detail request.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

}
