/*
 * Activity base that configures a WebView handed to initWebView and tears it down on destroy.
 * initWebView stores the view, hides the scrollbars, applies settings (JavaScript, DOM storage and
 * database, geolocation, wide viewport, no mixed content, debugging only in debuggable builds),
 * removes a few JavaScript interfaces on old API levels and installs a WebViewClient. That client
 * sends SSL errors to handleSslError and URL loads to shouldOverrideUrl, both of which subclasses
 * can override. onDestroy runs the base teardown, then destroyWebView detaches the view and
 * destroys it after a delay.
 */
package app.elsator.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base web activity to initial web view.
 */

public abstract class BaseWebActivity extends BaseActivity {

    /**
     * Set by initWebView and nulled by destroyWebView's delayed task; it is null before
     * initWebView runs.
     */
    public WebView mWebView;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void removeJsInterfaces() {
        // Remove the searchBoxJavaBridge_, accessibility and accessibilityTraversal
        // interfaces.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(WebView mWebView) {
        // If getSettings returns null, every setting below is skipped.
        if (mWebView.getSettings() != null) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            //Android 4.4以上支持网页debug
            mWebView.getSettings().setDisplayZoomControls(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
                WebView.setWebContentsDebuggingEnabled(
                        (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            } else {
                // The later unconditional setLoadsImagesAutomatically(true) overrides this,
                // enabling image loading on every API level.
                mWebView.getSettings().setLoadsImagesAutomatically(false);
            }
            mWebView.getSettings().setDatabaseEnabled(true);
            // The geolocation database path points into the app's private "database" directory.
            String dbPath = getApplicationContext().getDir(
                    "database", Context.MODE_PRIVATE).getPath();
            mWebView.getSettings().setGeolocationEnabled(true);
            mWebView.getSettings().setGeolocationDatabasePath(dbPath);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            mWebView.getSettings().setDefaultTextEncodingName("utf-8");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Pages loaded from file URLs may not use JavaScript to read other files or other
                // origins; these setters exist only from JELLY_BEAN on.
                mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            }

            mWebView.getSettings().setAllowContentAccess(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        }
    }

    private void removeJsInterfacesOnOldApi() {
        // Applies only to API levels above GINGERBREAD_MR1 and below JELLY_BEAN_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJsInterfaces();
        }
    }


    private void setupWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A true result means the subclass handled the error. Otherwise the default
                // WebViewClient handling runs, which cancels the load.
                if (handleSslError(view, handler, error)) {
                    return;
                }
                super.onReceivedSslError(view, handler, error);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the String overload is overridden, so navigation decisions reaching it go
                // through shouldOverrideUrl.
                return shouldOverrideUrl(view, url);
            }
        });
    }


    // Initial webView
    public void initWebView(final WebView webView) {
        this.mWebView = webView;

        // Disable the horizontal scrollbar
        mWebView.setHorizontalScrollBarEnabled(false);

        // Disable the vertical scrollbar
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.requestFocusFromTouch();

        //configure settings
        configureSettings(webView);

        //remove common js interface for common platform
        removeJsInterfacesOnOldApi();

        //setup web view client
        setupWebViewClient();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * Returns false by default, leaving SSL errors to the default WebViewClient behaviour.
     */
    protected boolean handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    /**
     * Below Android O the URL is loaded into the same view and true is returned. From O on, false
     * lets the WebView load the URL itself, so in both cases links open in this view.
     */
    protected boolean shouldOverrideUrl(WebView view, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }

    // Detach the web view and destroy it after the zoom controls timeout
    protected void destroyWebView() {
        if (mWebView != null) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.setVisibility(View.GONE);

            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }

            // Destruction waits for the zoom controls timeout. new Handler() uses the calling
            // thread's looper, which is the main thread when called from onDestroy.
            final long delayMillis = ViewConfiguration.getZoomControlsTimeout();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mWebView stays set until this runs, so code running in the meantime sees a
                    // detached, hidden but not yet destroyed view.
                    mWebView.destroy();
                    mWebView = null;
                }
            }, delayMillis);
        }
    }

}
