/*
 * Shows a read-only detail screen for one feedback record, fetched by its identifier. newInstance
 * stores the identifier in the arguments, and onPrepare reads it back into isyscode. onCreateView
 * then inflates the layout, sends the query and binds the views. When the server reports success,
 * setData copies the record's fields into the text views and places an image child fragment for
 * its photos, while onDestroyView clears the bound views and cancels the query if it is still
 * running.
 */
package cn.brimetec.ammssh.ui.work;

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
import cn.brimetec.ammssh.entity.PhotoEntity;
import cn.brimetec.ammssh.entity.work.FeedbackDetail;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

@Deprecated
public class FeedbackDetailFragment extends BaseTitleFragment {
    @Bind(R.id.creat_tv)
    TextView creatTv;
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.msg_type_tv)
    TextView msgTypeTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.contacts_tv)
    TextView contactsTv;
    @Bind(R.id.contacts_phone_tv)
    TextView contactsPhoneTv;
    @Bind(R.id.msg_tv)
    TextView msgTv;
    @Bind(R.id.msg_answer_tv)
    TextView msgAnswerTv;
    private String isyscode;
    private Callback.Cancelable post;

    /**
     * The identifier travels under the object_id_key argument, so it is kept when the system
     * recreates the fragment; onPrepare reads the same key.
     */
    public static FeedbackDetailFragment newInstance(String Isyscode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", Isyscode);
        FeedbackDetailFragment fragment = new FeedbackDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("信息反馈详情");
        // With no arguments, isyscode keeps its null default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isyscode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_detail, container, false);
        // The request starts before ButterKnife.bind. setData writes to the bound fields, so this
        // order depends on the response being delivered only after this method has bound them.
        requstData();
        ButterKnife.bind(this, view);

        return view;
    }

    public void requstData() {
        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", isyscode);

        post = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new TypeToken<JsonObjModel<FeedbackDetail>>() {
                        }.getType();
                        final JsonObjModel<FeedbackDetail> jsonObjModel = (JsonObjModel<FeedbackDetail>) GsonUtil.GsonToBean(result, type);
                        // A response whose success flag is false changes nothing on screen, and
                        // feedbackDetail keeps its previous value.
                        if (jsonObjModel.isSuccess()) {
                            feedbackDetail = jsonObjModel.getData();
                            setData(feedbackDetail);
                        }
                    }
                });
    }

    /**
     * Holds the last record received. The query callback writes it and reads it only to pass it on
     * to setData.
     */
    private FeedbackDetail feedbackDetail;

    public void setData(FeedbackDetail feedbackDetail) {

        // Each call builds a fresh ImgUploadShowFragment from the record's photo list and hands it
        // to FragmentUtil for the image_show_fl container, after the text views are filled.
        creatDateTv.setText(feedbackDetail.getCreatDate());
        msgTypeTv.setText(feedbackDetail.getMsgType());
        cusNameTv.setText(feedbackDetail.getCusName());
        contactsTv.setText(feedbackDetail.getOperationMan());
        contactsPhoneTv.setText(feedbackDetail.getOperationPhone());
        msgTv.setText(feedbackDetail.getMsg());
        msgAnswerTv.setText(feedbackDetail.getMsgAnswer());
        List<PhotoEntity> photos = feedbackDetail.getPhoto();
        ImgUploadShowFragment fragment = ImgUploadShowFragment.newInstance(photos);
        FragmentUtil.setChildFragment(FeedbackDetailFragment.this, fragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A request that is already cancelled is left alone. Any other is cancelled, because its
        // success callback writes to the views that unbind has just set to null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
