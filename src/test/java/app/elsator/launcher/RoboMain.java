package app.elsator.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts one screen of the app under Robolectric (the host) without Surefire:
 * {@code RoboMain [activity class] [name=value | name:int=value ...]}. Launch prints the screen's
 * view tree and writes its picture to target/screen.png.
 */
public class RoboMain {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launch.activity", args[0]);
        }
        StringBuilder extras = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            extras.append(args[i]).append('\n');
        }
        System.setProperty("launch.extras", extras.toString());
        Result r = new JUnitCore().run(Request.method(Launch.class, "launch"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
