package app.elsator.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (the host) without Surefire:
 * {@code RoboMain [login:account] [activity class] [name=value | name:int=value ...] [enter:id=text | click:id ...]}.
 * Launch starts the launcher activity or the one named, then acts the steps, then prints the shown
 * screen's view tree and writes its picture to target/screen.png.
 */
public class RoboMain {
    public static void main(String[] args) {
        System.setProperty("launch.args", String.join("\n", args));
        Result r = new JUnitCore().run(Request.method(Launch.class, "launch"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
