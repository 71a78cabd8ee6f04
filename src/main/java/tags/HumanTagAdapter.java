package tags;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltero.been.human.HumanTagEntity;
import com.teltero.src.widget.tag.TagsAdapter;

import java.util.List;

/**
 * The explore tags of the adventure page as the tag cloud's views: each tag's name in its font
 * colour.
 */
public class HumanTagAdapter extends TagsAdapter {
    private final Context context;
    private final List<HumanTagEntity> tags;

    public HumanTagAdapter(Context context, List<HumanTagEntity> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        HumanTagEntity tag = tags.get(position);
        TextView view = new TextView(context != null ? context : this.context);
        view.setGravity(Gravity.CENTER);
        view.setText(tag.getName());
        if (!TextUtils.isEmpty(tag.getFontColor())) {
            try {
                view.setTextColor(Color.parseColor(tag.getFontColor()));
            } catch (IllegalArgumentException ignored) {
                // a colour the parser does not know keeps the default text colour
            }
        }
        return view;
    }
}
