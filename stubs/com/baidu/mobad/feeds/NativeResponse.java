package com.baidu.mobad.feeds;

// Stand-in of the Baidu ad SDK; only the material type is used.
public interface NativeResponse
{
    enum MaterialType
    {
        NORMAL, VIDEO, HTML
    }
}
