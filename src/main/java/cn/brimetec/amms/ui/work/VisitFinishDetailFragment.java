/*
 * Shows the details of one finished visit. newInstance stores a request path and a visit id in the
 * arguments, and onCreateView binds the views and starts the request through init. The success
 * callback parses the reply and hands the entity to setData, which fills the text views. setData
 * also files each photo into one of four image slots by type and tags each slot with its URL.
 * onPhotoClick later matches that tag to open an image viewer at the right position, and
 * onDestroyView unbinds the views and cancels a request that is still in flight.
 */
package cn.brimetec.amms.ui.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.PhotoEntity;
import cn.brimetec.amms.entity.work.VisitFinishDetailEntitiy;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImageShowlFragment;
import cn.brimetec.amms.utils.DeviceUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 拜访完成 详情
 */
public class VisitFinishDetailFragment extends BaseTitleFragment {
    /**
     * These are the argument keys; init starts the request only when both are present.
     */
    protected static final String REQUEST_PATH_KEY = "request_path_key";
    protected static final String FINISH_ID_KEY = "finish_id_key";

    /**
     * The values go into the arguments bundle, not into fields, so they come back when the system
     * recreates the fragment.
     */
    public static VisitFinishDetailFragment newInstance(String requstPath, String finishId) {
        Bundle arg = new Bundle();
        arg.putString(REQUEST_PATH_KEY, requstPath);
        arg.putString(FINISH_ID_KEY, finishId);
        VisitFinishDetailFragment fragment = new VisitFinishDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.shop_address_tv)
    TextView shopAddressTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.start_time_tv)
    TextView startTimeTv;
    @Bind(R.id.end_time_tv)
    TextView endTimeTv;
    @Bind(R.id.lc_tv)
    TextView lcTv;
    @Bind(R.id.visit_class_tv)
    TextView visitClassTv;
    @Bind(R.id.visit_xiaojie_tv)
    TextView visitXiaojieTv;
    @Bind(R.id.photo_iv1)
    ImageView photoIv1;
    @Bind(R.id.photo_iv2)
    ImageView photoIv2;
    @Bind(R.id.photo_iv3)
    ImageView photoIv3;
    @Bind(R.id.photo_iv4)
    ImageView photoIv4;

    /**
     * setData sets this list from the reply and onPhotoClick reads it. It stays null until a reply
     * with data arrives, so taps before then do nothing.
     */
    private List<PhotoEntity> photosList;
    private Callback.Cancelable post;

    @Override
    public void onPrepare(boolean isEnter) {
        super.onPrepare(isEnter);
        setTitle("拜访完成");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_finish_detail, container, false);
        // The views are bound before init starts the request, so the fields are assigned before
        // setData can run.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle bundle = getArguments();
        // Without arguments, or without both keys, no request is made and the layout stays as
        // inflated.
        if (bundle == null) return;

        if (bundle.containsKey(REQUEST_PATH_KEY) && bundle.containsKey(FINISH_ID_KEY)) {
            String requestPath = bundle.getString(REQUEST_PATH_KEY);
            String finishId = bundle.getString(FINISH_ID_KEY);
            requestRealDetail(requestPath, finishId);
        }
    }

    @OnClick({R.id.photo_iv1, R.id.photo_iv2, R.id.photo_iv3, R.id.photo_iv4})
    public void onPhotoClick(View view) {
        // The slot number, 0 to 3 in layout order, stays the start position only for an empty slot;
        // a slot showing a photo starts the viewer at that photo's position in photosList.
        int currentIndex = 0;
        switch (view.getId()) {
            case R.id.photo_iv1:
                currentIndex = 0;
                break;
            case R.id.photo_iv2:
                currentIndex = 1;
                break;
            case R.id.photo_iv3:
                currentIndex = 2;
                break;
            case R.id.photo_iv4:
                currentIndex = 3;
                break;
        }
        if (photosList == null) return;
        // The tag set in addImage holds the URL of the photo that a slot shows, and comparing it
        // with each list entry finds that photo's index. Example: photos [门店门头 A, 门店形象 B] give
        // slot 2 the tag B, so tapping it opens the viewer at 1.
        for (int i = 0; i < photosList.size(); i++) {
            if (photosList.get(i).getPhotos().equals(view.getTag())) currentIndex = i;
        }

        FragmentUtil.addFrament(ImageShowlFragment.newInstance((ArrayList<PhotoEntity>) photosList, currentIndex)
                , true);
    }

    /**
     * 获取真实拜访完成 详情
     */
    public void requestRealDetail(String path, String finishId) {
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the full generic type, so Gson parses the
                // data into the entity instead of a plain map.
                Type type = new TypeToken<JsonObjModel<VisitFinishDetailEntitiy>>() {
                }.getType();
                JsonObjModel<VisitFinishDetailEntitiy> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // A reply without data shows the server's message as a short toast and leaves the
                // views unchanged.
                if (jsonObjModel.hasData()) setData(jsonObjModel.getData());
                else ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });
    }

    private void setData(VisitFinishDetailEntitiy detailEntitiy) {
        cusNameTv.setText(detailEntitiy.getCusName());
        shopAddressTv.setText(detailEntitiy.getShopAddress());
        // Label prefixes are put in front of the raw values, and the mileage gets a kilometre
        // unit. A null value would show as the text null after its label.
        depnameTv.setText("所属中心：" + detailEntitiy.getDepName());
        operationManTv.setText("业务经理：" + detailEntitiy.getPersonName());
        planDateTv.setText("计划拜访：" + detailEntitiy.getPlanDate());
        startTimeTv.setText("出发时间：" + detailEntitiy.getStartTime());
        endTimeTv.setText("签到时间：" + detailEntitiy.getEndTime());
        lcTv.setText("里程：" + detailEntitiy.getLC() + "公里");

        visitClassTv.setText(detailEntitiy.getVisitClass());
        visitXiaojieTv.setText(detailEntitiy.getVisitXiaoJie());

        photosList = detailEntitiy.getPhoto();
        if (photosList == null) return;
        // Each photo's type picks its slot. Several photos of one type rebind the same view, so
        // the last one shows and its URL becomes the tag. Types outside the four known ones fall
        // back to the first slot.
        for (int i = 0; i < photosList.size(); i++) {
            String photoUrl = photosList.get(i).getPhotos();
            String type = photosList.get(i).getType();
            if ("门店门头".equals(type)) addImage(photoIv1, photoUrl);
            else if ("门店形象".equals(type)) addImage(photoIv2, photoUrl);
            else if ("门店样机".equals(type)) addImage(photoIv3, photoUrl);
            else if ("促销及其它".equals(type)) addImage(photoIv4, photoUrl);
                //default
            else addImage(photoIv1, photoUrl);
        }

    }

    public void addImage(ImageView photoIv, String photoUrl) {
        // Each slot is resized to a square a quarter of the screen width, with 5 px margins. For
        // example, a screen 1080 px wide gives 270 by 270.
        int width = DeviceUtil.getDeviceWidth(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 4, width / 4);
        layoutParams.setMargins(5, 5, 5, 5);  //set imageview margins
        photoIv.setLayoutParams(layoutParams);
        // The tag is set before loading, so onPhotoClick can map the slot back to its list entry.
        // xUtils then loads the image with the activity's shared options.
        photoIv.setTag(photoUrl);
        x.image().bind(photoIv, photoUrl, activity.imageOptions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields. The pending request is cancelled so that its success
        // callback does not reach setData, which writes to those fields.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) post.cancel();
    }
}
