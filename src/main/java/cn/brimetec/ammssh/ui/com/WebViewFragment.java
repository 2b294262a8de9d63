/*
 * Shows a web page inside a titled fragment. newInstance stores a title and a URL under TITLE_KEY
 * and URL_KEY. onPrepare reads them back, sets the title and keeps the URL, and onCreateView binds
 * the WebView, applies WebViewUtil's common settings and loads that URL.
 */
package cn.brimetec.ammssh.ui.com;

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

public class WebViewFragment extends BaseTitleFragment {


    /**
     * Argument keys shared by newInstance and onPrepare.
     */
    public static final String TITLE_KEY = "title_key";
    public static final String URL_KEY = "url_key";

    @Bind(R.id.webView)
    WebView webView;

    public static WebViewFragment newInstance(String title, String url) {

        Bundle args = new Bundle();

        args.putString(TITLE_KEY, title);
        args.putString(URL_KEY, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing title falls back to an empty string, but a missing url stays null.
            String title = arguments.getString(TITLE_KEY, "");
            url = arguments.getString(URL_KEY);

            setTitle(title);
        }
    }

    private String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_webview, container, false);
        ButterKnife.bind(this, view);

        // init loads the url field that onPrepare fills from the arguments.
        init();


        return view;
    }

    private void init() {
        // Settings are applied before loadUrl so they govern the first page load.
        WebViewUtil.comSetting(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
