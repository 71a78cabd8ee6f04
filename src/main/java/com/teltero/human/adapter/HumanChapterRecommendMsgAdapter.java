package com.teltero.human.adapter;

import android.widget.LinearLayout;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

/**
 * Shows each string as the text of one row. No click handling is set up here.
 */
public class HumanChapterRecommendMsgAdapter extends BaseRecycleAdapter<String> {

    /**
     * Instantiates a new recommend message adapter.
     *
     * @param items the items
     */
    public HumanChapterRecommendMsgAdapter(List<String> items) {
        super(items);
    }

    /**
     * Bind data.
     *
     * @param viewHolder the view holder
     * @param position   the position
     * @param data       the data
     */
    @Override
    protected void bindData(BaseViewHolder viewHolder, int position, String data) {
        super.bindData(viewHolder, position, data);
        LinearLayout rootLayout = viewHolder.getView(R.id.user_recommend_msg_layout);
        TELTEROTextView tvName = viewHolder.getView(R.id.user_recommend_msg_tv);
        tvName.setText(data);
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.user_recommend_msg_layout;
    }

}
