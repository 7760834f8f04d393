package com.calnonia.presentation.tips.edit_argument.record_audio;

import app.audio3.WaveformExtractor;

import media.usecase.UpdateMediaUseCase;
import dagger.internal.Factory;

public final class AudioRecordPresenterFactory implements Factory {

  /**
   * Creates a new O on every call; nothing is cached between calls.
   */
  public static O newInstance(UpdateMediaUseCase updateMedia,
      WaveformExtractor audioManager) {
    return new O(updateMedia, audioManager);
  }
}
