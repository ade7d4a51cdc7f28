/*
 * Works like EraseDismissTask but posts EraseHideRunnable, which hides the drawing view; the 500
 * ms sleep runs on the calling thread, and the dialog is dismissed afterwards even if the sleep is
 * interrupted.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.app.ProgressDialog;

final class EraseDismissTask2 implements Runnable {

    private ProgressDialog dialog;
    final EraseActivity activity;

    EraseDismissTask2(EraseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            this.activity.runOnUiThread(new EraseHideRunnable(this));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
