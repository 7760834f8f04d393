package mylinks;

import com.calnonia.presentation.chat.quick_access.MyLinksFragment;

/**
 * Hilt_MyLinksFragment casts its generated component to this type to inject the fragment.
 */
public interface MyLinksFragmentInjector {
  void injectMyLinks(MyLinksFragment fragment);
}
