/*
 * Base activity that opens a named file from local storage if it already exists under
 * FileUtils.getBasePath, and otherwise starts a background check of the remote path. DownThread
 * calls FileDownloader.isFileExit on a worker thread and reports through downHandler. On success
 * the handler opens DownloadActivity with the path and file name; on failure it shows a toast. The
 * single downThread field lets only one check run at a time. lookOnline skips all of this and
 * hands both names to ShowFujian.
 */
package cn.brimetec.amms.downloadutil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.brimetec.amms.base.BaseActivity;
import cn.brimetec.amms.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 下载文件基类
 *
 */
public class BaseDownloadActivity extends BaseActivity {

	/**
	 * The most recent background check; a new request made while it is alive is ignored.
	 */
	private DownThread downThread;


	/**
	 * These lifecycle overrides only forward to BaseActivity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 打开或下载
	 */
	protected void openOrDownload(String downloadPath,String name,String newName){
		try {
			// Looks the file up by name, not by newName. If it is missing, the remote URL is
			// formed from downloadPath plus newName.
			File ifHaveDownfile = new File(FileUtils.getBasePath(this)
					+ File.separator + name);
			if(ifHaveDownfile.exists()){
				openFileOrNot(ifHaveDownfile.getPath());
			}else{
				downloadFile(downloadPath,name,newName);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// getBasePath threw, so the storage directory could not be reached and nothing is
			// opened or downloaded.
			ToastUtil.showShort("无法访问文件存储目录");
		}
	}

	/**
	 * 打开或下载
	 */
	protected void openOrDownload(String url,String newName){
		try {
			// Here newName serves as both the local file name and the name passed on for the
			// download.
			File ifHaveDownfile = new File(FileUtils.getBasePath(this) + File.separator + newName);
			if(ifHaveDownfile.exists()){

                openFileOrNot(ifHaveDownfile.getPath());
			}else{
				downloadFile(url, newName);
			}
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtil.showShort("无法访问文件存储目录");
		}
	}


	/**
	 * 打开文件
	 * @param path
	 */
	protected void openFileOrNot( String path){
		Intent intentDown = MimeUtil.openFile(path);
		// A null intent from MimeUtil.openFile is dropped with no message to the user.
		if(intentDown!=null){
			// resolveActivity returns null when no installed app handles the intent; without this
			// check startActivity would throw ActivityNotFoundException.
			ResolveInfo ri = this.getPackageManager().resolveActivity(intentDown, PackageManager.MATCH_DEFAULT_ONLY);
			if(ri!=null){
				startActivity(intentDown);
			} else {
				Toast toast = Toast.makeText(this, "没有相应程序可打开该文件！", Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

	/**
	 * 下载文件
	 */
	protected void downloadFile(String url,String newName){
		// A request made during an ongoing check is dropped rather than queued.
		if(downThread==null || !downThread.isAlive()){
			downThread = new DownThread(url,newName);
			downThread.start();
		}
	}

	protected void downloadFile(String downloadPath,String name,String newName){
		if(downThread==null || !downThread.isAlive()){
			// For example, downloadPath "base/" and newName "a.pdf" give the URL "base/a.pdf",
			// while name becomes the file name handed to DownloadActivity.
			downThread = new DownThread(downloadPath+newName, name);
			downThread.start();
		}
	}

	/**
	 * Created on the UI thread during field initialization, so handleMessage runs there and may
	 * start activities and show toasts. A what value of 1 means the remote file exists; any other
	 * value means it does not.
	 */
	Handler downHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			if(msg.what==1){
				Bundle bundle = msg.getData();
				Intent intent = new Intent();
				intent.setClass(BaseDownloadActivity.this,DownloadActivity.class);
				intent.putExtra("download_path", bundle.getString("downPath"));
				intent.putExtra("download_file_name", bundle.getString("fileName"));
				BaseDownloadActivity.this.startActivity(intent);
			}else{
				ToastUtil.showShort("未知的文件或文件不存在");
			}
		}
	};

	private class DownThread extends Thread{
		private String downPath;
		private String fileName;
		public DownThread(String path,String name){
			downPath=path;
			fileName=name;
		}
		@Override
		public void run() {
			// The existence check runs on this worker thread, and only its result crosses to the
			// UI thread through downHandler.
			if(FileDownloader.isFileExit(downPath)){
				Message message = downHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("downPath", downPath);
				b.putString("fileName", fileName);
				message.setData(b);
				message.what = 1;
				downHandler.sendMessage(message);
			}else {
				downHandler.sendEmptyMessage(-1);
			}
		}
	}

	/**
	 * 以在线方式打开文件
	 * @param name
	 * @param newName
	 */
	protected void lookOnline(String name, String newName) {
		// Involves no local lookup and no thread; ShowFujian receives both names as extras.
		Intent showFujianIntent = new Intent();
		showFujianIntent.setClass(this, ShowFujian.class);
		showFujianIntent.putExtra("name",name);
		showFujianIntent.putExtra("newName",newName);
		startActivity(showFujianIntent);
	}
}
