/*
 * A form screen for adding a training plan. Tap handlers fill the date, plan type, customer type,
 * customer, training type and training object fields through dialogs and child fragments, and two
 * EditTexts take the head count and the content. Beyond the visible text, the state consists of
 * cusClass (the chosen customer type code), cusStoreEntity (the customer picked in
 * CustomerFragment) and trainObjectSelect (the multi-select result). A customer can only be picked
 * after a customer type is chosen, and changing the type clears the customer. submit validates the
 * fields in order, posts them, and on a successful reply pops this fragment and reports
 * STATE_SUCCESS to its listener.
 */
package cn.brimetec.ammssh.ui.train;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.ui.com.MulSelectFragment;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TrainPlanAddFragment extends BasePerPramFragment {
    @Bind(R.id.train_date_tv)
    TextView trainDateTv;
    @Bind(R.id.train_plan_tv)
    TextView trainPlanTv;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.train_type_tv)
    TextView trainTypeTv;
    @Bind(R.id.train_object_tv)
    TextView trainObjectTv;
    @Bind(R.id.train_num_et)
    EditText trainNumEt;
    @Bind(R.id.train_content_et)
    EditText trainContentEt;

    /**
     * -1 means no customer type has been chosen yet. onCusTypeClick sets it to 3 or 1, and both
     * onCusNameClick and submit refuse to continue while it is still -1.
     */
    private int cusClass = -1;
    /**
     * Holds the toString() of the last multi-select result and is passed back to
     * MulSelectFragment.newInstance on the next open. It is null until the first selection.
     */
    private String trainObjectSelect;
    /**
     * Set only by CustomerFragment's selection callback and cleared when the customer type
     * changes. submit sends its code and name.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Handle for the submit request so onDestroyView can cancel it. Only the most recent post is
     * kept.
     */
    private Callback.Cancelable post;

    public static TrainPlanAddFragment newInstance() {
        Bundle args = new Bundle();
        TrainPlanAddFragment fragment = new TrainPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("培训计划");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_plan_add, container, false);
        // Binding must finish before any click handler runs, because every handler writes into or
        // reads from the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.train_date_tv)
    public void onDateClick() {
        DialogUtil.createDatePickerDialog(trainDateTv, activity);
    }

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick() {
        final String[] items = {"我的门店", "我的客户"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cusTypeTv.setText(items[which]);
                int cusClassTem;
                // Position 0 maps to customer class 3, and any other position maps to 1. For
                // example, picking the second item sets cusClassTem to 1.
                switch (which) {
                    case 0:
                        cusClassTem = 3;
                        break;
                    default:
                        cusClassTem = 1;
                        break;
                }
                // A customer picked under another type is discarded, clearing both the label and
                // the entity. The first choice (cusClass is -1) and re-picking the same type keep
                // the customer. For example, going from 3 to 1 clears it, while going from 1 to 1
                // keeps it.
                if (cusClass != -1 && cusClass != cusClassTem) {
                    cusNameTv.setText(null);
                    cusStoreEntity = null;
                }
                cusClass = cusClassTem;
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view) {
        // With no type chosen there is no class to pass to CustomerFragment, so the user is
        // prompted to pick one instead.
        if (cusClass == -1) {
            ToastUtil.showShort(R.string.select_cus_type);
            return;
        }
        CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
        // The callback casts the selection to CusStoreEntity and copies its name into the label.
        // submit later reads the entity, not the label.
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                cusStoreEntity = (CusStoreEntity) o;
                cusNameTv.setText(cusStoreEntity.getDataName());
            }
        });
        FragmentUtil.addFrament(customerFragment, true);
    }

    @OnClick(R.id.train_plan_tv)
    public void onPlanTypeClick() {
        // The chosen item's text is stored only as label text, and submit sends that text as
        // TrainPlan. Changing these strings changes the values sent.
        final String[] items = {"计划内", "计划外"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trainPlanTv.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.train_type_tv)
    public void onTrainTypelick() {
        // As with the plan type, the displayed text itself is what submit sends as TrainType.
        final String[] items = {"跑店培训", "会议培训"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trainTypeTv.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.train_object_tv)
    public void onTrainTargetClick() {

        ArrayList<String> items = new ArrayList<>();
        items.add("导购");
        items.add("分销商");
        items.add("其它");
        // The previous selection is handed in so the picker receives it. The result comes back
        // through onSelect, and its toString() becomes both the saved selection and the label.
        MulSelectFragment mulSelectFragment = MulSelectFragment.newInstance(items, trainObjectSelect);
        FragmentUtil.addFrament(mulSelectFragment, true);
        mulSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                super.onSelect(o);
                trainObjectSelect = o.toString();
                trainObjectTv.setText(trainObjectSelect);
            }
        });
    }


    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        submit();
    }

    private void submit() {
        // Every value is read as the text currently shown, from TextViews and EditTexts alike, so
        // the pickers' label text is what gets validated and sent.
        String trainDate = EditTextUtil.getText(trainDateTv);
        String trainPlan = EditTextUtil.getText(trainPlanTv);
        String trainType = EditTextUtil.getText(trainTypeTv);
        String trainObject = EditTextUtil.getText(trainObjectTv);
        String trainNum = EditTextUtil.getText(trainNumEt);
        String trainContent = EditTextUtil.getText(trainContentEt);
        EditTextUtil.getText(cusTypeTv);

        // Checks run in on-screen order and stop at the first missing value, so each tap shows at
        // most one toast. The customer checks use cusClass and cusStoreEntity rather than label
        // text.
        if (TextUtils.isEmpty(trainDate)) {
            ToastUtil.showShort("请选择培训日期");
        } else if (TextUtils.isEmpty(trainPlan)) {
            ToastUtil.showShort("请选择计划类型");
        } else if (cusClass == -1) {
            ToastUtil.showShort("请选择客户类型");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择客户");
        } else if (TextUtils.isEmpty(trainType)) {
            ToastUtil.showShort("请选择计划培训类型");
        } else if (TextUtils.isEmpty(trainObject)) {
            ToastUtil.showShort("请选择计划培训对象");
        } else if (TextUtils.isEmpty(trainNum)) {
            ToastUtil.showShort("请输入培训人数");
        } else if (TextUtils.isEmpty(trainContent)) {
            ToastUtil.showShort("请输入培训内容");
        } else {
            // CusType is sent as the numeric class (3 or 1) turned into a string. CusID and
            // CusName come from the selected entity; the other fields are the validated texts.
            String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainPlanAddOrModiSH");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("TrainDate", trainDate);
            params.addBodyParameter("TrainType", trainType);
            params.addBodyParameter("TrainObject", trainObject);
            params.addBodyParameter("TrainNum", trainNum);
            params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
            params.addBodyParameter("CusName", cusStoreEntity.getDataName());
            params.addBodyParameter("CusType", cusClass + "");
            params.addBodyParameter("TrainContent", trainContent);
            params.addBodyParameter("TrainPlan", trainPlan);
            // The returned Cancelable is kept in post so that leaving the screen can stop the
            // pending request.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // The reply is parsed as JsonBaseModel. On success the fragment pops itself
                    // before notifying its opener with STATE_SUCCESS. The server's message is
                    // toasted whether or not the request succeeded.
                    Type type = new TypeToken<JsonBaseModel>() {}.getType();
                    JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first. A still-pending submit is then cancelled so its reply is not
        // handled after the views are gone.
        ButterKnife.unbind(this);
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
