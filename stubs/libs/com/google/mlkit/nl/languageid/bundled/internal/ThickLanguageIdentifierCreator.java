// Stand-in for ML Kit language identification (com.google.mlkit:language-id), which isn't served
// here: the internal creator of the bundled-model identifier that app/langid/BundledLanguageIdFactory
// registers. It holds nothing: there is no bundled model here (LanguageIdentification reports it).
package com.google.mlkit.nl.languageid.bundled.internal;

public class ThickLanguageIdentifierCreator {
}
