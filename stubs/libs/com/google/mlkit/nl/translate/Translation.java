// Stand-in for ML Kit translation (com.google.mlkit:translate), which isn't served here; its
// models are downloaded at run time and run in native code, neither of which is available. The
// translator's tasks fail with an MlKitException: the model download as UNAVAILABLE, and a
// translation, which needs the downloaded model, as FAILED_PRECONDITION.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

public class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator() {
            @Override
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                return Tasks.forException(new MlKitException("The translation model for "
                        + options.getSourceLanguage() + " -> " + options.getTargetLanguage()
                        + " cannot be downloaded", MlKitException.UNAVAILABLE));
            }

            @Override
            public Task<String> translate(String text) {
                return Tasks.forException(new MlKitException("The translation model for "
                        + options.getSourceLanguage() + " -> " + options.getTargetLanguage()
                        + " has not been downloaded", MlKitException.FAILED_PRECONDITION));
            }
        };
    }
}
