/*
 * Looks up a card, an image and a name label once per list row, so an adapter can bind each app
 * entry quickly.
 */
package photoeditor.jarvis.photoshop.adapter

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import photoeditor.jarvis.photoshop.R

class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
   /**
    * Each cast throws if the inflated layout lacks the id.
    */
   var cardView = itemView.findViewById(R.id.applistmain) as CardView
    var appImage = itemView.findViewById(R.id.appimage) as ImageView
    var appName = itemView.findViewById(R.id.appname) as TextView
}
