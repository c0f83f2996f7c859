package app.elsator;

/**
 * Where the app's requests go. App sets it from the SERVEL_URL setting at start.
 */
public class ApiConfig {
    public static String BASE_URL;
}
