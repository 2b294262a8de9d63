/*
 * Builds the new feedback form and sends it to the server. The user picks a message type from a
 * fixed list and a customer kind, then a record from a CustomerFragment opened for that kind,
 * which fills in the name, contact and phone; images come from an embedded ImgUploadFragment.
 * submit checks the required inputs, posts them with up to four base64 images, and on success pops
 * this screen. onDestroyView cancels a post that is still in flight.
 */
package cn.brimetec.amms.ui.work;

import android.app.AlertDialog;
import android.content.Context;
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
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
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

/**
 * 意见模块
 * 信息反馈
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

    private ImgUploadFragment imgUploadFragment;
    /**
     * Record chosen in CustomerFragment; submit sends its type, id and name as the customer, not
     * the contents of the text views.
     */
    private CusStoreEntity cusStoreEntity;
    private Callback.Cancelable post;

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

    @OnClick(R.id.msg_type_tv)
    public void onMsgTypeClick(View view) {
        // The chosen label itself, not its index, becomes the MsgType that submit sends.
        final String[] cusTypes = {"产品","售后","物流","竞品价格","工作建议"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setItems(cusTypes, new DialogInterface.OnClickListener() {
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
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The creation date is filled in when the form is built and is sent back as CreatDate.
        creatDateTv.setText(DateTimeUtil.getDate());
        imgUploadFragment = ImgUploadFragment.newInstance();
        FragmentUtil.setChildFragment(this,imgUploadFragment,R.id.image_upload_fl);
    }

    @OnClick({R.id.cus_name_tv})
    public void onCusNameClick(View view) {
        // The list opens with whatever cusClass holds at click time, which is -1 until a customer
        // type has been chosen.
        CustomerFragment customerFragment = CustomerFragment.newInstance(cusClass);
        customerFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                cusStoreEntity = (CusStoreEntity) o;
                cusNameTv.setText(cusStoreEntity.getDataName());
                contactsTv.setText(cusStoreEntity.getOperationMan());
                contactsPhoneTv.setText(cusStoreEntity.getOperationPhone());
            }
        });
        // The picker is created without the back flag, so after a row is chosen it calls the
        // listener above and pops itself, returning to this form with the fields filled.
        FragmentUtil.addFrament(customerFragment, true);
    }

    /**
     * Holds one of CustomerFragment's TYPE_ values; it decides only which list the customer picker
     * shows, while submit sends the chosen record's own type.
     */
    private int cusClass = -1;//客户 类型，对应接口字段
    @OnClick(R.id.cus_type_tv)
    public void onCusTypeClick(final View view) {
        final Context mContext = this.activity;
        final String[] cusTypes = {"我的客户","待开发客户","我的门店","待开发门店"};
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setItems(cusTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog rows map by position: 0 to TYPE_CUS (1), 1 to TYPE_CUS_EXPLO (2),
                        // 2 to TYPE_STORE (3) and 3 to TYPE_STORE_EXPLO (4).
                        switch (which){
                            case 0:
                                cusClass = CustomerFragment.TYPE_CUS;
                            break;
                            case 1:
                                cusClass = CustomerFragment.TYPE_CUS_EXPLO;
                                break;
                            case 2:
                                cusClass = CustomerFragment.TYPE_STORE;
                                break;
                            case 3:
                                cusClass = CustomerFragment.TYPE_STORE_EXPLO;
                                break;
                            default:
                                break;
                        }
                        cusTypeTv.setText(cusTypes[which]);
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view) {
        submit();
    }
    //提交
    public void submit() {
        // The checks run in form order and stop at the first gap (type, then source record, then
        // content), with a toast naming what is missing.
        if(EditTextUtil.isEmpty(msgTypeTv)){
            ToastUtil.showShort("请选择信息类别");
            return;
        }
        if(cusStoreEntity==null){
            ToastUtil.showShort("请选择信息来源") ;
            return;
        }
        if(EditTextUtil.isEmpty(msgTv)){
            ToastUtil.showShort("请输入信息内容");
            return;
        }

        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        String creatDate = EditTextUtil.getText(creatDateTv);
        String MsgType = EditTextUtil.getText(msgTypeTv);
        String msg = EditTextUtil.getText(msgTv);

        String path = HttpPath.getPath("ZDMsgBackInfoWS.asmx/MsgBackAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        // This form always sends Isyscode empty and IsFinished as "0".
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreatDate", creatDate);
        params.addBodyParameter("CusClass", cusStoreEntity.getType());
        params.addBodyParameter("CusID", cusStoreEntity.getIsyscode());
        params.addBodyParameter("CusName", cusStoreEntity.getDataName());
        params.addBodyParameter("MsgType", MsgType);
        params.addBodyParameter("Msg_", msg);
        params.addBodyParameter("IsFinished", "0");
        int size = imgBase64List.size();
        // 固定发送 Photo0 到 Photo3，没有图片的位置传空串
        for (int i = 0;i<4;i++) {
            try {
                // With two images, Photo0 and Photo1 carry them while Photo2 and Photo3 are sent
                // empty; with five images, only the first four are sent.
                if (i <= size - 1) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            }catch (Exception e){
                e.printStackTrace();
                // An error while adding a part stops the loop, so the remaining Photo fields are
                // left out of the request.
                break;
            }
        }

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                // The server's message is shown whether or not it reports success; only success
                // closes the form, so after a failure the inputs stay for another try.
                if(jsonObjModel.isSuccess())FragmentUtil.popBackStack();
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here keeps a reply that arrives after the view is destroyed from running the
        // success handling.
        if(post!=null&&!post.isCancelled()){
            post.cancel();
        }
    }
}
