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
        ImageListAdapter imageListAdapter = this.adapter;
        // Takes the path at the position captured at bind time and hands it to scanFile for a
        // media scan.
        Object obj = this.adapter.getAlbums().get(this.position);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "albuma[i]");
        imageListAdapter.scanFile("", (String) obj);
    }
}
