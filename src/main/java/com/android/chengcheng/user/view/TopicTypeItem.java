/*
 * A category item that wraps a single checkbox. It passes only user-made check changes, together
 * with its index and label, to an ItemHairListener.
 */
package com.android.chengcheng.user.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.android.chengcheng.user.R;

/**
 * 品类
 */
public class TopicTypeItem extends RelativeLayout implements CompoundButton.OnCheckedChangeListener{

	private CheckBox mCheckBox = null;
    /**
     * Stays 0 until setIndex is called, so callers should set it before the item can be tapped.
     */
    private int index;
    private ItemHairListener mHairListener;

	public TopicTypeItem(Context context) {
		super(context);
		View view = View.inflate(context, R.layout.item_topic_type, null);
		mCheckBox= (CheckBox) view.findViewById(R.id.text_view);
        mCheckBox.setOnCheckedChangeListener(this);
        // Runs after the listener is attached, but the box is not pressed, so onCheckedChanged
        // reports nothing.
        mCheckBox.setChecked(false);
		addView(view);
	}
	
	public void setText(String text) {
		mCheckBox.setText(text);
	}
    public String getText() {
        return mCheckBox.getText().toString();
    }
	/**
	 * Programmatic changes never reach the ItemHairListener, because isPressed() is false at that
	 * point.
	 */
	public void setChecked(boolean status) {
		mCheckBox.setChecked(status);
	}
    public boolean   getCheckBosStatus(){
        return mCheckBox.isChecked();
    }
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // only report changes made by the user, not programmatic ones
        if(buttonView.isPressed()&&mHairListener!=null){
                mHairListener.onCheckedChanged(isChecked,index,getText());
        }
    }


    public interface  ItemHairListener {
        void onCheckedChanged(boolean isChecked,int index,String name);
    }

    public void setItemHairListener(ItemHairListener mItemHairListener) {
        this.mHairListener = mItemHairListener;
    }
}
