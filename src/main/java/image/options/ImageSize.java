/*
 * Immutable width and height pair; each Dimension holds a float value and a unit string. The
 * toString methods nest, so a 100 px width with no height prints
 * ImageSize{width=Dimension{value=100.0, unit='px'}, height=null}.
 */
package image.options;

public class ImageSize
{
  public final Dimension width;
  public final Dimension height;

  public ImageSize(Dimension width, Dimension height)
  {
    this.width = width;
    this.height = height;
  }

  public static class Dimension
  {
    public final float value;
    public final String unit;

    public Dimension(float value, String u) { this.value = value; this.unit = u; }
    public String toString() { return "Dimension{value=" + value + ", unit='" + unit + "'}"; }
  }

  public String toString() { return "ImageSize{width=" + width + ", height=" + height + '}'; }
}
