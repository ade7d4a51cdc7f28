/*
 * Deletes the file at the stored position in the adapter's albums list. It then removes that path
 * from the list, refreshes the adapter, and shows a toast once the list is empty.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.view.View;
import android.widget.Toast;

import java.io.File;

final class DeleteClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;
    private int position;

    DeleteClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is captured at bind time. notifyDataSetChanged below rebinds the rows so
        // that each gets listeners with current positions.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        File file = new File(this.adapter.getAlbums().get(this.position));
        if (file.exists()) {
            file.delete();
        }
        this.adapter.getAlbums().remove(this.position);
        this.adapter.notifyDataSetChanged();
        if (this.adapter.getAlbums().size() == 0) {
            Toast.makeText(this.adapter.getContext(), "No Image Found..", Toast.LENGTH_LONG).show();
        }
    }
}
