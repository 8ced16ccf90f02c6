/*
 * Callbacks of one ad: request, ready or failed, then show, click and close.
 */
package com.cn.valderel.manager.interf;

public interface AdsListener
{
    void onAdRequest(String msg);

    void onAdReady(Object ad, String msg);

    void onAdFailed(String msg);

    void onAdShow(String msg);

    void onAdClick();

    void onAdClose(String msg);
}
