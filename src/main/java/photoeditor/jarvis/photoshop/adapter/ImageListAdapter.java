/*
 * Shows image files, given as paths in albums, in a RecyclerView whose rows hold the image, share
 * and delete buttons, and an ad view. Each bind rereads the ads preference to decide whether the
 * row's ad is loaded and shown. It then logs the image bounds, sets the image from the file path,
 * and attaches ShareClickListener and DeleteClickListener with the row's position. Those listeners
 * call back through getAlbums, getContext and scanFile, and the delete listener changes albums in
 * place.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import photoeditor.jarvis.photoshop.R;

public final class ImageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> albums;
    /**
     * Reassigned on every bind to the private preferences file named ads.
     */
    private SharedPreferences adsPreferences;

    public ImageListAdapter(Context context, ArrayList<String> albums) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(albums, "albums");
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.single_album_activity, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemview");
        return new AdViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AdViewHolder holder = (AdViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "viewholder");
        // Preferences are reread on every bind, so a change to the ads flag shows as rows rebind.
        this.adsPreferences = this.context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(this.adsPreferences, "context.getSharedPrefere\u2026s\", Context.MODE_PRIVATE)");

        // Every fourth item shows an ad when ads are enabled
        if(this.adsPreferences.getBoolean("ads", false)) {
            // (position + 1) % 4 == 0 picks positions 3, 7, 11 and so on, the 4th, 8th and 12th
            // rows. For example, positions 0 to 2 and 4 to 6 get no ad.
            if((position + 1) % 4 == 0 && position != 0) {
                holder.getAdView().loadAd(new AdRequest.Builder().build());
                // Rows without an ad leave no space for it.
                holder.getAdView().setVisibility(View.VISIBLE);
            } else {
                holder.getAdView().setVisibility(View.GONE);
            }
        } else {
            holder.getAdView().setVisibility(View.GONE);
        }

        Log.d("IMageuri", this.albums.get(position));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size into outWidth and outHeight without allocating
        // pixels. A file that can't be decoded leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.albums.get(position), options);
        Log.d("ImageWidth", String.valueOf(options.outWidth));
        Log.d("ImageHeight", String.valueOf(options.outHeight));
        // The full image is loaded from a file Uri built from the stored path.
        holder.getDetailsImage().setImageURI(Uri.fromFile(new File(this.albums.get(position))));
        holder.getShareButton().setOnClickListener(new ShareClickListener(this, position));
        holder.getDeleteButton().setOnClickListener(new DeleteClickListener(this, position));
    }

    public final void scanFile(String title, String path) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(path, "path");
        // The scan runs asynchronously, and ScanCompletedListener receives the title along with
        // the result. No MIME types are given.
        MediaScannerConnection.scanFile(this.context, new String[]{path}, null, new ScanCompletedListener(this, title));
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the live list rather than a copy, so removals by the click listeners change what
     * this adapter shows.
     */
    public final ArrayList<String> getAlbums() {
        return this.albums;
    }
}
