/*
 * Package-private subclass of ImageLoaderOptions with no members, returned by
 * ImageLoaderOptions.create.
 */
package image.options;

class DefaultImageOptions
  extends ImageLoaderOptions {}
