package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.StubAd;

// Stand-in of the GDT ad SDK's splash: an orange placeholder in the container for 5 s.
public class SplashAD
{
    /**
     * Shows at once, unloaded, and dismisses after a fixed 5 s; GDT's SplashAD fetches its ad
     * first.
     */
    public SplashAD(Activity activity, final ViewGroup container, String appId, String posId, final SplashADListener listener)
    {
        if(posId.isEmpty())
        {
            listener.onNoAD(StubAd.NO_AD);
            return;
        }
        final View view = StubAd.placeholder(activity, Color.rgb(230, 81, 0), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onADClicked();
            }
        });
        container.addView(view);
        listener.onADPresent();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                container.removeView(view);
                listener.onADDismissed();
            }
        }, 5000);
    }
}
