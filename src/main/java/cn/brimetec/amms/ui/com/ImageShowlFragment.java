/*
 * Shows a list of photos in a ViewPager, starting at a given index, with a toolbar button that
 * downloads the photo on screen. newInstance puts the photo list and the start index in the
 * arguments. onCreateView reads them, picks one URL per photo for the adapter, and keeps the
 * selected page in currentIndex. The download menu item reads currentIndex to choose the photo and
 * makes the same choice between its two URL fields.
 */
package cn.brimetec.amms.ui.com;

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
import cn.brimetec.amms.entity.PhotoEntity;
import cn.brimetec.amms.utils.FileUtil;

import java.util.ArrayList;

public class ImageShowlFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {
    public static final String IMAGE_KEY = "imagePath";
    public static final String CURREN_TINDEX_KEY = "curren_tindex_key";

    /**
     * Kept after onCreateView so the menu handler can look up the photo for the current page.
     */
    private ArrayList<PhotoEntity> photos;
    private ImageShowAdapter adapter;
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
        // Without the photo key the ViewPager is returned empty, with no adapter.
        if (bundle.containsKey(IMAGE_KEY)) {
            photos = (ArrayList<PhotoEntity>) bundle.getSerializable(IMAGE_KEY);
            currentIndex = bundle.getInt(CURREN_TINDEX_KEY, 0);
            String[] urls = new String[photos.size()];
            for (int i = 0; i < urls.length; i++) {
                PhotoEntity photoEntity = photos.get(i);
                String photo = photoEntity.getPhoto();
                // getPhoto is used when it is non-empty and getPhotos otherwise, e.g. a photo
                // whose getPhoto is "" is shown from getPhotos.
                if (photo != null && !photo.equals("")) {
                    urls[i] = photo;
                } else {
                    urls[i] = photoEntity.getPhotos();
                }
            }
            adapter = new ImageShowAdapter(activity, urls);
            viewPager.setAdapter(adapter);
            viewPager.setBackgroundColor(Color.WHITE);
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

    /**
     * Adds one item with Menu.NONE as group, id and order, shown in the action bar when there is
     * room; clicks go to onMenuItemClick.
     */
    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "下载图片");
        mnu.setIcon(R.mipmap.icon_download);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PhotoEntity photoEntity = photos.get(currentIndex);
        String photo = photoEntity.getPhoto();
        String photos = photoEntity.getPhotos();
        // TextUtils.isEmpty treats null and "" alike, which matches the test in onCreateView, so
        // the downloaded URL is the one shown on that page.
        String url = TextUtils.isEmpty(photo) ? photos : photo;
        FileUtil.download(activity, url);
        // Returning false leaves the click unconsumed, so the platform's normal menu handling
        // still runs afterward.
        return false;
    }
}
