package com.qq.e.ads.nativ;

import android.view.View;

// Stand-in of a GDT native ad: texts from placement id and index; counts exposures and clicks.
public class NativeADDataRef
{
    private String name;
    public int exposures = 0;
    public int clicks = 0;

    /**
     * Texts and URLs derive from placement and index, and app fields are zero; GDT's come from its
     * server.
     */
    public NativeADDataRef(String posId, int index)
    {
        name = posId + "/" + index;
    }

    public String getTitle()
    {
        return "Title " + name;
    }

    public String getDesc()
    {
        return "Description " + name;
    }

    public String getIconUrl()
    {
        return "http://localhost/" + name + "/icon.png";
    }

    public String getImgUrl()
    {
        return "http://localhost/" + name + "/image.png";
    }

    public int getProgress()
    {
        return 0;
    }

    public int getAPPStatus()
    {
        return 0;
    }

    public boolean isAPP()
    {
        return false;
    }

    public double getAPPPrice()
    {
        return 0;
    }

    public long getDownloadCount()
    {
        return 0;
    }

    public int getAPPScore()
    {
        return 0;
    }

    public void onExposured(View view)
    {
        exposures++;
    }

    public void onClicked(View view)
    {
        clicks++;
    }
}
