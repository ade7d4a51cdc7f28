// Stand-in for the HListView library's item-click listener.
package it.sephiroth.android.library.widget;

public interface u {
    void a(int position);
}
