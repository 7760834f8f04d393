package app.gallafen;

import com.calnonia.presentation.tipsters.new_detail.earn_followers.GallaFenSheetFragment;

/**
 * Hilt_GallaFenSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface GallaFenComponent {
  void injectGallaFenSheetFragment(GallaFenSheetFragment fragment);
}
