package unnamed;

import android.location.GnssStatus;

/** A utility class to extract the gnss carrier frequency method reference. */
public final class GnssCarrierFrequencyHelper {

  /**
   * The index is passed straight through, so any range check is left to GnssStatus.
   */
  public static float getCarrierFrequencyHz(GnssStatus status, int index) {
    return status.getCarrierFrequencyHz(index);
  }
}
