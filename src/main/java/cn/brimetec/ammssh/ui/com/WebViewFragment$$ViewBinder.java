/*
 * Binds WebViewFragment's webView field to the required R.id.webView view; unbind clears it again.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
