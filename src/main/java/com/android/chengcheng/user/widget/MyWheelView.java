package com.android.chengcheng.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的滚轮选择：一列文字，点中的一项为选中项，选中变化时通知 IWheelViewSelectedListener。
 */
public class MyWheelView extends ListView {
    private List<String> mData = new ArrayList<>();
    private int selectedIndex = 0;
    private IWheelViewSelectedListener mListener;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
            }
        });
    }

    public void setData(List<String> data) {
        mData = data;
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, mData));
        selectedIndex = 0;
        setItemChecked(0, true);
    }

    public List<String> getData() {
        return mData;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        setItemChecked(index, true);
        if (mListener != null) {
            mListener.wheelViewSelectedChanged(this, mData, index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelViewSelectedListener(IWheelViewSelectedListener listener) {
        this.mListener = listener;
    }
}
