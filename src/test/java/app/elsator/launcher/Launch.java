/*
 * Runs one app session from text arguments and prints what it ends on. The launch method reads the
 * arguments from the launch.args system property, optionally logs in, and builds the first intent.
 * It starts that intent through start, and follow then chases any screens the new activity opens
 * at once. Each step looks up its view by resource name on the current activity, acts, waits
 * through settle, and follows again. Finally dump walks the visible view tree and the decor view
 * is drawn into a PNG.
 */
package app.elsator.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.elsator.StandIn;

/**
 * Not a test (no Test suffix, so Surefire skips it): the launch that RoboMain runs. It starts the
 * manifest's launcher activity, or the one named, with the given extras (logged in first as the
 * account of a login:name argument), lets the requests to the
 * backend stand-in answer, acts the steps (enter text into a view id, click a view id), following
 * each screen that a step starts, then prints the shown view tree and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void launch() throws Exception {
        String name = "";
        String account = "";
        List<String> extras = new ArrayList<>();
        List<String> steps = new ArrayList<>();
        // The arguments arrive joined by newlines. With no property the default empty string
        // yields one empty argument, which no branch takes.
        for (String arg : System.getProperty("launch.args", "").split("\n")) {
            // Steps keep their given order, because they are acted in that order later.
            if (arg.startsWith("enter:") || arg.startsWith("click:")) {
                steps.add(arg);
            } else if (arg.startsWith("login:")) {
                account = arg.substring(6);
            } else if (arg.contains("=")) {
                extras.add(arg);
            } else if (!arg.isEmpty()) {
                // If several bare names are given, the last one wins.
                name = arg;
            }
        }
        // Logging in before the activity exists lets its screens read the stored token and role
        // from the start.
        if (!account.isEmpty()) {
            StandIn.login(account);
        }
        Intent intent;
        if (name.isEmpty()) {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // getLaunchIntentForPackage gives null when no activity is declared with MAIN and
            // LAUNCHER.
            if (intent == null) {
                throw new IllegalStateException("the manifest declares no launcher activity yet: name one");
            }
        } else {
            // The name must be the full class name; the package comes from the application.
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq);
            // For example, "page:int=3" puts the int 3 under "page", while "title=3" puts the
            // string "3". A non-numeric int value throws NumberFormatException.
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(extra.substring(eq + 1)));
            } else {
                intent.putExtra(key, extra.substring(eq + 1));
            }
        }
        // Following right away skips screens that forward elsewhere as they open, such as a splash
        // that starts the real first screen.
        Activity activity = follow(start(intent));
        for (String step : steps) {
            int colon = step.indexOf(':');
            int eq = step.indexOf('=');
            // For "click:btn_ok" there is no '=', so the id is "btn_ok". For "enter:et_name=a=b"
            // the id is "et_name" and the text is "a=b", since only the first '=' splits.
            String id = step.substring(colon + 1, eq < 0 ? step.length() : eq);
            View v = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            if (v == null) {
                throw new IllegalStateException("no view #" + id + " on " + activity.getClass().getName());
            }
            System.out.println("Step " + step);
            if (step.startsWith("enter:")) {
                ((TextView) v).setText(step.substring(eq + 1));
            } else {
                v.performClick();
            }
            settle();
            // Following after the click makes a screen that the step opened the one the next step
            // acts on.
            activity = follow(activity);
        }
        System.out.println("Shown " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "  ");
        // The decor view's size follows from the qualifiers: 360 by 640 dp at xhdpi (2x) gives 720
        // by 1280 pixels. NATIVE graphics mode makes draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Started " + cls.getName());
        settle();
        return activity;
    }

    /** The last screen that the activity started, in turn, or the activity itself. */
    private static Activity follow(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns. The chase stops at the first
        // intent with no component, such as an implicit one, even if more are queued.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            activity = start(next);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Lets the main looper run while the stand-in answers. */
    private static void settle() throws InterruptedException {
        // The wait is always 50 rounds of 40 ms, about two seconds, whether or not answers came
        // sooner.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
        }
    }

    private static void dump(View v, String indent) {
        // A view that is invisible or gone is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry and throw
                // Resources.NotFoundException, a RuntimeException, so the view is printed without
                // an id.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A WebView prints the last URL its shadow saw loaded in place of text.
        if (v instanceof WebView) {
            text = " url=" + Shadows.shadowOf((WebView) v).getLastLoadedUrl();
        }
        // For example: "  Button #btn_ok \"OK\" (disabled)".
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isEnabled() ? "" : " (disabled)"));
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
