/*
 * Backs an AdapterView with a list of EffectItem. Each row inflates effect_single when no recycled
 * view is given and shows the item's thumbnail resource, decoded to a bitmap, in its image_effects
 * view.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.model.EffectItem;

public final class EffectAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<EffectItem> effects;

    public EffectAdapter(Context context, ArrayList<EffectItem> arrayList) {
        this.context = context;
        this.effects = arrayList;
    }

    @Override
    public final int getCount() {
        return this.effects.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.effects.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // With a null root, the layout's own root layout parameters are not applied to the
            // row.
            view = layoutInflater.inflate(R.layout.effect_single, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image_effects);
        int thumbnail = this.effects.get(i).getThumbnail();
        // The thumbnail resource is decoded at full size on every getView call, with no caching.
        imageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), thumbnail));
        return view;
    }
}
