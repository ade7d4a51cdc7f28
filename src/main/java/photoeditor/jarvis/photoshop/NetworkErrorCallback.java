/*
 * Reports a failed Volley request with a short toast, using the task's splash as the context; it
 * does not move on to another screen.
 */
package photoeditor.jarvis.photoshop;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NetworkErrorCallback implements Response.ErrorListener {
	private NetworkCheckTask task;
	
    NetworkErrorCallback(NetworkCheckTask task) {
        this.task = task;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    	Toast.makeText(task.splash,"Exception check your network", Toast.LENGTH_SHORT).show();
    }
}
