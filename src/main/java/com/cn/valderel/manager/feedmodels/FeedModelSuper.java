package com.cn.valderel.manager.feedmodels;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.baidu.mobad.feeds.NativeResponse;
import com.cn.valderel.manager.ReportUtil;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.model.AD_REQUEST;
import com.cn.valderel.tools.DisplayUtil;

import java.util.List;
import java.util.Map;

// A native feed ad as an app reads it.
public abstract class FeedModelSuper
{
    protected String aid;
    protected AD_REQUEST ad;
    protected AdsListener listener;

    public void setObj(Object response, String aid, AD_REQUEST ad, AdsListener listener)
    {
        this.aid = aid;
        this.ad = ad;
        this.listener = listener;
    }

    public void register(View view)
    {
        ReportUtil.StartReport(ReportUtil.type_s, aid, ad);
        if(listener != null)listener.onAdShow("");
    }

    public void handleClick(View view)
    {
        click(view);
    }

    public void handleClick(View view, int pos)
    {
        click(view);
    }

    // Both handleClick forms come here, so an override of one is not reached through the other.
    private void click(View view)
    {
        if(!DisplayUtil.isViewCovered(view))ReportUtil.StartReport(ReportUtil.type_c, aid, ad);
        if(listener != null)listener.onAdClick();
    }

    public abstract boolean isAdAvailable(Context context);

    public abstract String getDesc();

    public abstract String getUrlIcon();

    public abstract String getUrlImage();

    public abstract String getTitle();

    public abstract String getAppPackage();

    public abstract String getHtmlSnippet();

    public abstract String getUrlVideo();

    public abstract long getAppSize();

    public abstract int getDuration();

    public abstract Map<String, String> getExtras();

    public abstract NativeResponse.MaterialType getMaterialType();

    public abstract List<String> getUrlsMultiPic();

    public abstract WebView getWebView();

    public abstract int getProgress();

    public abstract int getAPPStatus();

    public abstract boolean isAPP();

    public abstract double getAPPPrice();

    public abstract long getDownloadCount();

    public abstract int getAPPScore();
}
