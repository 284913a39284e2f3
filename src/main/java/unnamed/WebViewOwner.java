package unnamed;

import android.webkit.WebView;

/**
 * Holds the WebView that every navigation is loaded into.
 */
public final class WebViewOwner {
    public WebView webView;
}
