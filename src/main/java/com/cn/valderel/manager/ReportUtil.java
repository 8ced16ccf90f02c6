package com.cn.valderel.manager;

import com.cn.valderel.model.AD_REQUEST;

import java.net.URL;
import java.net.URLEncoder;

public class ReportUtil
{
    public static final String type_s = "s";
    public static final String type_c = "c";
    // Set by the app; while it is null no report is sent.
    public static String reportUrl = null;

    // One GET on a background thread. A failure is printed, never thrown.
    public static void StartReport(final String type, final String aid, final AD_REQUEST ad)
    {
        final String base = reportUrl;
        if(base == null)return;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    new URL(base + "?type=" + type + "&aid=" + URLEncoder.encode(aid, "UTF-8")
                            + "&id=" + URLEncoder.encode(ad.id, "UTF-8")).openStream().close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
