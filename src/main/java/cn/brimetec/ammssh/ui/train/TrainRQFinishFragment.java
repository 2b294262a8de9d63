/*
 * Requests one training record by the id stored in the fragment arguments and pre-fills part of an
 * edit form and a photo area from it. onPrepare sets the title and copies the id into isysCode.
 * onCreateView inflates and binds the layout, then starts the request. The success callback parses
 * a JSON envelope and calls setData only when it reports success. The submit button is wired
 * through the generated binder, and onDestroyView unbinds the views and cancels a request still
 * pending.
 */
package cn.brimetec.ammssh.ui.train;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.train.TrainRQEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 日清手机端编辑
 */
public class TrainRQFinishFragment extends BaseTitleFragment {
    @Bind(R.id.jh_train_date_tv)
    TextView jhTrainDateTv;
    @Bind(R.id.plan_type_tv)
    TextView planTypeTv;
    @Bind(R.id.train_date_tv)
    TextView trainDateTv;
    @Bind(R.id.jh_train_type_tv)
    TextView jhTrainTypeTv;
    @Bind(R.id.train_type_tv)
    TextView trainTypeTv;
    @Bind(R.id.jh_train_target_tv)
    TextView jhTrainTargetTv;
    @Bind(R.id.train_target_tv)
    TextView trainTargetTv;
    @Bind(R.id.jh_train_num_et)
    TextView jhTrainNumEt;
    @Bind(R.id.train_num_et)
    EditText trainNumEt;
    @Bind(R.id.jh_train_matter_et)
    TextView jhTrainMatterEt;
    @Bind(R.id.train_matter_et)
    EditText trainMatterEt;
    @Bind(R.id.image_upload_fl)
    FrameLayout imageUploadFl;
    /**
     * Id sent as BillID; null until onPrepare finds arguments.
     */
    private String isysCode;
    /**
     * Pending request handle, cancelled in onDestroyView.
     */
    private Callback.Cancelable post;

    public static TrainRQDetailFragment newInstance(String isysCode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", isysCode);
        TrainRQDetailFragment fragment = new TrainRQDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id is read here, and requstData later sends it, so a fragment without arguments posts a
     * null id.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("培训日清");
        Bundle arguments = getArguments();
        if (arguments != null) {
            isysCode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_rq_finish, container, false);
        // Views must be bound before the request starts, since the asynchronous response writes
        // into them.
        ButterKnife.bind(this, view);
        requstData();
        return view;

    }


    public void requstData() {
        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainRQAppDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("BillID", isysCode);
        // super.onSuccess runs before parsing so the base callback can finish its own handling.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken subclass keeps the generic argument, so Gson builds a
                // TrainRQEntity inside the envelope.
                Type type = new TypeToken<JsonObjModel<TrainRQEntity>>() {
                }.getType();
                JsonObjModel<TrainRQEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // If the envelope reports failure, the form keeps its layout text.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Fills four text views; both date views show getTrainDate. The remaining bound views keep
     * their layout text, and the photo is shown through an ImgUploadShowFragment child.
     */
    private void setData(TrainRQEntity data) {
        jhTrainDateTv.setText(data.getTrainDate());
        trainDateTv.setText(data.getTrainDate());

        jhTrainNumEt.setText(data.getTrainNum());
        trainMatterEt.setText(data.getTrainMatter());
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(data.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        // 仅提示提交成功并返回上一页，不调用提交接口
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }

    /**
     * The fields are unbound first, then any unfinished request is cancelled so its response does
     * not reach setData.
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
