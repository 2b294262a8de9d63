/*
 * Shows one feedback record and lets the user move it through two steps: accepting it with a date
 * and answer, then completing it with a second date and answer. newInstance stores the identifier
 * and a starting status. onCreateView binds the views, lays out the page for that status and sends
 * the detail query. When the record arrives, setData fills the views and lays out the page again
 * using the record's own status, which replaces the starting one. The status kept in state decides
 * which request submit sends, and onDestroyView cancels the latest request.
 */
package cn.brimetec.ammssh.ui.work;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.PhotoEntity;
import cn.brimetec.ammssh.entity.work.FeedbackDetail;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FeedbackDetailSFragment extends BaseTitleFragment {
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
    /**
     * This is the argument key for the starting status; getInt returns 0 when the key is absent,
     * which lays out the page as not yet accepted.
     */
    protected static final String ISFINISHED_KEY = "isfinished_key";
    private int isFinished;
    private String isyscode;
    private Callback.Cancelable post;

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
            isFinished = arguments.getInt(ISFINISHED_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sh_feedback_detail_s, container, false);
        ButterKnife.bind(this, view);

        // init must follow bind, since initPage reads jjLl, wcLl, submitBtn and the input views.
        // The query is sent last so that its response can lay out the page over this first pass.
        init();
        requstData();
        return view;
    }

    private void init() {
        initPage(isFinished);
    }

    /**
     * Status 0 shows only the acceptance section, with submit visible. Status 1 adds the
     * completion section and freezes the acceptance inputs. Status 2 shows both sections, freezes
     * all four inputs and hides submit. Any other value leaves the visibilities as they are but
     * still becomes state, so submit then does nothing. Nothing here makes a frozen view editable
     * again: after initPage(1), a later initPage(0) still leaves jjDateTv and msgAnswerEt frozen.
     */
    public void initPage(int isFinish) {
        this.state = isFinish;
        if (isFinish == 0) {
            // 未接令
            jjLl.setVisibility(View.VISIBLE);
            wcLl.setVisibility(View.GONE);
            submitBtn.setVisibility(View.VISIBLE);
        } else if (isFinish == 1) {
            // 已接令
            jjLl.setVisibility(View.VISIBLE);
            wcLl.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            unEditbale(jjDateTv);
            unEditbale(msgAnswerEt);
        } else if (isFinish == 2) {
            // 已完成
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
     * Clearing the background and hint makes the input look like plain text, and its current text
     * is kept.
     */
    public void unEditbale(TextView editText) {
        // A view that is not focusable takes no keyboard input, and one that is not clickable
        // ignores its click listener.
        editText.setFocusable(false);
        editText.setClickable(false);
        editText.setBackgroundColor(Color.TRANSPARENT);//设置透明背景
        editText.setHint("");
    }

    @OnClick(R.id.jj_date_tv)
    public void onJJDateClick() {
        DialogUtil.createDatePickerDialog(jjDateTv,activity);
    }
    @OnClick(R.id.wc_jj_date_tv)
    public void onWcJJDateClick() {
        DialogUtil.createDatePickerDialog(wcJjDateTv,activity);
    }
    /**
     * This is the same detail query as the read-only screen, keyed by isyscode; the returned
     * Cancelable replaces post, which onDestroyView cancels.
     */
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
                        // Only a response flagged as successful updates the page; otherwise the
                        // layout from the starting status stays.
                        if (jsonObjModel.isSuccess()) {
                            feedbackDetail = jsonObjModel.getData();
                            setData(feedbackDetail);
                        }
                    }
                });
    }

    private FeedbackDetail feedbackDetail;

    /**
     * The acceptance views take JJDate and MsgAnswer, and the completion views take SJDate and
     * MsgMemo, so a record in status 2 shows both pairs. initPage runs last, after the text is
     * set, and lays out the page from the server's IsFinished. For example, a fragment opened with
     * status 0 whose record reports 1 ends with state 1, and its submit button then calls
     * wcSubmit.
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
        ImgUploadShowFragment fragment = ImgUploadShowFragment.newInstance(photos);
        FragmentUtil.setChildFragment(FeedbackDetailSFragment.this, fragment, R.id.image_show_fl);
        int isFinish = feedbackDetail.getIsFinished();
        initPage(isFinish);

    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {

        // Status 2 and any status not listed here end without a request; in status 2, initPage has
        // also hidden the button.
        switch (state) {
            case 0:
                //未接令
                jjSubmit();
                break;
            case 1:
                //已接令(完成)
                wcSubmit();

                break;
            case 2:

                break;

        }
    }

    /**
     * The date is checked before the answer, so when both are empty only the date prompt appears.
     * An empty answer shows the answer field's hint as the message, and TextUtils.isEmpty treats
     * null and an empty string alike.
     */
    public void jjSubmit() {
        String msgAnswer = EditTextUtil.getText(msgAnswerEt);
        String jjDate = EditTextUtil.getText(jjDateTv);
        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(msgAnswerEt.getHint());
            return;
        }
        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackModi");
        RequestParams params = HttpUtil.params(path);
        // Sends the person id from ShareData, the record identifier, and the acceptance answer and
        // date to MsgBackModi.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", isyscode);
        params.addBodyParameter("MsgAnswer", msgAnswer);
        params.addBodyParameter("JJDate", jjDate);

        post = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new TypeToken<JsonBaseModel>() {
                        }.getType();
                        final JsonBaseModel jsonObjModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                        // On success the screen is popped off the back stack; the server's message
                        // is shown as a toast in both outcomes.
                        if (jsonObjModel.isSuccess()) {
                            FragmentUtil.popBackStack();
                        }
                        ToastUtil.showShort(jsonObjModel.getMsg());
                    }
                });
    }

    /**
     * Works like jjSubmit but reads the completion inputs and posts to MsgWCModi; the completion
     * values still go under the MsgAnswer and JJDate parameter names.
     */
    public void wcSubmit() {
        String msgAnswer = EditTextUtil.getText(wcMsgAnswerEt);
        String jjDate = EditTextUtil.getText(wcJjDateTv);
        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(wcMsgAnswerEt.getHint());
            return;
        }
        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgWCModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", isyscode);
        params.addBodyParameter("MsgAnswer", msgAnswer);
        params.addBodyParameter("JJDate", jjDate);

        post = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new TypeToken<JsonBaseModel>() {
                        }.getType();
                        final JsonBaseModel jsonObjModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                        if (jsonObjModel.isSuccess()) {
                            FragmentUtil.popBackStack();
                        }
                        ToastUtil.showShort(jsonObjModel.getMsg());
                    }
                });
    }

    /**
     * Holds the status that onSubmitClick switches on. It starts at 0 and every initPage call sets
     * it.
     */
    private int state = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // post holds only the most recent request, so a submission started after the detail query
        // replaces it and the earlier query is not cancelled here. A request that is already
        // cancelled is skipped.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
