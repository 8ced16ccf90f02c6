package com.cn.valderel.model;

import com.cn.valderel.manager.Platform;

import java.util.List;

/**
 * An ad request: its id, which reports carry, and the platforms to ask in order.
 */
public class AD_REQUEST
{
    public String id;
    public List<Platform> platforms;

    public AD_REQUEST(String id, List<Platform> platforms)
    {
        this.id = id;
        this.platforms = platforms;
    }

    public void resetId(String id)
    {
        this.id = id;
    }

    // The platform after the failed one, or null after the last.
    public Platform nextPlatform(Platform failed)
    {
        int next = platforms.indexOf(failed) + 1;
        return next < platforms.size() ? platforms.get(next) : null;
    }
}
