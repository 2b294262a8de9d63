/*
 * Builds Uris for local files and downloads an image over HTTP into the image folder. The download
 * reports its progress through MProgressCallback and shows the saved path in a toast when it
 * finishes.
 */
package cn.brimetec.amms.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import cn.brimetec.amms.config.FilePath;
import cn.brimetec.amms.http.MProgressCallback;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件
 */
public class FileUtil {

    /**
     * 文件的Uri，7.0及以上通过 FileProvider 给出
     */
    public static Uri getUri(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(x.app(), "cn.brimetec.amms.fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 下载图片到 FilePath.IMAGE_PATH
     */
    public static void download(Activity activity, String url) {
        // The file name is the text after the last '/', so .../img/a.jpg gives a.jpg. If the URL
        // has no '/', lastIndexOf gives -1 and the whole string is used.
        String name = url.substring(url.lastIndexOf('/') + 1);
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(FilePath.IMAGE_PATH + name);
        HttpUtil.http().get(params, new MProgressCallback<File>(activity) {
            @Override
            public void onSuccess(File result) {
                // super runs first so the base callback still does its own success handling before
                // the toast.
                super.onSuccess(result);
                ToastUtil.showShort("图片已保存到：" + result.getPath());
            }
        });
    }
}
