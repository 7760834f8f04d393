/*
 * Maps weighted rectangles into result objects of type T, and maps points between coordinate
 * spaces.
 */
package cluster;

import android.graphics.PointF;
import android.graphics.RectF;

public interface RectConverter<T> {
    T convert(RectF rectF, int i);

    PointF mapPoint(PointF pointF);
}
