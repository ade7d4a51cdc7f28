package photoeditor.jarvis.photoshop.Activity;

import com.android.a.u;

/**
 * The callback does nothing, and the activity passed in is not kept.
 */
final class EmptyResponseCallback implements u {

    EmptyResponseCallback(MainActivity mainActivity) {
    }

    @Override
    public final void a() {
    }
}
