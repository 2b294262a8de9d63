/*
 * Application entry point. It records the instance for getInstance, initialises xUtils, the Baidu
 * Map SDK and the crash handler, and turns xUtils debug output off. It also holds the logged-in
 * user statically. getLoginInfo prefers the cached LoginEntity, and getUserCompany derives the
 * company from whatever getLoginInfo returns.
 */
package cn.brimetec.amms.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.interf.BaseServiceI;
import cn.brimetec.amms.interf.impl.BaseServiceImpl;

import com.baidu.mapapi.SDKInitializer;

import org.xutils.ex.DbException;
import org.xutils.x;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BaseApplication extends Application {
    public static final String LOG_TAG = "AMMS";

    private static BaseApplication mApplication;
    public static LoginEntity loginInfo;

    public static synchronized BaseApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        x.Ext.init(this);

        //初始化百度地图SDK
        SDKInitializer.initialize(this);

        x.Ext.setDebug(false);

        CrashHandler.getInstance().init(this);
    }

    public static LoginEntity getLoginInfo() {
        LoginEntity loginInfo;
        if (BaseApplication.loginInfo != null) {
            loginInfo = BaseApplication.loginInfo;
        } else {
            BaseServiceI baseServiceI = new BaseServiceImpl();
            try {
                // The database result is not stored back into the static field, so each call
                // repeats this query while the field stays null. A DbException leads to a null
                // result.
                loginInfo = baseServiceI.getDbManager().findFirst(LoginEntity.class);
            } catch (DbException e) {
                e.printStackTrace();
                loginInfo = null;
            }
        }
        return loginInfo;
    }

    /**
     * Returns null when login info is neither cached nor found in the database.
     */
    public static CompanyEnum getUserCompany(){
        LoginEntity loginInfo = getLoginInfo();
        if(loginInfo != null){
            return loginInfo.getCompanyEnum();
        }else{
            return null;
        }
    }

    public static void setLoginInfo(LoginEntity loginInfo) {
        BaseApplication.loginInfo = loginInfo;
    }

}
