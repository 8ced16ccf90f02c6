package com.cn.valderel.manager.interf;

// The base of the platform adapters.
public abstract class PlatformExecuteInterface
{
    // True while an interstitial shows.
    protected boolean isIntShowing = false;
}
