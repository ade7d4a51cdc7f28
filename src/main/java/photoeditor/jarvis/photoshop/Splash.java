package photoeditor.jarvis.photoshop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher. NetworkCheckTask reads the version sheet and opens MainActivity.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).post(new NetworkCheckTask(this));
    }

    /**
     * The "ads" preferences, which MainActivity and ImageListAdapter read too.
     */
    public final SharedPreferences getAppPreferences() {
        return getSharedPreferences("ads", Context.MODE_PRIVATE);
    }
}
