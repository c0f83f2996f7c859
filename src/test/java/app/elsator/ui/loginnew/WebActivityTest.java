/*
 * Checks, without a server, which URL the WebView wb_web loads in AgreementWebActivity and
 * WebActivity. loadedUrl reads the URL through the view's shadow.
 */
package app.elsator.ui.loginnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.elsator.ApiConfig;
import app.seller.quanqiuwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The shadow records the last URL passed to the WebView and fetches nothing, so these tests
     * need no network.
     */
    private static String loadedUrl(android.app.Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wb_web)).getLastLoadedUrl();
    }

    @Test
    public void registrationAgreementComesFromTheServer() {
        // Agreement 2 selects the registration agreement, which is loaded from ApiConfig.BASE_URL.
        Intent intent = new Intent().putExtra("agreement", 2);
        AgreementWebActivity activity = Robolectric.buildActivity(AgreementWebActivity.class, intent).setup().get();
        assertEquals("注册协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ApiConfig.BASE_URL + "app/registrationAgreement", loadedUrl(activity));
    }

    @Test
    public void privacyAgreementIsTheDefault() {
        // With no agreement extra, the activity falls back to the privacy agreement.
        AgreementWebActivity activity = Robolectric.buildActivity(AgreementWebActivity.class).setup().get();
        assertEquals("隐私协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://agreement.example/privacy_template.html?title=\"数智门店\"", loadedUrl(activity));
    }

    @Test
    public void webActivityShowsTheGivenPage() {
        // The url extra is expected to be loaded exactly as given.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:8081/app/registrationAgreement");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:8081/app/registrationAgreement", loadedUrl(activity));
    }
}
