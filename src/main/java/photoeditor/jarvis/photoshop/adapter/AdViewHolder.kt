/*
 * Caches the image, share button, delete button and ad banner of one list row, so an adapter can
 * bind them without repeated lookups.
 */
package photoeditor.jarvis.photoshop.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.AdView
import photoeditor.jarvis.photoshop.R

/**
 * The adapter parameter is neither stored nor used.
 */
class AdViewHolder(adapter: ImageListAdapter, private val view: View): RecyclerView.ViewHolder(view) {
    /**
     * These casts throw at construction if the row layout lacks an id or uses another view type.
     */
    var detailsImage = view.findViewById(R.id.Iv_details_img) as ImageView
    var shareButton = view.findViewById(R.id.share) as ImageView
    var deleteButton = view.findViewById(R.id.delete) as ImageView
    val adView = view.findViewById(R.id.adView) as AdView

}
