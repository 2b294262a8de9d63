/*
 * Fixed paths under an AMMS folder on external storage, with exception and picture subfolders.
 * Each path ends in a separator, so file names can be appended directly.
 */
package cn.brimetec.amms.config;

import android.os.Environment;

import java.io.File;

public class FilePath {
    /*
    * 缓存地址
    * */
    public final static String CACHE_PATH =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "AMMS" + File.separator;
    public final static String CRASH_PATH = CACHE_PATH + "exception/";
    public final static String IMAGE_PATH = CACHE_PATH + "picture/";
}
