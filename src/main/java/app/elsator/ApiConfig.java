package app.elsator;

/**
 * Where the app's requests go, and the platform's two data switches that go with them. App sets
 * the URLs from the SERVEL_URL setting at start.
 */
public class ApiConfig {
    public static String BASE_URL;
    public static String goodsManageUrl;
    public static String url;
    /** "1" with offline data, "0" without; set through ApiClient.setSwitchState. */
    public static String switchState = "1";
    /** "1" with third-party data, "0" without; set through ApiClient.setThreeDataSwitchState. */
    public static String threeDataSwitchState = "1";

    public static String getSwitchState() {
        return switchState;
    }

    public static String getThreeDataSwitchState() {
        return threeDataSwitchState;
    }
}
