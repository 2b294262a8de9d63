/*
 * Shows an attachment in a WebView. onCreate reads the name and newName extras, shows the loading
 * view and calls getUrl, which runs a GET keyed by newName on a worker thread. The worker only
 * posts a Message whose arg1 is 0 for failure or 1 for success, after storing the returned URL in
 * loadurl. The handler hides the loading view in both cases and, on success, configures the
 * WebView and loads the URL without its first two characters.
 */
package cn.brimetec.amms.downloadutil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class ShowFujian extends BaseActivity {
	private Button back;
	private TextView text; // 文档名
	private View liner;
	private String title;
	private String loadurl;
	private WebView webView;
	private String newName;
	private static final String TAG = ShowFujian.class.getSimpleName();

	/**
	 * Built in a field initializer, so it runs on the thread that creates the activity, where the
	 * WebView may be touched.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The outcome travels in arg1, not what: 0 is failure, 1 means loadurl holds the
			// response.
			switch (msg.arg1) {
			case 0:
				Toast.makeText(ShowFujian.this, "解析失败", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// Drops the first two characters of the response: a 12-character body leaves its
				// last 10.
				String url = loadurl.substring(2, loadurl.length());
				getAndSetView(url);

				break;
			}
			// Runs for both outcomes, so the loading view never stays up after a reply.
			liner.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_fujian);
		Intent intent = getIntent();
		title = intent.getStringExtra("name");
		newName = intent.getStringExtra("newName");
		liner = findViewById(R.id.liner_show_fujian);
		webView = (WebView) findViewById(R.id.show_fujian_webview);
		getUrl();
	}

	// 获取url路径
	private void getUrl() {
		liner.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient client = CustomHttpClient.getInstance().getHttpClient(ShowFujian.this);
				HttpGet request = new HttpGet("?newName=" + newName);
				HttpResponse response;
				try {
					// 执行get请求并获得响应结果。
					response = client.execute(request);
					// A null response or any status other than 200 is reported as failure.
					if (response != null && response.getStatusLine().getStatusCode() == 200) {
						String result = EntityUtils.toString(response.getEntity());
						Log.i(TAG, "response url is " + result);
						// A body of exactly "0" counts as failure; any other body is taken as the
						// URL.
						if (result.equals("0")) {
							Message msg = new Message();
							msg.arg1 = 0;
							handler.sendMessage(msg);
						} else {
							// loadurl is written before the message is sent, so the handler reads
							// the new value.
							loadurl = result;
							Message msg = new Message();
							msg.arg1 = 1;
							handler.sendMessage(msg);
						}
					} else {
						Log.i(TAG, "result is null");
						Message msg = new Message();
						msg.arg1 = 0;
						handler.sendMessage(msg);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.arg1 = 0;
					handler.sendMessage(msg);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.arg1 = 0;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.arg1 = 0;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	private void getAndSetView(String url) {
		// The 48 percent initial scale works with the wide viewport and overview mode to show the
		// whole page.
		webView.setInitialScale(48);
		WebSettings settings = webView.getSettings();
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);// 设置是否可缩放
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.loadUrl(url);
		// The client is set after loadUrl, and later link clicks go through
		// shouldOverrideUrlLoading.
		webView.setWebViewClient(new WebViewClientDemo());
	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps followed links inside this WebView
			// rather than handing them to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
