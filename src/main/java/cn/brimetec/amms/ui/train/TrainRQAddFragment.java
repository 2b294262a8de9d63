/*
 * Collects a new training record and posts it to TrainRQAppAddOrModi. Area and session count come
 * from pick-lists, the date from a date picker dialog, the number of people and the content from
 * text fields, and up to four photos from a child ImgUploadFragment as Base64 strings. submit
 * checks the fields in a fixed order and stops at the first missing one. On a successful reply it
 * pops this screen and reports State.STATE_SUCCESS to the listener, and the server's message is
 * shown either way.
 */
package cn.brimetec.amms.ui.train;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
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
 * 新建培训
 */

public class TrainRQAddFragment extends BaseTitleFragment {

    private Callback.Cancelable post;
    @Bind(R.id.train_area_tv)
    TextView trainAreaTv;
    @Bind(R.id.train_matter_et)
    EditText trainMatterEt;
    @Bind(R.id.train_date_tv)
    TextView trainDateTv;
    @Bind(R.id.train_num_et)
    EditText trainNumEt;
    @Bind(R.id.train_etc_num_tv)
    TextView trainEtcNumTv;
    private ImgUploadFragment imgUploadFragment;
    /**
     * Session count from 1 to 12, chosen in onTrainEtcNum; -1 means none has been picked, and
     * submit refuses to send in that case.
     */
    private int trainEtcNum = -1;

    public static TrainRQAddFragment newInstance() {
        Bundle args = new Bundle();
        TrainRQAddFragment fragment = new TrainRQAddFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // The title is set each time the screen is prepared, including when returning to it.
        setTitle("新增培训");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_rq_add, container, false);
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    /**
     * Places the image uploader into image_upload_fl. submit reads the picked images from it
     * through this field, which is assigned here during onCreateView.
     */
    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.train_date_tv)
    public void onDateClick() {
        // The dialog writes the chosen date into trainDateTv, and submit reads it back from that
        // view's text.
        DialogUtil.createDatePickerDialog(trainDateTv, activity);
    }

    @OnClick(R.id.train_area_tv)
    public void onAreaClick() {
        final String[] items = {"市区培训", "县网培训"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the label text itself; submit then sends that label as TrainArea.
                trainAreaTv.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.train_etc_num_tv)
    public void onTrainEtcNum() {
        final String[] items = {"一场", "二场", "三场", "四场", "五场", "六场", "七场", "八场", "九场", "十场", "十一场", "十二场"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trainEtcNumTv.setText(items[which]);
                // Maps the index to a count, so "三场" at index 2 gives 3. The label is only shown
                // on screen; the number is what gets sent.
                trainEtcNum = which + 1;
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    public void submit() {
        // EditTextUtil reads the text both from TextViews and from EditTexts.
        String trainArea = EditTextUtil.getText(trainAreaTv);
        String trainMatter = EditTextUtil.getText(trainMatterEt);
        String trainDate = EditTextUtil.getText(trainDateTv);
        String trainNum = EditTextUtil.getText(trainNumEt);

        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        int size = imgBase64List.size();

        // The checks run in the order date, area, sessions, people, content, and only the first
        // missing one is reported.
        if (TextUtils.isEmpty(trainDate)) {
            ToastUtil.showShort("请选择培训日期");
            return;
        } else if (TextUtils.isEmpty(trainArea)) {
            ToastUtil.showShort("请选择培训区域");
            return;
        } else if (trainEtcNum == -1) {
            ToastUtil.showShort("请选择培训场次");
            return;
        } else if (TextUtils.isEmpty(trainNum)) {
            ToastUtil.showShort("请输入培训人数");
            return;
        } else if (TextUtils.isEmpty(trainMatter)) {
            ToastUtil.showShort("请输入培训内容");
            return;
        }

        String path = HttpPath.getPath("ZDTrainWS.asmx/TrainRQAppAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is always sent empty from this screen.
        params.addBodyParameter("Isyscode", "");

        params.addBodyParameter("TrainArea", trainArea);
        params.addBodyParameter("TrainMatter", trainMatter);
        params.addBodyParameter("TrainDate", trainDate);
        params.addBodyParameter("TrainNum", trainNum);
        params.addBodyParameter("TrainEtcNum", trainEtcNum + "");

        // Always send four photo slots, empty where no image was picked
        for (int i = 0; i < 4; i++) {
            try {
                // With two images, Photo0 and Photo1 carry them and Photo2 and Photo3 are empty;
                // images past the fourth are not sent.
                if (i <= size - 1) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // An exception ends the loop, so the remaining photo slots are left out of the
                // request entirely.
                break;
            }
        }

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                // On success the screen is popped before the listener is told, and the message is
                // toasted after either outcome.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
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
        // Cancels a pending submit so that its reply is not handled after the view is gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
