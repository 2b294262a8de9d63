/*
 * Collects a training entry (area, date, number of sessions, attendee count, content and up to
 * four photos) and posts it to the TrainRQAppAddOrModiSH service. The picker handlers fill the
 * text views, onTrainEtcNum also stores the chosen session count, and a child ImgUploadFragment
 * supplies the photos as Base64 strings. submit validates the fields in order and then sends the
 * request. On a successful reply it pops this screen and reports STATE_SUCCESS to
 * onFragmentListener if one is set.
 */
package cn.brimetec.ammssh.ui.train;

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
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TrainRQAddFragment extends BaseTitleFragment {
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
    private Callback.Cancelable post;
    /**
     * Chosen number of sessions, 1 to 12; -1 means none has been picked yet, and submit refuses to
     * send.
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
        setTitle("新增培训");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_rq_add, container, false);
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Created here because submit reads its Base64 image list, so submit relies on init having
        // run in onCreateView.
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.train_date_tv)
    public void onDateClick(){
        DialogUtil.createDatePickerDialog(trainDateTv, activity);
    }

    @OnClick(R.id.train_area_tv)
    public void onAreaClick(){
        final String[] datas = {"市区培训", "县网培训"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setItems(datas, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen label text itself becomes the TrainArea value sent by submit.
                trainAreaTv.setText(datas[which]);
            }
        });
        // 会话窗显示
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    @OnClick(R.id.train_etc_num_tv)
    public void onTrainEtcNum(){
        final String[] datas = {"一场", "二场", "三场", "四场", "五场", "六场",
                "七场","八场","九场", "十场", "十一场", "十二场"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setItems(datas, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trainEtcNumTv.setText(datas[which]);
                // Stores a 1-based count: picking the third entry (which = 2) stores 3.
                trainEtcNum = which + 1;
            }
        });
        // 会话窗显示
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();

    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck(){
        submit();
    }

    public void submit(){
        String trainArea = EditTextUtil.getText(trainAreaTv);
        String trainMatter = EditTextUtil.getText(trainMatterEt);
        String trainDate = EditTextUtil.getText(trainDateTv);
        String trainNum = EditTextUtil.getText(trainNumEt);

        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        int size = imgBase64List.size();
        // Checks run in this order and stop at the first empty field with a toast, so each tap
        // reports only one problem.
        if(TextUtils.isEmpty(trainDate)){
            ToastUtil.showShort("请选择培训日期");
            return;
        }

        if(TextUtils.isEmpty(trainArea)){
            ToastUtil.showShort("请选择培训区域");
            return;
        }

        if(trainEtcNum == -1){
            ToastUtil.showShort("请选择培训场次");
            return;
        }

        if(TextUtils.isEmpty(trainNum)){
            ToastUtil.showShort("请输入培训人数");
            return;
        }

        if(TextUtils.isEmpty(trainMatter)){
            ToastUtil.showShort("请输入培训内容");
            return;
        }

        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainRQAppAddOrModiSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("TrainArea", trainArea);
        params.addBodyParameter("TrainMatter", trainMatter);
        params.addBodyParameter("TrainDate", trainDate);
        params.addBodyParameter("TrainNum", trainNum);
        // Sent as the stored number, not the label: choosing the third entry sends 3.
        params.addBodyParameter("TrainEtcNum", trainEtcNum + "");

        // 图片不足四张时以空串补齐
        try {
            // Photo0 to Photo3 are always sent: with two images, Photo0 and Photo1 carry them and
            // Photo2 and Photo3 are empty; images beyond the fourth are not sent.
            for(int index = 0; index < 4; index++){
                if(index <= (size -1)){
                    params.addBodyParameter("Photo" + index, imgBase64List.get(index));
                }else{
                    params.addBodyParameter("Photo" + index, "");
                }
            }
        } catch (Exception e) {
            // A failure here is only logged, and the request is still posted with the photo fields
            // added so far.
            e.printStackTrace();
        }

        // Kept in post so onDestroyView can cancel a submit that is still pending.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // On success the screen is popped before the listener runs; the server message is
                // shown whether or not the call succeeded.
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
        // Cancelling drops a reply that would otherwise pop the back stack and toast after this
        // view is gone.
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
