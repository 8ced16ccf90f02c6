/*
 * Keeps the latest interstitial request in the singleton's fields, so each load replaces the
 * context, ad, listener and isShow of the one before. load must run before doErrorPlatform, which
 * reads ad. Each platform goes to PlatformGDT.getInt with those fields, and doErrorPlatform steps
 * to the next one until the list ends.
 */
package com.cn.valderel.manager;

import android.content.Context;

import com.cn.valderel.manager.gdt.PlatformGDT;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.model.AD_REQUEST;

// Singleton. An interstitial loaded without isShow is shown later by PlatformGDT.showInt.
public class SDKIntManager
{
    private static SDKIntManager ourInstance = new SDKIntManager();
    public AD_REQUEST ad;
    private Context context;
    private AdsListener listener;
    private boolean isShow;

    public static SDKIntManager getInstance()
    {
        return ourInstance;
    }

    public void load(Context context, AD_REQUEST ad, AdsListener listener, boolean isShow)
    {
        this.context = context;
        this.ad = ad;
        this.listener = listener;
        this.isShow = isShow;
        // Runs after the fields are set, because the private load and any later doErrorPlatform
        // read them; an empty list throws here, outside the try.
        load(ad.platforms.get(0));
    }

    public void doErrorPlatform(Platform platform)
    {
        Platform next = ad.nextPlatform(platform);
        if(next != null)load(next);
    }

    private void load(Platform platform)
    {
        try
        {
            PlatformGDT.getInstance().getInt(platform, context, listener, false, isShow);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
