// Stand-in for CircleTextImageView (not served): an ImageView that draws a short text centred over its image.
package com.thinkcool.circletextimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleTextImageView extends ImageView {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTextString;

    public CircleTextImageView(Context context) {
        this(context, null);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(22);
    }

    public String getTextString() {
        return mTextString;
    }

    public void setText(String textString) {
        mTextString = textString;
        invalidate();
    }

    /**
     * Draws the image as a plain rectangle, whereas the library crops it to a circle and can add a
     * border.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mTextString)) {
            Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
            canvas.drawText(mTextString, getWidth() / 2f - mTextPaint.measureText(mTextString) / 2,
                    getHeight() / 2f - fm.descent + (fm.bottom - fm.top) / 2f, mTextPaint);
        }
    }
}
