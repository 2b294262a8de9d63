/*
 * Pages through a fixed array of image URLs with one full-size ImageView per page, built in
 * instantiateItem and filled by the xUtils image loader. destroyItem removes that same view, which
 * isViewFromObject relies on because the page key is the view itself.
 */
package cn.brimetec.amms.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.xutils.x;

/**
 * 查看图片：每页一张网络图片
 */
public class ImageShowAdapter extends PagerAdapter {
    private Context context;
    private String[] urls;

    public ImageShowAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // position is bounded by getCount, so it always indexes inside urls.
        x.image().bind(imageView, urls[position]);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
