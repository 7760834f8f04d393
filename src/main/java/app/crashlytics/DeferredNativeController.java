/*
 * Forwards native crash session calls to a NativeSessionController that arrives later through a
 * Firebase Deferred, and behaves as an absent component until then. The constructor registers a
 * callback that stores the resolved component in an AtomicReference. The query methods read that
 * reference and answer false, or a provider whose getters return null, while it is empty.
 * openSession instead queues its work on the Deferred itself.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.inject.Deferred;

public final class DeferredNativeController implements NativeSessionController {
  /**
   * Shared fallback whose every getter returns null; it is handed out while no native component
   * has been set.
   */
  private static final SessionFileProvider noOpFiles = new NoOpSessionFiles();
  private final AtomicReference<NativeSessionController> nativeComponent = new AtomicReference<>(null);
  private final Deferred<NativeSessionController> nativeComponentProvider;

  private static final class NoOpSessionFiles implements SessionFileProvider {
    @Override
    public File getCrashFile() {
      return null;
    }

    @Override
    public CrashlyticsReport.ApplicationExitInfo getExitInfo() {
      return null;
    }

    @Override
    public File getSessionFile() {
      return null;
    }

    @Override
    public File getNativeFile() {
      return null;
    }

    @Override
    public File getEventsFile() {
      return null;
    }

    @Override
    public File getRetryFile() {
      return null;
    }

    @Override
    public File getMetadataFile() {
      return null;
    }
  }

  public DeferredNativeController(Deferred<NativeSessionController> provider) {
    this.nativeComponentProvider = provider;
    DeferredNativeController controller = this;
    provider.whenAvailable(componentProvider -> {
        CrashlyticsLogger.getLogger().debug("Crashlytics native component now available.");
        // The component is published through the AtomicReference, which the query methods read
        // without locking.
        controller.nativeComponent.set(componentProvider.get());
    });
  }

  @Override
  public SessionFileProvider getSessionFiles(String sessionId) {
    NativeSessionController component = this.nativeComponent.get();
    return component == null ? noOpFiles : component.getSessionFiles(sessionId);
  }

  @Override
  public boolean isAvailable() {
    NativeSessionController component = this.nativeComponent.get();
    return component != null && component.isAvailable();
  }

  @Override
  public void openSession(String sessionId, String sessionDirectory, long timestamp, StaticSessionData staticSessionData) {
    CrashlyticsLogger.getLogger().verbose("Deferring native open session: " + sessionId);
    // Registering on the Deferred instead of reading nativeComponent means a session opened before
    // the component exists is still opened once it is provided.
    this.nativeComponentProvider.whenAvailable(componentProvider -> componentProvider.get().openSession(sessionId, sessionDirectory, timestamp, staticSessionData));
  }

  @Override
  public boolean hasCrashData(String sessionId) {
    NativeSessionController component = this.nativeComponent.get();
    return component != null && component.hasCrashData(sessionId);
  }
}
