/*
 * Hosts a TELTEROExoPlayer and a TextureView renderer in one frame and joins them through a
 * Surface. The surface reaches the player from whichever side comes second: bindPlayer hands over
 * a surface that already exists, and onSurfaceTextureAvailable hands a new surface to a player
 * already bound. setDataSource, play and setLooping need bindPlayer first, while stop and destroy
 * accept a missing player. destroy releases the player and removes the renderer from the layout.
 */
package com.teltero.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.teltero.api.player.impl.TELTEROExoPlayer;

import datasource.UriDataSource;

/**
 * Video view: a player bound to a renderer (a TextureView) inside this frame.
 */
public class TELTEROVideoView extends FrameLayout {
    /** Aspect ratios of {@link Renderer#setAspectRatio}. */
    public static final int ASPECT_FIT = 0;
    public static final int ASPECT_FILL = 4;

    private TELTEROExoPlayer player;
    private Renderer renderer;

    public TELTEROVideoView(Context context) {
        super(context);
    }

    public TELTEROVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTEROVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindPlayer(TELTEROExoPlayer player) {
        // Binding a different player releases the old one; binding the same instance again keeps
        // it running.
        if (this.player != null && this.player != player) {
            this.player.release();
        }
        this.player = player;
        // The surface exists only once the texture is available; if it is not ready yet, the
        // renderer's callback supplies it later.
        if (renderer != null && renderer.surface != null) {
            player.setSurface(renderer.surface);
        }
    }

    public TELTEROExoPlayer getPlayer() {
        return player;
    }

    /**
     * Puts a new renderer into the view; the type is kept for callers, every type draws on a
     * TextureView.
     */
    public void setRenderer(int type) {
        // Removing the old renderer from the window ends its texture, which runs its destroy
        // callback and detaches its surface from the player.
        if (renderer != null) {
            removeView(renderer);
        }
        renderer = new Renderer(getContext());
        addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public void setDataSource(UriDataSource dataSource) {
        player.setDataSource(dataSource);
    }

    public void play() {
        player.play();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void destroy() {
        if (player != null) {
            player.release();
        }
        // The renderer is cleared so a later setRenderer builds a new one; the player reference
        // stays.
        if (renderer != null) {
            removeView(renderer);
            renderer = null;
        }
    }

    /**
     * Surface the player draws on.
     */
    public class Renderer extends TextureView implements TextureView.SurfaceTextureListener {
        private int aspectRatio = ASPECT_FIT;
        private Surface surface;

        Renderer(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        public void setAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }

        public int getAspectRatio() {
            return aspectRatio;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            // The Surface wraps this texture; it stays valid until the texture is destroyed.
            surface = new Surface(texture);
            if (player != null) {
                player.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // The player is detached first so it stops drawing before the surface is released.
            if (player != null) {
                player.setSurface(null);
            }
            surface.release();
            // Cleared so a later bindPlayer does not pass a released surface; returning true lets
            // TextureView release the SurfaceTexture itself.
            surface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
