package com.teltero.create.tools;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import presenter.CreateResetPostPresenter;

/**
 * Opens the media picker for the first post of a character being created (up to four pictures, or
 * one video); the media picked go to the presenter, which adds them to the post when the page shows
 * again.
 */
public class ResetPostHelper {

    public void show(Context context, CreateResetPostPresenter presenter) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setMaxSelectNum(4)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        presenter.onMediaPicked(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
