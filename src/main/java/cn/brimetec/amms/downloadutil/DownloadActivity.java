/*
 * Shows a download screen that saves the file at the URL from the intent extras into the directory
 * given by FileUtils.getBasePath, with one button that toggles between starting and cancelling.
 * onCreate reads the extras, binds the views and starts the download at once, and downLoad flips
 * isDownload through resetDownloadState on each press. The Downloadask thread builds a
 * FileDownloader whose listener callbacks become messages for MyHandler, so progress, failure and
 * completion are applied to the views on the handler's thread. On completion task is cleared, so
 * onDestroy no longer deletes the file, and openFileOrNot either launches a viewer or reports
 * where the file was saved.
 */
package cn.brimetec.amms.downloadutil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseActivity;
import cn.brimetec.amms.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 文件下载界面
 */
public class DownloadActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The running download thread; it is null before the first start and after completion, and
	 * onDestroy relies on that to skip deleting a finished file.
	 */
	private Downloadask task;
 	private String path = null;
	private String filename = null;
	private ProgressBar progressBar;
	private TextView showDownText;
	private TextView showLength,title, filenameText;
	private LinearLayout back;
	private ImageView downloadIv;
	/**
	 * The what codes MyHandler switches on, posted by the listener set up in Downloadask.run.
	 */
	private static final int Processing = 1;
	private static final int FileNotExist = 2;
	private static final int FileOpen = 3;
	/**
	 * True while a download is running; downLoad uses it to decide whether a press cancels or
	 * starts.
	 */
	private boolean isDownload;
	
	/**
	 * Intent extra keys a caller sets: the URL to fetch and the name to save under.
	 */
	public static final String DOWNLOAD_PATH = "download_path";
	public static final String DOWNLOAD_FILE_NAME = "download_file_name";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);
		initView();
		// isDownload is still false here, so this call takes the start branch.
		downLoad();
	}

	private void initView() {
		Intent intent = getIntent();
		path = intent.getStringExtra(DOWNLOAD_PATH);
		filename = intent.getStringExtra(DOWNLOAD_FILE_NAME);
		
		progressBar = (ProgressBar) findViewById(R.id.pb_showdownload);
		showDownText = (TextView) findViewById(R.id.tv_showdwonload);
		showLength = (TextView) findViewById(R.id.tv_showLength);
		downloadIv = (ImageView) findViewById(R.id.iv_stopdownload);
		downloadIv.setOnClickListener(this);

		back = (LinearLayout) findViewById(R.id.back_ll);
		back.setOnClickListener(this);
		// 标题
		title = (TextView) findViewById(R.id.title_tv);
		title.setText("下载文件");
		// 文件名
		filenameText = (TextView) findViewById(R.id.file_name);
		filenameText.setText(filename);
	}
	
	/**
	 * 重新设置下载状态
	 */
	private void resetDownloadState(boolean isDownload) {
		// The flag and the button icon are always changed together, so the icon shows what the
		// next press will do.
		this.isDownload = isDownload;
		
		if(isDownload) {
			downloadIv.setImageDrawable(getResources().getDrawable(R.drawable.btn_style_pause));
		} else {
			downloadIv.setImageDrawable(getResources().getDrawable(R.drawable.btn_style_download));
		}
	}

	@Override
	public void onClick(View v) {
		// Separate checks on distinct ids: the icon toggles the download and the back bar closes
		// the screen.
		if (v.getId() == R.id.iv_stopdownload) {
			downLoad();
		}
		if (v.getId() == R.id.back_ll) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开时停止未完成的下载
		if (task != null) {
			task.exit();
		}
	}

	/**
	 * 下载
	 */
	private void downLoad() {
		// A press while running cancels the task and deletes the partial file; otherwise a fresh
		// task is started.
		if(isDownload) {
			if(task != null) {
				task.exit();
			}
			
			resetDownloadState(false);
		} else {
			// Starting requires mounted external storage; otherwise a toast is shown and the state
			// stays "not downloading".
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				try {
					String saveDir = FileUtils.getBasePath(this);
					// A new thread is made on every start because a cancelled Downloadask keeps
					// its exited flag set.
					task = new Downloadask(path, new File(saveDir), filename);
					task.start();
					resetDownloadState(true);
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtil.showShort("无法访问文件存储目录");
				}
			} else {
				Toast.makeText(getApplicationContext(), "SD卡不存在", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 判断文件是否能被打开
	 * @param path
	 */
	private void openFileOrNot(String path) {
		// When MimeUtil gives no intent, nothing happens and the screen stays open.
		Intent intentDown = MimeUtil.openFile(path);
		if (intentDown != null) {
			ResolveInfo ri = this.getPackageManager().resolveActivity(intentDown, PackageManager.MATCH_DEFAULT_ONLY);
			if (ri != null) {
				// A viewer is started only when some activity resolves the intent; otherwise the
				// save directory is shown in a toast.
				startActivity(intentDown);
			} else {
				try {
					Toast.makeText(this, "文件已下载到：" + FileUtils.getBasePath(this), Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			finish();
		}
	}

	private class Downloadask extends Thread {
		private String path;
		private File saveDir;
		/**
		 * Both fields are volatile because run sets loader on the worker thread while exit reads
		 * them from the UI thread.
		 */
		private volatile FileDownloader loader;
		private volatile boolean exited;
		private String filename;

		public Downloadask(String path, File saveDir, String filename) {
			this.path = path;
			this.saveDir = saveDir;
			this.filename = filename;
		}

		/**
		 * 退出下载
		 */
		public void exit() {
			exited = true;
			// If run has not built the loader yet, only the flag is set, and run checks it after
			// building the loader, before starting the transfer.
			if (loader != null) {
				loader.exit();
				// The file deleted is filename inside saveDir, the same name the loader was given.
				File file = new File(saveDir, filename);
				if(file.isFile()) {
					file.delete();
				}
			}
		}

		@Override
		public void run() {
			// The FileDownloader constructor makes a network request, which is why it runs here on
			// the worker thread.
			if (loader == null) {
				loader = new FileDownloader(getApplicationContext(), path, saveDir, filename);
				loader.setDownloadProgressListener(new DownloadProgressListener() {
					@Override
					public void onDownloadSize(int downloadSize, int allSize) {
						Message msg = mHandler.obtainMessage();
						msg.what = Processing;
						msg.getData().putInt("size", downloadSize);
						msg.getData().putInt("allsize", allSize);
						mHandler.sendMessage(msg);
					}

					@Override
					public void onFileNotExist() {
						mHandler.sendEmptyMessage(FileNotExist);
					}

					@Override
					public void onOpenFile(String filePath) {
						Message msg = mHandler.obtainMessage();
						msg.what = FileOpen;
						msg.getData().putString("path", filePath);
						mHandler.sendMessage(msg);
					}
				});
			}
			// The maximum is the server's content length, so progress values are byte counts; it
			// is -1 when the length is unknown and 0 when the size request failed.
			progressBar.setMax(loader.getFileSize());
			if (exited) {
				return;
			}
			// This returns after starting the transfer thread, or reports onFileNotExist right
			// away when no save file was chosen.
			loader.downLoad();// 开始下载
		}
	}

	private MyHandler mHandler = new MyHandler();

	/**
	 * Created in a field initializer, so it is bound to the thread that constructs the activity
	 * and runs the view updates there.
	 */
	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case Processing:
				int size = msg.getData().getInt("size");
				int allSize = msg.getData().getInt("allsize");
				// setProgress takes the downloaded byte count directly, since the maximum was set
				// in bytes.
				progressBar.setProgress(size);// 更新进度条
				showDownText.setText(FileUtils.getFileSize(size));
				showLength.setText(FileUtils.getFileSize(allSize));

				break;
			case FileNotExist:
				ToastUtil.showShort("文件不存在");
				// The button is reset so a press retries the download.
				resetDownloadState(false);
				
				break;
			case FileOpen:
				// 打开文件
				String filePath = msg.getData().getString("path");
				// With task null, onDestroy skips exit, which would otherwise delete the finished
				// file.
				task = null;// 已下载完，离开时不再删除
				openFileOrNot(filePath);
				break;
			}
		}
	}
}
