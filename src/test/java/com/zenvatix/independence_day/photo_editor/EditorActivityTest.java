/*
 * Robolectric tests of the path from picking a photo to saving an edited picture. The first test
 * presses StartActivity's pick button and feeds back cancelled and OK results; only the OK result
 * may open EditorActivity, carrying the photo URI. The second adds a sticker through the editor's
 * result, presses save with no permission, and grants it through the callback. It then checks that
 * exactly one non-empty JPEG was written and that the editor finishes. NATIVE graphics mode makes
 * Bitmap and Canvas draw for real, so compress writes actual bytes.
 */
package com.zenvatix.independence_day.photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    @Test
    public void pickedPhotoOpensTheEditor() {
        // Granting first stops StartActivity from requesting the permission in onCreate.
        StartActivityTest.grantStorage();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(start);
        start.findViewById(R.id.btnStart).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A cancelled result carries no data and must start nothing.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/1");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
    }

    @Test
    public void addsPickedStickersAndSaves() {
        // Started without intent data; the test checks only flEditor's children and the saved
        // file.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(editor);
        ViewGroup flEditor = (ViewGroup) editor.findViewById(R.id.flEditor);
        editor.findViewById(R.id.btnSticker).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());

        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        // flEditor starts with one child from the layout, and a cancelled result adds nothing.
        assertEquals(1, flEditor.getChildCount());
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(ImageSelectActivity.EXTRA_IMAGE_ID, R.mipmap.c1));
        // The OK result adds one sticker view.
        assertEquals(2, flEditor.getChildCount());

        // Save asks for the storage permission first and saves on the grant.
        editor.findViewById(R.id.btnSave).performClick();
        // No permission was held at this press, so save only requested it.
        assertEquals(Dangerous_Permissions.CALLBACK_RW_PERMISSION, shadow.getLastRequestedPermission().requestCode);
        StartActivityTest.grantStorage();
        // Calls the callback as the system would after a grant; the save runs inside this call.
        editor.onRequestPermissionsResult(Dangerous_Permissions.CALLBACK_RW_PERMISSION,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        File[] saved = StartActivity.getSavedPicturesDir(editor).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // A successful save finishes the editor.
        assertTrue(editor.isFinishing());
    }
}
