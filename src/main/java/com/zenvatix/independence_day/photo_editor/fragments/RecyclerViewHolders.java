/*
 * Caches the sticker image view of one grid cell so binding can set it without a fresh lookup.
 */
package com.zenvatix.independence_day.photo_editor.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenvatix.independence_day.photo_editor.R;

public class RecyclerViewHolders extends RecyclerView.ViewHolder{
    public ImageView ivSticker;
    public RecyclerViewHolders(View itemView) {
        super(itemView);
        ivSticker=(ImageView) itemView.findViewById(R.id.ivSticker);
    }
}
