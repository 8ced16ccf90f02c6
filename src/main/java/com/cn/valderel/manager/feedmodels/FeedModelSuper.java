package com.cn.valderel.manager.feedmodels;

import android.view.View;

import com.cn.valderel.manager.ReportUtil;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.model.AD_REQUEST;
import com.cn.valderel.tools.DisplayUtil;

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
}
