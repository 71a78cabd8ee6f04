package thumbnail;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows a video's frame at {@code frameMicros} as the image of a list item (Glide's video frame
 * decoder).
 */
public final class VideoThumbLoader {
    private VideoThumbLoader() {
    }

    public static void loadThumb(Context context, String url, ImageView imageView, long frameMicros) {
        Glide.with(context).load(url).apply(RequestOptions.frameOf(frameMicros)).into(imageView);
    }
}
