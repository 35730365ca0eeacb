package com.lib.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.common.R;
import com.lib.common.widget.EmptyView;

/**
 * A WebView page; the host calls loadUrl. Declared in layouts (e.g. the match screens' video and
 * animation overlays) or used by WebViewActivity.
 */
public class WebViewFragment extends BaseFragment {

    private WebView webView;
    private EmptyView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_web_view;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.common_web_view);
        emptyView = view.findViewById(R.id.common_web_empty_view);
        WebSettings settings = webView.getSettings();
        // Video and animation pages are scripted.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * true shows the no-data view in place of the page; false shows the page again.
     */
    public void showNoData(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        webView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
