/*
 * Shows one feedback entry and lets the user answer it in two stages, each with a date and a text
 * field: the jj section first, then the wc section. onCreateView binds the views, lays the page
 * out from the isFinished argument and queries the detail service. A successful reply fills every
 * field and lays the page out again from the server's own isFinished value. The submit button
 * posts the form for whichever stage the last layout stored in state, and a successful reply
 * closes the page through FragmentUtil.popBackStack. All three requests share the post field, so
 * onDestroyView cancels only the latest one.
 */
package cn.brimetec.amms.ui.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.brimetec.amms.entity.PhotoEntity;
import cn.brimetec.amms.entity.work.FeedbackDetail;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FeedbackDetailSFragment extends BaseTitleFragment {


    /**
     * Argument key for the stage value, 0, 1 or 2 as in the comment on state below.
     */
    protected static final String ISFINISHED_KEY = "isfinished_key";
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.msg_type_tv)
    TextView msgTypeTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.cdepname_tv)
    TextView cdepnameTv;
    @Bind(R.id.contacts_tv)
    TextView contactsTv;
    @Bind(R.id.contacts_phone_tv)
    TextView contactsPhoneTv;
    @Bind(R.id.msg_tv)
    TextView msgTv;
    @Bind(R.id.jj_date_tv)
    TextView jjDateTv;
    @Bind(R.id.msg_answer_et)
    EditText msgAnswerEt;
    @Bind(R.id.jj_ll)
    LinearLayout jjLl;
    @Bind(R.id.wc_jj_date_tv)
    TextView wcJjDateTv;
    @Bind(R.id.wc_msg_answer_et)
    EditText wcMsgAnswerEt;
    @Bind(R.id.wc_ll)
    LinearLayout wcLl;
    @Bind(R.id.submit_btn)
    Button submitBtn;

    // 未处理 0 已接单 1 已完成 2
    private int state = 0;

    /**
     * Holds only the most recently started request; requstData, jjSubmit and wcSubmit each
     * overwrite it.
     */
    private Callback.Cancelable post;
    private String isyscode;
    /**
     * Stage passed in by newInstance; it is used only for the first layout, before the server's
     * value arrives.
     */
    private int isFinished;
    private FeedbackDetail feedbackDetail;

    /**
     * Isyscode goes under "object_id_key" and the stage under ISFINISHED_KEY, the two keys
     * onPrepare reads back.
     */
    public static FeedbackDetailSFragment newInstance(String Isyscode, int isFinished) {
        Bundle args = new Bundle();
        args.putString("object_id_key", Isyscode);
        args.putInt(ISFINISHED_KEY, isFinished);
        FeedbackDetailSFragment fragment = new FeedbackDetailSFragment();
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
            // getInt yields 0 when the key is absent, so a missing stage lays the page out as
            // stage 0.
            isFinished = arguments.getInt(ISFINISHED_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sh_feedback_detail_s, container, false);
        // bind must come before init, since initPage changes the bound views and would fail on
        // null fields.
        ButterKnife.bind(this, view);
        init();
        requstData();
        return view;
    }


    private void init() {
        initPage(isFinished);
    }

    /**
     * Records isFinish in state and shows the sections for that stage. For 1, both sections and
     * the submit button are visible and the jj date and answer are locked, so onSubmitClick will
     * send the wc form. A value outside 0 to 2 leaves the views untouched but is still stored, so
     * the submit button then does nothing. Locking is never undone, so a field locked by the first
     * call stays locked even if the server's later value is lower.
     */
    public void initPage(int isFinish) {
        state = isFinish;
        if (isFinish == 0) {
            jjLl.setVisibility(View.VISIBLE);
            wcLl.setVisibility(View.GONE);
            submitBtn.setVisibility(View.VISIBLE);
        } else if (isFinish == 1) {
            jjLl.setVisibility(View.VISIBLE);
            wcLl.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);

            unEditbale(jjDateTv);
            unEditbale(msgAnswerEt);
        } else if (isFinish == 2) {
            jjLl.setVisibility(View.VISIBLE);
            wcLl.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.GONE);

            unEditbale(jjDateTv);
            unEditbale(msgAnswerEt);
            unEditbale(wcJjDateTv);
            unEditbale(wcMsgAnswerEt);
        }

    }

    /**
     * Removes focus, clicks, background and hint so the field reads as plain text.
     */
    public void unEditbale(TextView editText) {
        // Turning clickability off after the binder attached its listener keeps taps on a locked
        // date field from opening the date picker; clearing the hint leaves an empty locked field
        // blank.
        editText.setFocusable(false);
        editText.setClickable(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setHint("");
    }

    @OnClick(R.id.jj_date_tv)
    public void onJJDateClick() {
        DialogUtil.createDatePickerDialog(jjDateTv, activity);
    }

    @OnClick(R.id.wc_jj_date_tv)
    public void onWcJJDateClick() {
        DialogUtil.createDatePickerDialog(wcJjDateTv, activity);
    }

    /**
     * The reply drives both the field contents and, through setData, the final page layout.
     */
    public void requstData() {
        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", isyscode);
        post = HttpUtil.http().post(params, new
                MProgressCallback<String>(activity) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new
                                TypeToken<JsonObjModel<FeedbackDetail>>() {
                                }.getType();
                        JsonObjModel<FeedbackDetail> jsonObjModel =
                                GsonUtil.GsonToBean(result, type);
                        if (jsonObjModel.isSuccess()) {
                            feedbackDetail = jsonObjModel.getData();
                            setData(feedbackDetail);
                        }
                    }
                });

    }

    /**
     * Fills the fields from the detail: JJDate and MsgAnswer go into the jj section, SJDate and
     * MsgMemo into the wc section. Because it ends with initPage, the server's isFinished replaces
     * the one from the arguments; for example, an entry opened with 0 but reported as 1 gets its
     * jj fields locked and the wc section shown.
     */
    public void setData(FeedbackDetail feedbackDetail) {
        creatDateTv.setText(feedbackDetail.getCreatDate());
        msgTypeTv.setText(feedbackDetail.getMsgType());
        cusNameTv.setText(feedbackDetail.getCusName());
        cdepnameTv.setText(feedbackDetail.getCDepName());
        contactsTv.setText(feedbackDetail.getOperationMan());
        contactsPhoneTv.setText(feedbackDetail.getOperationPhone());
        msgTv.setText(feedbackDetail.getMsg());

        jjDateTv.setText(feedbackDetail.getJJDate());
        msgAnswerEt.setText(feedbackDetail.getMsgAnswer());

        wcJjDateTv.setText(feedbackDetail.getSJDate());
        wcMsgAnswerEt.setText(feedbackDetail.getMsgMemo());
        List<PhotoEntity> photos = feedbackDetail.getPhoto();
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(photos);
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);

        initPage(feedbackDetail.getIsFinished());
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        // State 2 hides the button, and there is no case for it or for any other value, so those
        // clicks send nothing.
        switch (state) {
            case 0:
                jjSubmit();
                break;
            case 1:
                wcSubmit();
                break;
        }
    }

    public void jjSubmit() {
        String msgAnswer = EditTextUtil.getText(msgAnswerEt);
        String jjDate = EditTextUtil.getText(jjDateTv);
        // The date is checked before the answer, so with both empty only the date prompt shows; an
        // empty answer shows the field's own hint as the message.
        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
        } else if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(msgAnswerEt.getHint());
        } else {
            String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", isyscode);
            params.addBodyParameter("MsgAnswer", msgAnswer);
            params.addBodyParameter("JJDate", jjDate);
            post = HttpUtil.http().post(params, new
                    MProgressCallback<String>(activity) {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            Type type = new TypeToken<JsonBaseModel>() {
                            }.getType();
                            JsonBaseModel jsonObjModel =

                                    GsonUtil.GsonToBean(result, type);
                            // The back stack is popped only on success, but the server's message
                            // is shown either way, so a failure leaves the form in place with that
                            // message.
                            if (jsonObjModel.isSuccess()) {
                                FragmentUtil.popBackStack();
                            }
                            ToastUtil.showShort(jsonObjModel.getMsg());
                        }
                    });
        }
    }


    /**
     * Mirrors jjSubmit but reads the wc date and answer and posts to MsgWCModi; the values are
     * still sent under the names MsgAnswer and JJDate.
     */
    public void wcSubmit() {

        String msgAnswer = EditTextUtil.getText(wcMsgAnswerEt);
        String jjDate = EditTextUtil.getText(wcJjDateTv);

        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
        } else if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(wcMsgAnswerEt.getHint());
        } else {
            String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgWCModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", isyscode);
            params.addBodyParameter("MsgAnswer", msgAnswer);
            params.addBodyParameter("JJDate", jjDate);
            post = HttpUtil.http().post(params, new
                    MProgressCallback<String>(activity) {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            Type type = new TypeToken<JsonBaseModel>() {
                            }.getType();
                            JsonBaseModel jsonObjModel =

                                    GsonUtil.GsonToBean(result, type);
                            if (jsonObjModel.isSuccess()) {
                                FragmentUtil.popBackStack();
                            }
                            ToastUtil.showShort(jsonObjModel.getMsg());
                        }
                    });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels only the request held in post, the latest of the query and the submits; after
        // unbind the view fields its handler writes to are null.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
