/*
 * Shows the details of one finished visit. When the view is created, it posts the path and finish
 * id from its arguments, plus a person id, to the server, parses the JSON reply and fills the text
 * fields and up to four photo slots. Each photo's path is stored as its slot's tag, and tapping a
 * slot opens an image viewer over the whole photo list, starting at the matching photo. The
 * pending request is kept in post so that onDestroyView can cancel it once the views are unbound.
 */
package cn.brimetec.ammssh.ui.work;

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
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DeviceUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.PhotoEntity;
import cn.brimetec.ammssh.entity.work.VisitFinishDetailEntitiy;
import cn.brimetec.ammssh.ui.com.ImageShowlFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VisitFinishDetailFragment extends BaseTitleFragment {
    /**
     * Argument keys; init sends a request only when both are present.
     */
    protected static final String REQUEST_PATH_KEY = "request_path_key";
    protected static final String FINISH_ID_KEY = "finish_id_key";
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
     * Handle of the detail request; null until requestRealDetail runs.
     */
    private Callback.Cancelable post;
    /**
     * Set from the reply in setData and null until then; while it is null, a photo tap does
     * nothing.
     */
    private List<PhotoEntity> photosList;

    /**
     * Both values go into the arguments bundle, which Android keeps across recreation of the
     * fragment, and init reads them back from there.
     */
    public static VisitFinishDetailFragment newInstance(String path, String finishId) {
        Bundle b = new Bundle();
        b.putString(REQUEST_PATH_KEY, path);
        b.putString(FINISH_ID_KEY, finishId);
        VisitFinishDetailFragment f = new VisitFinishDetailFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("拜访完成");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_finish_detail, container, false);
        // Binding has to come before init because the request's reply writes into these fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        // containsKey is true even for a key stored with null, so the values read below may still
        // be null.
        if (arguments != null && arguments.containsKey(REQUEST_PATH_KEY) && arguments.containsKey(FINISH_ID_KEY)) {
            String path = arguments.getString(REQUEST_PATH_KEY);
            String finishId = arguments.getString(FINISH_ID_KEY);
            requestRealDetail(path, finishId);
        }
    }

    @OnClick({R.id.photo_iv1, R.id.photo_iv2, R.id.photo_iv3, R.id.photo_iv4})
    public void onPhotoClick(View v) {
        // The photo slot, 0 to 3, stays the viewer's starting position only for an empty slot; a
        // slot showing a photo starts the viewer at that photo's position in photosList.
        int curentIndex = 0;
        switch (v.getId()) {
            case R.id.photo_iv1:
                curentIndex = 0;
                break;
            case R.id.photo_iv2:
                curentIndex = 1;
                break;
            case R.id.photo_iv3:
                curentIndex = 2;
                break;
            case R.id.photo_iv4:
                curentIndex = 3;
                break;
            default:
                break;
        }
        // Before the reply arrives, or when it had no photo list, a tap returns here without
        // opening anything.
        if (photosList == null) return;
        // There is no break, so when several entries share the tapped slot's path the last one
        // wins: a slot whose path is held by entries 3 and 5 starts the viewer at 5.
        for (int i = 0; i < photosList.size(); i++) {
            if (photosList.get(i).getPhotos().equals(v.getTag())) curentIndex = i;
        }

        // The viewer gets every photo, not only the tapped slot's, together with the start index.
        FragmentUtil.addFrament(ImageShowlFragment.newInstance((ArrayList<PhotoEntity>) photosList, curentIndex), true);
    }

    public void requestRealDetail(String path, String finishId) {


        // The path comes from the arguments; InputPersonID carries the person id held in
        // ShareData, and Isyscode carries the finish id.
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);

        // Cancelling through this handle in onDestroyView stops a late reply from reaching setData
        // after unbind has cleared the fields.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity, false) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // JsonObjModel whose data is a VisitFinishDetailEntitiy.
                Type type = new TypeToken<JsonObjModel<VisitFinishDetailEntitiy>>() {}.getType();
                JsonObjModel<VisitFinishDetailEntitiy> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // Without data, the server's message is shown as a short toast and the fields keep
                // their layout defaults.
                if (jsonObjModel.hasData()) {
                    setData(jsonObjModel.getData());
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

        });
    }

    private void setData(VisitFinishDetailEntitiy detailEntitiy) {
        cusNameTv.setText(detailEntitiy.getCusName());
        shopAddressTv.setText(detailEntitiy.getShopAddress());
        // Fixed label prefixes are joined to the values; a null value shows as the text "null"
        // after its label.
        depnameTv.setText("所属中心：" + detailEntitiy.getDepName());
        operationManTv.setText("业务经理：" + detailEntitiy.getPersonName());
        planDateTv.setText("计划拜访：" + detailEntitiy.getPlanDate());
        startTimeTv.setText("出发时间：" + detailEntitiy.getStartTime());
        endTimeTv.setText("签到时间：" + detailEntitiy.getEndTime());
        // Mileage also gets a unit suffix, so an LC of 12.5 shows the label, then 12.5, then the
        // unit.
        lcTv.setText("里程：" + detailEntitiy.getLC() + "公里");
        visitClassTv.setText(detailEntitiy.getVisitClass());
        visitXiaojieTv.setText(detailEntitiy.getVisitXiaoJie());
        // The list is kept for onPhotoClick, which matches slot tags against its entries.
        photosList = detailEntitiy.getPhoto();
        if (photosList != null) {
            // Place each photo into the slot matching its category; unknown categories go to the first slot
            for (int i = 0; i < photosList.size(); i++) {
                String photos = photosList.get(i).getPhotos();
                String type = photosList.get(i).getType();
                if ("门店门头".equals(type)) {
                    addImage(photoIv1, photos);
                } else if ("门店形象".equals(type)) {
                    addImage(photoIv2, photos);
                } else if ("门店样机".equals(type)) {
                    addImage(photoIv3, photos);
                } else if ("促销及其它".equals(type)) {
                    addImage(photoIv4, photos);
                } else {
                    addImage(photoIv1, photos);
                 }
            }
        }

    }

    public void addImage(ImageView imageView, String photosPath) {

        // Each slot becomes a square a quarter of the screen wide: on a 1080 px device each side
        // is 270 px, with 5 px margins on every side; integer division drops any remainder.
        int deviceWidth = DeviceUtil.getDeviceWidth(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                deviceWidth / 4, deviceWidth / 4);
        layoutParams.setMargins(5, 5, 5, 5);
        imageView.setLayoutParams(layoutParams);
        // The path is stored as the tag before loading so that onPhotoClick can map the slot back
        // to its photo; xUtils then loads it with the activity's shared image options.
        imageView.setTag(photosPath);
        x.image().bind(imageView, photosPath, activity.imageOptions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The request is cancelled only when it was started and is not already cancelled.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
