/*
 * Screen for composing a feedback entry: the user picks a message type, a customer type and then a
 * customer, types the message, adds images, and submits it all to a web service. onCreateView
 * binds the views and fills in the creation time and the image child fragment. The click handlers
 * fill the shared fields cusStoreEntity and cusClass and the text views, and submit validates
 * them, builds the form request, and on a successful reply pops back and notifies the listener.
 * The customer type should be chosen before the customer, since the type code is handed to the
 * customer picker and changing the type clears a chosen customer.
 */
package cn.brimetec.ammssh.ui.sh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShFeedbackAddFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.msg_type_tv)
    TextView msgTypeTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.contacts_tv)
    TextView contactsTv;
    @Bind(R.id.contacts_phone_tv)
    TextView contactsPhoneTv;
    @Bind(R.id.msg_tv)
    EditText msgTv;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;

    /**
     * Customer chosen in the picker. Null means none is chosen, which blocks submit, and it is
     * reset to null whenever the customer type changes.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Customer type code set by the type dialog. It stays -1 until a type is picked and is passed
     * as-is to the customer picker.
     */
    private int cusClass = -1;

    private ImgUploadFragment imgUploadFragment;

    /**
     * Handle of the pending submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static ShFeedbackAddFragment newInstance() {
        Bundle args = new Bundle();
        ShFeedbackAddFragment fragment = new ShFeedbackAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean savedInstanceState) {
        super.onPrepare(savedInstanceState);
        setTitle("新增信息反馈");
    }

    @OnClick(R.id.msg_type_tv)
    public void onMsgTypeClick(View view) {
        // Only the visible text records the choice, and submit later reads it back from the text
        // view.
        final String[] cusTypes = activity.getResources().getStringArray(R.array.sh_visit_feedback_type);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                msgTypeTv.setText(cusTypes[which]);
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_add, container, false);
        // Binding has to come before init, which writes into creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        creatDateTv.setText(DateTimeUtil.getDateTime());

        imgUploadFragment = ImgUploadFragment.newInstance();
        // The child fragment collects the images whose Base64 list submit reads.
        FragmentUtil.setChildFragment(this, imgUploadFragment, R.id.image_upload_fl);
    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view) {
        CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // The cast relies on the picker passing a CusStoreEntity. Its name and contact
                // details fill the three read-only views.
                cusStoreEntity = (CusStoreEntity) object;
                cusNameTv.setText(cusStoreEntity.getDataName());
                contactsTv.setText(cusStoreEntity.getOperationMan());
                contactsPhoneTv.setText(cusStoreEntity.getOperationPhone());
            }
        });
        FragmentUtil.addFrament(customerFragment, true);
    }

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(View view) {
        final String[] cusTypes = {"我的客户", "我的门店", "服务商", "VIP"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Map the chosen customer type to its class code
                switch (which) {
                    case 0:
                        cusClass = 1;
                        break;
                    case 1:
                        cusClass = 3;
                        break;
                    case 2:
                        cusClass = 6;
                        break;
                    case 3:
                        cusClass = 5;
                        break;
                }
                // Picking the type already shown keeps the chosen customer. A different type
                // clears the customer and its contact fields so a customer picked under the old
                // type is not sent under the new one.
                String cusType = cusTypeTv.getText().toString();
                if (!cusType.equals(cusTypes[which])) {
                    cusTypeTv.setText(cusTypes[which]);
                    cusStoreEntity = null;
                    cusNameTv.setText("");
                    contactsTv.setText("");
                    contactsPhoneTv.setText("");
                }
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
    @OnClick(R.id.submit_btn)
    public void onSubmit(View view) {
        submit();
    }
    public void submit() {
        // Checks run in the order customer, type, message, and the first failure shows a toast and
        // sends nothing.
        if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择信息来源");
            return;
        }
        if (EditTextUtil.isEmpty(msgTypeTv)) {
            ToastUtil.showShort("请输入信息类别");
            return;
        }
        if (EditTextUtil.isEmpty(msgTv)) {
            ToastUtil.showShort("请输入信息内容");
            return;
        }

        List<String> imgBase64List = imgUploadFragment.getImgBase64List();

        String creatDate = EditTextUtil.getText(creatDateTv);
        String MsgType = EditTextUtil.getText(msgTypeTv);
        String msg = EditTextUtil.getText(msgTv);
        String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreatDate", creatDate);
        // The class sent is the customer's own type, not the cusClass code picked in the dialog.
        params.addBodyParameter("CusClass", cusStoreEntity.getType());
        params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
        params.addBodyParameter("CusName", cusStoreEntity.getDataName());
        params.addBodyParameter("MsgType", MsgType);
        params.addBodyParameter("Msg_", msg);
        params.addBodyParameter("IsFinished", "0");

        // size is the last valid index, and the loop always sends exactly four fields, Photo0 to
        // Photo3. With two images size is 1, so Photo0 and Photo1 carry data and Photo2 and Photo3
        // are empty. Images beyond the fourth are not sent, and an empty list gives size -1 and
        // four empty fields.
        int size = imgBase64List.size() - 1;
        try {
            for (int i = 0; i < 4; i++) {
                if(i <= size) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                }else{
                    params.addBodyParameter("Photo" + i, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type modelToken = new TypeToken<JsonObjModel>(){}.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, modelToken);
                // The reply's message is toasted whether or not it reports success. Only success
                // pops this screen and reports STATE_SUCCESS to the listener.
                if (jsonObjModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling stops a still-running submit from delivering its result after the views are
        // unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
