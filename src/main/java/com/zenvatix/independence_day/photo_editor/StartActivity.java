/*
 * Lists the pictures in the saved-pictures folder in a three-column grid and handles the screen's
 * actions. listPictures fills the shared pictures list, which was handed to GalleryRvAdapter.
 * Listing runs only while storage permission is granted, on each onResume and on a grant result.
 * btnStart picks an image through ACTION_GET_CONTENT and opens EditorActivity on the returned URI.
 * Tapping a picture shares it through a FileProvider content URI, and delete mode is entered and
 * left through btnDelete and Back.
 */
package com.zenvatix.independence_day.photo_editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvatix.independence_day.photo_editor.adapter.GalleryRvAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: lists the saved pictures, shares a tapped one, deletes the checked ones and
 * starts the editor on a picked photo.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must match the provider's authority in the manifest.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.zenvatix.independence_day.photo_editor.provider";
    /**
     * Marks the photo pick in onActivityResult.
     */
    private static final int REQUEST_PICK_PHOTO = 2;

    /**
     * Passed to the adapter at construction; listPictures refills this same instance and then
     * notifies the adapter, rather than assigning a new list.
     */
    private List<File> pictures = new ArrayList<>();
    private GalleryRvAdapter galleryRvAdapter;

    /**
     * Shares the tapped picture; the view's tag is its File.
     */
    private View.OnClickListener mOnPictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getUriForFile throws IllegalArgumentException if the file is not under a path
            // configured for this authority.
            Uri uri = FileProvider.getUriForFile(StartActivity.this, FILE_PROVIDER_AUTHORITY, (File) v.getTag());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI; the file's own path is never handed
            // over.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        }
    };

    /**
     * The saved-pictures folder, app_name under the public Pictures folder. EditorActivity saves
     * into it.
     */
    public static File getSavedPicturesDir(Context context) {
        // Only builds the path; the folder is created by EditorActivity.save.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        RecyclerView rvGallery = (RecyclerView) findViewById(R.id.rvGallery);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        galleryRvAdapter = new GalleryRvAdapter(this, pictures).setOnClickListener(mOnPictureClickListener);
        rvGallery.setAdapter(galleryRvAdapter);

        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnDelete).setOnClickListener(this);

        // onCreate only asks; the grid fills from onRequestPermissionsResult, or from the next
        // onResume once the permission is held.
        if (!Dangerous_Permissions.isRWPermissionsGranted(this)) {
            Dangerous_Permissions.requestRWPermission(this);
        }
    }

    /**
     * Lists the folder again on each return, so a picture saved in the editor shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Without the permission the list keeps its contents, which are empty on a first start.
        if (Dangerous_Permissions.isRWPermissionsGranted(this)) {
            listPictures();
        }
    }

    /**
     * Rebuilds the list from the folder's regular files in listFiles order, which File does not
     * guarantee, so the grid order is not fixed.
     */
    private void listPictures() {
        pictures.clear();
        File[] files = getSavedPicturesDir(this).listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, for example
        // before the first save; the grid is then empty.
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped.
                if (file.isFile()) {
                    pictures.add(file);
                }
            }
        }
        // A full refresh is used, since files may have been added or removed anywhere in the list.
        galleryRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Dangerous_Permissions.CALLBACK_RW_PERMISSION
                && Dangerous_Permissions.isRWPermissionsGranted(this)) {
            listPictures();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStart:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
                break;
            case R.id.btnDelete:
                // The first press shows the checkboxes, the second deletes the checked files.
                if (galleryRvAdapter.isDeleteMode()) {
                    galleryRvAdapter.deleteSelected();
                } else {
                    galleryRvAdapter.setDeleteMode(true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no intent, starts nothing.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // The picked URI becomes the editor's intent data, which EditorActivity loads in
            // onCreate.
            startActivity(new Intent(this, EditorActivity.class).setData(data.getData()));
        }
    }

    /**
     * In delete mode Back only leaves it.
     */
    @Override
    public void onBackPressed() {
        // In delete mode, Back does not close the screen.
        if (galleryRvAdapter.isDeleteMode()) {
            galleryRvAdapter.clearList();
        } else {
            super.onBackPressed();
        }
    }
}
