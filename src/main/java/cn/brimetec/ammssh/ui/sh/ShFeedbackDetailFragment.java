/*
 * Shows one feedback record and lets the user submit it in two stages, first a handling date and
 * answer and then a completion date and memo, each to its own web service call. The record id and
 * a stage number arrive through the newInstance arguments and are read in onPrepare. onCreateView
 * binds the views, lays out the page for that stage and posts a detail query. When the detail
 * arrives, setData fills the views, shows the photos in a child fragment and lays out the page
 * again using the server's stage. The state field then decides which request the submit button
 * sends.
 */
package cn.brimetec.ammssh.ui.sh;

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
import cn.brimetec.ammssh.entity.sh.ShFeedBackEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShFeedbackDetailFragment extends BaseTitleFragment {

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
     * Record id taken from the arguments; it is sent as Isyscode in the query and in both submit
     * requests.
     */
    private String isyscode;
    private ShFeedBackEntity feedbackDetail;
    /**
     * Handle of the most recent request; each post overwrites it, so onDestroyView can cancel only
     * the last one.
     */
    private Callback.Cancelable post;
    protected final static String ISFINISHED_KEY = "isfinished_key";
    /**
     * Stage from the arguments; it stays 0 when no arguments were set.
     */
    private int isFinished;
    /**
     * Stage last passed to initPage. Values 0 and 1 select a submit request; any other value makes
     * the submit button do nothing.
     */
    private int state = 0;

    public static ShFeedbackDetailFragment newInstance(String Isyscode, int isFinished) {
        Bundle args = new Bundle();
        args.putString("object_id_key", Isyscode);
        args.putInt(ISFINISHED_KEY, isFinished);
        ShFeedbackDetailFragment fragment = new ShFeedbackDetailFragment();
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
        View view = inflater.inflate(R.layout.fragment_sh_feedback_detail, container, false);
        // Binding has to come before init and requstData, because both touch the bound views.
        ButterKnife.bind(this, view);
        init();
        requstData();
        return view;
    }

    private void init() {
        initPage(isFinished);
    }

    /**
     * Stage 0 shows only the editable handling section. Stage 1 adds the completion section and
     * locks the handling fields. Stage 2 locks every field and hides submit. Any other value
     * leaves visibility alone but still sets state. Locking is never reversed here, so a later
     * call with a lower stage keeps the earlier fields locked.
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
     * Removes focus and clickability and clears the background and hint, while the text that
     * setData put in stays visible. Because the click listeners are attached during binding,
     * turning clickability off afterwards keeps taps on a locked date view from opening the
     * picker.
     */
    public void unEditbale(TextView editText) {
        editText.setFocusable(false);
        editText.setClickable(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setHint("");
    }

    @OnClick(R.id.jj_date_tv)
    public void onJJDateClick() {
        // The picker is handed the text view itself, and jjSubmit later reads the date back from
        // that view's text.
        DialogUtil.createDatePickerDialog(jjDateTv, activity);
    }

    @OnClick(R.id.wc_jj_date_tv)
    public void onWcJJDateClick() {
        DialogUtil.createDatePickerDialog(wcJjDateTv, activity);
    }

    public void requstData() {

        String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackDetailQuery");
        // 连接参数
        RequestParams params = HttpUtil.params(path);
        // 提交方式--POST
        params.addBodyParameter("Isyscode", isyscode);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonObjModel<ShFeedBackEntity>>() {
                }.getType();
                // If the response reports failure, nothing is filled in and the layout from the
                // arguments stays in place.
                JsonObjModel<ShFeedBackEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);


                if (jsonObjModel.isSuccess()) {
                    feedbackDetail = jsonObjModel.getData();

                    setData(feedbackDetail);
                }

            }
        });

    }

    public void setData(ShFeedBackEntity feedbackDetail) {
        creatDateTv.setText(feedbackDetail.getCreatDate());
        msgTypeTv.setText(feedbackDetail.getMsgType());
        cusNameTv.setText(feedbackDetail.getCusName());
        cdepnameTv.setText(feedbackDetail.getCDepName());
        contactsTv.setText(feedbackDetail.getOperationMan());
        contactsPhoneTv.setText(feedbackDetail.getOperationPhone());
        msgTv.setText(feedbackDetail.getMsg());

        jjDateTv.setText(feedbackDetail.getJJDate());
        msgAnswerEt.setText(feedbackDetail.getMsgAnswer());

        // The completion section is filled from SJDate and MsgMemo, not from the handling values.
        wcJjDateTv.setText(feedbackDetail.getSJDate());
        wcMsgAnswerEt.setText(feedbackDetail.getMsgMemo());

        List<PhotoEntity> photos = feedbackDetail.getPhoto();
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(photos);
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);


        // The server's stage overrides the argument. For example, a page opened with 0 whose
        // record comes back as 1 gets its handling fields locked, and submit then calls wcSubmit.
        initPage(feedbackDetail.getIsFinished());
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        switch (state) {
            case 0:
                jjSubmit();
                break;
            case 1:
                wcSubmit();
                break;
        }

    }

    /**
     * The date is checked before the answer, so when both are empty only the "choose a time" toast
     * appears. An empty answer is reported by showing the field's hint as the toast text.
     */
    public void jjSubmit() {
        String msgAnswer = EditTextUtil.getText(msgAnswerEt);
        String jjDate = EditTextUtil.getText(jjDateTv);
        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
        } else if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(msgAnswerEt.getHint());
        } else {

            // Sends the current person id from ShareData with the record id, answer and handling
            // date.
            String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackModi");
            // 连接参数
            RequestParams params = HttpUtil.params(path);
            // 提交方式--POST
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", isyscode);
            params.addBodyParameter("MsgAnswer", msgAnswer);
            params.addBodyParameter("JJDate", jjDate);
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonObjModel = GsonUtil.GsonToBean(result, type);

                    // Leaves the page only on success, but the server's message is toasted in
                    // either case.
                    if (jsonObjModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                    }
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            });

        }
    }

    /**
     * Mirrors jjSubmit using the completion views and the SHMsgWCModi call; the memo and
     * completion date travel under the same MsgAnswer and JJDate parameter names.
     */
    public void wcSubmit() {
        String msgAnswer = EditTextUtil.getText(wcMsgAnswerEt);
        String jjDate = EditTextUtil.getText(wcJjDateTv);
        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
        } else if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(wcMsgAnswerEt.getHint());
        } else {
            String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgWCModi");
            // 连接参数
            RequestParams params = HttpUtil.params(path);
            // 提交方式--POST
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", isyscode);
            params.addBodyParameter("MsgAnswer", msgAnswer);
            params.addBodyParameter("JJDate", jjDate);
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonObjModel = GsonUtil.GsonToBean(result, type);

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
        // Cancelling the outstanding request keeps its callback from writing into views whose
        // fields unbind has just nulled.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
