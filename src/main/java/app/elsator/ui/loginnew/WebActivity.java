/*
 * Shows the page whose URL arrives in the "url" extra inside a WebView. startWebActivity puts the
 * URL into the intent; init reads it back, installs a WebViewClient and then loads it.
 */
package app.elsator.ui.loginnew;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.elsator.base.BaseActivity;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

public class WebActivity extends BaseActivity {
    @BindView(R.id.wb_web)
    WebView wbWeb;
    private String url;

    public static void startWebActivity(Context mActivity, String url) {
        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra("url", url);
        mActivity.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_web;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }
        // Loading the link and returning true keeps every followed link inside this WebView rather
        // than handing it to another app.
        wbWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // If the activity was started without an intent, url is still null at this point.
        wbWeb.loadUrl(url);
    }

}
