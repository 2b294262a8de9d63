/*
 * Fetches one training record from the server by the id given at creation and shows it read-only
 * in paired text views plus a photo area. newInstance stores the id in the arguments, onPrepare
 * copies it into isysCode, and onCreateView inflates and binds the layout before starting the
 * request. The success callback parses a JSON envelope and, only when it reports success, hands
 * the payload to setData, which fills the views and inserts an image child fragment. onDestroyView
 * unbinds the views and cancels a request still in flight, so the bound views and the pending call
 * share one lifetime.
 */
package cn.brimetec.ammssh.ui.train;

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
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.train.TrainRQDetailEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 手机端日清计划显示
 */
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
     * Record id sent as BillID; stays null if the fragment has no arguments.
     */
    private String isysCode;
    /**
     * Handle to the in-flight request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * The key "object_id_key" must match the one onPrepare reads, or the id is lost.
     */
    public static TrainRQDetailFragment newInstance(String isysCode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", isysCode);
        TrainRQDetailFragment fragment = new TrainRQDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("培训日清详情");
        // Arguments are null when the fragment is created without newInstance; isysCode then keeps
        // its previous value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isysCode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_rq_detail, container, false);
        // Binding happens before the request starts, because the asynchronous response may arrive
        // at any point afterwards and setData writes straight into the bound fields.
        ButterKnife.bind(this, view);
        requstData();
        return view;
    }

    public void requstData() {
        // The request reads isysCode at this moment, so the id must already have been copied from
        // the arguments.
        String path = HttpPath.getPath("ZDTrainWSSH.asmx/TrainRQAppDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("BillID", isysCode);
        // The callback is built with the hosting activity, and onSuccess calls super first so the
        // base class can finish its own handling before parsing.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // TrainRQDetailEntity inside the envelope instead of a raw map.
                Type type = new TypeToken<JsonObjModel<TrainRQDetailEntity>>() {
                }.getType();
                JsonObjModel<TrainRQDetailEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the envelope reports failure nothing is shown, and the views keep the text
                // from the layout.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Each text view takes one getter from the record; for example, the second content view is
     * filled from getTrainMatter. The photo value is then passed to a new ImgUploadShowFragment
     * placed inside image_show_fl.
     */
    private void setData(TrainRQDetailEntity data) {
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

        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(data.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }


    /**
     * Unbinding nulls the view fields. Cancelling the pending request keeps a late response from
     * being handed to setData after that.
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
