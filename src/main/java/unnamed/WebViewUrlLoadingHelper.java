package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A utility class to extract the web view url loading method reference. */
public final class WebViewUrlLoadingHelper {

  /**
   * The client's boolean is returned unchanged, so its decision about loading the request stands.
   */
  public static boolean dispatchShouldOverrideUrlLoading(
      WebViewClient client, WebView view, WebResourceRequest request) {
    return client.shouldOverrideUrlLoading(view, request);
  }
}
