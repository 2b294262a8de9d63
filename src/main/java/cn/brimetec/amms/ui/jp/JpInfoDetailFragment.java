/*
 * Loads one rival-product record from the web service and shows it read-only. newInstance stores
 * the record key in the arguments, onPrepare copies it to Isyscode, and onCreateView binds the
 * views and starts requestData. A successful reply is parsed and handed to setData, which fills
 * the text views and embeds a photo display child fragment. The request is cancelled when the view
 * is destroyed.
 */
package cn.brimetec.amms.ui.jp;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.jp.JpInfoEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class JpInfoDetailFragment extends BaseTitleFragment {
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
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
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.cempname_tv)
    TextView cempnameTv;
    private Callback.Cancelable post;
    /**
     * Key of the record to show, taken from the object_id_key argument; requestData sends it
     * as-is, so it is null if onPrepare has not read the arguments.
     */
    private String Isyscode;

    public static JpInfoDetailFragment newInstance(String Isyscode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", Isyscode);
        JpInfoDetailFragment fragment = new JpInfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_info_detail, container, false);
        ButterKnife.bind(this, view);
        // The request starts only after ButterKnife.bind, because setData writes into the bound
        // text views.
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
                JsonObjModel<JpInfoEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On an unsuccessful reply nothing is shown and the views keep their layout
                // defaults.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Copies each entity field into its text view, one to one.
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

        // data.getPhoto() is passed straight to the child fragment placed in image_show_fl.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(data.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a query still in flight; unbind has already set the text view fields to null,
        // and setData writes to them.
        if (post != null && !post.isCancelled()) post.cancel();
    }
}
