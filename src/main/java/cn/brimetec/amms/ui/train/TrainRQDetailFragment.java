/*
 * Shows one training record fetched from the server. newInstance puts the record id into the
 * fragment arguments, onPrepare reads it back into isysCode, and onCreateView inflates the layout,
 * binds the views and starts requstData. requstData posts the id and, on a successful reply, hands
 * the parsed entity to setData, which fills the text views and embeds a photo fragment. The
 * pending request is kept in post so onDestroyView can cancel it together with unbinding the
 * views.
 */
package cn.brimetec.amms.ui.train;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.train.TrainRQDetailEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TrainRQDetailFragment extends BaseTitleFragment {
    @Bind(R.id.jh_train_date_tv)
    TextView jhTrainDateTv;
    @Bind(R.id.sj_train_date_tv)
    TextView sjTrainDateTv;
    @Bind(R.id.jh_train_plan_tv)
    TextView jhTrainPlanTv;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.jh_train_type_tv)
    TextView jhTrainTypeTv;
    @Bind(R.id.sj_train_type_tv)
    TextView sjTrainTypeTv;
    @Bind(R.id.jh_train_object_tv)
    TextView jhTrainObjectTv;
    @Bind(R.id.sj_train_object_tv)
    TextView sjTrainObjectTv;
    @Bind(R.id.jh_train_num_tv)
    TextView jhTrainNumTv;
    @Bind(R.id.sj_train_num_tv)
    TextView sjTrainNumTv;
    @Bind(R.id.jh_train_content_tv)
    TextView jhTrainContentTv;
    @Bind(R.id.sj_train_content_tv)
    TextView sjTrainContentTv;
    @Bind(R.id.image_show_fl)
    FrameLayout imageShowFl;
    /**
     * Record id taken from the arguments; it stays null until onPrepare finds arguments, and it is
     * sent to the server as BillID.
     */
    private String isysCode;
    /**
     * Handle of the request in flight; it is replaced on each requstData call and cancelled in
     * onDestroyView.
     */
    private Callback.Cancelable post;

    public static TrainRQDetailFragment newInstance(String isysCode){
        Bundle args = new Bundle();
        // This key must match the one read in onPrepare, so the id passed here comes back as
        // isysCode.
        args.putString("object_id_key",isysCode);
        TrainRQDetailFragment fragment = new TrainRQDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("培训日清详情");
        Bundle arguments = getArguments();
        if(arguments != null){
            isysCode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_rq_detail, container, false);
        ButterKnife.bind(this,view);
        // Must run after binding, because setData, reached from the callback, writes into the
        // bound fields. It also relies on onPrepare having set isysCode before this point, since
        // the id is copied into the request parameters now.
        requstData();
        return view;
    }

    public void requstData() {
        String path = HttpPath.getPath("ZDTrainWS.asmx/TrainRQAppDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("BillID",isysCode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // JsonObjModel whose data is a TrainRQDetailEntity rather than a plain map.
                Type type = new TypeToken<JsonObjModel<TrainRQDetailEntity>>() {}.getType();
                JsonObjModel<TrainRQDetailEntity> jsonObjModel = GsonUtil.GsonToBean(result,type);
                // When the reply reports failure nothing is shown, and the views keep the text
                // they had in the layout.
                if(jsonObjModel.isSuccess()){
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    private void setData(TrainRQDetailEntity data) {
        // Each getter with a P prefix goes to a jh view and its counterpart goes to the matching
        // sj view, e.g. getPTrainType to jhTrainTypeTv and getTrainType to sjTrainTypeTv. The
        // dates use getTrainDate and getSJTrainDate, and the contents use getPTrainContent and
        // getTrainMatter.
        jhTrainDateTv.setText(data.getTrainDate());
        sjTrainDateTv.setText(data.getSJTrainDate());
        jhTrainPlanTv.setText(data.getPTrainPlan());
        cusTypeTv.setText(data.getCusTypeName());
        cusNameTv.setText(data.getCusName());
        jhTrainTypeTv.setText(data.getPTrainType());
        sjTrainTypeTv.setText(data.getTrainType());
        jhTrainObjectTv.setText(data.getPTrainObject());
        sjTrainObjectTv.setText(data.getTrainObject());
        jhTrainNumTv.setText(data.getPTrainNum());
        sjTrainNumTv.setText(data.getTrainNum());
        jhTrainContentTv.setText(data.getPTrainContent());
        sjTrainContentTv.setText(data.getTrainMatter());
        // The photo value is handed to an image fragment, which is placed as a child inside
        // image_show_fl.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(data.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The check skips a request that is already cancelled. Cancelling one still running keeps
        // its onSuccess from filling views that unbind has just set to null.
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
