/*
 * Checks a version number published on the server against the installed version code and, when the
 * server's is higher, prompts the user and can download and install a new APK. checkVersion and
 * checkVersion1 both fetch the plain-text version and store the outcome under the "new_version"
 * preference key. checkVersion shows a prompt that can be dismissed; checkVersion1 shows one whose
 * cancel or back press finishes the Activity. Accepting either prompt calls update, which
 * downloads the APK into the cache path behind a progress dialog. The file is handed to the system
 * installer only after its package name and signature set match the running app's. update assigns
 * updateProgressDialog and cancelable, and stopUpdateCheck uses both, so stopUpdateCheck is only
 * reached from the dialog that update builds.
 */
package cn.brimetec.amms.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.brimetec.amms.R;
import cn.brimetec.amms.config.FilePath;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UpdateUtil {

    /**
     * A new dialog is created on each update call. It is shown in onStarted and dismissed in
     * onFinished or by stopUpdateCheck.
     */
    ProgressDialog updateProgressDialog;
    private Context context;
    /**
     * Handle of the running APK download, assigned by update and cancelled from stopUpdateCheck.
     */
    private Callback.Cancelable cancelable;

    public UpdateUtil(Context context) {
        this.context = context;
    }

    /**
     * 检测版本更新
     */
    public void checkVersion() {
        // Silent variant: no toast when the app is already current or when the server response
        // cannot be parsed.
        checkVersion(false);
    }

    /**
     * 检测版本更新
     */
    public void checkVersion(final boolean isShowState) {

        //获取当前app的版本信息
        final int localVersion = getVersionCode(context);
        // Both values are read before the request is sent and captured by the callback;
        // checkVersion1 instead reads the code inside the callback.
        final String localVersionName = getVersionName(context);

        String versionPath = HttpPath.getUrl("/appweb/appVersion.txt");
        RequestParams params = HttpUtil.params(versionPath);
        HttpUtil.http().get(params, new MProgressCallback<String>(context) {

            @Override
            public void onSuccess(String result) {
                try {
                    // The response body must be a bare integer: "12" parses, but "12\n" or any
                    // text throws. The catch then runs and new_version is left unchanged.
                    int newVersionCode = Integer.valueOf(result);
                    // Example: installed 10, server 12 shows the prompt and stores true. Server 10
                    // stores false and, when isShowState is set, shows the up-to-date toast.
                    if (localVersion < newVersionCode) {
                        ifUpdateDialog(localVersionName);
                        ShareData.saveData("new_version", true);
                    }else {
                        ShareData.saveData("new_version", false);
                    }
                    if (localVersion >= newVersionCode) {
                        if (isShowState) {
                            ToastUtil.showShort("已经是最新版本");
                        }
                    }
                } catch (Exception e) {
                    if (isShowState) {
                        ToastUtil.showShort(R.string.update_content_analysis_error);
                    }
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Dismissible prompt: the cancel button has no listener, so it only closes the dialog. The
     * version name argument is not used in the dialog text.
     */
    private void ifUpdateDialog(String localVersionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("更新提示");
        TextView textView = new TextView(context);
        textView.setPadding(20, 20, 20, 20);
        textView.setText("发现新版本，是否更新？");
        builder.setView(textView);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                update();
            }
        });

        builder.create().show();
    }


    /**
     * 检测版本更新，强制更新
     */
    public void checkVersion1() {
        checkVersion1(false);
    }

    /**
     * 检测版本更新，强制更新
     */
    public void checkVersion1(final boolean isShowState) {

        final String localVersionName = getVersionName(context);

        String versionPath = HttpPath.getUrl("/appweb/appVersion.txt");
        RequestParams params = HttpUtil.params(versionPath);
        HttpUtil.http().get(params, new MProgressCallback<String>(context) {

            @Override
            public void onSuccess(String result) {
                try {
                    int newVersionCode = Integer.valueOf(result);
                    // Compares against the installed version code.
                    int localVersion = getVersionCode(context);
                    // Same comparison as checkVersion, but a newer server version leads to the
                    // mandatory prompt below.
                    if (localVersion < newVersionCode) {
                        ifUpdateDialog1(localVersionName);
                        ShareData.saveData("new_version", true);
                    } else {
                        ShareData.saveData("new_version", false);
                    }
                    if (localVersion >= newVersionCode) {
                        if (isShowState) {
                            ToastUtil.showShort("已经是最新版本");
                        }
                    }
                } catch (Exception e) {
                    if (isShowState) {
                        ToastUtil.showShort(R.string.update_content_analysis_error);
                    }
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Mandatory prompt: cancelling or pressing back finishes the hosting Activity, so context must
     * be an Activity here or the cast throws ClassCastException.
     */
    private void ifUpdateDialog1(String localVersionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("更新提示");
        TextView textView = new TextView(context);
        textView.setPadding(20, 20, 20, 20);
        textView.setText("发现新版本，是否更新？");
        builder.setView(textView);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finish();
            }
        });
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                update();
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean ret = false;
                int action = event.getAction();
                // Only the first ACTION_DOWN of the back key is consumed. Repeats and other keys
                // return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && action == KeyEvent.ACTION_DOWN) {
                    ((Activity) context).finish();
                    ret = true;
                }
                return ret;
            }
        });
        builder.create().show();
    }


    private void update() {
        updateProgressDialog = new ProgressDialog(context);
        updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        updateProgressDialog.setCanceledOnTouchOutside(false);
        // Because the dialog is not cancelable, the key listener below is the only path by which
        // back can stop the download.
        updateProgressDialog.setCancelable(false);    // 不可用后退键取消
        updateProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean ret = false;
                int action = event.getAction();
                // A first back press opens the stopUpdateCheck confirmation instead of closing the
                // progress dialog directly.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && action == KeyEvent.ACTION_DOWN) {
                    stopUpdateCheck();
                    ret = true;
                }
                return ret;
            }
        });

        final String appPath = HttpPath.getUrl("/appweb/amms.apk");
        RequestParams requestParams = HttpUtil.params(appPath);
        // The APK always goes to the same cache file name. Auto-resume is off, so the download
        // starts from byte zero rather than continuing a partial file.
        String cachePath = FilePath.CACHE_PATH + "amms.apk";
        requestParams.setSaveFilePath(cachePath);
        requestParams.setAutoResume(false);
        // The returned handle is kept so stopUpdateCheck can cancel this exact request.
        cancelable = HttpUtil.http().get(requestParams, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                updateProgressDialog.show();
                Log.i("AMMS", "started");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The bar uses raw byte counts: total 5242880 with current 1048576 fills one fifth
                // of it.
                updateProgressDialog.setMax((int) total);
                updateProgressDialog.setProgress((int) current);
                Log.i("AMMS", "" + current / total);
            }

            @Override
            public void onSuccess(File apkFile) {
                try {
                    // A file whose package name or signatures differ from the installed app is
                    // deleted here and never reaches the installer.
                    if (!isSignedLikeInstalled(apkFile)) {
                        apkFile.delete();
                        ToastUtil.showShort("升级失败：安装包签名与当前应用不一致");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri contentUri = FileProvider.getUriForFile(
                                context,
                                "cn.brimetec.amms.fileProvider",
                                apkFile);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        Uri data = Uri.fromFile(apkFile);
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    // Any exception while building or starting the intent is shown as a toast with
                    // its message instead of propagating.
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showShort("升级失败：" + e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after success, error or cancellation, so the progress dialog is closed
                // in each of those cases.
                updateProgressDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only if all of these hold: the archive parses, its package name equals this
     * app's, it carries at least one signature, and its signature set equals the installed one.
     * Comparing as sets ignores order and duplicates. A missing archive or installed package
     * yields false instead of an exception.
     */
    private boolean isSignedLikeInstalled(File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Confirmation shown on back during a download. Confirming dismisses the progress dialog and
     * cancels the request through the handle saved by update; declining leaves the download
     * running.
     */
    private void stopUpdateCheck() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("正在更新应用，确定退出？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                updateProgressDialog.dismiss();
                cancelable.cancel();
            }
        });

        builder.create().show();
    }

    /**
     * 获取版本名称
     */
    public String getVersionName(Context context) {
        String versionName;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to the version_unknown string resource when the package lookup fails.
            versionName = context.getString(R.string.version_unknown);
        }
        return versionName;
    }

    /**
     * 获取版本code
     */
    public int getVersionCode(Context context) {
        // Stays 0 if the lookup fails, so any positive server version then counts as newer.
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
