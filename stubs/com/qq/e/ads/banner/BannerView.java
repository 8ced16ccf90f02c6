package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qq.e.ads.StubAd;

// Stand-in of the GDT ad SDK's banner: a blue placeholder with a close button.
public class BannerView extends FrameLayout
{
    private String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId)
    {
        super(activity);
        this.posId = posId;
        addView(StubAd.placeholder(activity, Color.rgb(21, 101, 192), new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onADClicked();
            }
        }));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onADClosed();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    /**
     * The interval is ignored in this stub, so the banner never reloads by itself; the GDT
     * BannerView reloads its ad at this interval.
     */
    public void setRefresh(int seconds)
    {
    }

    public void setADListener(AbstractBannerADListener listener)
    {
        this.listener = listener;
    }

    public void loadAD()
    {
        if(posId.isEmpty())
        {
            listener.onNoAD(StubAd.NO_AD);
            return;
        }
        listener.onADReceiv();
        listener.onADExposure();
    }

    public void destroy()
    {
        removeAllViews();
    }
}
