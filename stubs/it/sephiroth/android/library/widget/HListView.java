// Stand-in for the HListView library: a horizontal list of the adapter's views.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
    private final LinearLayout row;

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /**
     * This builds every item at once, without recycling, and never refreshes on adapter changes,
     * unlike the library's list.
     */
    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, null, row);
            item.setClickable(true);
            item.setOnClickListener(v -> performItemClick(v, position, adapter.getItemId(position)));
            row.addView(item);
        }
    }
}
