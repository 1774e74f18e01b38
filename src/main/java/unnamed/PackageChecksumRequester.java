package unnamed;

import android.content.pm.PackageManager;

import java.security.cert.CertificateEncodingException;
import java.util.List;

/**
 * Utility class for {@link PackageManager}.
 */
public final class PackageChecksumRequester {

    /**
     * Requests checksums for the given package.
     *
     * @param packageManager    an instance of the PackageManager
     * @param packageName       the package to request checksums for
     * @param includeSplits     whether split APKs are included
     * @param required          flags of the required checksum kinds
     * @param trustedInstallers list of trusted installer certificates
     * @param listener          to be called when checksums are ready
     */
    public static void requestChecksums(
            PackageManager packageManager,
            String packageName,
            boolean includeSplits,
            int required,
            List trustedInstallers,
            PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {

        // Dispatches on the hash of the state string until a terminal case is reached
        String state = "\u06e1\u06e5\u06e6\u06ec\u06dc\u06eb\u06db\u06d8\u06d6\u06e4\u06dc\u06d8\u06e4\u06d8\u06da\u06d9\u06e8\u06e5\u06e5\u06e8\u06d8\u06e6\u06e7\u06d6";
        // The loop ends only at the return case or when the request throws.
        while (true)
        {
            // Case labels are matched against the state string's hash XORed with both constants.
            // Editing any state string or constant changes which case runs.
            switch(state.hashCode() ^ 0x234 ^ 0xc133e576)
            {
                case -1917515155:
                    // The only case that makes the request. NameNotFoundException or
                    // CertificateEncodingException propagates out of the loop to the caller.
                    packageManager.requestChecksums(packageName, includeSplits, required, trustedInstallers, listener);
                    state = "\u06eb\u06d6\u06e5\u06e5\u06db\u06d6\u06e5\u06e4\u06e0\u06e4\u06e5\u06dc\u06e2\u06e7\u06db\u06d6\u06e2\u06e6\u06e1\u06e8\u06e0\u06d8\u06d9\u06d6\u06d8\u06da\u06d6\u06e0";
                    continue;
                case -1690612553:
                    state = "\u06e5\u06eb\u06d8\u06d7\u06e6\u06dc\u06e8\u06dc\u06d8\u06d8\u06e2\u06e7\u06d8\u06ec\u06db\u06e7\u06e6\u06e5\u06e6";
                    continue;
                case -1192534735:
                    state = "\u06ec\u06d8\u06df\u06e1\u06d6\u06e1\u06e6\u06da\u06db\u06d9\u06d7\u06dc\u06d8\u06d6\u06e8\u06e4\u06eb\u06d8\u06ec\u06ec\u06e5\u06d6\u06d8\u06e2\u06e6\u06e5\u06d8";
                    continue;
                case 414256837:
                    state = "\u06e6\u06dc\u06d8\u06e1\u06d7\u06eb\u06e7\u06e6\u06e0\u06e7\u06d6\u06d9\u06e5\u06e8\u06e6\u06d8\u06db\u06e1\u06e2";
                    continue;
                case 699016489:
                    state = "\u06df\u06eb\u06db\u06d6\u06d9\u06e5\u06d8\u06da\u06e7\u06e1\u06e1\u06d6\u06dc\u06e0\u06e2\u06eb\u06df\u06e8\u06d8";
                    continue;
                case 1416596974:
                    // Returning does not mean the checksums are ready; they arrive later through
                    // listener.
                    return;
                case 1516948242:
                    state = "\u06d9\u06e0\u06e8\u06d8\u06d9\u06db\u06e6\u06d8\u06e1\u06d7\u06d6\u06d8\u06df\u06dc\u06eb\u06e6\u06dc\u06d8\u06d9\u06da\u06d6\u06e1\u06da\u06ec";
                    continue;
                case 2006168316:
                    state = "\u06e4\u06db\u06df\u06e5\u06eb\u06d8\u06e2\u06ec\u06d8\u06d8\u06db\u06e4\u06d7\u06da\u06e1\u06db\u06e5\u06dc\u06e7\u06e4\u06e5\u06e5\u06d8\u06e0\u06e6\u06df";
                    continue;
                // An unlisted value leaves state unchanged and re-enters the switch.
                default:
                    continue;
            }
        }
    }
}
