/*
 * Receives the outcome of a feed load: the feed models, or a failure message.
 */
package com.cn.valderel.manager.interf;

import com.cn.valderel.manager.feedmodels.FeedModelSuper;

import java.util.List;

public interface AdsCacheListener
{
    void onCacheSuccess(List<FeedModelSuper> feeds);

    void onCacheFail(String msg);
}
