package com.qq.e.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

// Stand-in helper of the GDT ad SDK stand-ins.
public class StubAd
{
    // Given to onNoAD when the placement id is empty.
    public static final int NO_AD = 404;

    // A block of the colour, 50 dp high, with "Ad" in white.
    public static TextView placeholder(Context context, int color, View.OnClickListener onClick)
    {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(onClick);
        return view;
    }
}
