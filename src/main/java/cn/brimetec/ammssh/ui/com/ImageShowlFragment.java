/*
 * Shows a list of photos in a swipeable pager and offers a menu action that passes the photo on
 * screen to FileUtil.download. newInstance stores the photo list and the starting index in
 * arguments. onCreateView builds a ViewPager in code, turns each entity into one URL and keeps
 * currentIndex in step with the page shown. The menu click uses that index to pick the entity
 * again.
 */
package cn.brimetec.ammssh.ui.com;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.brimetec.amms.R;
import cn.brimetec.amms.adapter.ImageShowAdapter;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.utils.FileUtil;
import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.ArrayList;

/**
 * 图片查看Fragment
 */

public class ImageShowlFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {

    private ImageShowAdapter adapter;
    public static final String IMAGE_KEY = "imagePath";
    public static final String CURREN_TINDEX_KEY = "curren_tindex_key";
    private ArrayList<PhotoEntity> photos;
    /**
     * Begins at the index from the arguments and follows every page change, so the download action
     * always targets the visible page.
     */
    private int currentIndex = 0;

    public static Fragment newInstance(ArrayList<PhotoEntity> photos, int currentIndex) {
        Fragment fragment = new ImageShowlFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMAGE_KEY, photos);
        bundle.putInt(CURREN_TINDEX_KEY, currentIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("查看");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager viewPager = new ViewPager(activity);
        Bundle bundle = getArguments();
        // Without the photo list in the arguments, an empty white-less pager is returned and
        // photos stays null.
        if (bundle.containsKey(IMAGE_KEY)) {
            photos = (ArrayList<PhotoEntity>) bundle.getSerializable(IMAGE_KEY);
            currentIndex = bundle.getInt(CURREN_TINDEX_KEY, 0);
            String[] urls = new String[photos.size()];
            for (int i = 0; i < urls.length; i++) {
                PhotoEntity photoEntity = photos.get(i);
                String photo = photoEntity.getPhoto();
                // getPhoto is preferred when non-empty, otherwise getPhotos is used, e.g. a photo
                // of "" falls back to getPhotos.
                if (photo != null && !photo.equals("")) {
                    urls[i] = photo;
                } else {
                    urls[i] = photoEntity.getPhotos();
                }
            }
            adapter = new ImageShowAdapter(activity, urls);
            viewPager.setAdapter(adapter);
            viewPager.setBackgroundColor(Color.WHITE);
            // Called after setAdapter so the pager already has pages to move to.
            viewPager.setCurrentItem(currentIndex);
            // 记录当前显示的图片，下载时使用
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                }
            });
        }
        return viewPager;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(0, 0, 0, "下载图片");
        mnu.setIcon(R.mipmap.icon_download);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PhotoEntity photoEntity = this.photos.get(currentIndex);
        String photo = photoEntity.getPhoto();
        String photos = photoEntity.getPhotos();
        // Uses the same preference as the URL list, with TextUtils.isEmpty treating both null and
        // "" as empty.
        String url = TextUtils.isEmpty(photo) ? photos : photo;
        FileUtil.download(activity, url);
        // Returning false leaves the click unconsumed, so other menu handling can still see it.
        return false;
    }
}
