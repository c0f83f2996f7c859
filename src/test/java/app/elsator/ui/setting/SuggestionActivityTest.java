/*
 * Checks the feedback screen. Non-blank input is trimmed, posted to the StandInServer and
 * acknowledged with a toast, and the screen closes. Blank input gets only a toast. setUp builds
 * the activity after the server starts, so each test begins with a fresh screen and no recorded
 * feedback.
 */
package app.elsator.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {
    private StandInServer server;
    private SuggestionActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        ((TextView) activity.findViewById(R.id.et_input)).setText("  图表加载慢  ");
        StandIn.tap(activity.findViewById(R.id.btn_commit));
        // Submission is asynchronous, so the screen finishing is the signal that the reply has
        // been handled.
        StandIn.waitUntil(activity::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feedback().size());
        // The input had spaces on both sides; the server must receive the trimmed text, along with
        // the terminal type and version fields the app adds.
        assertEquals("图表加载慢", server.feedback().get(0).content);
        assertEquals("Android", server.feedback().get(0).userTerminalType);
        assertEquals("1.0", server.feedback().get(0).versions);
        // Passes both when no loading dialog was ever created and when one was created and then
        // dismissed.
        assertFalse(activity.loadingDialog != null && activity.loadingDialog.isShowing());
    }

    @Test
    public void blankFeedbackIsRefusedWithoutARequest() {
        ((TextView) activity.findViewById(R.id.et_input)).setText("   ");
        StandIn.tap(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入你的反馈意见！", ShadowToast.getTextOfLatestToast());
        // An empty feedback record shows the blank input was refused before any request went out.
        assertTrue(server.feedback().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
