package image.options;

import Kh.o_2;

public abstract class ImageOptionKeys
{
  /**
   * Each key is typed, which fixes the type of the value stored under that name.
   */
  public static final o_2<String> destination = o_2.b("image-destination");
  public static final o_2<Boolean> replacementTextIsLink = o_2.b("image-replacement-text-is-link");
  public static final o_2<ImageSize> imageSize = o_2.b("image-size");
}
