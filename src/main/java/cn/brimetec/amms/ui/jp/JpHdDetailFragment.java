/*
 * Shows one competitor-product activity record, fetched by the code stored in its arguments.
 * newInstance saves the code under "object_id_key", and onPrepare copies it into Isyscode.
 * onCreateView binds the views and starts the request at once, and a successful reply fills the
 * text views and places an image fragment. requestData sends whatever Isyscode holds at that
 * moment, so the arguments must already have been read. The pending request is kept in post and
 * cancelled in onDestroyView.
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
import cn.brimetec.amms.entity.jp.JpHdEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 竞品活动详情
 */
public class JpHdDetailFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.product_tv)
    TextView productTv;
    @Bind(R.id.rivals_name_tv)
    TextView rivalsNameTv;
    @Bind(R.id.product_hd_memo_tv)
    TextView productHdMemoTv;
    @Bind(R.id.product_cxp_memo_tv)
    TextView productCxpMemoTv;
    @Bind(R.id.memo_tv)
    TextView memoTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.cempname_tv)
    TextView cempnameTv;

    private String Isyscode;

    /**
     * The key "object_id_key" must match the one onPrepare reads, or Isyscode stays null.
     */
    public static JpHdDetailFragment newInstance(String Isyscode) {
        Bundle args = new Bundle();
        args.putString("object_id_key",Isyscode);
        JpHdDetailFragment fragment = new JpHdDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("竞品活动详情");
        Bundle arguments = getArguments();
        // A fragment built without arguments keeps Isyscode null, and the query is then sent with
        // that value.
        if(arguments != null){
            Isyscode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_hd_detail, container, false);
        ButterKnife.bind(this, view);

        // The request starts only after ButterKnife.bind, so the views that setData writes already
        // exist when the reply arrives.
        requestData();
        return view;
    }

    private Callback.Cancelable post;

    public void requestData(){
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode",Isyscode);
        // The handle is stored so onDestroyView can cancel a reply that arrives after the views
        // are gone.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<JpHdEntity>>() {
                }.getType();
                JsonObjModel<JpHdEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the server reports failure nothing is shown, and the views keep the text
                // from the layout.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Copies each field of the record into its view, then puts an ImgUploadShowFragment for the
     * photo value into the image_show_fl container.
     */
    private void setData(JpHdEntity date){
        creatDateTv.setText(date.getCreateDate());
        productTv.setText(date.getProduct());
        rivalsNameTv.setText(date.getRivalsName());
        productHdMemoTv.setText(date.getProductHDMemo());
        productCxpMemoTv.setText(date.getProductCXPMemo());
        memoTv.setText(date.getMemo());
        depnameTv.setText(date.getDepName());
        cempnameTv.setText(date.getCempname());
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(date.getPhoto());
        FragmentUtil.setChildFragment(this,showFragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The isCancelled check skips a second cancel. Cancelling keeps onSuccess from calling
        // setData on views that unbind has just nulled.
        if (post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
