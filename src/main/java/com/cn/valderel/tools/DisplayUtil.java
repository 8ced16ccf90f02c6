package com.cn.valderel.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class DisplayUtil
{
    // True when the view is not on screen, or a visible view drawn above it in its window overlaps it.
    public static boolean isViewCovered(View view)
    {
        Rect rect = new Rect();
        if(!view.isShown() || !view.getGlobalVisibleRect(rect))return true;
        Rect other = new Rect();
        for(View current = view; current.getParent() instanceof ViewGroup; current = (View) current.getParent())
        {
            ViewGroup parent = (ViewGroup) current.getParent();
            // Later children are drawn above current.
            for(int i = parent.indexOfChild(current) + 1; i < parent.getChildCount(); i++)
            {
                View child = parent.getChildAt(i);
                if(child.isShown() && child.getGlobalVisibleRect(other) && Rect.intersects(rect, other))return true;
            }
        }
        return false;
    }
}
