/*
 * Holds the image view and delete checkbox of one gallery cell, looked up once at creation so
 * binding does not search the layout again.
 */
package com.zenvatix.independence_day.photo_editor.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenvatix.independence_day.photo_editor.R;

public class GalleryRvHolders extends RecyclerView.ViewHolder {
    public ImageView ivGallery;
    public AppCompatCheckBox acCheckBoxDelete;

    public GalleryRvHolders(View itemView) {
        super(itemView);
        ivGallery = (ImageView) itemView.findViewById(R.id.ivGallery);
        acCheckBoxDelete = (AppCompatCheckBox) itemView.findViewById(R.id.acCheckBoxDelete);
    }
}
