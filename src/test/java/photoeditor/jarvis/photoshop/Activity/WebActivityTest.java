/*
 * Robolectric tests of WebActivity. The WebView loads BitmapHolder.policyUrl with JavaScript on,
 * and back finishes the screen. Its WebViewClient keeps https links in the view, hands a mailto
 * link to an ACTION_VIEW intent, and shows load errors as toasts.
 */
package photoeditor.jarvis.photoshop.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly built activity and
     * view.
     */
    WebActivity web = Robolectric.buildActivity(WebActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)).setup().get();
    WebView view = web.findViewById(R.id.wvPrivacyPolicy);

    @Test
    public void loadsPolicyPageWithJavaScript() {
        assertEquals(BitmapHolder.policyUrl, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webLinksStayOtherSchemesGoOutAndErrorsToast() {
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returning false lets the WebView load the link itself, so no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://a.b/c"));
        assertNull(shadowOf(web).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:a@b.c"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:a@b.c", out.getDataString());
        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // client still returns true, so it copes with that failure.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:a@b.c"));
        // The toast shows the error's description text.
        client.onReceivedError(view, -2, "net down", "https://a.b/c");
        assertEquals("net down", ShadowToast.getTextOfLatestToast());
    }
}
