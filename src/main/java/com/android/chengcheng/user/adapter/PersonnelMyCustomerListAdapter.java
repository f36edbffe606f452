/*
 * Lists cities by name; the first city of each letter group also shows a header letter. Tapping a
 * name posts a Bundle with the city's short name and id on the default EventBus. It then finishes
 * the activity held in LocationCityActivity.mInstance. editData swaps the list and redraws.
 */
package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.activity.LocationCityActivity;
import com.android.chengcheng.user.bean.CityBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市列表：每组首字母显示一次，点击城市把城市名和id发出去并关闭城市选择页
 */
public class PersonnelMyCustomerListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CityBean> mList;

    public PersonnelMyCustomerListAdapter(Context context, List<CityBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void editData(List<CityBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_personnel_city, parent, false);
        }
        final CityBean mCityBean = mList.get(position);
        TextView letterView = convertView.findViewById(R.id.letter_view);
        TextView nameView = convertView.findViewById(R.id.name_view);
        //同一首字母只在第一个城市上方显示
        if (position == 0 || !TextUtils.equals(mCityBean.getFirst(), mList.get(position - 1).getFirst())) {
            // The check compares each row with the one before it, so the list must be sorted by
            // letter. For example, firsts A, A, B show A on row 0, nothing on row 1 and B on row
            // 2. TextUtils.equals also treats two nulls as equal.
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(mCityBean.getFirst());
        } else {
            // GONE, unlike INVISIBLE, also frees the header's space.
            letterView.setVisibility(View.GONE);
        }
        nameView.setText(mCityBean.getShortname());
        // The listener is set on every bind, so a recycled row always sends the city it now shows.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("SearchCityName", mCityBean.getShortname());
                bundle.putString("chooseCityId", mCityBean.getId());
                // Every registered subscriber method that takes a Bundle receives this before the
                // city screen closes.
                EventBus.getDefault().post(bundle);
                LocationCityActivity.mInstance.finish();
            }
        });
        return convertView;
    }
}
