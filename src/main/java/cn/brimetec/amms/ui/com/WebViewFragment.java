/*
 * Shows a web page in a titled screen: newInstance stores title and address in the arguments,
 * onPrepare reads them back and sets the title, and onCreateView binds the WebView, applies shared
 * settings and loads the address.
 */
package cn.brimetec.amms.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.utils.WebViewUtil;

/**
 * webView
 */
public class WebViewFragment extends BaseTitleFragment {

    public static final String TITLE_KEY = "title_key";
    public static final String URL_KEY = "url_key";


    @Bind(R.id.webView)
    WebView webView;


    private String url;


    public static WebViewFragment newInstance(String title, String url) {

        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(URL_KEY, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean back) {
        super.onPrepare(back);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Title falls back to an empty string, but url stays null when its key is missing.
            String title = arguments.getString(TITLE_KEY, "");
            url = arguments.getString(URL_KEY);
            setTitle(title);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_webview, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Settings are applied before loadUrl so they govern the first load; init reads url, so
        // onPrepare must have stored it first.
        WebViewUtil.comSetting(webView);

        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
