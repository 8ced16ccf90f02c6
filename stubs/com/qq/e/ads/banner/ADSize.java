package com.qq.e.ads.banner;

// Stand-in of the GDT ad SDK.
public enum ADSize
{
    BANNER
}
