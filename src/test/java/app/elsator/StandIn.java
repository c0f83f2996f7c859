package app.elsator;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowLooper;

import app.elsator.bean.LoginEntity;
import app.elsator.network.ApiClient;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.StringUtil;
import server.StandInServer;

/**
 * Starts a fresh backend stand-in on a free port and points the app at it; each test stops its own.
 */
public final class StandIn {

    private static StandInServer server;

    public static StandInServer start() throws Exception {
        return start(Path.of("stubs/server/data.json"));
    }

    /** Starts it on a copy of the data, changed first. */
    public static StandInServer start(Consumer<JsonObject> change) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return start(file);
    }

    private static StandInServer start(Path dataFile) throws Exception {
        server = StandInServer.start(0, dataFile);
        ApiConfig.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        ApiConfig.goodsManageUrl = ApiConfig.BASE_URL;
        ApiConfig.url = ApiConfig.BASE_URL;
        return server;
    }

    /**
     * Logs in at the stand-in as the account (password 123456) and keeps its token and role the
     * way LoginActivity does.
     */
    public static LoginEntity login(String loginName) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginKey", loginName);
        map.put("loginValue", StringUtil.md5("123456"));
        map.put("loginType", "1");
        LoginEntity entity = ApiClient.getInstance().getService(ApiConfig.BASE_URL).login(map).blockingFirst().getData().get(0);
        PrefsUtils.putString(App.getApplication(), "token", entity.getToken());
        PrefsUtils.putString(App.getApplication(), "title_name", entity.getLoginName());
        PrefsUtils.putInt(App.getApplication(), "user_role", entity.getUserType());
        App.getApplication().setLogin_role(entity.getUserType());
        return entity;
    }

    /**
     * Clicks, then lets the main looper run, which also re-arms ButterKnife's click debouncing
     * (a static flag that a queued runnable resets).
     */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the condition holds, then until the stand-in has answered every
     * request the screen made alongside: requests answer on a background thread and post their
     * result to the main thread.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        boolean held = false;
        for (int i = 0; i < 750; i++) {
            ShadowLooper.idleMainLooper();
            held = held || condition.getAsBoolean();
            if (held && (server == null || server.quiet(100))) {
                ShadowLooper.idleMainLooper();
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the stand-in's answer");
    }

    /** The text of the TextView with that id below the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView with that id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
