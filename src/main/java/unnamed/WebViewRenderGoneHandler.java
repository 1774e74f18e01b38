package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Utility class for handling the loss of the render process of a {@link WebView}.
 */
public final class WebViewRenderGoneHandler {

  /**
   * Forwards the render process gone event to the given {@link WebViewClient}.
   *
   * @param webViewClient the {@link WebViewClient} to notify
   * @param view the {@link WebView} whose render process is gone
   * @param renderProcessGoneDetail details about the lost render process
   * @return the result of {@link WebViewClient#onRenderProcessGone}
   */
  public static boolean handleRenderProcessGone(
          WebViewClient webViewClient,
          WebView view,
          RenderProcessGoneDetail renderProcessGoneDetail) {

    // Dispatches on the hash of the state string until a terminal case is reached
    String state = "\u06e6\u06e8\u06e8\u06d8\u06dc\u06dc\u06e8\u06d8\u06e6\u06e6\u06e6\u06e2\u06db\u06d9\u06e4\u06d6\u06db\u06ec\u06da\u06e1\u06d8\u06da\u06e5\u06e1";
    while (true) {
      // Case labels are matched against the state string's hash XORed with both constants. Editing
      // any state string or constant changes which case runs.
      switch (state.hashCode() ^ 0x1be ^ 0xf6537ca0) {
        case -832438506:
          state = "\u06e1\u06d9\u06dc\u06d8\u06e8\u06e8\u06e1\u06d8\u06e4\u06e7\u06d6\u06d8\u06e4\u06db\u06df\u06da\u06da\u06d6";
          continue;
        case -708694541:
          // The only exit; the client's result is passed back unchanged. False tells the system
          // the renderer loss was not handled, which ends the app process.
          return webViewClient.onRenderProcessGone(view, renderProcessGoneDetail);
        case 849910752:
          state = "\u06d6\u06db\u06da\u06eb\u06eb\u06df\u06d6\u06da\u06d9\u06d7\u06db\u06df\u06d9\u06eb\u06eb\u06eb\u06e2\u06e6\u06df\u06d7\u06e8\u06d8\u06e0\u06e7\u06e4\u06e2\u06eb\u06e5";
          continue;
        case 2060561178:
          state = "\u06db\u06d9\u06d6\u06e0\u06e5\u06e8\u06d8\u06da\u06d9\u06d9\u06e2\u06dc\u06db\u06d7\u06d6\u06db";
          continue;
        default:
          // An unlisted value leaves state unchanged and re-enters the switch.
          continue;
      }
    }
  }
}
