/*
 * Closes the dialog on any button click. The screen passed to the constructor is not kept.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(Image_Edit_Screen screen) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogClick) {
        dialogInterface.dismiss();
    }
}
