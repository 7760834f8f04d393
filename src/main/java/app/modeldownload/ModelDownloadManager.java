/*
 * Builds and dispatches ML Kit model-download log events for one model key. The constructor
 * captures the package name, the app version, a Dynamite module version and two values scheduled
 * on MLTaskExecutor. logEvent and the report methods then run on the worker executor: they fill in
 * the task's event type and a request from buildRequest, then pass the task to the
 * ModelResultHandler. buildRequest uses a locale list that is cached once and shared by all
 * instances.
 */
package app.modeldownload;

import androidx.core.os.LocaleListCompat;

import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.mlkit.common.model.RemoteModel;

import java.util.HashMap;

public final class ModelDownloadManager {
  /**
   * Only modelKey values present in this map get a Dynamite remote version; every other key
   * records -1.
   */
  private static final OptionalModuleMap optionalModules =
      OptionalModuleMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");

  private final String packageName;
  private final String appSignature;
  private final SharedPrefManager modelManager;
  private final ModelResultHandler resultHandler;
  private final String modelKey;
  private final Task languageTagTask;
  private final Task userAgentTask;
  private final int dynamiteVersion;
  /**
   * Filled on the first resolveLanguages call and then reused by every instance; access is guarded
   * by that method's class lock.
   */
  private static LanguageList cachedLanguages;

  public ModelDownloadManager(Context context, SharedPrefManager modelManager, ModelResultHandler resultHandler, String modelKey) {
    new HashMap();
    new HashMap();
    this.packageName = context.getPackageName();
    this.appSignature = CommonUtils.getAppVersion(context);
    this.modelManager = modelManager;
    this.resultHandler = resultHandler;
    ModuleInitializer.initialize();
    this.modelKey = modelKey;
    // The language tag and user agent are computed up front through MLTaskExecutor.getInstance().scheduleCallable; getLanguageTag and
    // buildRequest compute them directly whenever isSuccessful() is false.
    this.languageTagTask = MLTaskExecutor.getInstance().scheduleCallable(() -> {
        // This task holds the LibraryVersion string for modelKey, which getLanguageTag and
        // buildRequest then pass on as the language tag.
        return com.google.android.gms.common.internal.LibraryVersion.getInstance().getVersion(ModelDownloadManager.this.modelKey);
    });
    this.userAgentTask = MLTaskExecutor.getInstance().scheduleCallable(modelManager::getMlSdkInstanceId);
    OptionalModuleMap modules = optionalModules;
    // For example, with modelKey "optional-module-barcode" this asks DynamiteModule for the remote
    // version of the module name that get returns; any other key stores -1.
    this.dynamiteVersion = modules.containsKey(modelKey) ? DynamiteModule.getRemoteVersion(context, modules.get(modelKey)) : -1;
  }

  private final String getLanguageTag() {
    // Never waits on the scheduled task: if the task is still pending or has failed, the version
    // is simply looked up again on the calling thread.
    return this.languageTagTask.isSuccessful() ? (String) this.languageTagTask.getResult() : com.google.android.gms.common.internal.LibraryVersion.getInstance().getVersion(this.modelKey);
  }

  public final void logEvent(ModelDownloadTask task, EventType type) {
    // The tag is read on the calling thread, while the request is built and the task is handed on
    // later, on the worker executor.
    String languageTag = getLanguageTag();
    MLTaskExecutor.workerThreadExecutor().execute(() -> {
        task.setEventType(type);
        task.setRequest(buildRequest(task.getModelName(), languageTag));
        resultHandler.handle(task);
    });
  }

  /**
   * Records a failed download with the flag set to false, status FAILED, event DOWNLOAD_FAILED and
   * the given error code.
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

  public final void reportModelEvent(ModelDownloadTask task, RemoteModel model, DownloadEventType eventType, boolean success, ModelType type, DownloadStatus status) {
    ModelEventBuilder builder = ModelEvent.builder();
    builder.setFlag(success);
    builder.setModelType(type);
    builder.setEventType(eventType);
    builder.setStatus(status);
    logDownloadEvent(task, model, builder.build());
  }

  /**
   * Unlike logEvent, the model name comes from the event and the language tag is read on the
   * worker thread. EventFactory adds event data built from the model, the shared-preferences
   * manager and the event.
   */
  public final void logDownloadEvent(ModelDownloadTask task, RemoteModel model, ModelEvent event) {
    MLTaskExecutor.workerThreadExecutor().execute(() -> {
        task.setEventType(EventType.MODEL_DOWNLOAD);
        task.setRequest(buildRequest(event.getModelName(), getLanguageTag()));
        task.setEventData(EventFactory.create(model, modelManager, event));
        resultHandler.handle(task);
    });
  }

  private static synchronized LanguageList resolveLanguages() {
    // Synchronized so that concurrent first calls build the list only once; later calls return the
    // cached list even if the system locales have since changed.
    LanguageList languages = cachedLanguages;
    if (languages != null) {
      return languages;
    }
    LocaleListCompat locales = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    LanguageListBuilder builder = new LanguageListBuilder();
    for (int i = 0; i < locales.size(); i++) {
      builder.add(CommonUtils.languageTagFromLocale(locales.get(i)));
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
    // Uses the ML SDK instance id from the scheduled task when that task has already succeeded,
    // and otherwise fetches it synchronously from the manager.
    builder.setUserAgent(this.userAgentTask.isSuccessful() ? (String) this.userAgentTask.getResult() : this.modelManager.getMlSdkInstanceId());
    builder.setPriority(10);
    builder.setDynamiteVersion(this.dynamiteVersion);
    return builder;
  }
}
