package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A utility class to extract the web view page commit method reference. */
public final class WebViewPageCommitHelper {

  /**
   * Delegates to the client, so any override of onPageCommitVisible runs.
   */
  public static void dispatchPageCommitVisible(
      WebViewClient client, WebView view, String url) {
    client.onPageCommitVisible(view, url);
  }
}
