/*
 * Draws a count badge: a red filled circle near the top-right of the drawable's bounds with white
 * centred text on it. setCount stores the text and decides whether draw paints anything at all.
 * Text longer than two characters is shown as "99+" on a slightly larger circle.
 */
package com.dalretra.waiterapp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class CountDrawable extends Drawable {
    private Paint mBadgePaint;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();
    private boolean mWillDraw;
    private String mCount = "";

    public CountDrawable(Context context) {
        Resources resources = context.getResources();
        float textSize = resources.getDimension(R.dimen.txt_10sp);
        mBadgePaint = new Paint();
        mBadgePaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.colorRed));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = Math.max(width, height) / 2 / 2;
        // For 48x48 bounds, radius = 48/2/2 = 12, centerX = 48-12-1+5 = 40 and centerY = 12-5 = 7,
        // so the badge sits near the top-right corner and may overhang the top edge. The circle
        // radius is then 12+5.5 = 17.5, cast to 17.
        float centerX = width - radius - 1+5;
        float centerY = radius - 5;
        if (mCount.length() > 2) {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (int)(radius + 6.5), mBadgePaint);

        } else {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (int)(radius + 5.5), mBadgePaint);
        }

        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        // drawText takes a baseline y, so adding half the measured text height lowers the baseline
        // and centres the glyphs vertically on the circle.
        float textY = centerY + (textHeight / 2f);

        if (mCount.length() > 2) {
            canvas.drawText("99+", centerX, textY, mTextPaint);
        }else
            canvas.drawText(mCount, centerX, textY, mTextPaint);


    }

    /*
      Sets the count (i.e notifications) to display.
     */
    public void setCount(String count) {
        // count must not be null, because equalsIgnoreCase is called on it. Only the exact text
        // "0" turns the badge off; any other text, such as "00", is drawn.
        mCount = count;

        // Only draw a badge if there are notifications.
        mWillDraw = !count.equalsIgnoreCase("0");
        // Requests a redraw through the drawable's callback so that the new count or the hidden
        // state shows up.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return 0;
    }

}
