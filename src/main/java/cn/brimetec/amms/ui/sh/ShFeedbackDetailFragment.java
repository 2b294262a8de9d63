/*
 * Shows one customer feedback record and lets the user first record a resolution (date and
 * answer), then a completion, each posted to a web service. onCreateView expects onPrepare to have
 * already read the record id and finished state from the arguments. It binds the views, lays out
 * the page from that state, then requests the record. setData fills the fields, hosts a child
 * fragment for the photos and lays out the page again from the server's finished value. That
 * value, kept in state, decides whether submit calls jjSubmit or wcSubmit. The latest request is
 * held in post and cancelled in onDestroyView.
 */
package cn.brimetec.amms.ui.sh;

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
import cn.brimetec.amms.entity.sh.ShFeedBackEntity;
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

/**
 * 功能：客户信息反馈详情
 */

public class ShFeedbackDetailFragment extends BaseTitleFragment {


    /**
     * Argument key for the finished state; the record id uses the literal key "object_id_key"
     * instead.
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
    /**
     * Record id from the arguments, sent as Isyscode in every request here.
     */
    private String isyscode;
    /**
     * Each new request overwrites this handle, so onDestroyView can cancel only the most recent
     * one.
     */
    private Callback.Cancelable post;
    /**
     * Finished state from the arguments; it lays out the page only until the server's value
     * arrives.
     */
    private int isFinished;
    private ShFeedBackEntity feedbackDetail;

    /**
     * Stores the id and state as fragment arguments, which Android keeps across fragment
     * recreation. Valid states are 0, 1 and 2, as handled in initPage.
     */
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
        // Without arguments isyscode stays null and isFinished stays 0, which gives the
        // unsubmitted layout.
        if (arguments != null) {
            isyscode = arguments.getString("object_id_key");
            isFinished = arguments.getInt(ISFINISHED_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sh_feedback_detail, container, false);
        // Binding must come before init, because initPage sets visibility on the bound layouts.
        ButterKnife.bind(this, view);
        init();
        // The request is sent only after binding, because its callback writes through setData into
        // the bound views.
        requstData();
        return view;
    }

    private void init() {
        initPage(isFinished);
    }

    /**
     * Mirrors the last value passed to initPage and is read by onSubmitClick to pick the submit
     * path.
     */
    private int state = 0;

    /**
     * 根据是否完成处理设置页面的显示
     *
     * @param isFinish
     */
    public void initPage(int isFinish) {
        // Stored before branching, so even a value outside 0 to 2 is recorded, and then no layout
        // change is made for it.
        state = isFinish;
        // For example, 1 shows both sections, locks the resolution fields and leaves submit
        // visible, so submit goes to wcSubmit. Locking is one-way, because nothing here makes a
        // view editable again.
        if (isFinish == 0) {//未反馈
            jjLl.setVisibility(View.VISIBLE);
            wcLl.setVisibility(View.GONE);
            submitBtn.setVisibility(View.VISIBLE);
        } else if (isFinish == 1) {//已处理
            jjLl.setVisibility(View.VISIBLE);
            wcLl.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            unEditbale(jjDateTv);
            unEditbale(msgAnswerEt);
        } else if (isFinish == 2) {//已搞定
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
     * 设置view不可编辑
     */
    public void unEditbale(TextView editText) {
        // This runs after binding, so clearing clickable overrides the clickable flag that
        // setOnClickListener turned on; the date views then stop opening pickers, and the edit
        // boxes can no longer take focus or input.
        editText.setFocusable(false);
        editText.setClickable(false);
        // A transparent background and an empty hint make a locked field read as plain text.
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setHint("");

    }

    /**
     * 解决时间
     */
    @OnClick(R.id.jj_date_tv)
    public void onJJDateClick() {
        DialogUtil.createDatePickerDialog(jjDateTv, activity);
    }


    @OnClick(R.id.wc_jj_date_tv)
    public void onWcJJDateClick() {
        DialogUtil.createDatePickerDialog(wcJjDateTv, activity);
    }

    /**
     * 接口：客户信息反馈详情
     */

    public void requstData() {
        // Loads the record; only onSuccess is handled, so a failed request leaves the page in its
        // argument layout with empty fields.
        String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("Isyscode", isyscode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<ShFeedBackEntity>>() {
                }.getType();
                JsonObjModel<ShFeedBackEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the server reports failure nothing is updated, and no message is shown.
                if (jsonObjModel.isSuccess()) {
                    feedbackDetail = jsonObjModel.getData();
                    setData(feedbackDetail);
                }

            }
        });
    }

    /**
     * Writes every field, including the locked ones, so a finished record shows its saved
     * resolution and completion text.
     */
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
        wcJjDateTv.setText(feedbackDetail.getSJDate());
        wcMsgAnswerEt.setText(feedbackDetail.getMsgMemo());
        List<PhotoEntity> photos = feedbackDetail.getPhoto();
        // The photo list goes to a child fragment placed in the image_show_fl container.
        ImgUploadShowFragment imgUploadShowFragment = ImgUploadShowFragment.newInstance(photos);
        FragmentUtil.setChildFragment(this, imgUploadShowFragment, R.id.image_show_fl);


        // The server's value replaces the argument's, so a record already finished elsewhere opens
        // locked even if the list passed 0.
        initPage(feedbackDetail.getIsFinished());
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        // State 2 has no case, and neither does any other value, so submit does nothing then; for
        // 2 the button is also hidden.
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
     * 解决方案
     */
    public void jjSubmit() {
        String msgAnswer = EditTextUtil.getText(msgAnswerEt);
        String jjDate = EditTextUtil.getText(jjDateTv);
        // The date is checked before the answer. The answer box's hint doubles as the error toast,
        // so changing that hint changes the message.
        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
        } else if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(msgAnswerEt.getHint());
        } else {
            String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackModi");
            RequestParams params = HttpUtil.params(path);
            // PersonID comes from the shared login data and identifies who made the change.
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", isyscode);
            params.addBodyParameter("MsgAnswer", msgAnswer);
            params.addBodyParameter("JJDate", jjDate);
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                    // Leaves the page only on success; the server's message is shown as a toast
                    // either way.
                    if (jsonObjModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                    }
                    ToastUtil.showShort(jsonObjModel.getMsg());

                }
            });
        }
    }

    /**
     * 完成
     */
    public void wcSubmit() {
        // Same checks and parameter names as jjSubmit, but it reads the completion fields and
        // posts to SHMsgWCModi.
        String msgAnswer = EditTextUtil.getText(wcMsgAnswerEt);
        String jjDate = EditTextUtil.getText(wcJjDateTv);
        if (TextUtils.isEmpty(jjDate)) {
            ToastUtil.showShort("请选择时间");
        } else if (TextUtils.isEmpty(msgAnswer)) {
            ToastUtil.showShort(wcMsgAnswerEt.getHint());
        } else {
            String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgWCModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", isyscode);
            params.addBodyParameter("MsgAnswer", msgAnswer);
            params.addBodyParameter("JJDate", jjDate);
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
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
        // Unbinding nulls the view fields. Cancelling the pending request afterwards keeps a late
        // response from reaching setData, which writes to those fields.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

    }
}
