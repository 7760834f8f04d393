/*
 * Builds TipArgumentAudioRecordViewModel instances from an UpdateMediaUseCase and a
 * WaveformExtractor. get() pulls one value from each stored provider and passes both to the static
 * newInstance, which can also be called directly with ready values.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio;

import app.audio3.WaveformExtractor;

import media.usecase.UpdateMediaUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioRecordPresenterFactory implements Factory {

  public static TipArgumentAudioRecordViewModel newInstance(UpdateMediaUseCase updateMedia,
      WaveformExtractor audioManager) {
    return new TipArgumentAudioRecordViewModel(updateMedia, audioManager);
  }

  private final Provider<UpdateMediaUseCase> updateMediaProvider;
  private final Provider<WaveformExtractor> audioManagerProvider;

  public AudioRecordPresenterFactory(Provider<UpdateMediaUseCase> updateMediaProvider,
      Provider<WaveformExtractor> audioManagerProvider) {
    this.updateMediaProvider = updateMediaProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public TipArgumentAudioRecordViewModel get() {
    // Each call asks both providers again and returns a newly constructed view model.
    return newInstance(updateMediaProvider.get(),
      audioManagerProvider.get());
  }
}
