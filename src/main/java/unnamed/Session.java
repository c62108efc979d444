package unnamed;

import android.webkit.WebView;

/** An open page of the browser: its WebView, kept in ActiveSessions until removed. */
public class Session implements Destroyable {
    public final WebView webView;

    public Session(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void destroy() {
        // The WebView cannot be used after this, so the session must not be shown again.
        webView.destroy();
    }
}
