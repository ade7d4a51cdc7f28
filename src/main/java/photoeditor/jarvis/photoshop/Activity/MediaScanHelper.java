/*
 * Gets the system media scanner to index one file. The constructor connects, the connected
 * callback scans the absolute path with a null MIME type so the type follows the file extension,
 * and the completion callback disconnects; each instance serves one scan.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    private File file;
    private MediaScannerConnection scanner;

    public MediaScanHelper(Context context, File file) {
        this.file = file;
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        this.scanner.scanFile(this.file.getAbsolutePath(), null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect();
    }
}
