/*
 * Holds three Markwon Prop keys, each identified by its string name and typed for an image's
 * destination, its link flag and its size.
 */
package image.options;

import io.noties.markwon.Prop;

public abstract class ImageOptionKeys
{
  public static final Prop<String> destination = Prop.of("image-destination");
  public static final Prop<Boolean> replacementTextIsLink = Prop.of("image-replacement-text-is-link");
  public static final Prop<ImageSize> imageSize = Prop.of("image-size");
}
