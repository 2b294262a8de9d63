/*
 * Shows the detail of one record, whose id is passed to newInstance through the fragment
 * arguments. onPrepare sets the title and copies that id into Isyscode. onCreateView inflates the
 * layout, binds the eight text views and posts the detail query with the id. A successful reply
 * goes to setData, which fills the text views and adds an image child fragment for the record's
 * photo. onDestroyView unbinds the views and cancels the request if it is still pending.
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
import cn.brimetec.ammssh.entity.jp.JpHdEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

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
    /**
     * Record id sent to the detail query; only onPrepare sets it, from the "object_id_key"
     * argument, and it stays null if there are no arguments.
     */
    private String Isyscode;
    /**
     * Handle of the pending detail request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static JpHdDetailFragment newInstance(String Isyscode) {

        Bundle args = new Bundle();
        // This key must match the one onPrepare reads back.
        args.putString("object_id_key", Isyscode);
        JpHdDetailFragment fragment = new JpHdDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("竞品活动详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            Isyscode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_hd_detail, container, false);
        ButterKnife.bind(this, view);
        // The request starts only after ButterKnife.bind, because setData writes into the bound
        // text views when the reply arrives.
        requestData();
        return view;
    }

    /**
     * Posts Isyscode to the detail query and parses the reply as a single JpHdEntity wrapped in
     * JsonObjModel. When isSuccess is false, the screen stays empty and no message is shown.
     */
    public void requestData() {
        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", Isyscode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<JpHdEntity>>() {
                }.getType();
                JsonObjModel<JpHdEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Copies the entity's text fields into the bound views one to one. It then hands the photo
     * value to ImgUploadShowFragment, which is placed in image_show_fl as a child of this
     * fragment.
     */
    private void setData(JpHdEntity data) {
        creatDateTv.setText(data.getCreateDate());
        productTv.setText(data.getProduct());
        rivalsNameTv.setText(data.getRivalsName());
        productHdMemoTv.setText(data.getProductHDMemo());
        productCxpMemoTv.setText(data.getProductCXPMemo());
        memoTv.setText(data.getMemo());
        depnameTv.setText(data.getDepName());
        cempnameTv.setText(data.getCempname());

        ImgUploadShowFragment showFragment=ImgUploadShowFragment.newInstance(data.getPhoto());
        FragmentUtil.setChildFragment(this,showFragment,R.id.image_show_fl);

    }

    /**
     * unbind nulls the view fields; cancelling the request keeps a late onSuccess from calling
     * setData on those cleared views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
