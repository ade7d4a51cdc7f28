package photoeditor.jarvis.photoshop;

import android.a.b.b;

final class NetworkErrorCallback implements com.android.a.u {
	private NetworkCheckTask activity;
	
    NetworkErrorCallback(NetworkCheckTask activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
    	// Shows a fixed message on the splash when the request fails.
    	b.a(activity.splash,(CharSequence)"Exception check your network");
    }
}
