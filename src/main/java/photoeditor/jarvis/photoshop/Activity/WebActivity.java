/*
 * Shows the page at BitmapHolder.policyUrl in a WebView with JavaScript on, leaving link handling
 * and load errors to PolicyWebViewClient.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

public class WebActivity extends android.support.v7.app.AppCompatActivity {

    private WebView webView;

    @Override
    public void onBackPressed() {
        // Back closes the screen at once; it doesn't step back through pages visited inside the
        // WebView.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);

        /*
        * Define settings for the WebView
        * */
        WebSettings webSettings = webView.getSettings();

        /*
        * Setting JavaScriptEnabled
        * */
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user tap.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //Customized Webview
        webView.setWebViewClient(new PolicyWebViewClient(this));

        /*
        * Loading the URL url in the WebView
        * */
        webView.loadUrl(BitmapHolder.policyUrl);
    }
}
