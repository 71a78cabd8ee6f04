package datasource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * A media source given by URI; "asset:///name" names a file in the app's assets.
 */
public class UriDataSource {
    private static final String ASSET_PREFIX = "asset:///";

    private final String uri;

    public UriDataSource(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /** Hands this source to a media player. */
    public void applyTo(Context context, MediaPlayer player) throws IOException {
        if (uri.startsWith(ASSET_PREFIX)) {
            try (AssetFileDescriptor fd = context.getAssets().openFd(uri.substring(ASSET_PREFIX.length()))) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(context, Uri.parse(uri));
        }
    }
}
