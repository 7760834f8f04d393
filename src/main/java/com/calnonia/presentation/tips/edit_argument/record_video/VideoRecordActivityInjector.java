/*
 * Declares the single method through which a TipArgumentVideoRecordActivity receives its
 * dependencies.
 */
package com.calnonia.presentation.tips.edit_argument.record_video;

public interface VideoRecordActivityInjector {
	void injectActivity(TipArgumentVideoRecordActivity activity);

}
