package photoeditor.jarvis.photoshop

import android.a.b.b
import android.content.Context
import android.net.ConnectivityManager
import com.android.a.a.k

/**
 * Runs the connectivity check and, only when a network is up, sends the request with
 * VersionCheckCallback and NetworkErrorCallback.
 */
class NetworkCheckTask( val splash: Splash): Runnable {


    override fun run() {
        var Manage: ConnectivityManager? = null
        Manage = splash.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = Manage.activeNetworkInfo
        // A network that is only connecting still counts, so the request may be sent before the
        // link is usable.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            try {
                // The id is appended to AppConfig.baseUrl as is, with no separator added.
                val url: String = AppConfig.baseUrl + "1hPPOEpvyCrWmjMhDsWnxFK4h-kLUAFjmYmrPfin3CPs"
                val stringRequest = k(
                    0,
                    url,
                    null,
                    VersionCheckCallback(this, 2), NetworkErrorCallback(this)
                )
                b.b(splash).a(stringRequest)
        }catch (e: NullPointerException){
                b.a(splash,"Exception check yout network")
            }catch (e: IllegalArgumentException){
                b.a(splash,"Exception check yout network")
            }catch (e:Exception){
                b.a(splash,"Exception check yout network")
            }
        } else {
            b.a(splash,"Check Your Network ")
        }
    }


}
