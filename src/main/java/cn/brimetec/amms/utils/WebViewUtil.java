/*
 * Applies common WebView settings: JavaScript and DOM storage are turned on, and a wide viewport
 * with overview mode fits pages to the screen width.
 */
package cn.brimetec.amms.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 设置
 */
public class WebViewUtil {

    /**
     * 常用设置：启用js和本地存储，页面自适应屏幕，链接在本WebView内打开
     */
    public static void comSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
