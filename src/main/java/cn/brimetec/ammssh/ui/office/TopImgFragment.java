/*
 * Shows a banner of six bundled images in a ViewPager, with one radio dot per page, and moves it
 * forward every three seconds while the fragment is started. onCreateView binds the views and
 * calls init, which builds the adapter, attaches the page listener and adds the dots. A scheduled
 * background task posts an empty message on each tick. The handler then moves currentItem one step
 * and sets the pager. The page listener writes the shown page back into currentItem and checks its
 * dot, so swipes and timer steps share one counter.
 */
package cn.brimetec.ammssh.ui.office;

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
import cn.brimetec.amms.entity.LoginEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TopImgFragment extends BaseFragment {

    @Bind(R.id.top_img_vp)
    ViewPager topImgVp;
    @Bind(R.id.dot_rg)
    RadioGroup dotRg;
    //所有图片的集合
    private List<String> imgUrls;
    private View view;
    /**
     * Created anew in each onStart and shut down in onStop, so each visible period gets its own
     * timer thread.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Starting index for auto-scroll. The handler advances it before each switch, and
     * onPageSelected overwrites it with the page actually shown.
     */
    public int currentItem = 0;     //定义一个全局变量
    //创建handler用于更新ui
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wraps around at the end: with six pages, from index 5 the next value is (5+1)%6 = 0,
            // which shows the first image again. The page change runs here on the handler's
            // looper, not in the timer task.
            currentItem = (currentItem + 1) % imgUrls.size();
            topImgVp.setCurrentItem(currentItem);       //设置当前页面
            Log.d("AMMS", "handler+" + currentItem);
        }
    };
    /**
     * Bundled image resources, indexed by page position. Its six entries line up with the six list
     * entries that set the page count.
     */
    private int[] testDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_top_img, container, false);
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    private void init() {
        LoginEntity loginInfo = BaseApplication.getLoginInfo();
        loginInfo.getCompanyEnum();
        testDrawable = new int[]{R.mipmap.pic_banner_shdq1,R.mipmap.pic_banner_shdq2,R.mipmap.pic_banner_shdq3,R.mipmap.pic_banner_shdq4,R.mipmap.pic_banner_shdq5,R.mipmap.pic_banner_shdq6};

        // Only the size of this list is used here: it sets the page count, the dot count and the
        // handler's modulus. The URL strings themselves are never loaded.
        imgUrls = new ArrayList<>();
        imgUrls.add("http://www.meiibrand.com/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://www.meiibrand.com/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://www.meiibrand.com/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://www.meiibrand.com/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://www.meiibrand.com/Upfile/2013729/2013072935126049.png");
        imgUrls.add("http://www.meiibrand.com/Upfile/2013729/2013072935126049.png");

        // The adapter uses the list only for its size; the images come from testDrawable by
        // position.
        ViewPagerPagerAdapter pagerAdapter = TopImgFragment.this.new ViewPagerPagerAdapter(activity, imgUrls);

        topImgVp.setAdapter(pagerAdapter);
        // Keeps the dots and currentItem in step with every page change, whether a swipe or a
        // timer tick caused it.
        topImgVp.addOnPageChangeListener(TopImgFragment.this.new MyPageChangeListener());

        // An empty list gets no dots. The handler would still take a modulo by zero and throw.
        if (imgUrls.size() > 0) {
            addDot(imgUrls.size());
        }
    }


    /**
     * 默认图片适配器
     */
    private class ViewPagerPagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> list;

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
            // Each page's key object is its own ImageView, so an identity comparison matches a
            // view to its page.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //默认图片大小

            ViewGroup.LayoutParams imgLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView iv_selectimg = new ImageView(context);
            iv_selectimg.setLayoutParams(imgLayoutParams);
            iv_selectimg.setScaleType(ImageView.ScaleType.FIT_XY);

            // The view must be in the container before it is returned, since the pager shows what
            // was added and matches it by the returned object.
            container.addView(iv_selectimg);
            // position is already below getCount, so the modulo leaves it unchanged: position 4 of
            // 6 gives 4, the matching entry of testDrawable.
            int positionNum = position % list.size();

            iv_selectimg.setImageDrawable(getResources().getDrawable(testDrawable[positionNum]));

            return iv_selectimg;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The timer was already stopped in onStop, which the
        // lifecycle runs before this.
        ButterKnife.unbind(this);
    }

    /**
     * 让图片开始滚动
     */
    @Override
    public void onStart() {
        //设置3秒切换一次图片
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first switch comes after one second, then one every three seconds at a fixed rate.
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3, TimeUnit.SECONDS);
        super.onStart();
    }

    /**
     * 当fragment停止时，停止播放
     */
    @Override
    public void onStop() {
        //当Activity不可见的时候停止切换
        scheduledExecutorService.shutdown();
        // Drops any tick the timer already queued, so the pager does not move after the fragment
        // stops.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * 滚动图片
     */
    private class ScrollTask implements Runnable {

        public void run() {
            synchronized (topImgVp) {
                handler.obtainMessage().sendToTarget();             //通过Handler切换图片
            }
        }

    }

    /**
     * 设置当前点为选中状态
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int pos) {
            // Dots were added in page order, so child pos is the dot for page pos. Checking it
            // unchecks the previous dot in the group.
            dotRg.check(dotRg.getChildAt(pos).getId());//对应的点点设置选中
            currentItem = pos;   //每次滑动完成即onPageSelected方法执行时，赋值给currentItem，保证currentItem和pos是相同的
        }

    }

    /**
     * 动态针对所有标签，创建后添加进RadioGroup容器中
     *
     * @param arCount 所有标签的个数
     */
    private void addDot(final int arCount) {
        //动态创建点
        for (int i = 0; i < arCount; i++) {
            new ViewGroup.LayoutParams(10, 10);
            // Each dot gets a 20 by 20 pixel slot, with 5 pixels of margin on its left and right.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(20, 20);
            layoutParams.setMargins(5, 0, 5, 0);
            RadioButton rb = new RadioButton(activity);
            rb.setButtonDrawable(android.R.color.transparent); //去掉默认效果
            Drawable drawable = activity.getResources().getDrawable(R.drawable.dot);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The dot drawable, drawn to the right of the hidden button, is the visible mark of
            // each dot.
            rb.setCompoundDrawables(null, null, drawable, null);
            dotRg.addView(rb, layoutParams);
        }
        if (arCount > 0) {
            // Page 0 is shown first, so its dot starts checked; onPageSelected moves the check
            // after that.
            dotRg.check(dotRg.getChildAt(0).getId());//设置第一个点为选中状态
        }
    }
}
