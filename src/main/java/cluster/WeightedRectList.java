/*
 * Builds and queries a list of weighted rectangles around a region or point of an image. create
 * clips a main rectangle, and optionally a wider, lighter one, to the image. transform maps every
 * rectangle through a RectConverter. topResults sorts heaviest first and converts the first few.
 */
package cluster;

import size.ImageSize;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WeightedRectList {
    final List<WeightedRect> items;

    private WeightedRectList(List<WeightedRect> list) {
        this.items = list;
    }

    /**
     * Builds a rectangle of size f by f2 centred on the point; for example, centre (10,10) with 4
     * by 2 gives (8,9,12,11).
     */
    private static RectF rectAround(PointF pointF, float f, float f2) {
        float f3 = pointF.x;
        float f4 = f / 2.0f;
        float f5 = pointF.y;
        float f6 = f2 / 2.0f;
        return new RectF(f3 - f4, f5 - f6, f4 + f3, f6 + f5);
    }

    public static WeightedRectList create(ImageSize imageSize, RectF rectF, int i, boolean z) {
        ArrayList arrayList = new ArrayList();
        PointF pointF = new PointF(rectF.centerX(), rectF.centerY());
        float width = rectF.width();
        float height = rectF.height();
        arrayList.add(new WeightedRect(rectF, i));
        if (z) {
            // Surrounding area, 1.5 times larger, with a tenth of the weight
            arrayList.add(new WeightedRect(rectAround(pointF, width * 1.5f, height * 1.5f), Math.round(i * 0.1f)));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((WeightedRect) it.next()).clipToImage(imageSize));
        }
        return new WeightedRectList(arrayList2);
    }

    public static WeightedRectList forPoint(ImageSize imageSize, PointF pointF) {
        // Default weight 1000, so the surrounding rectangle gets round(1000 * 0.1) = 100.
        return forPointSized(imageSize, pointF, 1000);
    }

    public static WeightedRectList forPointSized(ImageSize imageSize, PointF pointF, int i) {
        // Box of 5% of each image dimension around the point. A 2000x1000 image at (100,50) gives
        // (50,25,150,75), with a surround of (25,12.5,175,87.5).
        return create(imageSize, rectAround(pointF, imageSize.getWidth() * 0.05f, imageSize.getHeight() * 0.05f), i, true);
    }

    public <T> List<T> topResults(int i, RectConverter<T> rectConverter) {
        ArrayList arrayList = new ArrayList();
        // Sorts items in place, so this list's order changes. i must not be negative, and the
        // result is a view over the first i converted items.
        Collections.sort(this.items);
        for (WeightedRect weightedRect : this.items) {
            arrayList.add(rectConverter.convert(weightedRect.bounds, weightedRect.weight));
        }
        return arrayList.subList(0, Math.min(i, arrayList.size()));
    }

    public WeightedRectList transform(RectConverter rectConverter) {
        ArrayList arrayList = new ArrayList();
        for (WeightedRect weightedRect : this.items) {
            arrayList.add(weightedRect.transform(rectConverter));
        }
        return new WeightedRectList(arrayList);
    }
}
