/*
 * Shows recharge tiers as cells built from TypeBeans, with a two-line label when a bonus is given.
 * The checked tier is painted white on the main color and the others dark on light grey. Selection
 * is held in each bean's checked flag, which the caller sets before calling setInfoList or
 * notifyDataSetChanged.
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

/**
 * 充值档位：key 为充值金额，value 为赠送金额；最后一格"其他金额"没有 value
 */
public class TopUpAdapter extends BaseAdapter {
    private Context context;
    private List<TypeBean> mTypeBeanList;

    public TopUpAdapter(Context context) {
        this.context = context;
        mTypeBeanList = new ArrayList<TypeBean>();
    }

    @Override
    public int getCount() {
        // A null list passed to setInfoList gives an empty grid.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_top_up, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textview);
        TypeBean mTypeBean = mTypeBeanList.get(position);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the key alone.
        if (TextUtils.isEmpty(mTypeBean.getValue())) {
            textView.setText(mTypeBean.getKey());
        } else {
            // For example, key 100 with value 20 becomes "100元", a line break, then "送20元".
            textView.setText(mTypeBean.getKey() + "元\n送" + mTypeBean.getValue() + "元");
        }
        // Both colors are set in each branch, so a recycled cell never keeps another tier's look.
        if (mTypeBean.isChecked()) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black_normal));
            textView.setBackgroundColor(context.getResources().getColor(R.color.color_f3f5f7));
        }
        return convertView;
    }

    public void setInfoList(List<TypeBean> mList) {
        mTypeBeanList = mList;
        notifyDataSetChanged();
    }
}
