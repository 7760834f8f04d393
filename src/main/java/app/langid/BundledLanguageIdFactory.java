package app.langid;

import components.ComponentFactory;
import components.ExecutionOptions;

public final class BundledLanguageIdFactory implements ComponentFactory {
  @Override
  public final Object create(ExecutionOptions executionOptions) {
    // The execution options are ignored; each call returns a new instance.
    return new com.google.mlkit.nl.languageid.bundled.internal.a_2();
  }
}
