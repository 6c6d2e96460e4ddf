/*
 * Stretches its height to a fixed ratio of its measured width, with the ratio read from a layout
 * attribute as one integer. When the ratio is 0, the normal RelativeLayout measurement is kept.
 */
package com.galtalor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galtalor.R;

public class HWLayout extends RelativeLayout {
	private int mRatio;

	public HWLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HWLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HWLayout);
		// Only this constructor reads the attribute. The other two constructors leave mRatio at 0,
		// so no ratio is applied.
		mRatio = typedArray.getInt(0, 0);
		typedArray.recycle();
	}

	public HWLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mRatio == 0) {
			return;
		}
		// This takes the full size the parent offers, so the width used below comes from the
		// parent's spec.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

		int w = getMeasuredWidth();
		@SuppressWarnings("unused")
		int h = getMeasuredHeight();

		// The ratio's digits are split in half: first half is the width part, second half the height part
		String r = "" + mRatio;
		int w2 = Integer.parseInt(r.substring(0, r.length() / 2));
		int h2 = Integer.parseInt(r.substring(r.length() / 2));

		// Children are measured again at an exact width and a derived height. For example, a ratio
		// of 43 and a width of 400 gives 400 * 3 / 4 = 300.
		super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (w * h2 * 1.0) / w2, MeasureSpec.EXACTLY));
	}
}
