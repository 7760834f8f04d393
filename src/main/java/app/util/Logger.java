/*
 * Filters Android log output by one static minimum priority, using the platform's Log priority
 * numbers from 2 for verbose up to 6 for error. Debug, info and verbose calls go to
 * android.util.Log, and the level is shared by every caller in the process.
 */
package app.util;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

public class Logger {
   /**
    * The default of 5 lets only warn and error through; debug, info, verbose and log calls are
    * dropped.
    */
   private static int level = 5;

   public static void debug(String tag, String message) {
      if(isLoggable(3)) {
         Log.d(tag, message);
      }

   }

   public static void debug(String tag, String message, Throwable throwable) {
      if(isLoggable(3)) {
         Log.d(tag, message, throwable);
      }

   }

   /**
    * Error and warn messages go through SentryLogcatAdapter, not android.util.Log.
    */
   public static void error(String tag, String message) {
      if(isLoggable(6)) {
         SentryLogcatAdapter.e(tag, message);
      }

   }

   public static void error(String tag, String message, Throwable throwable) {
      if(isLoggable(6)) {
         SentryLogcatAdapter.e(tag, message, throwable);
      }

   }

   public static void info(String tag, String message) {
      if(isLoggable(4)) {
         Log.i(tag, message);
      }

   }

   public static void info(String tag, String message, Throwable throwable) {
      if(isLoggable(4)) {
         Log.i(tag, message, throwable);
      }

   }

   /**
    * Takes effect at once for all later calls, because each logging method reads level every time.
    */
   public static void setLevel(int newLevel) {
      level = newLevel;
   }

   private static boolean isLoggable(int priority) {
      boolean loggable;
      // A call passes when its priority is at or above level. For example, after setLevel(3),
      // verbose (2) is dropped while debug (3) and higher are written.
      if(level <= priority) {
         loggable = true;
      } else {
         loggable = false;
      }

      return loggable;
   }

   public static void verbose(String tag, String message) {
      if(isLoggable(2)) {
         Log.v(tag, message);
      }

   }

   public static void verbose(String tag, String message, Throwable throwable) {
      if(isLoggable(2)) {
         Log.v(tag, message, throwable);
      }

   }

   public static void warn(String tag, String message) {
      if(isLoggable(5)) {
         SentryLogcatAdapter.w(tag, message);
      }

   }

   /**
    * The plain form the callers use: logged at debug priority.
    */
   public static void log(String tag, String message) {
      debug(tag, message);
   }
}
