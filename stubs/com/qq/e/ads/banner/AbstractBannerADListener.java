package com.qq.e.ads.banner;

// Stand-in of the GDT ad SDK.
public abstract class AbstractBannerADListener
{
    public abstract void onNoAD(int code);

    public abstract void onADReceiv();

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
