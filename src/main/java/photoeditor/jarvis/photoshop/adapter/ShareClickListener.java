/*
 * On click, passes the image path at the stored position to the adapter's scanFile with an empty
 * title. Any further handling happens in ScanCompletedListener.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;
    private int position;

    ShareClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String path = this.adapter.getAlbums().get(this.position);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(path, "albums[i]");
        this.adapter.scanFile("", path);
    }
}
