/*
 * Robolectric tests of the start screen's gallery. Files are created directly in the
 * saved-pictures folder before the activity is built, so its first listing finds them. The helpers
 * grant storage, idle the looper so grid cells exist, and find a cell by the File held in its
 * image tag. The tests cover deleting through checkboxes, leaving delete mode with Back, sharing
 * through the FileProvider authority, and listing only after the permission is granted.
 */
package com.zenvatix.independence_day.photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Grants at the application level, so activities built afterward see both permissions as held;
     * EditorActivityTest uses it too.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static File savePicture(String name) throws Exception {
        File file = new File(StartActivity.getSavedPicturesDir(RuntimeEnvironment.getApplication()), name);
        // The folder may not exist yet; an empty file is enough to be listed.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private static RecyclerView grid(StartActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.rvGallery);
    }

    /** The view with this id in the cell that shows the file. */
    private static View cell(StartActivity activity, File file, int id) {
        RecyclerView rv = grid(activity);
        int i = 0;
        // Searches only laid-out children, so the file's cell must be on screen, which holds for
        // the few files these tests create.
        while (!file.equals(rv.getChildAt(i).findViewById(R.id.ivGallery).getTag())) {
            i++;
        }
        return rv.getChildAt(i).findViewById(id);
    }

    @Test
    public void listsAndDeletesCheckedPictures() throws Exception {
        grantStorage();
        File kept = savePicture("a.jpg");
        File deleted = savePicture("b.jpg");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(2, grid(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.btnDelete).performClick();
        // Checking and then unchecking kept leaves it unmarked, so only the file named deleted is
        // removed.
        cell(activity, kept, R.id.acCheckBoxDelete).performClick();
        cell(activity, kept, R.id.acCheckBoxDelete).performClick();
        cell(activity, deleted, R.id.acCheckBoxDelete).performClick();
        // The second press in delete mode removes the checked file.
        activity.findViewById(R.id.btnDelete).performClick();
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        // After deleting, the checkboxes are hidden again.
        assertEquals(View.GONE, cell(activity, kept, R.id.acCheckBoxDelete).getVisibility());

        // Back in delete mode only leaves it; no file shows marked that is not.
        activity.findViewById(R.id.btnDelete).performClick();
        // Entering delete mode again shows no check left over from the previous round.
        assertFalse(((CheckBox) cell(activity, kept, R.id.acCheckBoxDelete)).isChecked());
        activity.onBackPressed();
        // Back only left delete mode and did not finish the activity.
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, cell(activity, kept, R.id.acCheckBoxDelete).getVisibility());
    }

    @Test
    public void tappedPictureIsSharedThroughTheProvider() throws Exception {
        // FileProvider's external-path root is the external storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        grantStorage();
        File picture = savePicture("a.jpg");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        cell(activity, picture, R.id.ivGallery).performClick();

        // createChooser wraps the send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://" + StartActivity.FILE_PROVIDER_AUTHORITY + "/"));
    }

    @Test
    public void asksForStorageAndListsOnGrant() throws Exception {
        // Created without granting, so the activity must not list it yet.
        savePicture("a.jpg");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // onCreate requested the permission because it was not held.
        assertEquals(Dangerous_Permissions.CALLBACK_RW_PERMISSION,
                shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, grid(activity).getAdapter().getItemCount());

        grantStorage();
        // Simulates the grant callback, which lists at once without waiting for onResume.
        activity.onRequestPermissionsResult(Dangerous_Permissions.CALLBACK_RW_PERMISSION,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, grid(activity).getAdapter().getItemCount());
    }
}
