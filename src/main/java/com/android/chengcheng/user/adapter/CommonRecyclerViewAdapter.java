package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list. Subclasses give each row's layout and fill it.
 * With load-more on, showing the last row asks the listener for the next page, until a page comes
 * back empty or loadMoreComplete(true) is called.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mList;
    private boolean isLoadMore;
    private boolean isLoading;
    private boolean isEnd;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

    public CommonRecyclerViewAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public abstract void convert(CommonRecyclerViewHolder holder, T entity, int position);

    public abstract int getLayoutViewId(int viewType);

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutViewId(viewType), parent, false);
        final CommonRecyclerViewHolder holder = new CommonRecyclerViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnRecyclerViewItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        convert(holder, mList.get(position), position);
        if (isLoadMore && !isLoading && !isEnd && mOnLoadMoreListener != null && position == getItemCount() - 1) {
            isLoading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    mOnLoadMoreListener.onloadmore();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * isRefresh true replaces the rows and allows load-more again, false appends them; an empty page
     * appended ends load-more.
     */
    public void refreshDatas(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            isEnd = false;
        } else if (list == null || list.isEmpty()) {
            isEnd = true;
        }
        if (list != null) {
            mList.addAll(list);
        }
        isLoading = false;
        notifyDataSetChanged();
    }

    public void setLoadMore(boolean loadMore) {
        this.isLoadMore = loadMore;
    }

    /**
     * Ends the current load; isEnd true stops asking for more pages, false allows it again.
     */
    public void loadMoreComplete(boolean isEnd) {
        this.isEnd = isEnd;
        this.isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnRecyclerViewItemClickListener = listener;
    }

    public interface OnLoadMoreListener {
        void onloadmore();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }
}
