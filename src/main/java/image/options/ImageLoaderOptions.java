/*
 * Abstract base whose static create method returns a new DefaultImageOptions on every call.
 */
package image.options;

public abstract class ImageLoaderOptions
{
  public static ImageLoaderOptions create()
  {
    return new DefaultImageOptions();
  }
}
