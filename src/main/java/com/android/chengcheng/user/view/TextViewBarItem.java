/*
 * A menu entry that inflates a layout holding one TextView and forwards setText to it.
 */
package com.android.chengcheng.user.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chengcheng.user.R;

public class TextViewBarItem extends RelativeLayout {

	private TextView mTextView = null;
	
	public TextViewBarItem(Context context, int width) {
		super(context);
		View view = View.inflate(context, R.layout.left_menu_bar_item_view, null);
		mTextView = (TextView) view.findViewById(R.id.textview);
		// The caller's width becomes the width of the inflated view, and its height wraps the
		// text.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		addView(view);
	}
	
	public void setText(String text) {
		mTextView.setText(text);
	}
}
