/*
 * Shows a list of TypeBean names in an AdapterView using item_first rows, and marks checked beans
 * by tinting the text with main_color and making an extra indicator view visible. The list comes
 * from setInfoList as a shared reference. The adapter never changes a bean's checked flag, so the
 * flags must be updated elsewhere and then notifyDataSetChanged or setInfoList called for the
 * highlight to move.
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

public class FirstTypeAdapter extends BaseAdapter {
    private Context context;
    private List<TypeBean> mTypeBeanList;


    public FirstTypeAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_first, null);
            mViewHolder = new ViewHolder(convertView);
            // Caching the holder on the view lets recycled rows reuse the child views they already
            // found.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (mTypeBeanList != null && mTypeBeanList.size() > 0) {
            TypeBean mTypeBean = mTypeBeanList.get(position);
            if (!TextUtils.isEmpty(mTypeBean.getName())) {
                mViewHolder.mTextView.setText(mTypeBean.getName());
            }
            // Both the checked and unchecked branches set color and visibility, so a recycled row
            // drops its old highlight; for example, a view reused from a checked row to show an
            // unchecked one gets black_normal text and its indicator set to GONE.
            if (mTypeBean.isChecked()) {
                mViewHolder.mTextView.setTextColor(context.getResources().getColor(R.color.main_color));
                mViewHolder.mView.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mTextView.setTextColor(context.getResources().getColor(R.color.black_normal));
                mViewHolder.mView.setVisibility(View.GONE);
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
            // Clears the caller's own list in place, since setInfoList stored its reference; a
            // null list is skipped, but the view is still refreshed.
            mTypeBeanList.clear();
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView mTextView;
        private View mView;

        ViewHolder(View view) {
            mTextView = (TextView) view.findViewById(R.id.textview);
            mView = view.findViewById(R.id.view);
        }
    }

}
