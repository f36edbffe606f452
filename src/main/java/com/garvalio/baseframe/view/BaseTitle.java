/*
 * Title bar view that inflates its own layout into itself and keeps its four child views, so
 * callers style and wire the bar only through these setters. The colour setters take colour
 * resource ids and resolve them here, not raw ARGB values.
 */
package com.garvalio.baseframe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chengcheng.user.R;

/**
 * The title bar of a screen: a back arrow (tv_left), the title (tv_title), an optional text on the
 * right (tv_right) and a bottom line. Colours and images are given as resource ids.
 */
public class BaseTitle extends RelativeLayout {
    private TextView mLeftView;
    private TextView mTitleView;
    private TextView mRightView;
    private View mBottomView;

    public BaseTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes this RelativeLayout the parent, so the
        // findViewById calls below find the children; they must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_base_title, this, true);
        mLeftView = (TextView) findViewById(R.id.tv_left);
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mRightView = (TextView) findViewById(R.id.tv_right);
        mBottomView = findViewById(R.id.bottom_line);
    }

    /**
     * The drawable goes into the left slot of tv_left at its own size; an id of 0 clears it.
     */
    public void setLeftIcon(int resId) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    public void setTitleColor(int colorRes) {
        mTitleView.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Colours the texts at the sides.
     */
    public void setSildeTextColor(int colorRes) {
        // One colour applies to both tv_left and tv_right.
        mLeftView.setTextColor(getResources().getColor(colorRes));
        mRightView.setTextColor(getResources().getColor(colorRes));
    }

    public void setBgColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setBgImage(int resId) {
        setBackgroundResource(resId);
    }

    public void setRightText(String text) {
        mRightView.setText(text);
        // Setting the right text also makes tv_right visible, so no separate show call is needed.
        mRightView.setVisibility(VISIBLE);
    }

    public void hidenBottomView() {
        mBottomView.setVisibility(GONE);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRightView.setOnClickListener(listener);
    }
}
