package photoeditor.jarvis.photoshop.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The install dialog's button: opens the store page of the package stored under "Newp".
 */
final class InstallClickListener implements View.OnClickListener {
    private MainActivity activity;

    InstallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String newPackage = activity.prefs.getString("Newp", "");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newPackage)));
    }
}
