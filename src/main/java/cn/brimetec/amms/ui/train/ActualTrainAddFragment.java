/*
 * Records how a training plan was actually carried out, next to the plan's planned values.
 * `onCreateView` binds the views. `initData` then reads the plan from the arguments, and
 * `initView` shows the planned values and embeds a child image-upload fragment. The click handlers
 * fill in the actual date, type and object. `submit` checks in a fixed order that images and all
 * fields are present, then posts a form with four photo slots. On success it pops this screen and
 * tells the registered listener `STATE_SUCCESS`. The pending request is held in `post` so that
 * `onDestroyView` can cancel it.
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
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.train.TrainPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.com.MulSelectFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ActualTrainAddFragment extends BasePerPramFragment {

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
     * Set in `initData`; `initView` reads it for the planned values and `submit` reads it for its
     * id, sent as `PlanID`.
     */
    private TrainPlanEntity trainPlanEntity;
    /**
     * Created in `initView`; `submit` asks it for the Base64 images, so `submit` relies on the
     * view having been built first.
     */
    private ImgUploadFragment imgUploadFragment;
    /**
     * Null until the first pick. It is passed to the selector each time it opens and replaced by
     * whatever the selector returns.
     */
    private String trainObjectSelect;
    /**
     * Handle of the in-flight submit request, kept only so it can be cancelled when the view is
     * destroyed.
     */
    private Callback.Cancelable post;
    
    /**
     * The returned arguments are empty, but `initData` reads a Parcelable under `trainPlanEntity`,
     * so the caller must add the plan to them before the view is created.
     */
    public static ActualTrainAddFragment newInstance() {
        
        Bundle args = new Bundle();
        
        ActualTrainAddFragment fragment = new ActualTrainAddFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("实际培训情况");
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // `attachToRoot` is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_actual_train_add, container, false);
        
        // Binding must come before `initView`, which writes straight into the bound fields.
        ButterKnife.bind(this, view);
        
        // `initData` runs first because `initView` dereferences the plan it loads.
        initData();
        initView();
        return view;
    }
    
    @Override
    public void onDestroyView() {
        // Cancelling here keeps a late response from running the success callback, which pops the
        // back stack, after this view is gone.
        if (post != null) {
            post.cancel();
        }
        super.onDestroyView();
    }
    
    private void initData() {
        trainPlanEntity = getArguments().getParcelable("trainPlanEntity");
        System.out.println();
        
    }
    
    private void initView() {
        // These planned values are read-only text; the user enters the actual values in the
        // separate views and fields bound above.
        trainDateTv.setText(trainPlanEntity.getTrainDate());
        trainTypeTv.setText(trainPlanEntity.getTrainType());
        cusTypeTv.setText(trainPlanEntity.getCusTypeName());
        cusNameTv.setText(trainPlanEntity.getCusName());
        trainPlanTv.setText(trainPlanEntity.getTrainPlan());
        trainObjectTv.setText(trainPlanEntity.getTrainObject());
        trainNumTv.setText(trainPlanEntity.getTrainNum());
        trainContentTv.setText(trainPlanEntity.getTrainContent());
        
        // The child fragment manager places the upload fragment inside this fragment's
        // `image_upload_fl` container, so its lifetime follows this fragment.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
        
    }
    
    @OnClick(R.id.actual_train_date_tv)
    public void onActualTrainDateClick() {
        // The date text view itself is handed to the dialog helper, and `submit` later reads the
        // actual date back from that same view.
        DialogUtil.createDatePickerDialog(actualTrainDateTv, activity);
    }
    
    @OnClick(R.id.actual_train_type_tv)
    public void onActualTrainTypeClick() {
        // Two fixed choices: the tapped index `which` selects the label shown, and that text is
        // later sent as `TrainType`; for example, `which` = 1 shows and submits the second string.
        final String[] items = new String[]{"跑店培训", "会议培训"};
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
        // The three options are rebuilt on every click and passed with the previous selection, so
        // reopening the selector starts from the last choice.
        final ArrayList<String> items = new ArrayList<>();
        items.add("导购");
        items.add("分销商");
        items.add("其它");
        MulSelectFragment mulSelectFragment = MulSelectFragment.newInstance(items, trainObjectSelect);
        FragmentUtil.addFrament(mulSelectFragment, true);
        mulSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                super.onSelect(obj);
                // The selection is stored as the `toString` of whatever the selector returns, and
                // that text is both displayed and later submitted as `TrainObject`.
                trainObjectSelect = obj.toString();
                actualTrainObjectTv.setText(trainObjectSelect);
            }
        });
        
        
    }
    
    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        submit();
    }
    
    private void submit() {
        // All values are read up front and marked `final` because the HTTP callback and the photo
        // loop below use them.
        final String actualDate = EditTextUtil.getText(actualTrainDateTv);
        final String actualTrainType = EditTextUtil.getText(actualTrainTypeTv);
        final String actualTrainObj = EditTextUtil.getText(actualTrainObjectTv);
        final String actualTrainNum = EditTextUtil.getText(actualTrainNumEt);
        final String actualTrainContent = EditTextUtil.getText(actualTrainContentEt);
        final List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        // Images are checked before any text field. If nothing is filled and no image is chosen,
        // only the upload-image toast appears.
        if (imgBase64List == null || imgBase64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
        } else {
            // The first empty field in the order date, type, object, count, content gets one
            // toast, and nothing is sent.
            if (TextUtils.isEmpty(actualDate)) {
                ToastUtil.showShort("请输入实际培训日期");
            } else if (TextUtils.isEmpty(actualTrainType)) {
                ToastUtil.showShort("请输入实际培训类型");
            } else if (TextUtils.isEmpty(actualTrainObj)) {
                ToastUtil.showShort("请输入实际培训对象");
            } else if (TextUtils.isEmpty(actualTrainNum)) {
                ToastUtil.showShort("请输入实际培训人数");
            } else {
                if (TextUtils.isEmpty(actualTrainContent)) {
                    ToastUtil.showShort("请输入实际培训内容");
                } else {
                    
                    final String path = HttpPath.getPath("ZDTrainWS.asmx/TrainRQAppAddOrModi");
                    RequestParams params = HttpUtil.params(path);
                    params.addBodyParameter("PersonID", ShareData.getPersonId());
                    // Without a plan, the plan id is sent as an empty string instead of failing
                    // here.
                    params.addBodyParameter("PlanID", trainPlanEntity != null ? trainPlanEntity.getIsysCode() : "");
                    params.addBodyParameter("Isyscode", "");
                    params.addBodyParameter("TrainType", actualTrainType);
                    params.addBodyParameter("TrainMatter", actualTrainContent);
                    params.addBodyParameter("TrainDate", actualDate);
                    params.addBodyParameter("TrainNum", actualTrainNum);
                    params.addBodyParameter("TrainObject", actualTrainObj);
                    // With two images, `Photo0` and `Photo1` carry them and `Photo2` and `Photo3`
                    // are empty. With five images, the fifth is never sent.
                    int imgSize = imgBase64List.size();
                    // Always send four photo slots; unused slots are sent empty
                    for (int i = 0; i < 4; i++) {
                        try {
                            if (i <= imgSize - 1) {
                                params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                            } else {
                                params.addBodyParameter("Photo" + i, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    // The progress callback is built with the activity. The returned handle
                    // replaces any earlier one in `post`, so only the latest request is cancelled
                    // on destroy.
                    post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            // The anonymous `TypeToken` subclass supplies the runtime `Type` that
                            // the Gson helper uses to parse the response body.
                            Type type = new TypeToken<JsonBaseModel>() {
                            }.getType();
                            JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                            // Only a successful response closes this screen, reports
                            // `STATE_SUCCESS` to the opener and shows the server's message. Any
                            // other response leaves the form open with its entries.
                            if (jsonBaseModel.isSuccess()) {
                                FragmentUtil.popBackStack();
                                if (onFragmentListener != null) {
                                    onFragmentListener.onSelect(State.STATE_SUCCESS);
                                }
                                ToastUtil.showShort(jsonBaseModel.getMsg());
                            }
                        }
                        
                        // Errors are handled by the progress callback's base implementation only;
                        // no field is cleared and the screen stays open.
                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                        }
                    });
                }
            }
        }
        
        
    }
}
