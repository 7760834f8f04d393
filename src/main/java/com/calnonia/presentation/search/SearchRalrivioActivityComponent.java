package com.calnonia.presentation.search;

/** Injects the members of {@link SearchRalrivioActivity}. */
public interface SearchRalrivioActivityComponent {
  /**
   * Called once per instance, from inject in HiltSearchRalrivioActivity.
   */
  void inject(SearchRalrivioActivity activity);
}
