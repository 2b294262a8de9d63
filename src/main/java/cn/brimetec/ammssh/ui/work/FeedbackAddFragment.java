/*
 * Collects one piece of feedback and posts it to the server. The form fills in the date when it is
 * created and lets the user pick a message category and a customer class from dialogs. It opens
 * CustomerFragment to pick a customer whose name and contacts then fill the form, and it embeds
 * ImgUploadFragment for photos. The chosen customer class only limits which list CustomerFragment
 * shows. submit validates category, customer and text in that order, then sends the fields plus
 * four photo slots and pops back on success.
 */
package cn.brimetec.ammssh.ui.work;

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
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新增相关信息反馈
 */

public class FeedbackAddFragment extends BaseTitleFragment {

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
    private Callback.Cancelable post;
    private CusStoreEntity cusStoreEntity;
    private ImgUploadFragment imgUploadFragment;
    /**
     * Customer class passed to CustomerFragment; it is -1 until the type dialog is used, and then
     * 1 to 4, matching CustomerFragment's TYPE_CUS to TYPE_STORE_EXPLO.
     */
    private int cusClass=-1;



    /**
     * The arguments are empty; the fragment reads none of them.
     */
    public static FeedbackAddFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackAddFragment fragment = new FeedbackAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增信息反馈");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_add, container, false);
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init() {
        /**获取当前日期*/
        String creatDate= DateTimeUtil.getDate();
        creatDateTv.setText(creatDate);

        imgUploadFragment = ImgUploadFragment.newInstance();
        // The upload child is created here so submit can read its image list, which means submit
        // relies on init having run.
        FragmentUtil.setChildFragment(FeedbackAddFragment.this,imgUploadFragment,R.id.image_upload_fl);

    }

    @OnClick(R.id.cus_name_tv)
    public void onCusNameClick(View view) {
        // With no type chosen the picker gets -1, which it stores in its arguments and sends as
        // the Type parameter.
        CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The picked entity is kept for submit, which takes the customer's type, id and
                // name from it rather than from the form text.
                cusStoreEntity = (CusStoreEntity) o;
                String cusName=cusStoreEntity.getDataName();
                cusNameTv.setText(cusName);

                String contacts=cusStoreEntity.getOperationMan();
                contactsTv.setText(contacts);

                String contactsPhone=cusStoreEntity.getOperationPhone();
                contactsPhoneTv.setText(contactsPhone);

            }
        });
        FragmentUtil.addFrament(customerFragment, true);
    }

    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(View view) {
        final String[] cusTypes = {"我的客户", "待开发客户","我的门店","待开发门店"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setItems(cusTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog index 0 to 3 maps to class 1 to 4; for example, the fourth entry
                        // (index 3) sets 4. The label shown is the chosen entry.
                        switch (which){
                            case 0://我的客户
                                cusClass=1;
                                break;
                            case 1://待开发客户
                                cusClass=2;
                                break;
                            case 2://我的门店
                                cusClass=3;
                                break;
                            case 3://待开发门店
                                cusClass=4;
                                break;
                        }
                        cusTypeTv.setText(cusTypes[which]);
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.msg_type_tv)
    public void onMsgTypeClick(View view) {
        final String[] cusTypes = {"产品", "售后", "物流", "竞品价格", "工作建议"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setItems(cusTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen label itself is what submit sends as MsgType.
                        msgTypeTv.setText(cusTypes[which]);
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view){
        submit();
    }

    public void submit(){
        // The checks stop at the first failure and show a toast: category first, then customer,
        // then message text.
        if(EditTextUtil.isEmpty(msgTypeTv)) {
            ToastUtil.showShort("请选择信息类别");
            return;
        }

        if(null==cusStoreEntity) {
            ToastUtil.showShort("请选择信息来源");
            return;
        }

        if(EditTextUtil.isEmpty(msgTv)) {
            ToastUtil.showShort("请输入信息内容");
            return;
        }

        // The Base64 images come back as a list whose order decides which photo slot each one
        // fills.
        List<String> imgBase64List=imgUploadFragment.getImgBase64List();
        String creatDate= EditTextUtil.getText(creatDateTv);
        String MsgType= EditTextUtil.getText(msgTypeTv);
        String  msg= EditTextUtil.getText(msgTv);

        String path= HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackAddOrModi");
        RequestParams params=HttpUtil.params(path);

        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreatDate", creatDate);
        // CusClass comes from the picked entity's own type, not from the cusClass chosen in the
        // dialog.
        params.addBodyParameter("CusClass", cusStoreEntity.getType());
        params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
        params.addBodyParameter("CusName", cusStoreEntity.getDataName());
        params.addBodyParameter("MsgType", MsgType);
        params.addBodyParameter("Msg_", msg);
        // A new record is sent with an empty id and IsFinished set to 0.
        params.addBodyParameter("IsFinished", "0");

        int size=imgBase64List.size();
        try {
            // Four slots, Photo0 to Photo3, are always sent; images past the fourth are ignored
            // and missing ones are sent as empty strings. Example: two images fill Photo0 and
            // Photo1, and Photo2 and Photo3 go out empty.
            for (int i = 0; i < 4; i++) {
                if(i<=size-1){
                    params.addBodyParameter("Photo"+i, imgBase64List.get(i));
                }else{
                    params.addBodyParameter("Photo"+i, "");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        post=HttpUtil.http().post(params,new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                JsonObjModel jsonObjModel=(JsonObjModel)GsonUtil.GsonToBean(result,type);
                // On success the fragment pops back to the previous page; the server's message is
                // shown either way.
                if(jsonObjModel.isSuccess())FragmentUtil.popBackStack();
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a request that is still pending when the view goes away.
        if(null!=post&&!post.isCancelled())post.cancel();
    }
}
