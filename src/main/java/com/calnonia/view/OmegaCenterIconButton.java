/*
 * Button that keeps its left and right compound icons and its text centered together by widening
 * the horizontal padding. Styled attributes set an icon tint and an icon gap at construction.
 * Afterwards each change of size, text, compound drawables or padding reruns the centering pass.
 * Padding last set by layout or callers acts as a floor, and the text width comes from the longest
 * line, uppercased when an all-caps transformation is active.
 */
package com.calnonia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import app.attrs.AttributeIds;

public class OmegaCenterIconButton extends AppCompatButton {
    /**
     * 0 means no tint, so a styled color of exactly 0, fully transparent, also leaves the icons
     * untinted.
     */
    private int iconTint = 0;
    /**
     * Reused across measurements so each centering pass does not allocate.
     */
    private Rect textBounds;
    /**
     * Left and right floors: centering never sets padding below these.
     */
    private int originalPaddingLeft;
    private int originalPaddingRight;

    public OmegaCenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.omegaCenterIconButtonAttrs);
            iconTint = typedArray.getColor(1, 0);
            // Falls back to the app's default drawable padding dimension
            setCompoundDrawablePadding((int) typedArray.getDimension(0, getResources().getDimension(2131166217)));
            tintCompoundDrawables();
            typedArray.recycle();
        }

        // Read last, so the floors hold the padding from the layout or style.
        originalPaddingLeft = getPaddingLeft();
        originalPaddingRight = getPaddingRight();
    }

    private int getTextWidth() {
        if (textBounds == null) {
            textBounds = new Rect();
        }

        Paint textPaint = getPaint();
        String longestLine = getLongestLine();
        // Measures the ink bounds of the longest line with the button's own paint, so text size
        // and typeface are counted.
        textPaint.getTextBounds(longestLine, 0, longestLine.length(), textBounds);
        return textBounds.width();
    }

    // Pads both sides so that the left/right icons and the text sit centered in the button.
    private void applyCenteredPadding(int viewWidth) {
        // Before the first layout the measured width is 0, so calls made during construction
        // change nothing.
        if (viewWidth == 0) {
            return;
        }

        Drawable[] drawables = getCompoundDrawables();
        if (drawables.length != 4) {
            return;
        }

        Drawable drawableStart = drawables[0];
        Drawable drawableEnd = drawables[2];
        if (drawableStart == null && drawableEnd == null) {
            return;
        }

        // Gap between icon and text, at least 1 pixel, counted twice for each icon present.
        int bottomTopOffset = Math.max(getCompoundDrawablePadding(), 1);
        int textWidth = getTextWidth();
        int paddingSize;

        // Example: width 300, two icons 24 wide, gap 8 and text 100 give (300-24-24-100-32)/2 = 60
        // per side; with only the left icon it is (300-24-16-100)/2 = 80.
        if (drawableStart != null && drawableEnd != null) {
            paddingSize = (viewWidth - drawableStart.getIntrinsicWidth() - drawableEnd.getIntrinsicWidth() - textWidth - bottomTopOffset * 4) / 2;
        } else if (drawableStart != null) {
            paddingSize = (viewWidth - drawableStart.getIntrinsicWidth() - bottomTopOffset * 2 - textWidth) / 2;
        } else {
            paddingSize = (viewWidth - drawableEnd.getIntrinsicWidth() - bottomTopOffset * 2 - textWidth) / 2;
        }

        // Calling super skips the override below, so the floors are not overwritten and no further
        // pass starts; each side takes the larger of its floor and the computed size, so a
        // negative result keeps the floors.
        super.setPadding(
                Math.max(originalPaddingLeft, paddingSize),
                getPaddingTop(),
                Math.max(paddingSize, originalPaddingRight),
                getPaddingBottom()
        );
    }

    private void tintCompoundDrawables() {
        if (iconTint != 0) {
            Drawable[] drawables = getCompoundDrawables();
            if (drawables.length == 4) {
                // Indices follow getCompoundDrawables order: left, top, right, bottom; null slots
                // stay null.
                Drawable[] tintedDrawables = new Drawable[4];

                for (int i = 0; i < 4; i++) {
                    if (drawables[i] != null) {
                        // Wrapping and mutating gives this button its own drawable state, so the
                        // tint does not reach other users of the same drawable.
                        Drawable wrappedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawables[i]).mutate();
                        androidx.core.graphics.drawable.DrawableCompat.setTint(wrappedDrawable, iconTint);
                        tintedDrawables[i] = wrappedDrawable;
                    }
                }

                // This goes through the override, which reruns centering.
                setCompoundDrawablesWithIntrinsicBounds(
                        tintedDrawables[0], tintedDrawables[1],
                        tintedDrawables[2], tintedDrawables[3]
                );
            }
        }
    }

    private String getLongestLine() {
        String fullText = getText().toString();
        if (fullText.isEmpty()) {
            return "";
        }

        List<String> lines = new ArrayList<>();
        // The tokenizer skips empty pieces, so text made only of newlines leaves the list empty.
        StringTokenizer tokenizer = new StringTokenizer(fullText, "\n", false);
        while (tokenizer.hasMoreTokens()) {
            lines.add(tokenizer.nextToken());
        }
        if (lines.isEmpty()) {
            return "";
        }

        if (lines.size() == 1) {
            // Uppercasing matches what an all-caps button shows, so the measured width fits the
            // displayed text.
            return isAllCaps() ? lines.get(0).toUpperCase() : lines.get(0);
        }

        String longest = lines.get(0);
        // The strict comparison keeps the earlier line on ties: for "ab", "abcd", "wxyz" the
        // result is "abcd".
        for (int i = 0; i < lines.size() - 1; i++) {
            if (lines.get(i + 1).length() > longest.length()) {
                longest = lines.get(i + 1);
            }
        }

        return isAllCaps() ? longest.toUpperCase() : longest;
    }

    private void refreshPadding() {
        applyCenteredPadding(getMeasuredWidth());
    }

    @Override
    public boolean isAllCaps() {
        TransformationMethod method = getTransformationMethod();
        // Matching is by simple class name, so any transformation class with that name counts; no
        // transformation means false.
        if (method == null) {
            return false;
        }
        return method.getClass().getSimpleName().equals("AllCapsTransformationMethod");
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // Centers against the width just reported by layout.
        applyCenteredPadding(newWidth);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        refreshPadding();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        refreshPadding();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Caller-set padding becomes the new floor before centering is reapplied.
        originalPaddingLeft = left;
        originalPaddingRight = right;
        refreshPadding();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // New text can change the longest line's width.
        refreshPadding();
    }
}
