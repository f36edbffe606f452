/*
 * Shows review tags as cells, one TypeBean each. Checked tags are painted white on the main color
 * and the others dark on light grey. Selection lives in each bean's checked flag: the caller flips
 * the flags, then calls setInfoList or notifyDataSetChanged to repaint.
 */
package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价标签，选中的标签高亮
 */
public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<TypeBean> mTypeBeanList;

    public CommentAdapter(Context context) {
        super();
        this.context = context;
        mTypeBeanList = new ArrayList<TypeBean>();
    }

    @Override
    public int getCount() {
        // A null list from setInfoList shows no rows instead of failing.
        return mTypeBeanList == null ? 0 : mTypeBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTypeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout_ attributes from the XML; a
            // recycled convertView skips this step.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        }
        TextView mTextView = (TextView) convertView.findViewById(R.id.textview);
        TypeBean mTypeBean = mTypeBeanList.get(position);
        mTextView.setText(mTypeBean.getName());
        // Both branches set the text and background colors, so a recycled cell never keeps the
        // previous tag's highlight.
        if (mTypeBean.isChecked()) {
            mTextView.setTextColor(context.getResources().getColor(R.color.white));
            mTextView.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        } else {
            mTextView.setTextColor(context.getResources().getColor(R.color.black_normal));
            mTextView.setBackgroundColor(context.getResources().getColor(R.color.color_f3f5f7));
        }
        return convertView;
    }

    public void setInfoList(List<TypeBean> mList) {
        mTypeBeanList = mList;
        notifyDataSetChanged();
    }
}
