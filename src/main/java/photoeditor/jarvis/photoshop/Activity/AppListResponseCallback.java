/*
 * Receives the Volley JSON response and keeps each entry of the Sheet1 array whose Package_Name
 * differs from this app's own package. It then hands the filtered array to a new AppListAdapter on
 * the activity's recyclerView.
 */
package photoeditor.jarvis.photoshop.Activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.jarvis.photoshop.adapter.AppListAdapter;

final class AppListResponseCallback implements Response.Listener<JSONObject> {

    private MainActivity activity;

    AppListResponseCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("Sheet1");
            JSONArray otherApps = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                // get returns an Object, so equals compares it with the package string. An entry
                // without Package_Name throws JSONException, which skips setting the adapter.
                if (!jsonArray.getJSONObject(i).get("Package_Name").equals(this.activity.getPackageName())) {
                    otherApps.put(jsonArray.get(i));
                }
            }
            this.activity.recyclerView.setAdapter(new AppListAdapter(otherApps));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
