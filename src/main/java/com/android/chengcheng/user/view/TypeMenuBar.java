/*
 * A vertical list of TextViewBarItem entries that tracks a single selected index. setInit must run
 * first, since it creates the item list that every other method reads. A click or a
 * setCurrentMenuItem call marks exactly one item as selected and notifies the Listener.
 */
package com.android.chengcheng.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.LinkedList;

public class TypeMenuBar extends RelativeLayout implements View.OnClickListener{
	
	private LinkedList<TextViewBarItem> mItemList = null;
	/**
	 * Starts at -1, meaning nothing is selected yet.
	 */
	private int mCurrentMenuIndex = -1;
	private Listener mListener = null;
	public TypeMenuBar(Context context) {
		super(context);
	}
	public TypeMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TypeMenuBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setInit(Context context, String[] items) {

        LinearLayout mLinearLayout=new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mLinearLayout);

		mItemList = new LinkedList<TextViewBarItem>();
		// Each item's position in the list is its menu index; for {"A","B","C"}, "B" is index 1.
		for (int i = 0; i < items.length; i++) {
			TextViewBarItem item = new TextViewBarItem(context,LayoutParams.WRAP_CONTENT);
			item.setText(items[i]);
			item.setOnClickListener(this);
            mLinearLayout.addView(item);
			mItemList.add(item);
		}
	}
	
	public int getCurrentMenuIndex() {
		return mCurrentMenuIndex;
	}
	public void setCurrentMenuItem(int index) {
		// Reselecting the current index is a no-op, so the listener fires only on an actual
		// change.
		if(index == mCurrentMenuIndex) {
			return;
		}
		mCurrentMenuIndex = index;
		// For index 1 of three items, item 1 gets setSelected(true) and items 0 and 2 get false;
		// an out-of-range index clears them all.
		for(int i = 0; i < mItemList.size(); i++) {
			TextViewBarItem item = mItemList.get(i);
			if(i == mCurrentMenuIndex) {
				item.setSelected(true);
			} else {
				item.setSelected(false);
			}
		}
		
		if(mListener != null) {
			mListener.onTypeItemClicked(mCurrentMenuIndex);
		}
	}
	@Override
	public void onClick(View v) {
		// indexOf finds the tapped item by identity, because the view is one of the items stored
		// in mItemList.
		int index = mItemList.indexOf(v);
		if(index != mCurrentMenuIndex) {
			setCurrentMenuItem(index);
		}
	}
	
	public void setListener(Listener listener) {
		mListener = listener;
	}
	
	public interface Listener {
		public void onTypeItemClicked(int index);
	}
	
}
