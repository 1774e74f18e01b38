package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

/**
 * Helper class for checking whether audio is offloaded.
 * <p>
 * Calls {@link AudioManager#isOffloadedPlaybackSupported(AudioFormat,
 * AudioAttributes)} to check whether offload is supported.
 */
public final class AudioOffloadChecker {

    /**
     * Public, but the static method needs no instance.
     */
    public AudioOffloadChecker() {
    }

    /**
     * Checks if audio offloading is supported or not.
     *
     * @param audioFormat      The audio format to be used.
     * @param audioAttributes  The audio attributes to be used.
     * @return true if the given audio format and attributes is supported.
     */
    public static boolean isOffloadSupported(
            AudioFormat audioFormat, AudioAttributes audioAttributes) {

        // Dispatches on the hash of the state string until a terminal case is reached
        String Unnamed = "\u06da\u06e0\u06e5\u06e6\u06dc\u06ec\u06e7\u06d7\u06d6\u06eb\u06ec\u06d6\u06d8\u06e7\u06d8\u06e8\u06e0\u06da\u06e5\u06e0\u06e4\u06e2";
        while (true)
        {
            // Case labels are matched against the string's hash XORed with both constants. Editing
            // any state string or constant changes which case runs.
            switch(Unnamed.hashCode() ^ 0x1ec ^ 0x27b4740a)
            {
                case -788888761:
                    // The only exit; it returns whatever AudioManager reports for this format and
                    // attribute pair.
                    return AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes);
                case -538660512:
                    Unnamed = "\u06d7\u06e2\u06d9\u06d8\u06d9\u06d8\u06d8\u06eb\u06d7\u06e8\u06e0\u06e8\u06d8\u06df\u06e5\u06ec\u06d9\u06e4\u06e0\u06db\u06e5\u06dc\u06eb\u06e5\u06db";
                    continue;
                case 763162206:
                    Unnamed = "\u06e5\u06e7\u06e2\u06e7\u06da\u06d6\u06d8\u06e8\u06dc\u06e0\u06d9\u06eb\u06e1\u06df\u06e0\u06df";
                    continue;
                default:
                    // An unlisted value leaves the string unchanged and re-enters the switch.
                    continue;
            }
        }
    }
}
