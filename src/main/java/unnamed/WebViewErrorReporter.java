package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A utility class to extract the web view error method reference. */
public final class WebViewErrorReporter {

  /**
   * Forwards the call to the given client unchanged; a null client throws a NullPointerException
   * here.
   */
  public static void reportReceivedError(
      WebViewClient client,
      WebView view,
      WebResourceRequest request,
      WebResourceError error) {
    client.onReceivedError(view, request, error);
  }
}
