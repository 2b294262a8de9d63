/*
 * Shows a form for entering one feedback record and posts it to the server. When the view is
 * created, the form binds its fields, fills in the current date and time, and places an image
 * upload child fragment. The customer-type dialog sets cusClass, and onCusNameClick passes
 * cusClass to CustomerFragment; the customer picked there fills the name and contact fields.
 * submit checks the input, sends the record with up to four base64 photos, and on a success
 * response leaves the screen and reports STATE_SUCCESS to onFragmentListener. The request handle
 * is kept in post so onDestroyView can cancel a request that is still pending.
 */
package cn.brimetec.amms.ui.sh;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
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
    private ImgUploadFragment imgUploadFragment;

    /**
     * The argument bundle is empty, so the fragment's state comes only from user input after
     * creation.
     */
    public static ShFeedbackAddFragment newInstance() {

        Bundle args = new Bundle();

        ShFeedbackAddFragment fragment = new ShFeedbackAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The title is set again on each prepare call, including when the user returns to this screen.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增信息反馈");
    }

    /**
     * The dialog lists the types from a string array resource, and the chosen label itself is what
     * submit later sends as MsgType.
     */
    @OnClick(R.id.msg_type_tv)
    public void onMsgTypeClick(View view){
        final String[] cusTypes = activity.getResources().getStringArray(R.array.sh_visit_feedback_type);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                msgTypeTv.setText(cusTypes[which]);
            }
        }).create();
        // Tapping outside closes the dialog and leaves the current type text unchanged.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init, because init writes to creatDateTv.
        View view = inflater.inflate(R.layout.fragment_feedback_add, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * submit reads images from imgUploadFragment, so this child fragment must be set up before the
     * form can be submitted.
     */
    private void init() {
        creatDateTv.setText(DateTimeUtil.getDateTime());
        //图片上传
        imgUploadFragment = ImgUploadFragment.newInstance();
        FragmentUtil.setChildFragment(this, imgUploadFragment,R.id.image_upload_fl);
    }

    /**
     * Stays -1 until a customer type is picked, and is passed unchanged to CustomerFragment in
     * that case.
     */
    private int cusClass = -1;//客户类型
    private CusStoreEntity cusStoreEntity;//客户

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view){
        // The selection callback casts the item to CusStoreEntity, so the customer list must
        // deliver that type or the cast throws.
        CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object item) {
                cusStoreEntity = (CusStoreEntity)item;
                cusNameTv.setText(cusStoreEntity.getDataName());
                contactsTv.setText(cusStoreEntity.getOperationMan());
                contactsPhoneTv.setText(cusStoreEntity.getOperationPhone());
            }
        });
        FragmentUtil.addFrament(customerFragment, true);
    }

    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(View view){
        // The switch maps the position of a label to a class code, and this order must stay
        // aligned with it: picking the label at index 2 sets cusClass to 6, and index 3 sets 5.
        final String[] cusTypes = {"我的客户", "我的门店", "服务商", "VIP"};
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:// 我的客户
                        cusClass = 1;
                        break;
                    case 1:// 我的门店
                        cusClass = 3;
                        break;
                    case 2:// 服务商
                        cusClass = 6;
                        break;
                    case 3:// VIP
                        cusClass = 5;
                        break;
                    default:
                        break;
                }
                // Picking the label already shown keeps the chosen customer. A different type
                // clears the customer and its three text fields, so a new customer has to be
                // chosen under that type.
                String cusType = cusTypeTv.getText().toString();
                if(!cusType.equals(cusTypes[which])) {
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
    public void onSubmit(View view){
        submit();
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns before any
     * request is built.
     */
    public void submit(){
        if(cusStoreEntity == null){
            ToastUtil.showShort("请选择信息来源");
            return;
        }
        if(EditTextUtil.isEmpty(msgTypeTv)){
            ToastUtil.showShort("请输入信息类别");
            return;
        }
        if(EditTextUtil.isEmpty(msgTv)){
            ToastUtil.showShort("请输入信息内容");
            return;
        }
        List<String> images = imgUploadFragment.getImgBase64List();
        String creatDate = EditTextUtil.getText(creatDateTv);
        String MsgType = EditTextUtil.getText(msgTypeTv);
        String msg = EditTextUtil.getText(msgTv);
        // Isyscode is sent blank and IsFinished is sent as "0" on every submit.
        String path = HttpPath.getPath("ZDSHMsgBackInfoWS.asmx/SHMsgBackAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode","");
        params.addBodyParameter("CreatDate",creatDate);
        params.addBodyParameter("CusClass",cusStoreEntity.getType());
        params.addBodyParameter("CusID",cusStoreEntity.getIsyscode());
        params.addBodyParameter("CusName",cusStoreEntity.getDataName());
        params.addBodyParameter("MsgType",MsgType);
        params.addBodyParameter("Msg_",msg);
        params.addBodyParameter("IsFinished","0");
        // Exactly four photo fields are always sent. With two images, Photo0 and Photo1 carry
        // base64 data and Photo2 and Photo3 are empty strings; any images past the fourth are not
        // sent.
        int size = images.size();
        try{
            for(int i = 0; i < 4; i ++){
                if(i <= size-1) {
                    params.addBodyParameter("Photo" + i, images.get(i));
                }else{
                    params.addBodyParameter("Photo" + i, "");
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // The callback is built with activity, and each override calls super before its own work.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                // The server message is shown as a toast on both success and failure; only a
                // success pops the back stack and notifies the listener.
                JsonObjModel jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);

                if(jsonObjModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if(onFragmentListener != null){
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });
    }

    private Callback.Cancelable post;

    /**
     * Cancelling a pending post stops a late response from popping the back stack or notifying the
     * listener after this view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
