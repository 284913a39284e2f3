/*
 * Checks that NavigationWebViewClient handles a main-frame navigation itself:
 * shouldOverrideUrlLoading returns true and loads the request URL into the WebView held by the
 * owner behind the WebViewHost.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationWebViewClientTest {
    @Test
    public void loadsIntoOwnerWebView() {
        WebViewOwner owner = new WebViewOwner();
        owner.webView = new WebView(RuntimeEnvironment.getApplication());
        // Only getUrl matters to the assertions; the other methods describe a plain user-initiated
        // GET with no headers.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/a"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        assertTrue(new NavigationWebViewClient(new WebViewHost(owner)).shouldOverrideUrlLoading(owner.webView, request));
        assertEquals("https://example.com/a", shadowOf(owner.webView).getLastLoadedUrl());
    }
}
