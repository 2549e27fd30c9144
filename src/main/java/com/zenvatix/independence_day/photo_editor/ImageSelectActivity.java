/*
 * Shows category buttons over a grid of sticker images and returns the image the user taps. Each
 * of the five buttons swaps the fragment in the content area. The button for the category on
 * screen is kept disabled and is re-enabled when another one is pressed, so lastDisabled points at
 * the current button. A banner ad loads at start, and an interstitial is loaded up front and
 * reloaded after each close, then shown on some category switches. When the fragment reports a tap
 * through setImage, the activity finishes and hands the resource id back to its caller.
 */
package com.zenvatix.independence_day.photo_editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zenvatix.independence_day.photo_editor.fragments.GogglesFragment;

/**
 * SHOWS STICKERS TO THE USER
 * AND RETURN UPON CLICK
 */
public class ImageSelectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the chosen resource id is returned.
     */
    public static final String EXTRA_IMAGE_ID = "extra_img_id";
    private Button lastDisabled;

    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_select);
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        findViewById(R.id.btnBanners).setOnClickListener(this);
        findViewById(R.id.btnGlasses).setOnClickListener(this);
        findViewById(R.id.btnCap).setOnClickListener(this);
        findViewById(R.id.btnstickers).setOnClickListener(this);
        findViewById(R.id.btnshirts).setOnClickListener(this);

        // Opens on the STICKERS list, which onClick ties to btnshirts, so that button starts
        // disabled.
        addFragment(StickerType.STICKERS);

        lastDisabled = (Button) findViewById(R.id.btnshirts);
        lastDisabled.setEnabled(false);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Loads the next interstitial as soon as one closes, so showAd usually finds one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();

            }
        });

        requestNewInterstitial();


    }

    /**
     * Shows the interstitial only once a load has finished; otherwise the click carries on with no
     * ad.
     */
    private void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public void onClick(View v) {
        lastDisabled.setEnabled(true);
        // The mapping goes by id as written: btnCap shows GLASSES, btnGlasses shows CAPS,
        // btnstickers shows SHIRTS and btnshirts shows STICKERS. Only the banners and shirts
        // buttons try to show an interstitial.
        switch (v.getId()) {
            case R.id.btnBanners:
                addFragment(StickerType.BANNERS);
                showAd();
                break;
            case R.id.btnCap:
                addFragment(StickerType.GLASSES);
                break;
            case R.id.btnGlasses:
                addFragment(StickerType.CAPS);
                break;
            case R.id.btnshirts:
                addFragment(StickerType.STICKERS);
                showAd();
                break;
            case R.id.btnstickers:
                addFragment(StickerType.SHIRTS);

                break;

        }
        lastDisabled = (Button) v;
        lastDisabled.setEnabled(false);

    }

    public void addFragment(StickerType type) {
        // replace drops the previous grid, and with no back stack entry, Back leaves the activity
        // instead of returning to the earlier category.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, GogglesFragment.newInstance(type)).commit();
    }


    /**
     * when user click on sticker it sets the result id for the calling activity
     */
    public void setImage(int imageId) {
        Intent i = new Intent();
        i.putExtra(EXTRA_IMAGE_ID, imageId);
        setResult(RESULT_OK, i);
        finish();
    }


}
