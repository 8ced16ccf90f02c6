/*
 * Wraps one native feed item from the qq.e native SDK in the shared feed model. setObj stores the
 * item, the text, image and app getters read from it, and register and handleClick pass exposure
 * and click signals to it after the superclass has handled them. Fields the item is not asked for
 * (package, HTML, video, extras, material type, multiple pictures, WebView) return null, and size
 * and duration return -1. isAdAvailable returns true whatever context is passed.
 */
package com.cn.valderel.manager.gdt;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.baidu.mobad.feeds.NativeResponse;
import com.cn.valderel.manager.feedmodels.FeedModelSuper;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.model.AD_REQUEST;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.List;
import java.util.Map;

public class ModelFeedGDT extends FeedModelSuper
{
    /**
     * Holds the item given to setObj and stays null until setObj runs.
     */
    NativeADDataRef nativeADDataRef = null;

    @Override
    public void setObj(Object response, String aid, AD_REQUEST ad, AdsListener listener)
    {
        super.setObj(response, aid, ad,listener);
        // The cast fails if response is not a NativeADDataRef. setObj must run before any getter,
        // register or handleClick, or those calls hit a null nativeADDataRef.
        nativeADDataRef = (NativeADDataRef) response;
    }

    @Override
    public void register(View view)
    {
        super.register(view);
        // The superclass handles the view first, then the SDK is told the same view was exposed.
        nativeADDataRef.onExposured(view);
    }

    @Override
    public void handleClick(View view)
    {
        super.handleClick(view);
        nativeADDataRef.onClicked(view);
    }

    @Override
    public void handleClick(View view, int pos)
    {
        // The position only reaches the superclass, because the SDK click call takes just the
        // view.
        super.handleClick(view, pos);
        nativeADDataRef.onClicked(view);
    }

    public boolean isAdAvailable(Context context)
    {
        return true;
    }

    public String getDesc()
    {
        return nativeADDataRef.getDesc();
    }

    public String getUrlIcon()
    {
        return nativeADDataRef.getIconUrl();
    }

    public String getUrlImage()
    {
        return nativeADDataRef.getImgUrl();
    }

    public String getTitle()
    {
        return nativeADDataRef.getTitle();
    }

    public String getAppPackage()
    {
        return null;
    }

    public String getHtmlSnippet()
    {
        return null;
    }

    public String getUrlVideo()
    {
        return null;
    }

    public long getAppSize()
    {
        // Returns -1 like getDuration, since no size is read from the wrapped item.
        return -1;
    }

    public int getDuration()
    {
        return -1;
    }

    public Map<String, String> getExtras()
    {
        return null;
    }

    public NativeResponse.MaterialType getMaterialType()
    {
        return null;
    }

    public List<String> getUrlsMultiPic()
    {
        return null;
    }

    public WebView getWebView()
    {
        return null;
    }

    public int getProgress()
    {
        // The progress, status, price, count and score getters all delegate straight to the
        // wrapped item.
        return nativeADDataRef.getProgress();
    }

    public int getAPPStatus()
    {
        return nativeADDataRef.getAPPStatus();
    }

    public boolean isAPP()
    {
        return nativeADDataRef.isAPP();
    }

    public double getAPPPrice()
    {
        return nativeADDataRef.getAPPPrice();
    }

    public long getDownloadCount()
    {
        return nativeADDataRef.getDownloadCount();
    }

    public int getAPPScore()
    {
        return nativeADDataRef.getAPPScore();
    }
}
