/*
 * Feeds a list of cancellation reasons into an AdapterView, with one row per TypeBean drawn from
 * item_cancel_order_reason, showing the bean's name and a checked or unchecked icon. Nothing here
 * sets a bean's checked flag; rows only show the flag when they are redrawn, so after a change the
 * caller must call setInfoList or clear, both of which call notifyDataSetChanged.
 */
package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderReasonAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Starts empty and is replaced, not copied, by setInfoList, so clear() empties the very list
	 * the caller passed in.
	 */
	private List<TypeBean> mTypeBeanList;
	private OnItemCheckedListener mHairListener;

	public CancelOrderReasonAdapter(Context context) {
		super();
		this.context = context;
		mTypeBeanList = new ArrayList<TypeBean>();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so setInfoList(null) gives an empty view rather than an
		// error.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_cancel_order_reason, null);
			mViewHolder = new ViewHolder(convertView);
			// The holder is stored on the row view so that a recycled convertView skips
			// findViewById on later calls.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		if (mTypeBeanList != null && mTypeBeanList.size() > 0) {
			TypeBean mTypeBean = mTypeBeanList.get(position);
			if (!TextUtils.isEmpty(mTypeBean.getName())) {
				mViewHolder.mTextView.setText(mTypeBean.getName());
			}
			// Both branches set the icon, so a recycled row never keeps the previous item's focus
			// state.
			if (mTypeBean.isChecked()) {
				mViewHolder.mRightImageView.setBackgroundResource(R.mipmap.focus);
			} else {
				mViewHolder.mRightImageView.setBackgroundResource(R.mipmap.nomal);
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
		private ImageView mRightImageView;

		ViewHolder(View view) {
			mTextView = (TextView) view.findViewById(R.id.textview);
			mRightImageView = (ImageView) view.findViewById(R.id.right_view);
		}
	}


	public interface OnItemCheckedListener {
		void onItemChecked(String name, int position);
	}

	public void setOnItemClickListener(OnItemCheckedListener mListener) {
		this.mHairListener = mListener;

	}

}
