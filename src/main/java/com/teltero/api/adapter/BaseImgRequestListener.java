/*
 * Glide request listener that hides a loading view once an image load finishes or fails. When it
 * is built with an image path, it also shows that view whenever ProgressInterceptor reports
 * download progress under that path. The progress listener that the three-argument constructor
 * registers is removed in both completion callbacks, so it lasts for one load only.
 */
package com.teltero.api.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teltero.api.net.rx.glide.ProgressInterceptor;

import java.util.HashMap;

public class BaseImgRequestListener implements RequestListener<Drawable> {

    private View loadLayout;
    private ImageView srcImage;
    private String srcImagePath;
    private HashMap<String, Boolean> hashMap = new HashMap<>();

    public BaseImgRequestListener(View loadLayout) {
        this.loadLayout = loadLayout;
        // Only this one-argument constructor makes the loading view visible at the start; the
        // other constructors leave its visibility as it is.
        this.loadLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (!TextUtils.isEmpty(srcImagePath)) {
            ProgressInterceptor.removeListener(srcImagePath);
        }

        if (loadLayout != null) {
            this.loadLayout.setVisibility(View.GONE);
            // On failure the view's tag is set to the model's string form, or to null when the
            // model is null, which records on the view which request failed.
            this.loadLayout.setTag(model != null ? model.toString() : null);
        }
        // Returning false lets Glide go on with its usual failure handling on the target, such as
        // showing an error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        if (!TextUtils.isEmpty(srcImagePath)) {
            ProgressInterceptor.removeListener(srcImagePath);
        }

        if (loadLayout != null) {
            this.loadLayout.setVisibility(View.GONE);
        }
        return false;
    }

    public BaseImgRequestListener(View loadLayout, ImageView srcImage) {
        this.loadLayout = loadLayout;
        this.srcImage = srcImage;
    }

    /**
     * Registers a progress listener keyed by srcImagePath that shows the loading layout.
     */
    public BaseImgRequestListener(View loadLayout, ImageView srcImage, String srcImagePath) {
        this.loadLayout = loadLayout;
        this.srcImage = srcImage;
        this.srcImagePath = srcImagePath;
        ProgressInterceptor.addListener(srcImagePath, progress -> {
            if (loadLayout != null) {
                loadLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
