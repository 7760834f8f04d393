/*
 * Gates Android log output for one tag behind a minimum priority. It uses the platform priority
 * numbers 2 (verbose) through 6 (error). Each one-argument method forwards to its two-argument
 * form with a null throwable, and that form checks isLoggable before writing. A shared instance
 * tagged "FirebaseCrashlytics" is reached through getLogger.
 */
package app.crashlytics;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

public class CrashlyticsLogger {
  static final CrashlyticsLogger logger = new CrashlyticsLogger("FirebaseCrashlytics");
  private final String tag;
  private int level;

  public CrashlyticsLogger(String tag) {
    this.tag = tag;
    // The threshold starts at 4, the info priority, and nothing in this class changes it
    // afterwards.
    this.level = 4;
  }

  private boolean isLoggable(int level) {
    // A message passes if its priority reaches the threshold, or if the platform has the tag
    // enabled at that priority. For example, with threshold 4 a debug message (3) is written only
    // when Log.isLoggable(tag, 3) is true.
    return this.level <= level || Log.isLoggable(this.tag, level);
  }

  public static CrashlyticsLogger getLogger() {
    return logger;
  }

  public void debug(String message) {
    debug(message, null);
  }

  public void debug(String message, Throwable throwable) {
    if (isLoggable(3)) {
      Log.d(this.tag, message, throwable);
    }
  }

  public void error(String message) {
    error(message, null);
  }

  public void error(String message, Throwable throwable) {
    // Error and warning go through SentryLogcatAdapter rather than Log.
    if (isLoggable(6)) {
      SentryLogcatAdapter.e(this.tag, message, throwable);
    }
  }

  public void info(String message) {
    info(message, null);
  }

  public void info(String message, Throwable throwable) {
    if (isLoggable(4)) {
      Log.i(this.tag, message, throwable);
    }
  }

  public void verbose(String message) {
    verbose(message, null);
  }

  public void verbose(String message, Throwable throwable) {
    if (isLoggable(2)) {
      Log.v(this.tag, message, throwable);
    }
  }

  public void warning(String message) {
    warning(message, null);
  }

  public void warning(String message, Throwable throwable) {
    if (isLoggable(5)) {
      SentryLogcatAdapter.w(this.tag, message, throwable);
    }
  }
}
