package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.qq.e.ads.StubAd;

// Stand-in of the GDT ad SDK's interstitial: a Dialog holding a green placeholder.
public class InterstitialAD
{
    private Activity activity;
    private String posId;
    private AbstractInterstitialADListener listener;
    private Dialog dialog;

    public InterstitialAD(Activity activity, String appId, String posId)
    {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener)
    {
        this.listener = listener;
    }

    /**
     * Answers at once on the caller's thread, with no ad only for an empty placement id; the GDT
     * SDK loads over the network and calls back later.
     */
    public void loadAD()
    {
        if(posId.isEmpty())
        {
            listener.onNoAD(StubAd.NO_AD);
            return;
        }
        listener.onADReceive();
    }

    public void show()
    {
        show(activity);
    }

    public void show(Activity activity)
    {
        dialog = new Dialog(activity);
        dialog.setContentView(StubAd.placeholder(activity, Color.rgb(46, 125, 50), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onADClicked();
            }
        }));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface d)
            {
                listener.onADClosed();
            }
        });
        dialog.show();
        listener.onADExposure();
    }

    public void destory()
    {
        if(dialog != null)
        {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
