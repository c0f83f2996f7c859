/*
 * Shows an about page. The title reads the app name after a Chinese "about" prefix. A web view
 * loads an H5 page whose base URL comes from a string resource, with the installed version name
 * added as a query parameter. The back button closes the screen with the base activity's finish
 * animation.
 */
package app.elsator.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.elsator.base.BaseActivity;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int setLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    public void init() {
        titleTv.setText("关于" + getString(R.string.app_name));
        // The version starts empty, so if the package lookup throws, the page still loads with an
        // empty version parameter.
        String version = "";
        try {
            version = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version is appended as it stands, without URL encoding.
        webView.loadUrl(getString(R.string.DEFAULT_LAY_H5_URL) + "/aboutLdyBusiness?version=" + version);
    }

    /**
     * Looks up this app's own package with no extra flags, and any lookup exception propagates to
     * init.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        // Only the back view is wired to this handler.
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
        }
    }
}
