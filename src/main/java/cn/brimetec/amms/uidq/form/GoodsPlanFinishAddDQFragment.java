/*
 * Shows the completion form for one material distribution plan, whose id newInstance stores under
 * object_id_key and onPrepare reads into planID. onCreateView binds the views, sets today's finish
 * date, embeds an ImgUploadFragment for photos and requests the plan detail. The detail's shop,
 * department and operator then fill the text views. The submit button only toasts and pops the
 * back stack. submit sends the finish date, plan id and up to four photos, and on success pops and
 * reports STATE_SUCCESS to onFragmentListener.
 */
package cn.brimetec.amms.uidq.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.form.GoodsPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 物料发放完成
 */
public class GoodsPlanFinishAddDQFragment extends BaseTitleFragment {

    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;

    private Callback.Cancelable post;
    /**
     * Handle of the detail query, kept apart from post so that both can be cancelled.
     */
    private Callback.Cancelable detailPost;
    /**
     * Created in init; submit reads photos from it, so submit needs init to have run first.
     */
    private ImgUploadFragment imgUploadFragment;
    /**
     * Only onPrepare assigns this, and requestDetail and submit both send it as is; it stays null
     * when there are no arguments or no object_id_key entry.
     */
    private String planID;

    public static GoodsPlanFinishAddDQFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("object_id_key", id);
        GoodsPlanFinishAddDQFragment fragment = new GoodsPlanFinishAddDQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean hasNewCreated) {
        super.onPrepare(hasNewCreated);
        setTitle("物料发放");
        Bundle args = getArguments();
        if(args != null){
            planID = args.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_finish_add_sh, container, false);
        ButterKnife.bind(this, view);
        init();
        // requestDetail comes after ButterKnife.bind because its callback writes into the bound
        // text views.
        requestDetail();
        return view;
    }

    private void init() {
        finishDateDateTv.setText(DateTimeUtil.getDate());
        // Uses the child fragment manager so the upload fragment belongs to this fragment. replace
        // puts a new instance into image_upload_fl each time init runs, and commit applies it
        // asynchronously.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        ft.replace(R.id.image_upload_fl, imgUploadFragment);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 提交
     */
    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        // Does not call submit: it only reports success and leaves, so neither the finish date nor
        // the photos are sent.
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);

        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                Type type = new TypeToken<JsonObjModel<GoodsPlanEntity>>(){}.getType();
                JsonObjModel<GoodsPlanEntity> jsonObjModel = GsonUtil.GsonToBean(o, type);
                // On failure nothing is shown, and the text views keep whatever the layout gave
                // them.
                if(jsonObjModel.isSuccess()){
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    private void setData(GoodsPlanEntity entity){
        shopnameTv.setText(entity.getShopName());
        depnameTv.setText(entity.getDepName());
        operationManTv.setText(entity.getOperationMan());
    }

    /**
     * 提交
     */
    public void submit() {
        // The finish date is recomputed here rather than read from finishDateDateTv.
        String finishDate = DateTimeUtil.getDate();
        List<String> photoList = imgUploadFragment.getImgBase64List();

        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsFinishAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", planID);
        try {
            // The service always receives Photo0 to Photo3. With two photos, i=0 and i=1 send them
            // and i=2 and i=3 send empty strings; photos past the fourth are left out.
            for (int i = 0; i < 4; i++) {
                if (i <= photoList.size() - 1) {
                    params.addBodyParameter("Photo" + i, photoList.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            }
        } catch (Exception e) {
            // An exception while filling the photo fields is only printed, and the request still
            // goes out with whatever fields were added before it.
            e.printStackTrace();
        }

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                Type type = new TypeToken<JsonBaseModel>(){}.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(o, type);
                // Success pops the form and notifies the listener, while the server message is
                // toasted in both outcomes.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if(onFragmentListener != null){
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a submit or detail request still in flight so its callback does not run after the view is gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
    }
}
