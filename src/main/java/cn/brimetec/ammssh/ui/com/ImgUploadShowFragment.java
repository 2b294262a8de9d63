/*
 * Shows a read-only row of photos, taken either from a PhotoEntity list or from the four photo
 * fields of a Photo4Entity, reusing the upload layout. init turns the arguments into the photos
 * list, then waits for a global layout pass so the row's width is known. addImage then sizes
 * square thumbnails from that width and loads each one by URL. Tapping a thumbnail opens
 * ImageShowlFragment on the whole list at that photo's index.
 */
package cn.brimetec.ammssh.ui.com;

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
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.ammssh.entity.Photo4Entity;
import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ImgUploadShowFragment extends BaseFragment {
    @Bind(R.id.img_ll)
    LinearLayout imgLl;

    /**
     * Stays null when there are no arguments or neither key is present, and in that case addImage
     * adds nothing.
     */
    ArrayList<PhotoEntity> photos;
    public static final String PHOTO4_KEY = "photo4_key";

    /**
     * Global layout fires on every layout pass, so this flag limits the thumbnails to one batch
     * per view. onDestroyView resets it so a recreated view fills again.
     */
    boolean isMesured = false;//视图是否测量完成

    /**
     * The list must really be an ArrayList of Parcelable items, since it is cast to one here. init
     * looks for its key first.
     */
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

        if (arguments!=null){
                // When both keys are present, the list key takes precedence.
                if (arguments.containsKey("object_id_key")){
                    photos = arguments.getParcelableArrayList("object_id_key");
                }else if (arguments.containsKey(PHOTO4_KEY)){
                    // A Photo4Entity always yields four entries, photo0 to photo3 in order, even
                    // empty ones. addImage then skips any entry whose URL is null or empty.
                    Photo4Entity photo4 = (Photo4Entity) arguments.getParcelable(PHOTO4_KEY);
                    if (null != photo4){
                        photos = new ArrayList<>();
                        PhotoEntity photoEntity = new PhotoEntity();
                        photoEntity.setPhotos(photo4.getPhoto0());
                        photos.add(photoEntity);

                        PhotoEntity photoEntity2 = new PhotoEntity();
                        photoEntity2.setPhotos(photo4.getPhoto1());
                        photos.add(photoEntity2);

                        PhotoEntity photoEntity3 = new PhotoEntity();
                        photoEntity3.setPhotos(photo4.getPhoto2());
                        photos.add(photoEntity3);

                        PhotoEntity photoEntity4 = new PhotoEntity();
                        photoEntity4.setPhotos(photo4.getPhoto3());
                        photos.add(photoEntity4);

                    }
                }

            // The listener is registered only when arguments exist and is never removed, which is
            // why isMesured guards it.
            final ViewTreeObserver vto2 = imgLl.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                   // imgLl is null after unbind, so a late layout callback does nothing.
                   if (!isMesured&&imgLl!=null){
                       isMesured = true;
                       int width = imgLl.getWidth();
                       addImage(width);
                   }
                }
            });
        }
    }


    private void addImage(int w) {
        int pad = 2;
        // Example: width 416 gives w = 400, so each image is 100 by 100 with 2 px side margins.
        w = w - pad*2*4;
        if (photos!=null&&photos.size()>0){
            for (int i = 0; i < photos.size(); i++) {
                PhotoEntity photoEntity = photos.get(i);
                String imgUrl = photoEntity.getPhotos();
                if (imgUrl!=null&&!imgUrl.equals("")){
                    ImageView wbbg_iv = new ImageView(activity);
                    // Integer division rounds down, so a reduced width of 401 still gives
                    // 100-pixel squares.
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(w/4, w/4);
                    ll.setMargins(pad,0,pad,0);
                    wbbg_iv.setLayoutParams(ll);
                    x.image().bind(wbbg_iv, imgUrl, activity.imageOptions);
                    // the photo's own index: empty photos get no view, so the child index can differ
                    final int loca = i;
                    wbbg_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentUtil.addFrament(ImageShowlFragment.newInstance(photos,loca),true);
                        }
                    });

                    imgLl.addView(wbbg_iv);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isMesured = false;
    }
}
