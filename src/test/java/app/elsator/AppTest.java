package app.elsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.kit.IKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.elsator.debugkit.ChangeUrlMasterKit;
import app.elsator.debugkit.ChangeUrlTestKit;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.start.WelcomeActivity;
import app.elsator.utils.CrashHandler;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;

/** What App sets up: the debug kits that switch the server, and the restart after a crash. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theDebugKitsSwitchTheServerAndReturnToLogin() {
        App app = App.getApplication();
        PrefsUtils.putString(app, "token", "t");
        IKit test = DoraemonKit.getKits().get(1);
        assertTrue(DoraemonKit.getKits().get(0) instanceof ChangeUrlMasterKit && test instanceof ChangeUrlTestKit);
        test.onClick(app);
        assertEquals(app.getString(R.string.SERVEL_TEST_URL), ApiConfig.BASE_URL);
        assertEquals("", PrefsUtils.getStringWithDefault(app, "token", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        DoraemonKit.getKits().get(0).onClick(app);
        assertEquals(app.getString(R.string.SERVEL_URL), ApiConfig.BASE_URL);
    }

    @Test
    public void aCrashSchedulesARestartAtWelcome() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        AlarmManager alarms = (AlarmManager) App.getApplication().getSystemService(Context.ALARM_SERVICE);
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
    }
}
