package photoeditor.jarvis.photoshop.common;

import android.graphics.Bitmap;

import photoeditor.jarvis.photoshop.AppConfig;

/**
 * State shared between the screens.
 */
public final class BitmapHolder {
    /** The picture handed from the home screen to the crop screen, and from there to the editor. */
    public static Bitmap bitmap;
    /** The saved-pictures folder under external storage. */
    public static String folderName = "PhotoEditor";
    /** The privacy-policy page, served by the sheet server. */
    public static String policyUrl = AppConfig.baseUrl + "privacy.html";
}
