/*
 * Shows one sticker category as a four-column grid of image resource ids and passes the tapped id
 * to its host. newInstance stores the category in the arguments and onCreate reads it back.
 * onViewCreated then builds the list for that category, loads a banner ad and attaches the adapter
 * with this fragment as the click listener. A tap reads the resource id from the view's tag and
 * calls ImageSelectActivity.setImage, which ends the picker. The fragment must be created through
 * newInstance and hosted by ImageSelectActivity.
 */
package com.zenvatix.independence_day.photo_editor.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvatix.independence_day.photo_editor.ImageSelectActivity;
import com.zenvatix.independence_day.photo_editor.R;
import com.zenvatix.independence_day.photo_editor.StickerType;

import java.util.ArrayList;
import java.util.List;

/**
 * show stickers for selected category
 */

public class GogglesFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key shared by newInstance and onCreate; both must use this constant.
     */
    private static final String ARG_STICKER_TYPE = "param";
    private StickerType mStickerType;

    /**
     * Passing the category through arguments lets it survive when the system recreates the
     * fragment, which a constructor field would not.
     */
    public static GogglesFragment newInstance(StickerType type) {
        GogglesFragment fragment = new GogglesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STICKER_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mStickerType stays null and the switch in getAllItemList throws
        // NullPointerException, so the fragment depends on being built by newInstance.
        if (getArguments() != null) {
            mStickerType = (StickerType) getArguments().getSerializable(ARG_STICKER_TYPE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goggles, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdView adView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        List<Integer> rowListItem = getAllItemList();
        // Lays the stickers out four per row; for example, the 24 STICKERS entries fill six rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);

        RecyclerView rView = (RecyclerView) view.findViewById(R.id.rvGoogle);
        rView.setHasFixedSize(true);
        rView.setLayoutManager(layoutManager);

        // The adapter gets the list of resource ids, and this fragment is handed over as its click
        // listener.
        RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(getActivity(), rowListItem);
        rcAdapter.setOnClickListener(this);
        rView.setAdapter(rcAdapter);
    }

    /**
     * return total item list for stickers
     */
    private List<Integer> getAllItemList() {

        List<Integer> rowListItem = new ArrayList<>();
        // Builds a fresh list on each call. The case labels set which images each category shows,
        // as written: GLASSES gives bird and flag images, CAPS the glass images, SHIRTS the h
        // images, STICKERS the photo_suit images and BANNERS the c images.
        switch (mStickerType) {
            // 28 entries: birds_1 to birds_5, then flag_1 to flag_18 without flag_9, then flag_3
            // to flag_8 again, so those six flags show twice in the grid.
            case GLASSES:
                rowListItem.add(R.mipmap.birds_1);
                rowListItem.add(R.mipmap.birds_2);
                rowListItem.add(R.mipmap.birds_3);
                rowListItem.add(R.mipmap.birds_4);
                rowListItem.add(R.mipmap.birds_5);
                rowListItem.add(R.mipmap.flag_1);
                rowListItem.add(R.mipmap.flag_2);
                rowListItem.add(R.mipmap.flag_3);
                rowListItem.add(R.mipmap.flag_4);
                rowListItem.add(R.mipmap.flag_5);
                rowListItem.add(R.mipmap.flag_6);
                rowListItem.add(R.mipmap.flag_7);
                rowListItem.add(R.mipmap.flag_8);
                rowListItem.add(R.mipmap.flag_10);
                rowListItem.add(R.mipmap.flag_11);
                rowListItem.add(R.mipmap.flag_12);
                rowListItem.add(R.mipmap.flag_13);
                rowListItem.add(R.mipmap.flag_14);
                rowListItem.add(R.mipmap.flag_15);
                rowListItem.add(R.mipmap.flag_16);
                rowListItem.add(R.mipmap.flag_17);

                rowListItem.add(R.mipmap.flag_18);
                rowListItem.add(R.mipmap.flag_3);
                rowListItem.add(R.mipmap.flag_4);
                rowListItem.add(R.mipmap.flag_5);
                rowListItem.add(R.mipmap.flag_6);
                rowListItem.add(R.mipmap.flag_7);
                rowListItem.add(R.mipmap.flag_8);


                break;
            // 12 entries: glass_1 to glass_11 followed by glass_icon.
            case CAPS:
                rowListItem.add(R.mipmap.glass_1);
                rowListItem.add(R.mipmap.glass_2);
                rowListItem.add(R.mipmap.glass_3);
                rowListItem.add(R.mipmap.glass_4);
                rowListItem.add(R.mipmap.glass_5);
                rowListItem.add(R.mipmap.glass_6);
                rowListItem.add(R.mipmap.glass_7);
                rowListItem.add(R.mipmap.glass_8);
                rowListItem.add(R.mipmap.glass_9);
                rowListItem.add(R.mipmap.glass_10);
                rowListItem.add(R.mipmap.glass_11);
                rowListItem.add(R.mipmap.glass_icon);


                break;
            // 17 entries in the order h5 to h17, then h1 to h4.
            case SHIRTS:
                rowListItem.add(R.mipmap.h5);
                rowListItem.add(R.mipmap.h6);
                rowListItem.add(R.mipmap.h7);
                rowListItem.add(R.mipmap.h8);
                rowListItem.add(R.mipmap.h9);
                rowListItem.add(R.mipmap.h10);
                rowListItem.add(R.mipmap.h11);
                rowListItem.add(R.mipmap.h12);
                rowListItem.add(R.mipmap.h13);
                rowListItem.add(R.mipmap.h14);
                rowListItem.add(R.mipmap.h15);
                rowListItem.add(R.mipmap.h16);
                rowListItem.add(R.mipmap.h17);

                rowListItem.add(R.mipmap.h1);
                rowListItem.add(R.mipmap.h2);
                rowListItem.add(R.mipmap.h3);
                rowListItem.add(R.mipmap.h4);


                break;
            // 24 entries, photo_suit_1 to photo_suit_24 in order.
            case STICKERS:
                rowListItem.add(R.mipmap.photo_suit_1);
                rowListItem.add(R.mipmap.photo_suit_2);
                rowListItem.add(R.mipmap.photo_suit_3);
                rowListItem.add(R.mipmap.photo_suit_4);
                rowListItem.add(R.mipmap.photo_suit_5);
                rowListItem.add(R.mipmap.photo_suit_6);
                rowListItem.add(R.mipmap.photo_suit_7);
                rowListItem.add(R.mipmap.photo_suit_8);
                rowListItem.add(R.mipmap.photo_suit_9);
                rowListItem.add(R.mipmap.photo_suit_10);
                rowListItem.add(R.mipmap.photo_suit_11);
                rowListItem.add(R.mipmap.photo_suit_12);
                rowListItem.add(R.mipmap.photo_suit_13);
                rowListItem.add(R.mipmap.photo_suit_14);
                rowListItem.add(R.mipmap.photo_suit_15);
                rowListItem.add(R.mipmap.photo_suit_16);
                rowListItem.add(R.mipmap.photo_suit_17);
                rowListItem.add(R.mipmap.photo_suit_18);
                rowListItem.add(R.mipmap.photo_suit_19);
                rowListItem.add(R.mipmap.photo_suit_20);
                rowListItem.add(R.mipmap.photo_suit_21);
                rowListItem.add(R.mipmap.photo_suit_22);
                rowListItem.add(R.mipmap.photo_suit_23);
                rowListItem.add(R.mipmap.photo_suit_24);

                break;
            // 10 entries, c1 to c10.
            case BANNERS:
                rowListItem.add(R.mipmap.c1);
                rowListItem.add(R.mipmap.c2);
                rowListItem.add(R.mipmap.c3);
                rowListItem.add(R.mipmap.c4);
                rowListItem.add(R.mipmap.c5);
                rowListItem.add(R.mipmap.c6);
                rowListItem.add(R.mipmap.c7);
                rowListItem.add(R.mipmap.c8);
                rowListItem.add(R.mipmap.c9);
                rowListItem.add(R.mipmap.c10);

                break;
        }

        // All five StickerType values are handled, so the list is never empty for a non-null
        // category.
        return rowListItem;
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to int, so a cell without an Integer tag would throw. The cast on the
        // next line requires the host activity to be ImageSelectActivity.
        int imageId = (int) v.getTag();
        ((ImageSelectActivity) getActivity()).setImage(imageId);
    }
}
