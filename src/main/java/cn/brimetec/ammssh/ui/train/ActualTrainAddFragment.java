/*
 * Shows a stored training plan next to a form that records how the training actually went, and
 * posts that form to a web service. The plan arrives as a parcelable argument, is read in initData
 * and copied into display-only text views by initView, which also mounts an image-upload child
 * fragment. Click handlers fill the actual date, type and object through a date picker, a two-item
 * dialog and a multi-select fragment. submit requires images and all five fields, sends exactly
 * four photo slots, and on a success reply pops the back stack and notifies the listener.
 * onDestroy cancels a request still in flight.
 */
package cn.brimetec.ammssh.ui.train;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import cn.brimetec.amms.base.BaseFragment;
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
import cn.brimetec.ammssh.entity.train.TrainPlanEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.com.MulSelectFragment;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ActualTrainAddFragment extends BasePerPramFragment {


    /**
     * The plain fields display the plan's values; the actual* views are the inputs that submit
     * reads back.
     */
    @Bind(R.id.train_date_tv)
    TextView trainDateTv;
    @Bind(R.id.actual_train_date_tv)
    TextView actualTrainDateTv;
    @Bind(R.id.train_plan_tv)
    TextView trainPlanTv;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.train_type_tv)
    TextView trainTypeTv;
    @Bind(R.id.actual_train_type_tv)
    TextView actualTrainTypeTv;
    @Bind(R.id.train_object_tv)
    TextView trainObjectTv;
    @Bind(R.id.actual_train_object_tv)
    TextView actualTrainObjectTv;
    @Bind(R.id.train_num_tv)
    TextView trainNumTv;
    @Bind(R.id.actual_train_num_et)
    EditText actualTrainNumEt;
    @Bind(R.id.train_content_tv)
    TextView trainContentTv;
    @Bind(R.id.actual_train_content_et)
    EditText actualTrainContentEt;
    /**
     * Created in initView and read in submit for the Base64 images, so submit depends on the view
     * having been built.
     */
    private ImgUploadFragment imgUploadFragment;
    /**
     * Handle of the latest post, null until the first valid submit; kept only so onDestroy can
     * cancel it.
     */
    private Callback.Cancelable post;
    /**
     * Last text returned by the multi-select, handed back to it on the next open; null on the
     * first open.
     */
    private String trainObjectSelect;

    public ActualTrainAddFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle starts empty, so the caller must add a "trainPlanEntity" parcelable before the
     * view is created or initView has no plan to read.
     */
    public static ActualTrainAddFragment newInstance() {
        Bundle args = new Bundle();
        ActualTrainAddFragment fragment = new ActualTrainAddFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPrepare(boolean isBack) {
        // The base setup runs before the title is set so it does not override it.
        super.onPrepare(isBack);

        setTitle("实际培训情况");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actual_train_add, container, false);
        // Binding has to happen before initView, which writes into the bound fields.
        ButterKnife.bind(this, view);
        // initData must run first because initView dereferences trainPlanEntity.
        initData();
        initView();
        return view;
    }

    /**
     * Supplies the displayed plan values and the PlanID sent on submit.
     */
    private TrainPlanEntity trainPlanEntity;

    private void initData() {
        trainPlanEntity = getArguments().getParcelable("trainPlanEntity");
        System.out.println();
    }


    private void initView() {
        trainDateTv.setText(trainPlanEntity.getTrainDate());
        trainTypeTv.setText(trainPlanEntity.getTrainType());
        cusTypeTv.setText(trainPlanEntity.getCusTypeName());
        cusNameTv.setText(trainPlanEntity.getCusName());
        trainPlanTv.setText(trainPlanEntity.getTrainPlan());
        trainObjectTv.setText(trainPlanEntity.getTrainObject());
        trainNumTv.setText(trainPlanEntity.getTrainNum());
        trainContentTv.setText(trainPlanEntity.getTrainContent());

        // The child manager keeps the upload fragment inside this fragment's layout; replace swaps
        // in a fresh instance if the view is rebuilt rather than stacking a second one.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.actual_train_date_tv)
    public void onActualTrainDateClick() {
        // submit later reads whatever text this view holds as the actual date.
        DialogUtil.createDatePickerDialog(actualTrainDateTv, activity);
    }

    @OnClick(R.id.actual_train_type_tv)
    public void onActualTrainTypeClick() {
        // The array is final so the listener can index it; which is the tapped position, 0 or 1.
        final String[] items = {"跑店培训", "会议培训"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                actualTrainTypeTv.setText(items[which]);
            }
        });
        builder.create().show();

    }

    @OnClick(R.id.actual_train_object_tv)
    public void onActualTrainTargetClick() {

        ArrayList<String> items = new ArrayList<>();
        items.add("导购");
        items.add("分销商");
        items.add("其它");


        // Passing the previous result lets the list open with the earlier choices.
        MulSelectFragment mulSelectFragment = MulSelectFragment.newInstance(items, trainObjectSelect);
        FragmentUtil.addFrament(mulSelectFragment, true);
        // The listener is set after the fragment is added; when it fires, o.toString() becomes
        // both the stored selection and the shown text.
        mulSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                super.onSelect(o);

                trainObjectSelect = o.toString();

                actualTrainObjectTv.setText(trainObjectSelect);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Cancelling stops a late reply from popping the back stack or touching views after this
        // fragment is gone.
        if (post != null) {
            post.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        submit();
    }

    /**
     * Images are checked first, then fields in screen order; only the first problem is toasted and
     * nothing is sent.
     */
    private void submit() {
        // 实际培训日期
        String actualDate = EditTextUtil.getText(actualTrainDateTv);
        // 培训类型
        String actualTrainType = EditTextUtil.getText(actualTrainTypeTv);
        // 培训对象
        String actualTrainObj = EditTextUtil.getText(actualTrainObjectTv);
        //培训人数
        String actualTrainNum = EditTextUtil.getText(actualTrainNumEt);
        //培训内容
        String actualTrainContent = EditTextUtil.getText(actualTrainContentEt);

        /**
         * 图片组
         */
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        if (imgBase64List == null || imgBase64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
            return;
        }

        if (TextUtils.isEmpty(actualDate)) {
            ToastUtil.showShort("请输入实际培训日期");
        } else if (TextUtils.isEmpty(actualTrainType)) {
            ToastUtil.showShort("请输入实际培训类型");
        } else if (TextUtils.isEmpty(actualTrainObj)) {
            ToastUtil.showShort("请输入实际培训对象");

        } else if (TextUtils.isEmpty(actualTrainNum)) {
            ToastUtil.showShort("请输入实际培训人数");

        } else if (TextUtils.isEmpty(actualTrainContent)) {
            ToastUtil.showShort("请输入实际培训内容");

        } else {
            // Reached only when all five fields are non-empty and at least one image exists.
            String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainRQAppAddOrModiSH");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // An empty PlanID is sent when no plan was passed.
            params.addBodyParameter("PlanID", trainPlanEntity != null ? trainPlanEntity.getIsysCode() : "");
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("TrainType", actualTrainType);
            params.addBodyParameter("TrainMatter", actualTrainContent);
            params.addBodyParameter("TrainDate", actualDate);
            params.addBodyParameter("TrainNum", actualTrainNum);
            params.addBodyParameter("TrainObject", actualTrainObj);

            /**
             * 图片转化成base64
             */
            // 图片的大小
            int imgSize = imgBase64List.size();
            try {
                // Always sends Photo0 to Photo3: with two images, Photo0 and Photo1 carry data and
                // Photo2 and Photo3 are empty strings; a fifth image is never sent.
                for (int i = 0; i < 4; i++) {
                    // 图片不足四张时以空串补齐
                    if (i <= imgSize - 1) {
                        params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                    } else {
                        params.addBodyParameter("Photo" + i, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The handle is stored for onDestroy, and the activity is passed to the progress
            // callback.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // The anonymous TypeToken subclass is how Gson receives the target type here.
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                    // Only a success reply closes the screen; otherwise nothing happens here
                    // beyond the base callback.
                    if (jsonBaseModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null) {
                            // Lets the opener know the record was saved before the message is
                            // shown.
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                        }
                        ToastUtil.showShort(jsonBaseModel.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors are handled only by the base progress callback.
                    super.onError(ex, isOnCallback);
                }
            });
        }
    }


}
