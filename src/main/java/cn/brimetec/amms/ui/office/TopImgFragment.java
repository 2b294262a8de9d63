/*
 * Shows a six-page image banner that advances on its own while the fragment is started, with a row
 * of radio-button dots that mirrors the selected page. onCreateView binds the views and calls
 * init, which picks the drawable set by the logged-in company, fills the pager adapter and builds
 * one dot per page. A background scheduled task advances currentItem and posts to a Handler that
 * moves the pager. The page-change listener writes the selected page back into currentItem and
 * checks the matching dot. Both paths lock on the pager when they touch currentItem.
 */
package cn.brimetec.amms.ui.office;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.LoginEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TopImgFragment extends BaseFragment {
    /**
     * Starts at 0, the page shown first, so with six pages the first timed tick moves to (0 + 1) % 6 = 1.
     */
    public int currentItem = 0; // 当前显示的图片位置

    private View view;
    private ScheduledExecutorService scheduledExecutorService;
    // 顶部广告图片
    private int[] testDrawable;
    @Bind(R.id.top_img_vp)
    ViewPager topImgVp;
    @Bind(R.id.dot_rg)
    RadioGroup dotRg;
    /**
     * Only its size is used: it sets the page count, the number of dots and the modulus for
     * auto-advance, while the images come from testDrawable by position.
     */
    private List<String> imgUrls;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_top_img, container, false);
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        // The drawable set depends on the logged-in user's company, and each of the two handled
        // constants gives six resources, matching the six entries added to imgUrls below.
        LoginEntity loginInfo = BaseApplication.getLoginInfo();
        CompanyEnum companyEnum = loginInfo.getCompanyEnum();
        if (companyEnum == CompanyEnum.商务公司) {
            testDrawable = new int[]{R.mipmap.image_main_top01,
                    R.mipmap.image_main_top01_01, R.mipmap.image_main_top02,
                    R.mipmap.image_main_top03, R.mipmap.image_main_top04,
                    R.mipmap.image_main_top05};
        } else if (companyEnum == CompanyEnum.生活电器) {
            testDrawable = new int[]{R.mipmap.pic_banner_shdq1,
                    R.mipmap.pic_banner_shdq2, R.mipmap.pic_banner_shdq3,
                    R.mipmap.pic_banner_shdq4, R.mipmap.pic_banner_shdq5,
                    R.mipmap.pic_banner_shdq6};
        }
        imgUrls = new ArrayList<String>();
        imgUrls.add("http://img.example/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://img.example/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://img.example/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://img.example/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://img.example/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://img.example/Upfile/2013729/2013072935126049.png");
        ViewPagerPagerAdapter pagerAdapter = new ViewPagerPagerAdapter(
                activity, imgUrls);
        topImgVp.setAdapter(pagerAdapter);
        topImgVp.addOnPageChangeListener(new MyPageChangeListener());
        // imgUrls holds six entries at this point, so six dots are built.
        if (imgUrls.size() > 0) {
            addDot(imgUrls.size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing queued messages stops handleMessage from calling setCurrentItem on the pager
        // after ButterKnife.unbind has set it to null.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    // 轮播
    @Override
    public void onStart() {
        // A new executor is created on every start because onStop shuts the previous one down, and
        // a shut-down executor cannot accept new tasks.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 每隔3秒钟切换一张图片
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3,
                TimeUnit.SECONDS);
        super.onStart();
    }

    @Override
    public void onStop() {
        // 不可见的时候停止切换
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    // 轮播切换任务
    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            // This runs on the executor's thread, so it only updates the index and posts a
            // message, and the pager is moved in the handler. With six pages, currentItem 5
            // becomes (5 + 1) % 6 = 0, which wraps to the first image.
            synchronized (topImgVp) {
                currentItem = (currentItem + 1) % imgUrls.size();
                handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
            }
        }
    }

    // 切换当前显示的图片
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // When the page changes, setCurrentItem triggers onPageSelected, which writes the same
            // value back into currentItem and checks the matching dot.
            topImgVp.setCurrentItem(currentItem);// 切换当前显示的图片
            Log.d("AMMS", "handler+" + currentItem);
        };
    };

    // 当ViewPager中选中的页面改变时同步圆点
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Dots are added in page order, so child pos of the group is the dot for page pos.
            dotRg.check(dotRg.getChildAt(pos).getId());
            synchronized (topImgVp) {
                // Keeping currentItem in step with manual swipes makes the next timed tick
                // continue from the page the user chose rather than from the old index.
                currentItem = pos;
            }
        }
    }

    private class ViewPagerPagerAdapter extends PagerAdapter {
        private List<String> list;
        private Context context;

        public ViewPagerPagerAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the ImageView itself as the page key, so comparing by
            // identity is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(mParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            // getCount equals the list size, so this leaves position unchanged (3 % 6 = 3).
            // testDrawable is indexed with it, so it needs at least as many entries as the list.
            position = position % list.size();
            imageView.setImageDrawable(getResources().getDrawable(
                    testDrawable[position]));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView that instantiateItem added, so removing it undoes that
            // add.
            container.removeView((View) object);
        }
    }

    /**
     * Each dot is a RadioButton whose default button is made transparent and whose right-side
     * compound drawable is R.drawable.dot. setCompoundDrawables needs explicit bounds, which are
     * set to the drawable's intrinsic size. Each dot is added at 20 by 20 pixels with 5-pixel side
     * margins, and the first dot is checked.
     */
    private void addDot(int size) {
        for (int i = 0; i < size; i++) {
            new ViewGroup.LayoutParams(10, 10);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(20, 20);
            params.setMargins(5, 0, 5, 0);
            RadioButton radioButton = new RadioButton(activity);
            radioButton.setButtonDrawable(android.R.color.transparent);
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.dot);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            radioButton.setCompoundDrawables(null, null, drawable, null);

            dotRg.addView(radioButton, params);
        }

        // 默认选中第一个
        if (size > 0)
            dotRg.check(dotRg.getChildAt(0).getId());

    }

}
