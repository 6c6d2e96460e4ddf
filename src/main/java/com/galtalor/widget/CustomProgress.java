/*
 * Builds a loading dialog whose layout is made in code: a vertical, centred LinearLayout with a
 * rounded translucent background, holding a spinner above a message. All sizes are dp scaled by
 * density. newInstance only assembles and configures the dialog; the caller shows and dismisses
 * it.
 */
package com.galtalor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtalor.R;

/**
 * Small centred loading dialog: a spinner above a message.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builds the dialog without showing it. cancelable also allows closing by a touch outside.
     */
    public static CustomProgress newInstance(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        CustomProgress dialog = new CustomProgress(context, R.style.Custom_Dialog);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 the padding is 40px on each side, the corner radius is 16px and the gap
        // above the message is 20px.
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B3000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView messageTv = new TextView(context);
        messageTv.setTextColor(Color.WHITE);
        messageTv.setTextSize(14);
        messageTv.setPadding(0, padding / 2, 0, 0);
        messageTv.setText(message);
        layout.addView(messageTv);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // A null listener is accepted, in which case cancelling runs no extra callback.
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
