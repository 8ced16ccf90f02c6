/*
 * Keeps the arguments of one banner request so PlatformGDT.getBanner, which receives this manager,
 * can read them. load tries the first of ad.platforms, and doErrorPlatform moves to the platform
 * after a failed one until the list ends.
 */
package com.cn.valderel.manager;

import android.content.Context;
import android.view.ViewGroup;

import com.cn.valderel.manager.gdt.PlatformGDT;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.model.AD_REQUEST;

// One banner slot. With no viewGroup the banner goes over the Activity content.
public class SDKBannerManager
{
    public Context context;
    public ViewGroup viewGroup;
    public ViewGroup.LayoutParams params;
    public String sid;
    public AdsListener listener;
    public AD_REQUEST ad;

    public SDKBannerManager(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams params, String sid, AD_REQUEST ad, AdsListener listener)
    {
        this.context = context;
        this.viewGroup = viewGroup;
        this.params = params;
        this.sid = sid;
        this.ad = ad;
        this.listener = listener;
    }

    public void load()
    {
        // An empty platform list throws here, outside the try of the private load.
        load(ad.platforms.get(0));
    }

    public void doErrorPlatform(Platform platform)
    {
        // indexOf relies on Platform's inherited identity equals, so failed must be the instance
        // from this list; one not in it gives index -1 and restarts at the first platform.
        Platform next = ad.nextPlatform(platform);
        if(next != null)load(next);
    }

    private void load(Platform platform)
    {
        try
        {
            PlatformGDT.getInstance().getBanner(platform, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
