/*
 * Each row inflates effect_single only when no recycled view is given, then sets that row's
 * drawable id on its image_effects view.
 */
package photoeditor.jarvis.photoshop.textdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import photoeditor.jarvis.photoshop.R;

/**
 * Shows each drawable id of the list as a thumbnail.
 */
public final class ThumbnailAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Integer> items;

    public ThumbnailAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the boxed resource id; item ids are simply positions.
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view keeps its old image, so the image must be set on every call and not just
        // after inflation.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.effect_single, viewGroup, false);
        }
        ((ImageView) view.findViewById(R.id.image_effects)).setImageResource(this.items.get(i));
        return view;
    }
}
