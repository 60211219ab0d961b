/*
 * Shows either an HTML string or a URL in a WebView. The factories store the content under one of
 * two argument keys, plus an optional base URL. onCreate reads these back from saved state when
 * there is one, otherwise from the arguments, and onSaveInstanceState writes the same three keys.
 * onCreateView then loads the HTML if present, else the URL.
 */
package com.jalmevel.android.ui.fragments.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseFragment;

import org.holoeverywhere.LayoutInflater;

@AnalyticsTrackerInfo(noTracking = true)
public class WebViewFragment extends BaseFragment {

    /**
     * Each key is prefixed with the class's simple name, e.g. "WebViewFragment.ARG_HTML", and is
     * used in both the arguments and the saved-state bundle.
     */
    private static final String ARG_HTML = WebViewFragment.class.getSimpleName() + ".ARG_HTML";
    private static final String ARG_URL = WebViewFragment.class.getSimpleName() + ".ARG_URL";
    private static final String ARG_BASE_URL = WebViewFragment.class.getSimpleName() + ".ARG_BASE_URL";

    private WebView mWebView;
    private String mHtml;
    private String mBaseUrl;
    private String mUrl;
    private View mProgressLoading;

    /**
     * Same as the three-argument factory with a null base URL; htmlString decides which key the
     * text goes under, so only one of HTML or URL is set.
     */
    public static WebViewFragment newInstance(String htmlOrUrl, boolean htmlString) {
        WebViewFragment fragment = new WebViewFragment();
        final Bundle args = new Bundle();
        if (htmlString) {
            args.putString(ARG_HTML, htmlOrUrl);
        } else {
            args.putString(ARG_URL, htmlOrUrl);
        }
        args.putString(ARG_BASE_URL, null);
        fragment.setArguments(args);
        return fragment;
    }
    public static WebViewFragment newInstance(String htmlOrUrl, boolean htmlString, final String baseUrl) {
        WebViewFragment fragment = new WebViewFragment();
        final Bundle args = new Bundle();
        if (htmlString) {
            args.putString(ARG_HTML, htmlOrUrl);
        } else {
            args.putString(ARG_URL, htmlOrUrl);
        }
        args.putString(ARG_BASE_URL, baseUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority because onSaveInstanceState writes the same keys; on first
        // creation the arguments must exist or getArgumentsOrThrow fails.
        final Bundle args = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();
        mHtml = args.getString(ARG_HTML);
        mUrl = args.getString(ARG_URL);
        mBaseUrl = args.getString(ARG_BASE_URL);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_HTML, mHtml);
        outState.putString(ARG_URL, mUrl);
        outState.putString(ARG_BASE_URL, mBaseUrl);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_help, null);
        mWebView = (WebView) rootView.findViewById(R.id.webView);
        mProgressLoading = rootView.findViewById(R.id.Fragment_Web_Loading);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // HTML takes precedence over the URL, and the loading view is hidden in either branch; if
        // both are empty nothing is loaded and the loading view stays visible.
        if (!TextUtils.isEmpty(mHtml)) {
            mProgressLoading.setVisibility(View.GONE);
            // The base URL, null unless given, is used to resolve relative links and resources
            // inside the HTML.
            mWebView.loadDataWithBaseURL(mBaseUrl, mHtml, "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(mUrl)) {
            mProgressLoading.setVisibility(View.GONE);
            mWebView.loadUrl(mUrl);
        }
        return rootView;
    }
}
