/*
 * Declares the injection entry point that Hilt_CreatePollFragment casts its component to.
 */
package com.calnonia.presentation.chat.poll;

public interface CreatePollFragmentComponent {
  void injectFragment(CreatePollFragment fragment);
}
