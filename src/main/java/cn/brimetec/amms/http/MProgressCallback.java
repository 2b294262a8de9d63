/*
 * Base xUtils request callback that ties a progress dialog and error reporting to a request's
 * lifecycle. onStarted shows the dialog only when isShowDialog is set, and onFinished always asks
 * DialogUtil to stop it. onSuccess just logs the result under the tag AMMS, and subclasses
 * override it to use the data. onError shows a toast, gathers the full stack trace text and passes
 * it to saveCrashFile, which writes a timestamped log under FilePath.CRASH_PATH.
 */
package cn.brimetec.amms.http;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.brimetec.amms.config.FilePath;
import cn.brimetec.amms.utils.DialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.x;

public class MProgressCallback<ResultType> implements Callback.ProgressCallback<ResultType> {
    private Context context;
    private boolean isShowDialog;
    private boolean isRefresh;

    /**
     * Gives the file names a second-resolution local time stamp; saveCrashFile adds epoch
     * milliseconds so two errors within one second still get different names.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public MProgressCallback(Context context, boolean isShowDialog, boolean isRefresh) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.isRefresh = isRefresh;
    }

    /**
     * Chains through the two-argument constructor, so this form sets both isShowDialog and
     * isRefresh to true.
     */
    public MProgressCallback(Context context) {
        this(context, true);
    }

    public MProgressCallback(Context context, boolean isShowDialog) {
        this(context, isShowDialog, isShowDialog);
    }

    @Override
    public void onSuccess(ResultType result) {
        // result.toString() is called directly, so the result must not be null.
        Log.i("AMMS", result.toString());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Everything sits inside one try block, so a failure while reporting the error is printed
        // and never passed back to the request machinery.
        try{
            // Uses the application context from xUtils rather than the stored context, so showing
            // the toast does not depend on the calling screen.
            Toast.makeText(x.app(), "无法与服务器网络连接，请确认手机网络信号", Toast.LENGTH_LONG).show();
            Writer info = new StringWriter();
            PrintWriter printWriter = new PrintWriter(info);
            ex.printStackTrace(printWriter);

            Throwable cause = ex.getCause();
            // Walks the cause chain and appends each link's trace to the same writer, so the log
            // holds the outermost exception first and then each cause in turn.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            String errorInfo = info.toString();
            printWriter.close();
            //保存文件
            saveCrashFile(errorInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        // Runs whether or not the dialog was shown, so DialogUtil.stopProgress has to cope with
        // having no dialog open.
        DialogUtil.stopProgress(context);
    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {
        if (isShowDialog) {
            DialogUtil.showProgress(context);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {

    }

    public void saveCrashFile(String errorInfo) {
        try {
            long timestamp = System.currentTimeMillis();
            String time = formatter.format(new Date());
            String fileName = "crash-" + time + "-" + timestamp + ".log";

            // The log is written only while external storage is mounted; otherwise the error text
            // is dropped without notice.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = FilePath.CRASH_PATH;
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The name is appended directly to CRASH_PATH, so that path must end with a
                // separator. The finally block closes the stream even when the write fails.
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    // getBytes uses the platform default charset, so the log's encoding follows
                    // the device.
                    fos.write(errorInfo.getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
