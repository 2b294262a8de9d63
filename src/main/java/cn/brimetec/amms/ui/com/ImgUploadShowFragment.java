/*
 * Shows a row of read-only photo thumbnails in imgLl. The photos come from either a list of
 * PhotoEntity or a single Photo4Entity given as arguments. init turns the arguments into the
 * photos list and then waits for a layout pass, because the thumbnail size depends on the
 * container width. addImage then adds one square view for each non-empty path. Tapping a thumbnail
 * opens ImageShowlFragment with the whole list and that photo's index.
 */
package cn.brimetec.amms.ui.com;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.entity.Photo4Entity;
import cn.brimetec.amms.entity.PhotoEntity;
import cn.brimetec.amms.utils.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 显示图片
 */
public class ImgUploadShowFragment extends BaseFragment {

    @Bind(R.id.img_ll)
    LinearLayout imgLl;

    /**
     * Stays null when neither argument key is present, and then addImage adds nothing.
     */
    ArrayList<PhotoEntity> photos;

    public static final String PHOTO4_KEY = "photo4_key";

    public static ImgUploadShowFragment newInstance(List<PhotoEntity> imgList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("object_id_key", (ArrayList<? extends Parcelable>) imgList);
        ImgUploadShowFragment fragment = new ImgUploadShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ImgUploadShowFragment newInstance(Photo4Entity photo4Entity) {
        Bundle args = new Bundle();
        args.putParcelable(PHOTO4_KEY, photo4Entity);
        ImgUploadShowFragment fragment = new ImgUploadShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img_upload, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If both keys are present, the list key object_id_key wins.
            if(arguments.containsKey("object_id_key")){
                photos = arguments.getParcelableArrayList("object_id_key");
            }else if(arguments.containsKey(PHOTO4_KEY)){
                Photo4Entity photo4Entity = arguments.getParcelable(PHOTO4_KEY);
                if(photo4Entity != null){
                    // Always builds four entries, one per photo slot, even when a slot's path is
                    // null or empty. addImage skips those entries when it builds views.
                    photos = new ArrayList<>();
                    PhotoEntity photoEntity = new PhotoEntity();
                    photoEntity.setPhotos(photo4Entity.getPhoto0());
                    photos.add(photoEntity);
                    PhotoEntity photoEntity1 = new PhotoEntity();
                    photoEntity1.setPhotos(photo4Entity.getPhoto1());
                    photos.add(photoEntity1);
                    PhotoEntity photoEntity2 = new PhotoEntity();
                    photoEntity2.setPhotos(photo4Entity.getPhoto2());
                    photos.add(photoEntity2);
                    PhotoEntity photoEntity3 = new PhotoEntity();
                    photoEntity3.setPhotos(photo4Entity.getPhoto3());
                    photos.add(photoEntity3);
                }
            }
            // Cleared before the listener is registered, so the layout pass of this view triggers
            // addImage.
            isMesured = false;
            // 布局完成后按容器宽度添加图片，只执行一次
            ViewTreeObserver vto = imgLl.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // imgLl is checked because the listener stays registered and may fire after
                    // unbind has set imgLl to null.
                    if (!isMesured && imgLl != null) {
                        isMesured = true;
                        int width = imgLl.getWidth();
                        addImage(width);
                    }
                }
            });
        }
    }

    /**
     * A flag shared with the layout listener, which sets it on its first run.
     */
    boolean isMesured = false;

    private void addImage(int width) {
        // Example: a row 416 px wide gives 400, so each image is 100 px square, four per row.
        width -= 16;
        if(photos != null && photos.size() > 0){
            for(int i=0;i<photos.size();i++){
                PhotoEntity photoEntity = photos.get(i);
                String path = photoEntity.getPhotos();
                if(path != null && !path.equals("")){
                    ImageView imageView = new ImageView(activity);
                    // Each side is a quarter of the reduced width. The 2 px side margins come on
                    // top of that size.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width/4,width/4);
                    lp.setMargins(2,0,2,0);
                    imageView.setLayoutParams(lp);
                    x.image().bind(imageView, path, activity.imageOptions);
                    // the photo's own index: empty photos get no view, so the child index can differ
                    final int index = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The full photos list, empty entries included, is passed along so
                            // that index matches a position in it.
                            FragmentUtil.addFrament(ImageShowlFragment.newInstance(photos,index), true);
                        }
                    });

                    imgLl.addView(imageView);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
