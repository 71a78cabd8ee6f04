package com.teltero.dynamic.tools;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;

import presenter.DynamicIssuePresenter;

/**
 * Opens the media picker for a post: pictures only for a treasure (one item), pictures and videos
 * otherwise. The picked media come back through the screen's onActivityResult to the presenter.
 */
public class DynamicIssueChooser {

    public void show(Context context, DynamicIssuePresenter presenter, int maxCount) {
        PictureSelector.create(context)
                .openGallery(maxCount == 1 ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .setMaxSelectNum(maxCount)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
