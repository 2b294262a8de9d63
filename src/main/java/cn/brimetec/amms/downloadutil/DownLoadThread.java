/*
 * Runs one resumable HTTP download: it asks for the bytes from the downloaded offset onward,
 * writes them at that offset in saveFile and reports the running total to FileDownloader after
 * each chunk. The loop stops at end of stream or when the downloader reports exit; openFile is
 * called only if not exited and the total has reached fileSize, and any exception goes to
 * downloadFailed.
 */
package cn.brimetec.amms.downloadutil;

import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载线程：从 downloaded 处接着下载到 saveFile，边下边通知 FileDownloader 进度，下完后打开文件，出错时告诉它下载失败
 */
public class DownLoadThread extends Thread {
	private static final String TAG = "DownLoadThread";
	private FileDownloader downloader;
	private URL url;
	private File saveFile;
	private int downloaded;
	private int fileSize;

	public DownLoadThread(FileDownloader downloader, URL url, File saveFile, int downloaded, int fileSize) {
		this.downloader = downloader;
		this.url = url;
		this.saveFile = saveFile;
		this.downloaded = downloaded;
		this.fileSize = fileSize;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection http = (HttpURLConnection) url.openConnection();
			http.setConnectTimeout(5000);
			http.setRequestMethod("GET");
			// A Range header is sent only when resuming; e.g. downloaded 4096 sends bytes=4096-.
			if (downloaded > 0) {
				http.setRequestProperty("Range", "bytes=" + downloaded + "-");
			}
			InputStream inStream = http.getInputStream();
			try {
				RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
				try {
					// Seeking to the same offset the Range asked for keeps the new bytes directly
					// after those already on disk.
					file.seek(downloaded);
					byte[] buffer = new byte[8192];
					int len;
					// getExited is checked before each read, so an exit stops the copy after the
					// chunk in progress.
					while (!downloader.getExited() && (len = inStream.read(buffer)) != -1) {
						file.write(buffer, 0, len);
						downloaded += len;
						downloader.updateDownloadSize(downloaded);
					}
				} finally {
					file.close();
				}
			} finally {
				inStream.close();
			}
			if (!downloader.getExited() && downloaded >= fileSize) {
				downloader.openFile();
			}
		} catch (Exception e) {
			Log.e(TAG, "下载失败", e);
			downloader.downloadFailed();
		}
	}
}
