/*
 * Shows each string in the list as the text of one recommended-message row.
 */
package com.teltero.chat.adapter;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROTextView;

public class ChatRecommendMsgAdapter extends BaseRecycleAdapter<String> {

    @Override
    protected int getLayoutId() {
        return R.layout.chat_recommend_msg_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String entity) {
        super.bindData(holder, position, entity);
        TELTEROTextView textView = holder.getView(R.id.chat_recommend_msg_tv);
        textView.setText(entity);
    }

    /**
     * Protected, so only subclasses or code in this package can create it. It passes null to the
     * base as its starting data list.
     */
    protected ChatRecommendMsgAdapter() {
        super(null);
    }
}
