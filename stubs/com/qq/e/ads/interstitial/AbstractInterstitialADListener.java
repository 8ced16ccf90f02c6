/*
 * Interstitial callbacks; three are no-ops.
 */
package com.qq.e.ads.interstitial;

// Stand-in of the GDT ad SDK.
public abstract class AbstractInterstitialADListener
{
    public abstract void onNoAD(int code);

    public abstract void onADReceive();

    public void onADExposure()
    {
    }

    public void onADClicked()
    {
    }

    public void onADClosed()
    {
    }
}
