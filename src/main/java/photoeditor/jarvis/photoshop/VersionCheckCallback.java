package photoeditor.jarvis.photoshop;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.jarvis.photoshop.Activity.MainActivity;

/**
 * Reads rows 0 to 2 of "Sheet1", each field "ujarvis", and stores the results in preferences
 * before opening MainActivity.
 */
final class VersionCheckCallback implements com.android.volley.Response.Listener<JSONObject> {
    private NetworkCheckTask activity;
    private int currentVersion;
	
    VersionCheckCallback(NetworkCheckTask activity, int version){
        this.activity = activity;
        this.currentVersion = 2;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try{
            // The result of Intrinsics.areEqual on row 0 and "1" sets the "ads" flag.
            if(kotlin.jvm.internal.Intrinsics.areEqual(response.getJSONArray("Sheet1").getJSONObject(0).getString("ujarvis"), "1")) {
                android.content.SharedPreferences.Editor editor = activity.splash.getAppPreferences().edit();
                editor.putBoolean("ads", true);
                editor.commit();
            } else {
                android.content.SharedPreferences.Editor editor1 = activity.splash.getAppPreferences().edit();
                editor1.putBoolean("ads", false);
                editor1.commit();
            }
            
            // "version" is false when row 1 is a higher number than the current version; "New"
            // always gets row 1.
            if(Integer.parseInt(response.getJSONArray("Sheet1").getJSONObject(1).getString("ujarvis")) > currentVersion) {
                android.content.SharedPreferences.Editor editor2 = activity.splash.getAppPreferences().edit();
                editor2.putBoolean("version", false);
                editor2.putString("New", response.getJSONArray("Sheet1").getJSONObject(1).getString("ujarvis"));
                editor2.commit();
            } else {
                android.content.SharedPreferences.Editor editor3 = activity.splash.getAppPreferences().edit();
                editor3.putBoolean("version", true);
                editor3.putString("New", response.getJSONArray("Sheet1").getJSONObject(1).getString("ujarvis"));
                editor3.commit();
            }
            
            // "pname" records how row 2 compares with this package name; "Newp" always gets row 2.
            if(!(kotlin.jvm.internal.Intrinsics.areEqual(response.getJSONArray("Sheet1").getJSONObject(2).getString("ujarvis"), activity.splash.getPackageName()))) {
                android.content.SharedPreferences.Editor editor4 = activity.splash.getAppPreferences().edit();
                editor4.putBoolean("pname", false);
                editor4.putString("Newp", response.getJSONArray("Sheet1").getJSONObject(2).getString("ujarvis"));
                editor4.commit();
            } else {
                android.content.SharedPreferences.Editor editor5 = activity.splash.getAppPreferences().edit();
                editor5.putBoolean("pname", true);
                editor5.putString("Newp", response.getJSONArray("Sheet1").getJSONObject(2).getString("ujarvis"));
                editor5.commit();
            }
            
            // Runs only after every read succeeded; any exception leaves the splash open, with
            // earlier flags already committed.
            Intent i =  new Intent(activity.splash, MainActivity.class);
            activity.splash.startActivity(i);
            activity.splash.finish();
            
        } catch (JSONException e) {

        } catch (NullPointerException e) {

        } catch (IllegalArgumentException e) {

        } catch (Exception e) {

        }
    }
}
