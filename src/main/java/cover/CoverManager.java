package cover;

import android.view.View;

/**
 * Covers shown over the video (for example a first frame) until playback starts.
 */
public class CoverManager {
    private View cover;

    public void setCover(View cover) {
        this.cover = cover;
    }

    public void onPlaying() {
        if (cover != null) {
            cover.setVisibility(View.GONE);
        }
    }

    public void onStopped() {
        if (cover != null) {
            cover.setVisibility(View.VISIBLE);
        }
    }
}
