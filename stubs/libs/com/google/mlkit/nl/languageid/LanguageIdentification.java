// Stand-in for ML Kit language identification (com.google.mlkit:language-id), which isn't served
// here; its on-device model and native code aren't available. The client's tasks fail with an
// MlKitException (UNAVAILABLE), as the library's do when its model can't be loaded.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

public class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return text -> Tasks.forException(new MlKitException(
                "The language identification model is not available", MlKitException.UNAVAILABLE));
    }
}
