/*
 * Callbacks that report download progress, failure and the path of the completed file.
 */
package cn.brimetec.amms.downloadutil;

/**
 * 下载进度监听器
 */
public interface DownloadProgressListener {
	void onDownloadSize(int downloadSize, int allSize);

	void onFileNotExist();

	void onOpenFile(String filePath);
}
