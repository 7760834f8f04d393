/*
 * Operations on native crash sessions keyed by session id: file lookup, availability, opening a
 * session with its static data, and crash-data checks.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface NativeSessionController {
  SessionFileProvider getSessionFiles(String sessionId);

  boolean isAvailable();

  void openSession(String sessionId, String sessionDirectory, long timestamp, StaticSessionData staticSessionData);

  boolean hasCrashData(String sessionId);
}
