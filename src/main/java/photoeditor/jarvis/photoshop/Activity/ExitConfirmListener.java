package photoeditor.jarvis.photoshop.Activity;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private MainActivity activity;


    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogClick) {
        // Only the positive button goes on to checkPermissions, and other buttons do nothing here.
        switch (dialogClick) {
            case DialogInterface.BUTTON_POSITIVE:
                this.activity.checkPermissions();
                return;
            default:
        }
    }
}
