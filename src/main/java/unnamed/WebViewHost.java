/*
 * Keeps a fixed reference to its WebView owner, set at construction.
 */
package unnamed;

public final class WebViewHost {
    public final WebViewOwner owner;

    public WebViewHost(WebViewOwner owner) {
        this.owner = owner;
    }
}
