/*
 * Builds a form for adding a training plan and posts it to a web service. Tapping a field opens a
 * chooser: dialogs for date, plan type, customer type and training type, a customer list screen,
 * and a multi-select screen for training objects. Each choice is written into its text view, and
 * the customer type, customer and object selection are also kept in fields. On submit, the text
 * views are read back, checked in a fixed order, and sent as form body parameters. A success reply
 * pops this fragment and notifies its listener, and any pending request is cancelled when the view
 * is destroyed.
 */
package cn.brimetec.amms.ui.train;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.MulSelectFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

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
     * Holds the customer picked from the list, which is reset when the customer type changes.
     * Submit refuses to send while this is null and sends its code and name.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * -1 means no customer type has been chosen yet; otherwise this is 3 or 1 as mapped in
     * onCusTypeClick, and it is sent as CusType.
     */
    private int cusClass = -1;
    /**
     * Holds the last string returned by the multi-select screen, which is passed back into
     * MulSelectFragment.newInstance the next time the screen opens.
     */
    private String trainObjectSelect;
    /**
     * Holds the handle of the last post, so onDestroyView can cancel it.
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
        // Binding must come before any click handler runs, since every handler reads or writes the
        // bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.train_date_tv)
    public void onDateClick() {


        // The picker receives the text view itself; submit later takes the date only from that
        // view's text.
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
                // The dialog index is mapped to a type code: index 0 gives 3, and index 1 (or any
                // other index) gives 1.
                switch (which) {
                    case 0:
                        cusClassTem = 3;
                        break;
                    default:
                        cusClassTem = 1;
                        break;
                }
                // A different customer type invalidates the chosen customer
                if (cusClass != -1 && cusClass != cusClassTem) {
                    cusNameTv.setText(null);
                    cusStoreEntity = null;
                }
                // Example: choosing index 0 and then index 1 moves cusClass from 3 to 1, so the
                // customer name and entity are cleared. Choosing the same type again, or choosing
                // for the first time while cusClass is -1, keeps the current customer.
                cusClass = cusClassTem;
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view) {

        // The customer list is opened with cusClass, so it cannot be shown until a type exists.
        if (cusClass == -1) {
            ToastUtil.showShort(R.string.select_cus_type);
        } else {

            CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
            customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                @Override
                public void onSelect(Object o) {
                    // The listener casts the selection to CusStoreEntity, so the customer screen
                    // must deliver that type.
                    cusStoreEntity = (CusStoreEntity) o;
                    cusNameTv.setText(cusStoreEntity.getDataName());
                }
            });
            FragmentUtil.addFrament(customerFragment, true);


        }


    }

    @OnClick(R.id.train_plan_tv)
    public void onPlanTypeClick() {
        final String[] items = {"计划内", "计划外"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the display text is kept, and submit sends that same text as TrainPlan.
                trainPlanTv.setText(items[which]);


            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.train_type_tv)
    public void onTrainTypelick() {
        final String[] items = {"跑店培训", "会议培训"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // As with the plan type, the chosen text is sent unchanged as TrainType.
                trainTypeTv.setText(items[which]);


            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.train_object_tv)
    public void onTrainTargetClick() {

        // The three options are fixed here, and the result comes back as a single string.
        ArrayList<String> items = new ArrayList<>();
        items.add("导购");
        items.add("分销商");
        items.add("其它");
        MulSelectFragment mulSelectFragment = MulSelectFragment.newInstance(items, trainObjectSelect);

        FragmentUtil.addFrament(mulSelectFragment, true);
        mulSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                super.onSelect(o);

                // The toString result is used both as the stored selection and as the display
                // text, so whatever format the multi-select screen produces is what gets sent as
                // TrainObject.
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
        // Values are read from the views' current text, so the server receives exactly what is
        // displayed.
        String trainDate = EditTextUtil.getText(trainDateTv);
        String trainPlan = EditTextUtil.getText(trainPlanTv);
        String trainType = EditTextUtil.getText(trainTypeTv);
        String trainObject = EditTextUtil.getText(trainObjectTv);
        String trainNum = EditTextUtil.getText(trainNumEt);
        String trainContent = EditTextUtil.getText(trainContentEt);
        EditTextUtil.getText(cusTypeTv);

        // Checks run top to bottom: the first missing value shows its toast and nothing is posted.
        // For example, a filled date with an empty plan type stops at the second check. Training
        // count and content are only checked for being non-empty.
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

            String path = HttpPath.getPath("ZDTrainWS.asmx/TrainPlanAddOrModi");
            RequestParams params = HttpUtil.params(path);

            // The customer code and name come from the selected entity, while CusType sends the
            // numeric code as text, for example "3" for index 0.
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
            // The returned cancelable is stored so onDestroyView can stop this request.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                    // The fragment pops itself only on a success reply, and only then is the
                    // listener told STATE_SUCCESS.
                    if (jsonBaseModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null) {
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                        }
                    }
                    // The server message is shown for both success and failure replies.
                    ToastUtil.showShort(jsonBaseModel.getMsg());


                }
            });


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The isCancelled check skips a handle that was already cancelled, and a null post means
        // nothing was ever submitted.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

    }
}
