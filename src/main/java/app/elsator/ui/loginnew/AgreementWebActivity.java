/*
 * Shows one of two agreement pages in a WebView, chosen by an int extra. A value of 1 loads the
 * privacy page from a fixed absolute address, and any other value loads a registration path
 * appended to ApiConfig.BASE_URL. The static starter stores the choice under the "agreement" key
 * that init reads back, and the back label closes the screen.
 */
package app.elsator.ui.loginnew;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.elsator.ApiConfig;
import app.elsator.base.BaseWebActivity;
import app.elsator.view.StatusBarUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

public class AgreementWebActivity extends BaseWebActivity {


    @BindView(R.id.wb_web)
    WebView wbWeb;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    public static void startAgreementWebActivity(Context c, int type) {
        Intent intent = new Intent(c, AgreementWebActivity.class);
        intent.putExtra("agreement", type);
        c.startActivity(intent);
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();

        // A missing extra defaults to 1, so a plain launch shows the privacy page with the
        // matching title.
        int agreementType = getIntent().getIntExtra("agreement",1);

        tvTitle.setText(agreementType == 1 ? "隐私协议" : "注册协议");

        initWebView(wbWeb);
        String url;
        if (agreementType == 1) {
            url = "http://agreement.example/privacy_template.html?title=\"数智门店\"";
        } else {
            url = "app/registrationAgreement";
        }
        // Only the registration path is relative; for example, type 2 loads BASE_URL followed by
        // "app/registrationAgreement".
        wbWeb.loadUrl(agreementType == 1 ? url : ApiConfig.BASE_URL + url);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_web;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finishAnimation();
    }
}
