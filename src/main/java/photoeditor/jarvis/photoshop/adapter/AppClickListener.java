package photoeditor.jarvis.photoshop.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

/**
 * A card click opens that app's store page.
 */
final class AppClickListener implements View.OnClickListener {
    private AppListAdapter adapter;
    /**
     * The entry is read through the Ref holder at click time, so the element it holds at that
     * moment is the one opened.
     */
    private Ref.ObjectRef<JSONObject> app;

    AppClickListener(AppListAdapter adapter, Ref.ObjectRef<JSONObject> app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        String packageName = this.app.element.optString("Package_Name");
        this.adapter.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
