/*
 * Robolectric tests of the sticker picker. One test checks the opening category's size and
 * disabled button, then switches to banners and checks that the count and disabled button follow.
 * The other taps the first cell and checks that its drawable id comes back with RESULT_OK and that
 * the picker finishes.
 */
package com.zenvatix.independence_day.photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    private RecyclerView grid(Activity activity) {
        // Idling the main looper runs pending work, so the grid is laid out and has child views.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.rvGoogle);
    }

    @Test
    public void opensOnStickersAndSwitchesCategory() {
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        // 24 and 10 are the current sizes of the two category lists and must change when stickers
        // are added or removed.
        assertEquals(24, grid(activity).getAdapter().getItemCount());
        // The selected category's button is disabled.
        assertFalse(activity.findViewById(R.id.btnshirts).isEnabled());

        activity.findViewById(R.id.btnBanners).performClick();
        assertEquals(10, grid(activity).getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.btnBanners).isEnabled());
        assertTrue(activity.findViewById(R.id.btnshirts).isEnabled());
        // The interstitial was shown and closed; the close loaded the next one.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void tappedStickerIsReturned() {
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        // Child 0 is the first sticker of the opening category, photo_suit_1.
        grid(activity).getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(R.mipmap.photo_suit_1, result.getIntExtra(ImageSelectActivity.EXTRA_IMAGE_ID, 0));
        assertTrue(activity.isFinishing());
    }
}
