/*
 * Declares the single method through which a TipArgumentAudioRecordActivity receives its
 * dependencies.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio;

public interface AudioRecordActivityInjector {
	void injectActivity(TipArgumentAudioRecordActivity activity);

}
