/*
 * Runs with a Splash activity and first checks for an active network. When there is one, it sends
 * a Volley GET for a JSON object at AppConfig.baseUrl plus a fixed suffix. Responses go to
 * VersionCheckCallback, built with this task and 2, and failures go to NetworkErrorCallback. With
 * no connection, or if building or queuing the request throws, only a short toast appears.
 */
package photoeditor.jarvis.photoshop

import android.widget.Toast
import android.content.Context
import android.net.ConnectivityManager
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

class NetworkCheckTask(@JvmField val splash: Splash): Runnable {


    override fun run() {
        val manager = splash.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        // isConnectedOrConnecting also accepts a link that is still being set up.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            try {
                val url: String = AppConfig.baseUrl + "1hPPOEpvyCrWmjMhDsWnxFK4h-kLUAFjmYmrPfin3CPs"
                val request = JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    VersionCheckCallback(this, 2), NetworkErrorCallback(this)
                )
                // Each run builds a new request queue tied to the splash activity.
                Volley.newRequestQueue(splash).add(request)
        }catch (e: NullPointerException){
                Toast.makeText(splash,"Exception check yout network", Toast.LENGTH_SHORT).show()
            }catch (e: IllegalArgumentException){
                Toast.makeText(splash,"Exception check yout network", Toast.LENGTH_SHORT).show()
            }catch (e:Exception){
                Toast.makeText(splash,"Exception check yout network", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(splash,"Check Your Network ", Toast.LENGTH_SHORT).show()
        }
    }


}
