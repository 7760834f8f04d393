package app.modeldownload;

import A1.i_2;

import Z8.c_2;
import Z8.f_2;
import Z8.k_2;
import Z8.l_2;

import android.content.Context;
import android.content.res.Resources;

import app.dispatch.j_2;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.mlkit.common.model.RemoteModel;

import java.util.HashMap;

/**
 * Fills ModelDownloadTask objects with request data for one model key and passes them to
 * resultHandler.
 */
public final class ModelDownloadManager {
  /**
   * Only model keys listed here get a dynamite version lookup; every other key reports -1.
   */
  private static final OptionalModuleMap optionalModules =
      OptionalModuleMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");

  private final String packageName;
  private final String appSignature;
  private final l_2 modelManager;
  private final ModelResultHandler resultHandler;
  private final String modelKey;
  private final j_2 languageTagTask;
  private final j_2 userAgentTask;
  private final int dynamiteVersion;
  private static LanguageList cachedLanguages;

  public ModelDownloadManager(Context context, l_2 modelManager, ModelResultHandler resultHandler, String modelKey) {
    new HashMap();
    new HashMap();
    this.packageName = context.getPackageName();
    this.appSignature = c_2.a(context);
    this.modelManager = modelManager;
    this.resultHandler = resultHandler;
    ModuleInitializer.initialize();
    this.modelKey = modelKey;
    // The language tag and user agent are computed up front through f_2.b().c; getLanguageTag and
    // buildRequest compute them directly whenever p() is false.
    this.languageTagTask = f_2.b().c(() -> {
        return com.google.android.gms.common.internal.k_2.a().b(ModelDownloadManager.this.modelKey);
    });
    this.userAgentTask = f_2.b().c(modelManager::h);
    OptionalModuleMap modules = optionalModules;
    // A value of -1 means modelKey has no entry in optionalModules.
    this.dynamiteVersion = modules.containsKey(modelKey) ? DynamiteModule.c(context, modules.get(modelKey)) : -1;
  }

  private final String getLanguageTag() {
    return this.languageTagTask.p() ? (String) this.languageTagTask.l() : com.google.android.gms.common.internal.k_2.a().b(this.modelKey);
  }

  public final void logEvent(ModelDownloadTask task, EventType type) {
    // The tag is read on the calling thread before execute, while logDownloadEvent reads it inside
    // the queued task.
    String languageTag = getLanguageTag();
    f_2.f().execute(() -> {
        task.setEventType(type);
        task.setRequest(buildRequest(task.getModelName(), languageTag));
        resultHandler.handle(task);
    });
  }

  /**
   * Records status FAILED, event DOWNLOAD_FAILED and flag false, with the model's own type and the
   * given error code.
   */
  public final void reportDownloadFailure(ModelDownloadTask task, RemoteModel model, boolean success, int errorCode) {
    ModelEventBuilder builder = ModelEvent.builder();
    builder.setFlag(false);
    builder.setModelType(model.getModelType());
    builder.setStatus(DownloadStatus.FAILED);
    builder.setEventType(DownloadEventType.DOWNLOAD_FAILED);
    builder.setErrorCode(errorCode);
    logDownloadEvent(task, model, builder.build());
  }

  /**
   * Unlike reportDownloadFailure, the type comes from the caller rather than model.getModelType(),
   * and no error code is set.
   */
  public final void reportModelEvent(ModelDownloadTask task, RemoteModel model, DownloadEventType eventType, boolean success, k_2 type, DownloadStatus status) {
    ModelEventBuilder builder = ModelEvent.builder();
    builder.setFlag(success);
    builder.setModelType(type);
    builder.setEventType(eventType);
    builder.setStatus(status);
    logDownloadEvent(task, model, builder.build());
  }

  /**
   * The event type is always MODEL_DOWNLOAD, and the request's model name comes from the event
   * rather than the task.
   */
  public final void logDownloadEvent(ModelDownloadTask task, RemoteModel model, ModelEvent event) {
    f_2.f().execute(() -> {
        task.setEventType(EventType.MODEL_DOWNLOAD);
        task.setRequest(buildRequest(event.getModelName(), getLanguageTag()));
        task.setEventData(EventFactory.create(model, modelManager, event));
        resultHandler.handle(task);
    });
  }

  /**
   * Synchronized so the list is built once per process and then reused; locale changes made after
   * the first call are never seen.
   */
  private static synchronized LanguageList resolveLanguages() {
    LanguageList languages = cachedLanguages;
    if (languages != null) {
      return languages;
    }
    // Uses the system-wide configuration, not the app's own resources.
    i_2 locales = A1.f_2.a(Resources.getSystem().getConfiguration());
    LanguageListBuilder builder = new LanguageListBuilder();
    // Locales are added in their configured order.
    for (int i = 0; i < locales.f(); i++) {
      builder.add(c_2.b(locales.c(i)));
    }
    LanguageList built = builder.build();
    cachedLanguages = built;
    return built;
  }

  private final ModelRequestBuilder buildRequest(String modelName, String languageTag) {
    ModelRequestBuilder builder = new ModelRequestBuilder();
    builder.setPackageName(this.packageName);
    builder.setAppSignature(this.appSignature);
    builder.setLanguages(resolveLanguages());
    builder.setEnabled(true);
    builder.setModelName(modelName);
    builder.setLanguageTag(languageTag);
    builder.setUserAgent(this.userAgentTask.p() ? (String) this.userAgentTask.l() : this.modelManager.h());
    builder.setPriority(10);
    builder.setDynamiteVersion(this.dynamiteVersion);
    return builder;
  }
}
