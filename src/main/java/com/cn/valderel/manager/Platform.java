package com.cn.valderel.manager;

/**
 * A platform of an ad request: GDT app id, GDT placement id and the SDK's own ad id (aid).
 */
public class Platform
{
    private String pid;
    private String id;
    private String aid;

    public Platform(String pid, String id, String aid)
    {
        this.pid = pid;
        this.id = id;
        this.aid = aid;
    }

    public String getPid()
    {
        return pid;
    }

    public String getId()
    {
        return id;
    }

    public String getAid()
    {
        return aid;
    }
}
