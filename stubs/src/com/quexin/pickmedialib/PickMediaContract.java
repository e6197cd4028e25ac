/*
 * parseResult uses the context and request code saved by createIntent, so it needs the same
 * instance to have built the intent first. A cancelled pick gives an empty list.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker (com.quexin.pickmedialib, not served): asks the system picker for
 * images, videos or audio (several when maxCount is above 1) and turns its answer into paths.
 */
public class PickMediaContract extends ActivityResultContract<PickMediaParams, PickMediaResult> {
    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickMediaParams params) {
        this.context = context;
        this.requestCode = params.requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(params.type).addCategory(Intent.CATEGORY_OPENABLE);
        if (params.maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) items.add(new MediaItem(path(clip.getItemAt(i).getUri())));
            } else if (intent.getData() != null) {
                items.add(new MediaItem(path(intent.getData())));
            }
        }
        return new PickMediaResult(requestCode, items);
    }

    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.toString();
    }
}
