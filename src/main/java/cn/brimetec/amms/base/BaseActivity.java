/*
 * Base for the app's activities. On creation it stores itself in activity, builds the permissions
 * service behind isAvailable, and prepares shared xUtils image options: a 3dp corner radius,
 * center crop, and a fallback drawable when loading fails. Each resume logs the concrete class
 * name under the app tag. On destroy the activity is passed to DialogUtil.release.
 */
package cn.brimetec.amms.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import cn.brimetec.amms.R;
import cn.brimetec.amms.interf.PermissionsServiceI;
import cn.brimetec.amms.interf.impl.PermissionsServiceImpl;
import cn.brimetec.amms.utils.DialogUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

public class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    public ImageOptions imageOptions;
    protected PermissionsServiceI permissionsServiceI;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs right after super.onCreate, so a subclass that calls super first can use
        // imageOptions and permissionsServiceI in its own onCreate.
        init();
    }

    private void init() {
        activity = this;
        permissionsServiceI = new PermissionsServiceImpl();
        imageOptions = new ImageOptions.Builder()
                .setRadius(DensityUtil.dip2px(3.0f))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setFailureDrawable(getResources().getDrawable(R.mipmap.img_list_defaut_pic))
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(BaseApplication.LOG_TAG, getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtil.release(this);
    }

    /**
     * Valid only after onCreate; before that, permissionsServiceI is null.
     */
    public boolean isAvailable(int cFuncCode){
        return permissionsServiceI.isAvailable(cFuncCode);
    }

}
