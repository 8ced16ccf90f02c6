package com.qq.e.ads.splash;

// Stand-in of the GDT ad SDK.
public interface SplashADListener
{
    void onNoAD(int code);

    void onADPresent();

    void onADDismissed();

    void onADClicked();
}
