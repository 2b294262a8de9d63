/*
 * Shows a single pushed message. onPrepare sets the title and reads the message id from the
 * arguments. onCreateView inflates a data-binding layout and posts PersonID and that id to the
 * MsgPushInfoQuery service. A successful reply is parsed as JsonObjModel<MsgDetailEntity> and set
 * on the binding; otherwise the server message is shown as a toast. A pending request is cancelled
 * in onDestroy.
 */
package cn.brimetec.amms.ui.com;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brimetec.amms.MessageDetailBinding;
import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.MsgDetailEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 消息详情
 */
public class MessageDetailFragment extends BaseTitleFragment {

    private MessageDetailBinding binding;
    /**
     * Stays null when the arguments lack object_id_key, and requestDetail sends whatever this
     * field holds when it runs.
     */
    private String msgId;
    private Callback.Cancelable post;

    public static MessageDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("object_id_key", id);
        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("消息详情");
        Bundle arguments = getArguments();
        // getArguments is used without a null check, so the fragment has to be created through
        // newInstance.
        if (arguments.containsKey("object_id_key")) {
            msgId = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_detail, container, false);
        requestDetail();
        return binding.getRoot();
    }

    private void requestDetail() {
        String path = HttpPath.getPath("ZDPublicWS.asmx/MsgPushInfoQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", msgId);
        // The request handle is kept so onDestroy can cancel a request that is still in flight.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(this.activity) {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                // The anonymous TypeToken subclass keeps the generic type, so Gson can build a
                // MsgDetailEntity inside the wrapper.
                Type type = new TypeToken<JsonObjModel<MsgDetailEntity>>() {
                }.getType();
                JsonObjModel<MsgDetailEntity> jsonArrayModel = GsonUtil.GsonToBean(o, type);
                if (jsonArrayModel.isSuccess()) {
                    MsgDetailEntity data = jsonArrayModel.getData();
                    // Setting the entity lets the layout's bindings fill in the message fields.
                    binding.setEntity(data);
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only when a request was started and has not already been cancelled.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
