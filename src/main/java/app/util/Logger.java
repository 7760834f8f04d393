package app.util;

import android.util.Log;

import io.sentry.android.core.D0_2;

public class Logger {
   /**
    * Priorities follow android.util.Log, from 2 for verbose up to 6 for error. The default of 5
    * lets only warn and error through.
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
    * Error and warn messages go through D0_2, not android.util.Log.
    */
   public static void error(String tag, String message) {
      if(isLoggable(6)) {
         D0_2.d(tag, message);
      }

   }

   public static void error(String tag, String message, Throwable throwable) {
      if(isLoggable(6)) {
         D0_2.e(tag, message, throwable);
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

   public static void setLevel(int newLevel) {
      level = newLevel;
   }

   /**
    * A message passes when its priority is at least the level; setLevel(7) silences every method
    * here.
    */
   private static boolean isLoggable(int priority) {
      boolean loggable;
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
         D0_2.f(tag, message);
      }

   }
}
