/*
 * Builds a new bundled ML Kit language identifier creator on each request, ignoring the passed
 * component container.
 */
package app.langid;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class BundledLanguageIdFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return new com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifierCreator();
  }
}
