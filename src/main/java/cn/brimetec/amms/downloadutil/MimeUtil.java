/*
 * Builds the VIEW intent that opens a downloaded file, choosing the MIME type from the file name's
 * extension and returning null when the path is not an existing file.
 */
package cn.brimetec.amms.downloadutil;

import android.content.Intent;
import android.webkit.MimeTypeMap;

import cn.brimetec.amms.utils.FileUtil;

import java.io.File;

/**
 * 按扩展名找打开文件的程序
 */
public class MimeUtil {

    /**
     * 打开文件的Intent，文件不存在时返回 null
     */
    public static Intent openFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // 扩展名取最后一个点之后（文件名多为中文，不能当作网址解析）
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
        // If the name has no dot, lastIndexOf gives -1 and the whole name is looked up as the
        // extension, which usually finds no type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start it; the read grant lets the receiving app
        // open the Uri from FileUtil.getUri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileUtil.getUri(file), mimeType);
        return intent;
    }
}
