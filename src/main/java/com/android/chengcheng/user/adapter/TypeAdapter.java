/*
 * Lists TypeBean names in an AdapterView as item_type rows made of a single text view. Checked
 * beans are drawn as white text on main_color and the others as black_normal text on color_f3f5f7.
 * Data arrives through setInfoList, which keeps the caller's list by reference and refreshes the
 * view. The adapter reads each bean's checked flag only while binding rows and never sets it, so a
 * change to a flag shows only after notifyDataSetChanged.
 */
package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Not null after construction unless setInfoList is given null; every accessor below treats
     * null as an empty list.
     */
    private List<TypeBean> mTypeBeanList;
    private OnItemCheckedListener mHairListener;
    private int type;

    public TypeAdapter(Context context) {
        super();
        this.context = context;
        mTypeBeanList = new ArrayList<TypeBean>();
    }

    @Override
    public int getCount() {
        if (mTypeBeanList != null && !mTypeBeanList.isEmpty()) {
            return mTypeBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mTypeBeanList != null && !mTypeBeanList.isEmpty()) {
            return mTypeBeanList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // For an empty list getCount returns 0, so getView is not normally reached; the guard
        // keeps get(position) from running on an empty list.
        if (mTypeBeanList != null && mTypeBeanList.size() > 0) {
            TypeBean mTypeBean = mTypeBeanList.get(position);
            if (!TextUtils.isEmpty(mTypeBean.getName())) {
                mViewHolder.mTextView.setText(mTypeBean.getName());
            }
            // Both text color and background are set in each branch, so a reused view loses the
            // previous row's selected look.
            if (mTypeBean.isChecked()) {
                mViewHolder.mTextView.setTextColor(context.getResources().getColor(R.color.white));
                mViewHolder.mTextView.setBackgroundColor(context.getResources().getColor(R.color.main_color));
            } else {
                mViewHolder.mTextView.setTextColor(context.getResources().getColor(R.color.black_normal));
                mViewHolder.mTextView.setBackgroundColor(context.getResources().getColor(R.color.color_f3f5f7));
            }
        }

        return convertView;
    }

    public void setInfoList(List<TypeBean> mList) {
        mTypeBeanList = mList;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mTypeBeanList != null) {
            mTypeBeanList.clear();
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView mTextView;

        ViewHolder(View view) {
            mTextView = (TextView) view.findViewById(R.id.textview);
        }
    }


    /**
     * Callback shape carrying an item id, its row position and a type code.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(String id, int position, int type);
    }

    public void setOnItemClickListener(OnItemCheckedListener mListener) {
        this.mHairListener = mListener;

    }

}
