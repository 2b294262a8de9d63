/*
 * Screen with editable fields and a submit button for one training record. It fetches the record
 * by id through the same detail query that TrainRQDetailFragment uses, parses the reply as a
 * TrainRQEntity, prefills the date, number and matter views, and shows the photos in a child
 * fragment. The id travels from the arguments through onPrepare into isysCode before onCreateView
 * starts the request. Pressing submit shows a short toast and pops the back stack, and
 * onDestroyView cancels any pending request and unbinds the views.
 */
package cn.brimetec.amms.ui.train;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.train.TrainRQEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TrainRQFinishFragment extends BaseTitleFragment {
    @Bind(R.id.jh_train_date_tv)
    TextView jhTrainDateTv;
    @Bind(R.id.plan_type_tv)
    TextView planTypeTv;
    @Bind(R.id.train_date_tv)
    TextView trainDateTv;
    @Bind(R.id.jh_train_type_tv)
    TextView jhTrainTypeTv;
    @Bind(R.id.train_type_tv)
    TextView trainTypeTv;
    @Bind(R.id.jh_train_target_tv)
    TextView jhTrainTargetTv;
    @Bind(R.id.train_target_tv)
    TextView trainTargetTv;
    @Bind(R.id.jh_train_num_et)
    TextView jhTrainNumEt;
    @Bind(R.id.train_num_et)
    EditText trainNumEt;
    @Bind(R.id.jh_train_matter_et)
    TextView jhTrainMatterEt;
    @Bind(R.id.train_matter_et)
    EditText trainMatterEt;
    @Bind(R.id.image_upload_fl)
    FrameLayout imageUploadFl;
    private String isysCode;
    private Callback.Cancelable post;

    public static TrainRQDetailFragment newInstance(String isysCode){
        Bundle args = new Bundle();
        args.putString("object_id_key",isysCode);
        TrainRQDetailFragment fragment = new TrainRQDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // isysCode stays null unless arguments carrying the object_id_key entry are present;
        // requstData then sends that id as BillID.
        setTitle("培训日清");
        Bundle arguments = getArguments();
        if(arguments != null){
            isysCode = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_rq_finish, container, false);
        ButterKnife.bind(this,view);
        // Called only after ButterKnife.bind, since the reply's callback writes into the bound
        // fields.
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
                // The TypeToken keeps the generic argument, so Gson fills data as a TrainRQEntity.
                // A reply whose isSuccess is false leaves the views unfilled.
                Type type = new TypeToken<JsonObjModel<TrainRQEntity>>() {}.getType();
                JsonObjModel<TrainRQEntity> jsonObjModel = GsonUtil.GsonToBean(result,type);
                if(jsonObjModel.isSuccess()){
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    private void setData(TrainRQEntity data) {
        // getTrainDate fills both jhTrainDateTv and trainDateTv. trainMatterEt is an EditText, so
        // the prefilled matter can still be edited before submit.
        jhTrainDateTv.setText(data.getTrainDate());
        trainDateTv.setText(data.getTrainDate());
        jhTrainNumEt.setText(data.getTrainNum());
        trainMatterEt.setText(data.getTrainMatter());
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(data.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling a request still in flight keeps its onSuccess from writing into fields that
        // unbind has just cleared. A request that is already cancelled is left alone.
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
