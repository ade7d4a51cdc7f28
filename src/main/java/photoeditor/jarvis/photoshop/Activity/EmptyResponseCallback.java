/*
 * A Volley error listener that ignores every failure, so a failed request changes nothing on
 * screen.
 */
package photoeditor.jarvis.photoshop.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EmptyResponseCallback implements Response.ErrorListener {

    EmptyResponseCallback(MainActivity mainActivity) {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
