/*
 * Shows one feedback entry read-only. The entry code arrives in the fragment arguments and
 * onPrepare copies it into isyscode. onCreateView inflates the layout, starts a query to the
 * feedback detail service and binds the views. When the reply parses as successful, setData writes
 * its fields into the text views and places a photo child fragment in the image container.
 * onDestroyView unbinds the views and cancels the query if it is still pending.
 */
package cn.brimetec.amms.ui.work;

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
import cn.brimetec.amms.entity.PhotoEntity;
import cn.brimetec.amms.entity.work.FeedbackDetail;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;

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

    /**
     * Handle of the detail query, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    private String isyscode;
    private FeedbackDetail feedbackDetail;

    /**
     * The code is stored under "object_id_key", the same key onPrepare reads back; without
     * arguments isyscode stays null.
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            isyscode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_detail, container, false);

        // The query starts before ButterKnife.bind, but its success handler writes to the bound
        // views, so it relies on the reply arriving after the bind below has run.
        requstData();

        // Runs the generated FeedbackDetailFragment$$ViewBinder, which fills the @Bind fields from
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    public void requstData() {
        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", isyscode);
        post = HttpUtil.http().post(params, new
                MProgressCallback<String>(activity) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The anonymous TypeToken subclass keeps the generic
                        // JsonObjModel<FeedbackDetail> type, which erasure would otherwise lose,
                        // so Gson can build the nested FeedbackDetail.
                        Type type = new
                                TypeToken<JsonObjModel<FeedbackDetail>>() {
                                }.getType();
                        JsonObjModel<FeedbackDetail> jsonObjModel =
                                GsonUtil.GsonToBean(result, type);
                        // A reply with isSuccess false is dropped silently: the views keep their
                        // layout text and feedbackDetail keeps its previous value.
                        if (jsonObjModel.isSuccess()) {
                            feedbackDetail = jsonObjModel.getData();
                            setData(feedbackDetail);
                        }
                    }
                });
    }

    public void setData(FeedbackDetail feedbackDetail) {
        creatDateTv.setText(feedbackDetail.getCreatDate());
        msgTypeTv.setText(feedbackDetail.getMsgType());
        cusNameTv.setText(feedbackDetail.getCusName());
        contactsTv.setText(feedbackDetail.getOperationMan());
        contactsPhoneTv.setText(feedbackDetail.getOperationPhone());
        msgTv.setText(feedbackDetail.getMsg());
        msgAnswerTv.setText(feedbackDetail.getMsgAnswer());
        // The photo list goes to a new ImgUploadShowFragment, which FragmentUtil places as a child
        // in the image_show_fl container of this fragment's layout.
        List<PhotoEntity> photos = feedbackDetail.getPhoto();
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(photos);
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and the query's handler writes to them, so the
        // query is cancelled here when it exists and has not been cancelled already.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
