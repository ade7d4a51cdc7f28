/*
 * Shares a picture once the scan finishes, passing the URI the media scanner reports instead of a
 * file path, and wraps the send intent in a chooser titled with the stored title.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Once the media scan of a picture completes, starts a share chooser for it.
 */
final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    private ImageListAdapter adapter;
    private String title;

    ScanCompletedListener(ImageListAdapter adapter, String title) {
        this.adapter = adapter;
        this.title = title;
    }

    /**
     * The path argument is not used; only the scanner's URI becomes the EXTRA_STREAM.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        this.adapter.getContext().startActivity(Intent.createChooser(share, this.title));
    }
}
