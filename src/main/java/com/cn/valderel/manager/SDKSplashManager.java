/*
 * Singleton that asks only the first of ad.platforms for a splash through PlatformGDT.getSplash;
 * with no doErrorPlatform here, a platform without an ad is not followed by the next. Exceptions,
 * including an empty list failing at get(0), are printed, not thrown.
 */
package com.cn.valderel.manager;

import android.content.Context;
import android.view.ViewGroup;

import com.cn.valderel.manager.gdt.PlatformGDT;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.model.AD_REQUEST;

public class SDKSplashManager
{
    private static SDKSplashManager ourInstance = new SDKSplashManager();
    public AD_REQUEST ad;

    public static SDKSplashManager getInstance()
    {
        return ourInstance;
    }

    public void load(Context context, ViewGroup container, AD_REQUEST ad, AdsListener listener)
    {
        // Stored before the call, so ad holds this request while getSplash runs.
        this.ad = ad;
        try
        {
            PlatformGDT.getInstance().getSplash(context, container, listener, ad.platforms.get(0), true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
