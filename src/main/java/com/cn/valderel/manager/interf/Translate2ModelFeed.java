/*
 * Turns a platform's native ad objects of type T into feed models that carry aid, listener and
 * request.
 */
package com.cn.valderel.manager.interf;

import com.cn.valderel.manager.feedmodels.FeedModelSuper;
import com.cn.valderel.model.AD_REQUEST;

import java.util.List;

public interface Translate2ModelFeed<T>
{
    List<FeedModelSuper> translate(List<T> nativeResponses, String aid, AdsListener adsListener, AD_REQUEST ad);
}
