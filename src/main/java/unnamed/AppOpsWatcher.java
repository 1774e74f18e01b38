package unnamed;

import android.app.AppOpsManager;

import java.util.concurrent.Executor;

/**
 * Utility class for {@link AppOpsManager}.
 */
public final class AppOpsWatcher {

    /**
     * Starts watching active state changes of the given app ops.
     *
     * @param appOpsManager this AppOpsManager
     * @param appOps        the app ops to watch
     * @param executor      executor to handle app ops change callbacks
     * @param watcher       callback to be invoked when an app op changes
     */
    public static void watchOpActive(
            AppOpsManager appOpsManager,
            String[] appOps,
            Executor executor,
            AppOpsManager.OnOpActiveChangedListener watcher) {

        // Dispatches on the hash of the state string until a terminal case is reached
        String state = "\u06e6\u06e4\u06e1\u06d8\u06da\u06e8\u06d9\u06df\u06e2\u06dc\u06e2\u06e1\u06e4\u06e7\u06e8\u06d7\u06e0\u06db\u06e5\u06eb\u06d7\u06d7\u06e4\u06e8\u06e5\u06e6\u06e1\u06e4";
        // The loop ends only at the return case or when the call throws.
        while (true)
        {
            // Case labels are matched against the state string's hash XORed with both constants.
            // Editing any state string or constant changes which case runs.
            switch(state.hashCode() ^ 0x322 ^ 0x82d1bfb)
            {
                case -1467432143:
                    // The only case that registers the watcher; its callbacks run on executor.
                    appOpsManager.startWatchingActive(appOps, executor, watcher);
                    state = "\u06e8\u06e8\u06e6\u06e4\u06d7\u06d6\u06e0\u06e0\u06e1\u06d8\u06d9\u06df\u06dc\u06d8\u06ec\u06e2\u06e6\u06df\u06da\u06e0\u06e8\u06e4\u06e7\u06d6\u06d8\u06e2\u06e7\u06d7\u06d6";
                    continue;
                case -1399483521:
                    // The only exit from the loop.
                    return;
                case -541983708:
                    state = "\u06e8\u06d7\u06d6\u06d8\u06df\u06d6\u06e5\u06d8\u06e5\u06e5\u06e8\u06d7\u06d8\u06eb\u06e0\u06e7\u06ec";
                    continue;
                case 510415716:
                    state = "\u06e2\u06ec\u06e8\u06d8\u06eb\u06da\u06e8\u06da\u06d6\u06e6\u06d8\u06e4\u06e0\u06d8\u06d8\u06da\u06e6\u06d8\u06e0\u06e0\u06d8\u06e8\u06dc\u06d8\u06df\u06d6\u06e4\u06db\u06e4\u06eb";
                    continue;
                case 1371658578:
                    state = "\u06df\u06eb\u06dc\u06d8\u06ec\u06e8\u06d6\u06e6\u06d8\u06dc\u06e2\u06ec\u06e6\u06d6\u06db\u06e8\u06d8\u06e6\u06e8\u06eb\u06eb\u06e6\u06ec\u06e6\u06e0\u06d8";
                    continue;
                case 1927480317:
                    state = "\u06da\u06da\u06e6\u06d8\u06da\u06e8\u06e2\u06e5\u06eb\u06d6\u06d8\u06e7\u06d6\u06e5\u06e7\u06e6\u06e2\u06d6\u06e2\u06e7\u06dc\u06e1\u06d6\u06d8";
                    continue;
                // An unlisted value leaves state unchanged and re-enters the switch.
                default:
                    continue;
            }
        }
    }
}
