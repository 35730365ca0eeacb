/*
 * Draws a ring with an arc over it whose length is nowNumber out of max, starting at the top and
 * running counterclockwise. startView sets the value and requests a redraw. onDraw sizes both the
 * ring and the arc from the measured width alone.
 */
package com.pelrorex.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.base.app.R;

public class StartYuanView extends View {

    private Paint paint;
    private int measuredWidth;
    private int max = 100;
    private int rundwidth = 8;

    public StartYuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private int bigNumber = 0;
    private int nowNumber = 0;

    /**
     * When run, steps nowNumber up by one every 70 ms until it reaches bigNumber, and requests a
     * redraw on every pass.
     */
    private Thread thread = new Thread() {
        @Override
        public void run() {
            while (true) {
                try {
                    if (nowNumber < bigNumber)
                        nowNumber++;
                    Thread.sleep(70);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        }
    };

    public void startView(int big) {
        bigNumber = big;
        nowNumber = big;
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint = new Paint();
        paint.setAntiAlias(true);

        measuredWidth = getMeasuredWidth();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(rundwidth);
        paint.setColor(getContext().getColor(R.color.color_fbb215));
        // The radius is inset by half the stroke so the ring stays inside the view; for example,
        // width 200 and stroke 8 give centre 100,100 and radius 96.
        canvas.drawCircle(measuredWidth / 2, measuredWidth / 2, measuredWidth / 2 - rundwidth / 2, paint);


        RectF rectF = new RectF(rundwidth / 2, rundwidth / 2, measuredWidth - rundwidth / 2, measuredWidth - rundwidth / 2);

        paint.setColor(getContext().getColor(R.color.color_0c81d3));

        // A negative sweep goes counterclockwise. Multiplying before dividing keeps integer
        // precision; for example, 33 gives -11880/100 = -118 degrees.
        canvas.drawArc(rectF, -90, -nowNumber * 360 / max, false, paint);

    }


}
