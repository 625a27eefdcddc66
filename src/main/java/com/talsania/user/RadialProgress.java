/*
 * Draws a white 270-degree arc that turns 6 degrees on each frame. Every draw requests the next
 * one, so it keeps animating while it is shown.
 */
package com.talsania.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

// A spinning arc shown inside the progress dialog
class RadialProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    RadialProgress(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 48dp: at density 2.0 that is 96 px, which resolveSize keeps unless the
        // parent's measure spec fixes or caps the size.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        paint.setStrokeWidth(stroke);
        // Inset by one full stroke width; since the stroke is centred on the oval, half a stroke
        // of margin remains. At 96 px the stroke is 9.6 and the oval runs from 9.6 to 86.4.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // Six degrees per frame, wrapped by % 360, gives one full turn every 60 frames.
        angle = (angle + 6) % 360;
        postInvalidateOnAnimation();
    }
}
