package cn.brimetec.amms.downloadutil;

import android.content.Context;

import cn.brimetec.amms.config.FilePath;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 下载文件的目录和大小显示
 */
public class FileUtils {

    /**
     * 下载目录，不存在时创建
     */
    public static String getBasePath(Context context) throws IOException {
        File dir = new File(FilePath.CACHE_PATH + "download");
        // Throws instead of returning a path to a folder that does not exist.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + dir.getPath());
        }
        return dir.getPath();
    }

    /**
     * 文件大小，如 512B、1.50KB、2.00MB
     */
    public static String getFileSize(int size) {
        // Units step by 1024: 512 gives 512B, 1536 gives 1.50KB, 3145728 gives 3.00MB; only the KB
        // and MB forms get two decimals.
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024f) + "KB";
        } else {
            return format.format(size / 1024f / 1024f) + "MB";
        }
    }
}
