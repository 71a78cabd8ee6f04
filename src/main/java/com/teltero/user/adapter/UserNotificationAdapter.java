package com.teltero.user.adapter;

import android.view.View;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.user.UserNotificationEntity;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import java.util.List;

/**
 * Binds one notification row: an unread marker, title, text and time.
 */
public class UserNotificationAdapter extends BaseRecycleAdapter<UserNotificationEntity> {
    public UserNotificationAdapter(List<UserNotificationEntity> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_notification_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserNotificationEntity item) {
        super.bindData(holder, item);
        int tvColor = holder.getView(R.id.user_notification_read_tv).getContext().getResources().getColor(R.color.tv_theme_color);
        int bgColor = holder.getView(R.id.user_notification_read_tv).getContext().getResources().getColor(R.color.tv_theme_gray_color);

        // 0:未读 1：已读
        if (item.getReadStatus() != null) {
            holder.getView(R.id.user_notification_read_tv).setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
        }

        TELTEROTextView titleTv = (TELTEROTextView) holder.getView(R.id.user_notification_title_tv);
        titleTv.setText(item.getTitle());

        TELTEROTextView contentTv = (TELTEROTextView) holder.getView(R.id.user_notification_content_tv);
        contentTv.setText(item.getText());

        TELTEROTextView time = (TELTEROTextView) holder.getView(R.id.user_notification_time_tv);
        time.setText(item.getNotificationTime());
    }
}
