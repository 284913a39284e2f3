/*
 * Sends every link navigation into the host owner's WebView by loading its URL there, and returns
 * true to mark the request as handled.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NavigationWebViewClient extends WebViewClient {
    public final WebViewHost host;

    public NavigationWebViewClient(WebViewHost host) {
        super();
        this.host = host;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest resourceRequest) {
        this.host.owner.webView.loadUrl(resourceRequest.getUrl().toString());
        return true;
    }
}
