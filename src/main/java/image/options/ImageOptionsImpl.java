/*
 * Concrete subclass of ImageOptionsBase that adds no members of its own.
 */
package image.options;

public class ImageOptionsImpl
  extends ImageOptionsBase
{
}
