package app.config;

/** Where the app's server is; tests point these at the stub server. */
public final class ServerConfig {
    /**
     * A system property of the same name overrides the local default. Both are read at class load
     * and are not final.
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://127.0.0.1:8380");
    public static String socketUrl = System.getProperty("app.socketUrl", "http://127.0.0.1:8381");
}
