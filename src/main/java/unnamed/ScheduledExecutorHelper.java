/*
 * Static wrappers hand a task and its timing to a Guava ListeningScheduledExecutorService and
 * return the future typed only as a plain ScheduledFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A utility class to extract the scheduled executor method reference. */
public final class ScheduledExecutorHelper {

  public static ScheduledFuture scheduleRunnable(
      ListeningScheduledExecutorService executorService, Runnable command, long delay, TimeUnit unit) {
    return executorService.schedule(command, delay, unit);
  }

  public static ScheduledFuture scheduleCallable(
      ListeningScheduledExecutorService executorService, Callable callable, long delay, TimeUnit unit) {
    return executorService.schedule(callable, delay, unit);
  }

  /**
   * Starts are spaced from one start to the next: initialDelay 1 and period 5 seconds give starts
   * at 1, 6, 11.
   */
  public static ScheduledFuture scheduleAtFixedRate(
      ListeningScheduledExecutorService executorService, Runnable command, long initialDelay, long period, TimeUnit unit) {
    return executorService.scheduleAtFixedRate(command, initialDelay, period, unit);
  }

  /**
   * The gap runs from the end of one run to the next start: initialDelay 1, delay 5 seconds and
   * 2-second runs give starts at 1, 8, 15.
   */
  public static ScheduledFuture scheduleWithFixedDelay(
      ListeningScheduledExecutorService executorService, Runnable command, long initialDelay, long delay, TimeUnit unit) {
    return executorService.scheduleWithFixedDelay(command, initialDelay, delay, unit);
  }
}
