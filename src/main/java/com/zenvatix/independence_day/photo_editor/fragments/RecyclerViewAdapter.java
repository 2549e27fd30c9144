/*
 * Binds a list of drawable ids to sticker cells inflated from item_sticker. Each bind sets the
 * cell's image and tag to the id at that position and attaches the one shared listener. A listener
 * set after binding therefore reaches only cells bound later. The list is used as given, so its
 * size is the item count.
 */
package com.zenvatix.independence_day.photo_editor.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvatix.independence_day.photo_editor.R;

import java.util.List;

/**
 * Shows the stickers of one category in a grid. Each cell's tag is its drawable id, which the
 * click listener reads.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {
    private List<Integer> itemList;
    private Context context;
    private View.OnClickListener mOnClickListener;

    public RecyclerViewAdapter(Context context, List<Integer> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    /**
     * Returns this, so construction and wiring fit in one expression.
     */
    public RecyclerViewAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent is passed so
        // the layout's params apply.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new RecyclerViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        holder.ivSticker.setImageResource(itemList.get(position));
        // The tag is a boxed Integer, which the click listener reads back as the drawable id.
        holder.ivSticker.setTag(itemList.get(position));
        holder.ivSticker.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
