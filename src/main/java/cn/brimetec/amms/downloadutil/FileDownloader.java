/*
 * Prepares and starts one HTTP download. The constructor sends a GET to learn the content length
 * and choose a file name, and sets saveFile only on a 200 response whose name resolves inside the
 * save directory. downLoad then hands the URL, file, current offset and size to a DownLoadThread,
 * or reports failure through the listener when saveFile is unset. The size, openFile and
 * downloadFailed methods are the hooks that pass progress, completion and failure to the
 * DownloadProgressListener, and exit only sets a flag that getExited exposes.
 */
package cn.brimetec.amms.downloadutil;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件下载
 */
public class FileDownloader {
	private static final String TAG = "FileDownloader";
	private File saveFile;
	private DownloadProgressListener downloadProgressListener;
	private DownLoadThread threads;
	private String downLoadUrl;
	private boolean isExited = false;
	private int downloadedSize;
	/**
	 * Comes from getContentLength: -1 when the server sends no length, 0 when the request failed
	 * or was not a 200.
	 */
	private int fileSize;

	public FileDownloader(Context context, String downloadUrl, File fileSaveDir, String realName) {
		try {
			this.downLoadUrl = downloadUrl;
			URL url = new URL(this.downLoadUrl);
			// mkdir creates only the last directory level.
			if (!fileSaveDir.exists())
				fileSaveDir.mkdir();
			HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
			if (downloadUrl.endsWith(".txt")) {
				// Asking for identity encoding stops the server from compressing the .txt body, so
				// the content length counts the bytes actually received.
				httpConnection.setRequestProperty("Accept-Encoding", "identity");
			}
			// The 3000 ms limit covers connecting only; no read timeout is set.
			httpConnection.setConnectTimeout(3000);
			httpConnection.setRequestMethod("GET");
			httpConnection.connect();

			if (httpConnection.getResponseCode() == 200) {
				this.fileSize = httpConnection.getContentLength();// 根据响应获取文件大小

				String filename = this.getFileName(httpConnection, realName);
				File target = new File(fileSaveDir, filename);
				// Guards against names that leave the directory: with dir /a/b, a name "../c"
				// resolves to /a/c, saveFile stays null and downLoad reports failure.
				if (isInsideDir(fileSaveDir, target)) {
					this.saveFile = target;/* 保存文件 */

					Log.i(TAG, "==============建立附件连接成功=================");
					Log.i(TAG, "获取到的文件名:" + filename);
					Log.i(TAG, "文件大小:" + this.fileSize + "B");
				}
			}
			httpConnection.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 文件是否存在
	 */
	public static boolean isFileExit(String fileUrl) {
		try {
			URL url = new URL(fileUrl);
			HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setConnectTimeout(3000);
			httpConnection.setRequestMethod("GET");
			httpConnection.connect();

			int responseCode = httpConnection.getResponseCode();
			httpConnection.disconnect();
			if (responseCode == 200) {
				return true;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}
	
	public void setDownloadProgressListener(DownloadProgressListener downloadProgressListener) {
		this.downloadProgressListener = downloadProgressListener;
	}

	/**
	 * 文件是否位于保存目录内
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		// The separator is appended so a sibling such as /a/bc does not pass as being inside /a/b.
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * 获取文件名
	 */
	private String getFileName(HttpURLConnection httpConnection, String realName) {
		// A caller-supplied name is returned unchanged; only a null name is derived from the URL
		// or the headers.
		if(realName == null) {
			// The text after the last slash is used, so a URL ending in a slash gives an empty
			// name.
			String filename = this.downLoadUrl.substring(this.downLoadUrl.lastIndexOf('/') + 1);
	
			if (filename == null || "".equals(filename.trim())) {// 如果获取不到文件名称
				// Header fields are read by index until getHeaderField returns null, which ends
				// the header list.
				for (int i = 0;; i++) {
					String mine = httpConnection.getHeaderField(i);
					if (mine == null)
						break;
					if ("content-disposition".equalsIgnoreCase(httpConnection.getHeaderFieldKey(i))) {
						// Captures up to a quote or semicolon: attachment; filename="r.pdf" yields
						// r.pdf.
						Matcher m = Pattern.compile(".*filename=\"?([^\";]*)", Pattern.CASE_INSENSITIVE).matcher(mine);
						if (m.find())
							return m.group(1);
					}
				}
				// With no usable name in the URL or the headers, a random UUID with a .tmp suffix
				// is used.
				filename = UUID.randomUUID() + ".tmp";// 默认取一个文件名
			}
			realName = filename;
		}
		
		return realName;
	}

	/**
	 * 更新已下载文件大小，并通知监听器（已下载文件大小和原文件总大小）
	 */
	protected synchronized void updateDownloadSize(int downPosition) {
		// Replaces rather than adds to the count; appendDownloadSize adds without notifying the
		// listener.
		this.downloadedSize = downPosition;

		if (this.downloadProgressListener != null) {
			downloadProgressListener.onDownloadSize(this.downloadedSize, this.fileSize);
		}
	}

	/**
	 * 打开文件
	 */
	protected void openFile() {
		if (this.downloadProgressListener != null) {
			downloadProgressListener.onOpenFile(this.saveFile.getPath());
		}
	}

	public void exit() {
		this.isExited = true;
	}

	public boolean getExited() {
		return this.isExited;
	}

	public int getFileSize() {
		return fileSize;
	}

	protected synchronized void appendDownloadSize(int size) {
		this.downloadedSize += size;
	}

	/**
	 * 下载失败，通知监听器
	 */
	protected void downloadFailed() {
		if (this.downloadProgressListener != null) {
			downloadProgressListener.onFileNotExist();
		}
	}

	/**
	 * 下载文件
	 */
	public void downLoad() {
		// A null saveFile means the constructor got no 200 response or rejected the name.
		if(this.saveFile == null) {
			downloadFailed();
		} else {
			try {
				URL url = new URL(this.downLoadUrl);
				// 服务器不给长度（分块传输）时 fileSize 为 -1，也要下载
				if (this.fileSize < 0 || this.downloadedSize < this.fileSize) {
					// downloadedSize is passed as the start offset; when it already equals
					// fileSize, no thread starts and no callback fires.
					threads = new DownLoadThread(this, url, saveFile, this.downloadedSize, fileSize);
					threads.start();
				} else {
					threads = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 打印HttpResponse Header
	 */
	private static void printHttpResponseHeader(HttpURLConnection http) {
		// LinkedHashMap keeps the server's header order; the status line has a null key and is
		// logged without a prefix.
		Map<String, String> header = new LinkedHashMap<String, String>();
		for (int i = 0;; i++) {
			String fieldValue = http.getHeaderField(i);
			if (fieldValue == null)
				break;
			header.put(http.getHeaderFieldKey(i), fieldValue);
		}
		for (Map.Entry<String, String> entry : header.entrySet()) {
			Log.v(TAG, (entry.getKey() != null ? entry.getKey() + ":  " : "") + entry.getValue());
		}
	}
}
