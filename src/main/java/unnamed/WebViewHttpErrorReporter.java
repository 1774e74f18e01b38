package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A utility class to extract the web view http error method reference. */
public final class WebViewHttpErrorReporter {

  /**
   * Delegates to the client so its own onReceivedHttpError handling runs with the same request and
   * response.
   */
  public static void reportHttpError(
      WebViewClient client,
      WebView view,
      WebResourceRequest request,
      WebResourceResponse response) {
    client.onReceivedHttpError(view, request, response);
  }
}
