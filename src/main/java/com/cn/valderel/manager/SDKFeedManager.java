/*
 * Holds one feed request for PlatformGDT.getFeed, which receives this manager with the first of
 * ad.platforms; the AdsListener is private and reachable only through getOnAdsListener. Unlike the
 * banner and interstitial managers, load has no try and no step to later platforms, so an
 * exception from getFeed propagates and an empty list throws.
 */
package com.cn.valderel.manager;

import android.content.Context;

import com.cn.valderel.manager.gdt.PlatformGDT;
import com.cn.valderel.manager.interf.AdsCacheListener;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.model.AD_REQUEST;

// One feed slot. Its ads come to adsCacheListener as models that report to the listener.
public class SDKFeedManager
{
    public String sid;
    public AD_REQUEST ad;
    public AdsCacheListener adsCacheListener;
    private AdsListener listener;

    public SDKFeedManager(String sid, AD_REQUEST ad, AdsListener listener, AdsCacheListener adsCacheListener)
    {
        this.sid = sid;
        this.ad = ad;
        this.listener = listener;
        this.adsCacheListener = adsCacheListener;
    }

    public AdsListener getOnAdsListener()
    {
        return listener;
    }

    public void load(Context context)
    {
        PlatformGDT.getInstance().getFeed(context, ad.platforms.get(0), this);
    }
}
