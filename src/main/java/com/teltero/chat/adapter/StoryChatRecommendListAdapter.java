/*
 * Shows recommendation strings as tappable rows and reports the tapped position to the
 * BaseRecycleAdapter.OnItemClickListener given to setItemClickListener. That listener must be set
 * before any row is tapped. Only the row at position 3 uses the input-style container; every other
 * row shows plain message text.
 */
package com.teltero.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

/**
 * 剧情推荐语列表适配类
 */
public class StoryChatRecommendListAdapter extends RecyclerView.Adapter<StoryChatRecommendListAdapter.RecommendViewHolder> {

    private Context context;
    private List<String> data;
    /**
     * Receives row taps; null until setItemClickListener is called.
     */
    private BaseRecycleAdapter.OnItemClickListener itemClickListener;

    public StoryChatRecommendListAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.story_chat_recommend_list_item, parent, false);
        return new RecommendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        // Position 3 is the fourth row: it alone shows the input container with its text and hides
        // the plain message, and the else branch reverses this for recycled holders.
        if (position == 3) {
            holder.inputLl.setVisibility(View.VISIBLE);
            holder.msgTv.setVisibility(View.GONE);
            holder.inputMsgTv.setText(data.get(position).toString().trim());
        } else {
            holder.inputLl.setVisibility(View.GONE);
            holder.msgTv.setVisibility(View.VISIBLE);
            holder.msgTv.setText(data.get(position).toString().trim());
        }

        // The click listener is replaced on each bind and reports the position captured when the
        // row was bound.
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> data) {
        // Clears, then copies into the held list, so the constructor's list object stays in use
        // and getData returns it.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return data;
    }

    public void setItemClickListener(BaseRecycleAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootRl;
        TELTEROTextView msgTv;
        ImageView loadingIv;
        ImageView inputIv;
        LinearLayout inputLl;
        TELTEROTextView inputMsgTv;

        public RecommendViewHolder(View view) {
            super(view);
            rootRl = view.findViewById(R.id.story_chat_recommend_list_item_rl);
            msgTv = view.findViewById(R.id.story_chat_recommend_list_item_msg_tv);
            loadingIv = view.findViewById(R.id.story_chat_recommend_list_item_loading_iv);

            inputIv = view.findViewById(R.id.story_chat_recommend_list_item_input_iv);
            inputLl = view.findViewById(R.id.story_chat_recommend_list_item_input_ll);
            inputMsgTv = view.findViewById(R.id.story_chat_recommend_list_item_inputmsg_tv);
        }
    }
}
