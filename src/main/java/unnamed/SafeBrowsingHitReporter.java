package unnamed;

import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A utility class to extract the safe browsing hit method reference. */
public final class SafeBrowsingHitReporter {

  /**
   * Passes the threat type and callback through unchanged, so the client decides how to answer the
   * hit.
   */
  public static void reportSafeBrowsingHit(
      WebViewClient client,
      WebView view,
      WebResourceRequest request,
      int threatType,
      SafeBrowsingResponse callback) {
    client.onSafeBrowsingHit(view, request, threatType, callback);
  }
}
