package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.StubAd;

import java.util.ArrayList;
import java.util.List;

// Stand-in of the GDT ad SDK's native ad loader.
public class NativeAD
{
    private String posId;
    private NativeAdListener listener;

    public interface NativeAdListener
    {
        void onADLoaded(List<NativeADDataRef> list);

        void onADStatusChanged(NativeADDataRef ref);

        void onADError(NativeADDataRef ref, int code);

        void onNoAD(int code);
    }

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener)
    {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Gives exactly count ads synchronously here; the GDT SDK fetches them over the network
     * asynchronously.
     */
    public void loadAD(int count)
    {
        if(posId.isEmpty())
        {
            listener.onNoAD(StubAd.NO_AD);
            return;
        }
        List<NativeADDataRef> refs = new ArrayList<>();
        for(int i = 0; i < count; i++)
        {
            refs.add(new NativeADDataRef(posId, i));
        }
        listener.onADLoaded(refs);
    }
}
