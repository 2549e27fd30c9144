/*
 * Binds a list of image files to gallery cells and tracks which files the user has marked for
 * removal. Delete mode only shows or hides the checkbox in each cell. The marked files live in
 * deleteList, which the checkboxes toggle and addFile appends to. deleteSelected removes the
 * marked files from disk and from the shown list, then leaves delete mode.
 */
package com.zenvatix.independence_day.photo_editor.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zenvatix.independence_day.photo_editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryRvAdapter extends RecyclerView.Adapter<GalleryRvHolders> {
    private List<File> itemList;
    private Context context;
    private View.OnClickListener mOnClickListener;
    private boolean delete;
    /**
     * Files marked for removal, compared with File.equals, so two File objects for the same path
     * count as one entry.
     */
    private List<File> deleteList = new ArrayList<>();

    public GalleryRvAdapter(Context context, List<File> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    public GalleryRvAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public void addFile(File file) {
        deleteList.add(file);
    }

    public void clearList() {
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    public List<File> getDeleteList() {
        return deleteList;
    }

    public void setDeleteMode(boolean delete) {

        this.delete = delete;
        notifyDataSetChanged();

    }

    public boolean isDeleteMode() {
        return delete;
    }

    /**
     * Each marked file is removed from itemList whether or not File.delete succeeded, and the
     * marks are cleared afterwards.
     */
    public void deleteSelected() {
        for (File file : deleteList) {
            file.delete();
            itemList.remove(file);
        }
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    @Override
    public GalleryRvHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, null);
        return new GalleryRvHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(GalleryRvHolders holder,final int position) {
        // Each image is loaded at 300 by 300 pixels. The File is stored as the view's tag so the
        // shared click listener can tell which file was tapped.
        Picasso.with(context).load(Uri.fromFile(itemList.get(position))).resize(300, 300).into(holder.ivGallery);
        holder.ivGallery.setTag(itemList.get(position));
        holder.acCheckBoxDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
        // A reused cell keeps its old check state, so the box shows whether this file is marked.
        holder.acCheckBoxDelete.setChecked(deleteList.contains(itemList.get(position)));
        // Checkbox toggling is wired only when a click listener has been set; the toggle reads
        // itemList at the position captured when the cell was bound.
        if (mOnClickListener != null) {
            holder.ivGallery.setOnClickListener(mOnClickListener);
            holder.acCheckBoxDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = itemList.get(position);
                    if (deleteList.contains(file))
                        deleteList.remove(file);
                    else
                        deleteList.add(file);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
