/*
 * Binds each session row with a name, a Glide-loaded avatar, a pin mark and one line of message
 * text. setLastMessages rebuilds a map from session id to last text out of a JSON list. bindData
 * looks up each row's id in that map and uses the row's own last message when the lookup gives
 * nothing or an empty string. New text shows only after the rows are bound again once the map has
 * changed.
 */
package com.teltero.chat.adapter;

import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.chat.ChatLastMessage;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.been.chat.ChatUnReadEntity;
import com.teltero.chat.R;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the chat session list: the character's avatar and name, a pin mark, and the last message,
 * taken from the messages cached on the device when there is one, else from the server row.
 */
public class ChaSessionAdapter extends BaseRecycleAdapter<ChatListEntity.RowsDTO> {
    /**
     * Rebuilt wholesale by each setLastMessages call, so sessions absent from the newest JSON lose
     * their cached text.
     */
    private final Map<Long, String> lastMessages = new HashMap<>();
    private ArrayList<ChatUnReadEntity> unReadList = new ArrayList<>();
    private Handler handler;

    public ChaSessionAdapter(List<ChatListEntity.RowsDTO> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_session_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, ChatListEntity.RowsDTO item) {
        // The position is kept as the row's tag so a listener on the row can read back which entry
        // it belongs to.
        holder.getView(R.id.chat_session_layout).setTag(position);
        TELTEROTextView name = holder.getView(R.id.chat_session_name_tv);
        TELTEROTextView message = holder.getView(R.id.chat_session_msg_tv);
        TELTEROTextView pin = holder.getView(R.id.chat_session_pin_tv);
        TELTERORoundImageView avatar = holder.getView(R.id.chat_session_avatar_img);
        name.setText(item.getName());
        String last = lastMessages.get(item.getSessionId());
        // Example: if the map holds "" for session 7, TextUtils.isEmpty treats it like a missing
        // entry and the row's getLastMessage is shown instead.
        message.setText(TextUtils.isEmpty(last) ? item.getLastMessage() : last);
        // Set both ways because a recycled row may still show the previous item's mark.
        pin.setVisibility(item.isPin() ? android.view.View.VISIBLE : android.view.View.GONE);
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            Glide.with(avatar.getContext()).load(item.getAvatarUrl()).into(avatar);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** The last messages as saved in preferences: a JSON list of ChatLastMessage. */
    public void setLastMessages(String json) {
        lastMessages.clear();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The anonymous TypeToken subclass keeps the List<ChatLastMessage> element type at
        // runtime, so the elements are built typed.
        List<ChatLastMessage> list = GsonTools.getInstance().fromJson(json, new TypeToken<List<ChatLastMessage>>() {
        }.getType());
        if (list == null) {
            return;
        }
        for (ChatLastMessage m : list) {
            // Entries without a session id cannot be keyed and are skipped; a repeated id keeps
            // the later entry's text.
            if (m != null && m.getSessionId() != null) {
                lastMessages.put(m.getSessionId(), m.getMessage());
            }
        }
    }

    public void setLastMessage(String json) {
        setLastMessages(json);
    }

    public void setUnReadList(ArrayList<ChatUnReadEntity> unReadList) {
        this.unReadList = unReadList == null ? new ArrayList<>() : unReadList;
    }
}
