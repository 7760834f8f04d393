package com.calnonia.presentation.tips.edit_argument.record_audio;

import app.audio3.WaveformExtractor;

import media.usecase.UpdateMediaUseCase;

public final class AudioRecordPresenterFactory implements xh.d_2 {

  /**
   * Creates a new O on every call; nothing is cached between calls.
   */
  public static O newInstance(UpdateMediaUseCase updateMedia,
      WaveformExtractor audioManager) {
    return new O(updateMedia, audioManager);
  }
}
