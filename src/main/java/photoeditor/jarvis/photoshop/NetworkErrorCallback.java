package photoeditor.jarvis.photoshop;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NetworkErrorCallback implements Response.ErrorListener {
	private NetworkCheckTask activity;
	
    NetworkErrorCallback(NetworkCheckTask activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    	// Shows a fixed message on the splash when the request fails.
    	Toast.makeText(activity.splash,"Exception check your network", Toast.LENGTH_SHORT).show();
    }
}
