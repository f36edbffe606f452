/*
 * A SwipeRefreshLayout whose two-argument, XML-inflation constructor sets a black progress color;
 * the one-argument constructor keeps the default colors.
 */
package com.android.chengcheng.user.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipRefreshViewCommon extends SwipeRefreshLayout {

    public SwipRefreshViewCommon(Context context) {
        super(context, null);
    }

    public SwipRefreshViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setColorSchemeResources(android.R.color.black);
    }


}
