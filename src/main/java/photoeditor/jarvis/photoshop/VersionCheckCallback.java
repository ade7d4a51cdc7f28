/*
 * Handles a Volley JSON reply holding an array named Sheet1 and reads the ujarvis value of its
 * first three rows. Row 0 sets an ads flag, row 1 is compared with the current version, and row 2
 * with the app's package name. Each result is stored in the splash's app preferences. After all
 * three are stored, it opens MainActivity and closes the splash.
 */
package photoeditor.jarvis.photoshop;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.jarvis.photoshop.Activity.MainActivity;

final class VersionCheckCallback implements com.android.volley.Response.Listener<JSONObject> {
    private NetworkCheckTask task;
    /**
     * Integer version that the row 1 value is compared with.
     */
    private int currentVersion;
	
    VersionCheckCallback(NetworkCheckTask task, int version){
        this.task = task;
        this.currentVersion = version;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // A missing row or key, or a non-numeric row 1 (NumberFormatException is an
        // IllegalArgumentException), lands in an empty catch: preferences already written stay,
        // and the splash is not closed.
        try{
            // The result of Intrinsics.areEqual on row 0 and "1" sets the "ads" flag.
            if(kotlin.jvm.internal.Intrinsics.areEqual(response.getJSONArray("Sheet1").getJSONObject(0).getString("ujarvis"), "1")) {
                android.content.SharedPreferences.Editor editor = task.splash.getAppPreferences().edit();
                editor.putBoolean("ads", true);
                // commit writes synchronously, so each flag is stored before the next step and
                // before MainActivity starts.
                editor.commit();
            } else {
                android.content.SharedPreferences.Editor editor = task.splash.getAppPreferences().edit();
                editor.putBoolean("ads", false);
                editor.commit();
            }
            
            // "version" is false when row 1 is a higher number than the current version; "New"
            // always gets row 1.
            if(Integer.parseInt(response.getJSONArray("Sheet1").getJSONObject(1).getString("ujarvis")) > currentVersion) {
                // Example: with currentVersion 5, row 1 "6" stores version false and New "6",
                // while row 1 "5" stores version true.
                android.content.SharedPreferences.Editor editor = task.splash.getAppPreferences().edit();
                editor.putBoolean("version", false);
                editor.putString("New", response.getJSONArray("Sheet1").getJSONObject(1).getString("ujarvis"));
                editor.commit();
            } else {
                android.content.SharedPreferences.Editor editor = task.splash.getAppPreferences().edit();
                editor.putBoolean("version", true);
                editor.putString("New", response.getJSONArray("Sheet1").getJSONObject(1).getString("ujarvis"));
                editor.commit();
            }
            
            // pname becomes true only when row 2 matches the package name exactly; Newp always
            // gets row 2.
            if(!(kotlin.jvm.internal.Intrinsics.areEqual(response.getJSONArray("Sheet1").getJSONObject(2).getString("ujarvis"), task.splash.getPackageName()))) {
                android.content.SharedPreferences.Editor editor = task.splash.getAppPreferences().edit();
                editor.putBoolean("pname", false);
                editor.putString("Newp", response.getJSONArray("Sheet1").getJSONObject(2).getString("ujarvis"));
                editor.commit();
            } else {
                android.content.SharedPreferences.Editor editor = task.splash.getAppPreferences().edit();
                editor.putBoolean("pname", true);
                editor.putString("Newp", response.getJSONArray("Sheet1").getJSONObject(2).getString("ujarvis"));
                editor.commit();
            }
            
            // Only reached when every lookup and the parse of row 1 succeeded.
            Intent i =  new Intent(task.splash, MainActivity.class);
            task.splash.startActivity(i);
            task.splash.finish();
            
        } catch (JSONException e) {

        } catch (NullPointerException e) {

        } catch (IllegalArgumentException e) {

        } catch (Exception e) {

        }
    }
}
