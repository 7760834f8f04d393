// Stand-in for ML Kit language identification (com.google.mlkit:language-id), which isn't served
// here: a client that finds the language of a text (a BCP-47 code, "und" when undetermined).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    Task<String> identifyLanguage(String text);
}
