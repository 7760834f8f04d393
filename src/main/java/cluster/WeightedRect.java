/*
 * Pairs a rectangle with an integer weight and orders instances heaviest first. It can be clipped
 * to an image's bounds. It can also be carried into another coordinate space by mapping its four
 * corners through a RectConverter and keeping their bounding box.
 */
package cluster;

import size.ImageSize;

import android.graphics.PointF;
import android.graphics.RectF;

class WeightedRect implements Comparable<WeightedRect> {
    final RectF bounds;

    final int weight;

    WeightedRect(RectF rectF, int i) {
        this.bounds = rectF;
        this.weight = i;
    }

    private void extendTo(RectF rectF, PointF pointF) {
        rectF.left = Math.min(rectF.left, pointF.x);
        rectF.top = Math.min(rectF.top, pointF.y);
        rectF.right = Math.max(rectF.right, pointF.x);
        rectF.bottom = Math.max(rectF.bottom, pointF.y);
    }

    /**
     * Clips to the image rectangle from the origin to (width, height), keeping the weight.
     */
    WeightedRect clipToImage(ImageSize imageSize) {
        return intersect(new RectF(0.0f, 0.0f, imageSize.getWidth(), imageSize.getHeight()));
    }

    WeightedRect intersect(RectF rectF) {
        RectF rectF1 = new RectF();
        // Edge-wise overlap. With no overlap, left ends up above right or top above bottom,
        // leaving an inverted rectangle.
        rectF1.set(Math.max(rectF.left, this.bounds.left), Math.max(rectF.top, this.bounds.top), Math.min(rectF.right, this.bounds.right), Math.min(rectF.bottom, this.bounds.bottom));
        return new WeightedRect(rectF1, this.weight);
    }

    @Override // java.lang.Comparable
    public int compareTo(WeightedRect weightedRect) {
        // Negated so that sorting puts heavier rects first: weights 1000 against 100 compare as
        // -1, so 1000 sorts ahead.
        return -Integer.valueOf(this.weight).compareTo(Integer.valueOf(weightedRect.weight));
    }

    WeightedRect transform(RectConverter rectConverter) {
        // Starts inverted at plus and minus Float.MAX_VALUE, so the first extendTo collapses all
        // four edges onto the first mapped corner.
        RectF rectF = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38f, -3.4028235E38f);
        PointF pointF = new PointF();
        pointF.set(this.bounds.left, this.bounds.top);
        PointF mapPoint = rectConverter.mapPoint(pointF);
        extendTo(rectF, mapPoint);
        // Each returned point is copied into rectF before it is reused for the next corner, so a
        // converter that returns its argument still works.
        mapPoint.set(this.bounds.right, this.bounds.top);
        PointF mapPoint2 = rectConverter.mapPoint(mapPoint);
        extendTo(rectF, mapPoint2);
        mapPoint2.set(this.bounds.right, this.bounds.bottom);
        PointF mapPoint3 = rectConverter.mapPoint(mapPoint2);
        extendTo(rectF, mapPoint3);
        mapPoint3.set(this.bounds.left, this.bounds.bottom);
        extendTo(rectF, rectConverter.mapPoint(mapPoint3));
        return new WeightedRect(rectF, this.weight);
    }
}
