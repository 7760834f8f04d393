/*
 * Per-session file locations for crash, session, native, events, retry and metadata data, plus the
 * recorded application exit info.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public interface SessionFileProvider {
  File getCrashFile();

  CrashlyticsReport.ApplicationExitInfo getExitInfo();

  File getSessionFile();

  File getNativeFile();

  File getEventsFile();

  File getRetryFile();

  File getMetadataFile();
}
