/*
 * Declares the injection call that ImageDetailActivityBase makes on its component.
 */
package com.calnonia.presentation.image;

public abstract interface ImageDetailActivityComponent {
  public abstract void injectImageDetailActivity(ImageDetailActivity activity);
}
