package photoeditor.jarvis.photoshop;

import android.content.Context;
import android.widget.TextView;

/**
 * The text view of a TextSticker.
 */
final class LabelView extends TextView {
    LabelView(Context context) {
        super(context);
    }
}
