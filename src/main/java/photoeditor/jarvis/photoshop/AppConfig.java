package photoeditor.jarvis.photoshop;

/**
 * Where the app reads its sheets. The sheet ids are appended to baseUrl; it points at the sheet
 * server in stubs/ on this machine.
 */
public final class AppConfig {
    public static String baseUrl = "http://127.0.0.1:8765/";
}
