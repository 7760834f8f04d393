/*
 * Declares the injection entry point that Hilt_CreatePollActivity casts its component to.
 */
package com.calnonia.presentation.chat.poll;

public interface CreatePollActivityComponent {
  void injectActivity(CreatePollActivity activity);
}
