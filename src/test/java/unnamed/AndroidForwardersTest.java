/*
 * Checks small static helpers that each forward to one Android framework call, by setting through
 * the helper and reading back through the framework, or the reverse. The calls covered are
 * notification channel groups and channels, WindowInsets.Builder, WebViewClient URL dispatch and
 * the MotionSceneKeys lookup. The framework objects are real, so these tests need a Robolectric
 * SDK level that has NotificationChannel conversations and WindowInsets.Builder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.graphics.Insets;
import android.net.Uri;
import android.view.WindowInsets;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AndroidForwardersTest {

    @Test
    public void notificationChannelAndGroupHelpers() {
        NotificationChannelGroup group = new NotificationChannelGroup("g", "Group");
        // The setter and getter helpers are checked as a pair: a description set through one must
        // come back unchanged through the other.
        ChannelGroupDescriptionSetter.setDescription(group, "Notes");
        assertEquals("Notes", ChannelGroupDescriptionGetter.getDescription(group));
        // A group that was never blocked is expected to report false.
        assertFalse(ChannelGroupBlockedHelper.isBlocked(group));

        NotificationChannel channel = new NotificationChannel("c", "Chat", NotificationManager.IMPORTANCE_DEFAULT);
        // The helper takes the parent channel id before the conversation id; the framework getters
        // confirm the arguments reach the right fields.
        NotificationChannelHelper.setConversationId(channel, "parent", "conversation");
        assertEquals("parent", channel.getParentChannelId());
        assertEquals("conversation", channel.getConversationId());
    }

    @Test
    public void windowInsetsSetHelper() {
        Insets insets = Insets.of(1, 2, 3, 4);
        // withInsets must return a builder that build() can be chained on. The status-bar insets
        // 1, 2, 3, 4 must come back equal by value from the built WindowInsets.
        WindowInsets built = WindowInsetsSetHelper.withInsets(new WindowInsets.Builder(), WindowInsets.Type.statusBars(), insets).build();
        assertEquals(insets, built.getInsets(WindowInsets.Type.statusBars()));
    }

    @Test
    public void webViewUrlLoadingHelperReturnsTheClientsAnswer() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Only getUrl is used by the client below; the other methods return fixed values so that
        // the interface is complete.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.org"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        WebViewClient blocking = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest r) {
                // Returns true only for the host example.org, which this request's URL has.
                return r.getUrl().getHost().equals("example.org");
            }
        };
        assertTrue(WebViewUrlLoadingHelper.dispatchShouldOverrideUrlLoading(blocking, view, request));
        // A plain WebViewClient declines to override loading, so the helper must pass that false
        // through rather than supplying its own answer.
        assertFalse(WebViewUrlLoadingHelper.dispatchShouldOverrideUrlLoading(new WebViewClient(), view, request));
    }

    @Test
    public void motionSceneKeys() {
        // The test expects the two names to map to ids 600 and 601 and any other name to give -1.
        // getType gives 2 for 600, 1 for 601 and -1 for an id outside the table.
        assertEquals(600, MotionSceneKeys.getId("defaultDuration"));
        assertEquals(601, MotionSceneKeys.getId("layoutDuringTransition"));
        assertEquals(-1, MotionSceneKeys.getId("other"));
        assertEquals(2, MotionSceneKeys.getType(600));
        assertEquals(1, MotionSceneKeys.getType(601));
        assertEquals(-1, MotionSceneKeys.getType(5));
    }
}
