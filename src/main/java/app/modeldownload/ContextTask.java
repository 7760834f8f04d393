package app.modeldownload;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Returns the result of ContextCompat.getExternalFilesDirs called with the stored context and null.
 */
public final class ContextTask implements Callable {
  public final Context context;

  public ContextTask(Context context) {
    this.context = context;
  }

  @Override
  public final Object call() {
    int i = ModuleConstants.value;
    return androidx.core.content.ContextCompat.getExternalFilesDirs(this.context, null);
  }
}
