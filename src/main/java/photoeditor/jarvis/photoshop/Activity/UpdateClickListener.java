/*
 * The package id is read from the activity at click time, so the store link always names the
 * running app itself, whatever id it was built with.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The update dialog's button: opens this app's store page.
 */
final class UpdateClickListener implements View.OnClickListener {
    private MainActivity activity;

    UpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
