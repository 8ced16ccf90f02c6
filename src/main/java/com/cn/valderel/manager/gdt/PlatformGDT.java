/*
 * Connects the manager classes to the qq.e SDK for four formats: banner, interstitial, splash and
 * native feed. Each get method builds the SDK object from the platform's pid and id, tells the
 * caller's listener a request started, installs an SDK listener that forwards failures, arrivals,
 * clicks, closes and exposures to the AdsListener and to ReportUtil, then starts loading. The
 * single instance keeps one interstitial plus banners and native loaders keyed by sid, which are
 * released through onIntDestory and onBannerDestory. An interstitial loaded with isShow false
 * waits for showInt, which shows it and reports the exposure with the stored aid.
 */
package com.cn.valderel.manager.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cn.valderel.manager.Platform;
import com.cn.valderel.manager.ReportUtil;
import com.cn.valderel.manager.SDKBannerManager;
import com.cn.valderel.manager.SDKFeedManager;
import com.cn.valderel.manager.SDKIntManager;
import com.cn.valderel.manager.SDKSplashManager;
import com.cn.valderel.manager.feedmodels.FeedModelSuper;
import com.cn.valderel.manager.interf.AdsListener;
import com.cn.valderel.manager.interf.PlatformExecuteInterface;
import com.cn.valderel.manager.interf.Translate2ModelFeed;
import com.cn.valderel.model.AD_REQUEST;
import com.cn.valderel.tools.DisplayUtil;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformGDT extends PlatformExecuteInterface implements Translate2ModelFeed<NativeADDataRef>
{
    /**
     * Native loaders keyed by feed sid, so each sid builds its loader and listener once and later
     * getFeed calls reuse them.
     */
    private HashMap<String,NativeAD> nativeADs = new HashMap<>();
    /**
     * Kept by sid so onBannerDestory can detach and destroy the view; a repeated sid replaces the
     * entry.
     */
    private HashMap<String,BannerView> bannerViews = new HashMap<>();
    /**
     * Created eagerly, and the constructor is private, so getInstance is the only way in.
     */
    private static PlatformGDT ourInstance = new PlatformGDT();

    public static PlatformGDT getInstance()
    {
        return ourInstance;
    }
    /**
     * Only one interstitial at a time: getInt destroys any previous one before creating the next.
     */
    private InterstitialAD iad;
    private PlatformGDT()
    {
    }
    // aid of a loaded interstitial that is shown later through showInt
    private String aid = "";

    /**
     * Throws if banner.context is not an Activity, because of the cast, or if adding the view to
     * the activity fails.
     */
    public void getBanner(final Platform platform, final SDKBannerManager banner) throws Exception
    {
        Activity act = (Activity)banner.context;
        final BannerView bv = new BannerView(act,ADSize.BANNER,platform.getPid(),platform.getId());
        bannerViews.put(banner.sid,bv);
        bv.setRefresh(30);
        if(banner.listener !=null)banner.listener.onAdRequest("");
        bv.setADListener(new AbstractBannerADListener()
        {
            @Override
            public void onNoAD(int code)
            {
                // The failure text is the SDK code followed by "gdt", so code 3 gives "3gdt"; the
                // manager's doErrorPlatform is then called with this platform.
                if(banner.listener !=null)banner.listener.onAdFailed(code+"gdt");
                banner.doErrorPlatform(platform);
            }
            @Override
            public void onADReceiv()
            {
                if(banner.listener !=null)banner.listener.onAdReady(null,"gdt");
            }
            @Override
            public void onADClicked()
            {
                super.onADClicked();
                // A click report is sent only when DisplayUtil finds the banner not covered, but
                // the listener hears of every click.
                if(!DisplayUtil.isViewCovered(bv))
                {
                    ReportUtil.StartReport(ReportUtil.type_c, platform.getAid(), banner.ad);
                }
                if(banner.listener !=null)banner.listener.onAdClick();
            }
            @Override
            public void onADClosed()
            {
                super.onADClosed();
                if(banner.listener !=null)banner.listener.onAdClose("");
            }
            @Override
            public void onADExposure()
            {
                super.onADExposure();
                // Every exposure callback sends a show report, with no coverage check.
                ReportUtil.StartReport(ReportUtil.type_s,platform.getAid(), banner.ad);
                if(banner.listener !=null)banner.listener.onAdShow("onADOpenOverlay");
            }
        });
        // With no target ViewGroup the banner is laid over the activity content with
        // banner.params, and a failure there is rethrown as a plain Exception.
        if(banner.viewGroup == null)
        {
            try
            {
                act.addContentView(bv,banner.params);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new Exception("context can not translate activity");
            }
        }
        else
        {
            if(banner.params != null)
            {
                banner.viewGroup.addView(bv, banner.params);
            }
            else
            {
                banner.viewGroup.addView(bv);
            }
        }
        // The load is requested last, once the listener is set and the view is attached.
        bv.loadAD();
    }

    public void getInt(final Platform platform,Context context, final AdsListener adsListener, boolean isAutoRefresh, final boolean isShow) throws Exception
    {
        // context must be an Activity or the cast throws; isShow picks between showing on arrival
        // and holding the ad for showInt.
        Activity act = (Activity) context;
        if(adsListener != null)adsListener.onAdRequest("");
        if(iad != null)
        {
            iad.destory();
            iad = null;
        }
        iad = new InterstitialAD(act,platform.getPid(),platform.getId());
        iad.setADListener(new AbstractInterstitialADListener()
        {
            @Override
            public void onADClicked()
            {
                super.onADClicked();
                ReportUtil.StartReport(ReportUtil.type_c, platform.getAid(), SDKIntManager.getInstance().ad);
                if(adsListener != null)adsListener.onAdClick();
            }
            @Override
            public void onADClosed()
            {
                super.onADClosed();
                // Clearing the flag lets a later getInt or showInt show again; iad is dropped, so
                // showInt does nothing until a new load.
                isIntShowing =false;
                if(adsListener != null)adsListener.onAdClose("");
                iad = null;
            }
            @Override
            public void onNoAD(int code)
            {
                // Unlike the banner path, the failure text is empty and carries no code.
                if(adsListener != null)adsListener.onAdFailed("");
                SDKIntManager.getInstance().doErrorPlatform(platform);
            }
            @Override
            public void onADReceive()
            {
                if(adsListener != null)adsListener.onAdReady(null,"");
                // While another interstitial is showing, a new one with isShow true arrives but is
                // not shown, and the flag stays true.
                if(isShow && iad != null)
                {
                    if(!isIntShowing)iad.show();
                    isIntShowing = true;
                }
                else if(!isShow)
                {
                    // Keeping the aid lets showInt send the exposure report later; with isShow
                    // true the stored aid is left unchanged.
                    aid = platform.getAid();
                }
            }
            @Override
            public void onADExposure()
            {
                super.onADExposure();
                // A deferred show is reported by showInt.
                if(isShow)ReportUtil.StartReport(ReportUtil.type_s,platform.getAid(), SDKIntManager.getInstance().ad);
            }
        });
        iad.loadAD();
    }

    public void showInt(Context context)
    {
        // Does nothing while an interstitial is showing, when context is not an Activity, or when
        // none is loaded.
        if(!isIntShowing)
        {
            if(context instanceof Activity)
            {
                if (iad != null)
                {
                    iad.show((Activity) context);
                    // The stored aid is never cleared here, so each later deferred show reports
                    // with the last aid kept by getInt.
                    if(!aid.equals(""))ReportUtil.StartReport(ReportUtil.type_s, aid, SDKIntManager.getInstance().ad);
                    isIntShowing = true;
                }
            }
        }
    }

    public void getSplash(Context context, final ViewGroup adsParent, final AdsListener listener, final Platform platform, final boolean canClick) throws Exception
    {
        // context must be an Activity; no reference to the SplashAD is kept, so its listener is
        // the only link to it.
        Activity act= (Activity)context;
        SplashADListener splashListener = new SplashADListener()
        {
            @Override
            public void onNoAD(int code)
            {
                if(listener != null)listener.onAdFailed(code+"");
            }
            @Override
            public void onADPresent()
            {
                if(listener != null)listener.onAdShow("");
            }
            @Override
            public void onADDismissed()
            {
                if(listener != null)listener.onAdClose("");
            }
            @Override
            public void onADClicked()
            {
                if(listener != null) listener.onAdClick();
                // This platform's aid is passed to resetId on the shared splash request before the
                // click report that uses that request.
                if(platform !=null)SDKSplashManager.getInstance().ad.resetId(platform.getAid());
                if(!DisplayUtil.isViewCovered(adsParent))
                    ReportUtil.StartReport(ReportUtil.type_c,platform.getAid(), SDKSplashManager.getInstance().ad);
            }
        };
        if(listener !=null)listener.onAdRequest("");
        new SplashAD(act,adsParent,platform.getPid(),platform.getId(),splashListener);
    }

    public void getFeed(final Context context, final Platform platform, final SDKFeedManager feed)
    {
        // A repeated sid only reloads, so results still go to the feed and platform captured when
        // the loader was first made.
        if(nativeADs.get(feed.sid) != null)
        {
            // Each load asks the SDK for a batch of 10 items.
            nativeADs.get(feed.sid).loadAD(10);
        }
        else
        {
            NativeAD.NativeAdListener adListener = new NativeAD.NativeAdListener()
            {
                @Override
                public void onADLoaded(List<NativeADDataRef> nativeADDataRefs)
                {
                    // A null or empty list counts as failure, so onCacheFail gets "null" or "[]"
                    // from String.valueOf.
                    if(nativeADDataRefs != null && nativeADDataRefs.size() >0)
                    {
                        // Without a cache listener the loaded items are dropped and not
                        // translated.
                        if(feed.adsCacheListener != null)
                        {
                            List<FeedModelSuper> feeds = translate(nativeADDataRefs,platform.getAid(),feed.getOnAdsListener(), feed.ad);
                            feed.adsCacheListener.onCacheSuccess(feeds);
                        }
                    }
                    else
                    {
                        if(feed.adsCacheListener != null)feed.adsCacheListener.onCacheFail(String.valueOf(nativeADDataRefs));
                    }
                }
                @Override
                public void onADStatusChanged(NativeADDataRef nativeADDataRef)
                {
                }
                @Override
                public void onADError(NativeADDataRef nativeADDataRef, int code)
                {
                    // The failure text is the item's toString followed by the code.
                    if(feed.adsCacheListener != null)feed.adsCacheListener.onCacheFail(nativeADDataRef.toString()+code);
                }
                @Override
                public void onNoAD(int code)
                {
                    if(feed.adsCacheListener != null)feed.adsCacheListener.onCacheFail(code+"");
                }
            };
            NativeAD nativeAD = new NativeAD(context,platform.getPid(),platform.getId(),adListener);
            nativeADs.put(feed.sid,nativeAD);
            nativeAD.loadAD(10);
        }
    }

    public List<FeedModelSuper> translate(List<NativeADDataRef> nativeADDataRefs, String aid, AdsListener adsListener, AD_REQUEST ad)
    {
        // nativeADDataRefs must not be null. The result has one model per entry, in the same order.
        // An empty input gives an empty list.
        int count = nativeADDataRefs.size();
        List<FeedModelSuper> datas = new ArrayList<>();
        for(int i = 0 ; i < count; i ++)
        {
            FeedModelSuper feedModel = new ModelFeedGDT();
            NativeADDataRef nativeADDataRef = nativeADDataRefs.get(i);
            feedModel.setObj(nativeADDataRef,aid, ad,adsListener);
            datas.add(feedModel);
        }
        return datas;
    }

    public void onIntDestory(String sid)
    {
        // Destroys the single interstitial, whatever sid is passed.
        if(iad != null)
        {
            iad.destory();
            iad = null;
        }
    }

    public void onDestory(String sid)
    {
    }

    // No splash is kept here: it ends itself on dismissal, and the interstitial stays.
    public void onSplashDestory(String sid)
    {
    }

    public void onBannerDestory(String sid)
    {
        // remove takes the banner out of the map, so a second call for the same sid finds null and
        // does nothing.
        BannerView bv = bannerViews.remove(sid);
        if(bv != null)
        {
            // getParent can be null or not a ViewGroup; the exception is caught, so destroy still
            // runs.
            try
            {
                ((ViewGroup) bv.getParent()).removeView(bv);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            bv.destroy();
        }
    }
}
