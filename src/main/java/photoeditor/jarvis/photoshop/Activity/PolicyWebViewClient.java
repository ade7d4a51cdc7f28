package photoeditor.jarvis.photoshop.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class PolicyWebViewClient extends WebViewClient {

    private WebActivity activity;

    PolicyWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean status = false;

        // http and https links load inside the WebView because false is returned. Any other
        // scheme, such as mailto:, goes to an outside app through ACTION_VIEW; with no app for it,
        // the link does nothing.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            status = false;
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            status = true;
        }
        return status;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Load errors appear only as a short toast with the WebView's description.
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }
}
