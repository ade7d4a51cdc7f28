// Stand-in for the HListView library's AdapterView: the item-click listener and its call.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the listener runs here. The library also plays a click sound and sends an accessibility
     * event.
     */
    public boolean performItemClick(View view, int position, long id) {
        if (listener == null) {
            return false;
        }
        listener.onItemClick(this, view, position, id);
        return true;
    }
}
