package com.teltero.dynamic.tools;

import android.view.View;
import android.view.ViewGroup;

import com.teltero.api.player.impl.TELTEROExoPlayer;
import com.teltero.player.widget.TELTEROVideoView;

import datasource.UriDataSource;

/**
 * Plays one post video at a time inside the layout a screen hands in: a TELTEROVideoView is added
 * to that layout on play and removed on release. The play badge (the "is video" image) is hidden
 * while the video plays and shown again when it stops. The full-screen toggle keeps its state in
 * the toggle image's tag (Boolean).
 */
public class DynamicVideoManager {
    private static DynamicVideoManager instance;

    private TELTEROVideoView videoView;
    private ViewGroup host;

    public static synchronized DynamicVideoManager getInstance() {
        if (instance == null) {
            instance = new DynamicVideoManager();
        }
        return instance;
    }

    private DynamicVideoManager() {
    }

    private TELTEROVideoView videoIn(ViewGroup layout) {
        if (videoView != null && host != layout) {
            release(host);
        }
        if (videoView == null) {
            videoView = new TELTEROVideoView(layout.getContext());
            videoView.bindPlayer(new TELTEROExoPlayer(layout.getContext()));
            layout.addView(videoView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            host = layout;
        }
        return videoView;
    }

    public void play(View badge, String url, ViewGroup layout) {
        TELTEROVideoView view = videoIn(layout);
        view.setDataSource(new UriDataSource(url));
        view.setLooping(true);
        view.play();
        onPlayStarted(badge, layout);
    }

    public void play(String url, ViewGroup layout) {
        play(null, url, layout);
    }

    public void onPlayStarted(View badge, ViewGroup layout) {
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    public void pause(View badge, ViewGroup layout) {
        stop(badge, layout);
    }

    public void stop(View badge, ViewGroup layout) {
        if (videoView != null && host == layout) {
            videoView.stop();
        }
        if (badge != null) {
            badge.setVisibility(View.VISIBLE);
        }
    }

    public void release(ViewGroup layout) {
        if (videoView != null && host == layout) {
            videoView.stop();
            videoView.destroy();
            if (layout != null) {
                layout.removeView(videoView);
            }
            videoView = null;
            host = null;
        }
    }

    public void toggleFullScreen(View toggle, ViewGroup layout) {
        boolean full = !(toggle.getTag() instanceof Boolean && (Boolean) toggle.getTag());
        toggle.setTag(full);
    }
}
