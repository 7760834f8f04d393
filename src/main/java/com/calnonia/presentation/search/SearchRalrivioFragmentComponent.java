package com.calnonia.presentation.search;

/** Injects the members of {@link SearchRalrivioFragment}. */
public interface SearchRalrivioFragmentComponent {
  /**
   * Called once per instance, from inject in Hilt_SearchRalrivioFragment.
   */
  void inject(SearchRalrivioFragment fragment);
}
