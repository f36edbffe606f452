/*
 * Renders order details as label and value rows in an AdapterView from a list of OrderSonBean,
 * using item_order_detail. Ordinary rows show the key followed by a full-width colon and then the
 * value text, with each "$" turned into a line break. A row whose key contains 物品照片 instead hides
 * the text and loads the bean's two picture URLs through GlideUtils into two image views. Tapping
 * either picture hands its URL to the listener given to setOnItemClickListener, which must be set
 * before such a row is tapped.
 */
package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.bean.OrderSonBean;
import com.android.chengcheng.user.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    private Context context;
    private List<OrderSonBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public OrderDetailAdapter(Context context) {
        super();
        this.context = context;
        mList = new ArrayList<OrderSonBean>();
    }

    @Override
    public int getCount() {
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mList != null && !mList.isEmpty()) {
            return mList.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0) {
            final OrderSonBean mBean = mList.get(position);
            // getKey() must not be null here or in the photo test below; the full-width colon is
            // appended to every key, so key "A" shows as "A：".
            mViewHolder.keyTextView.setText(mBean.getKey() + "：");
            // "$" in the value marks a line break
            if (!TextUtils.isEmpty(mBean.getValue())) {
                // For example, "line1$line2" becomes two lines; replace swaps every "$", not just
                // the first.
                if (mBean.getValue().contains("$")) {
                    mViewHolder.valueTextView.setText(mBean.getValue().replace("$", "\n"));
                } else {
                    mViewHolder.valueTextView.setText(mBean.getValue());
                }
            } else {
                // Clearing the text explicitly stops a recycled row from showing the value of the
                // item it last displayed.
                mViewHolder.valueTextView.setText("");
            }
            if (mBean.getKey().contains("物品照片")) {
                mViewHolder.valueTextView.setVisibility(View.GONE);
                GlideUtils.loadImage(context, mBean.getPic(), mViewHolder.mImageView1);
                GlideUtils.loadImage(context, mBean.getPic1(), mViewHolder.mImageView2);
                mViewHolder.valueTextView.setVisibility(View.GONE);
                mViewHolder.baseImageView.setVisibility(View.VISIBLE);
                // The listeners are reattached on every bind so that a recycled photo row reports
                // the current bean's URLs; mBean is final so the anonymous classes can capture it.
                mViewHolder.mImageView1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemViewClick(mBean.getPic());
                    }
                });
                mViewHolder.mImageView2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemViewClick(mBean.getPic1());
                    }
                });
            } else {
                // Non-photo rows must restore both visibilities, because a recycled view may come
                // from a photo row with its text hidden and its images shown.
                mViewHolder.valueTextView.setVisibility(View.VISIBLE);
                mViewHolder.baseImageView.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    public void setInfoList(List<OrderSonBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView keyTextView;
        private TextView valueTextView;
        private ImageView mImageView1;
        private ImageView mImageView2;
        private LinearLayout baseImageView;


        ViewHolder(View view) {
            keyTextView = (TextView) view.findViewById(R.id.key_view);
            valueTextView = (TextView) view.findViewById(R.id.value_view);
            mImageView1 = (ImageView) view.findViewById(R.id.imageview1);
            mImageView2 = (ImageView) view.findViewById(R.id.imageview2);
            baseImageView = (LinearLayout) view.findViewById(R.id.base_imageview);
        }
    }


    /**
     * Receives the URL string of the tapped picture: pic for the first image and pic1 for the
     * second.
     */
    public interface OnItemClickListener {
        void onItemViewClick(String pic);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mOnItemClickListener = mListener;

    }

}
