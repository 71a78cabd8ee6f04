/*
 * Binds story entries into RecyclerView cards in one of two layouts, chosen once at construction:
 * a hot-list card with title, play count and a start button, or a user card with progress, a
 * rating badge and continue, info, retry and delete buttons. onBindViewHolder sets each section's
 * visibility for the chosen mode, loads the cover with Glide and rebuilds the keyword tags through
 * addTags. Taps are not acted on here: each button carries its adapter position as a tag and
 * forwards through setThrottledClick to the listener returned by a click-restriction getInstance.
 * setThrottledClick drops repeat taps within two seconds.
 */
package com.teltero.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.StoryChatHotListFrgClickRestriction;
import com.teltero.chat.clicklisten.StoryChatUseListFrgClickRestriction;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import rxview.RxViewClicks;

/**
 * 剧情模式热门列表适配类
 */
public class StoryChatHotListAdapter extends RecyclerView.Adapter<StoryChatHotListAdapter.HotListViewHolder> {

    private Context context;
    /**
     * The caller's list, held by reference; setData and addData change it in place, so the caller
     * sees every change, and an unmodifiable list would make those methods throw.
     */
    private List<StoryChatListEntity.StoryDTO> data;
    /**
     * 设置热门显示，false为用户显示
     */
    private boolean hotMode;

    /**
     * hotMode has no setter, so it stays fixed for the adapter's life and switching layouts needs
     * a new adapter.
     */
    public StoryChatHotListAdapter(Context context, List<StoryChatListEntity.StoryDTO> data, boolean hotMode) {
        this.context = context;
        this.data = data;
        this.hotMode = hotMode;
    }

    @Override
    public HotListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate the same item layout; attachToRoot is false so the root gets the
        // RecyclerView's layout params without being attached here.
        View v = LayoutInflater.from(context).inflate(R.layout.story_chat_hot_item, parent, false);
        return new HotListViewHolder(v);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(HotListViewHolder holder, int position) {

        // Holders are recycled between positions, so each branch sets the sections it shows or
        // hides explicitly instead of relying on what a previous bind left behind.
        if (hotMode) {
            // The people row stays visible for the play count, while its four avatar images are
            // hidden.
            holder.peopleLl.setVisibility(View.VISIBLE);
            holder.people1Iv.setVisibility(View.GONE);
            holder.people2Iv.setVisibility(View.GONE);
            holder.people3Iv.setVisibility(View.GONE);
            holder.people4Iv.setVisibility(View.GONE);

            holder.historyLl.setVisibility(View.GONE);
            holder.startRl.setVisibility(View.VISIBLE);
            holder.userOperationLl.setVisibility(View.GONE);

            holder.titleTv.setText(data.get(position).getTitle());
            // The string resource holds the placeholder XXX, which is replaced by the played
            // count; e.g. a count of 1200 puts 1200 where XXX stood.
            String peopleSum = context.getString(R.string.stroy_chat_hot_list_peoplesum_tv).replace("XXX", "" + data.get(position).getPlayedCount());
            holder.peopleSumTv.setText(peopleSum);

            // The position tag is how the shared listener learns which item was tapped, since
            // onClick receives only the view.
            holder.startRl.setTag(position);
            holder.baseLayout.setTag(position);
            setThrottledClick(holder.startRl, StoryChatHotListFrgClickRestriction.getInstance());
            setThrottledClick(holder.baseLayout, StoryChatHotListFrgClickRestriction.getInstance());
        } else {
            holder.peopleLl.setVisibility(View.GONE);
            holder.historyLl.setVisibility(View.VISIBLE);
            holder.startRl.setVisibility(View.GONE);
            holder.userOperationLl.setVisibility(View.VISIBLE);

            // A plot status of 0 shows only Continue plus the current scene title if there is one;
            // any other value shows Retry and Info, a rating badge and, when getMemoryStatus is
            // nonzero, the history caption.
            if (data.get(position).getPlotGameStatus() == 0) {
                holder.continueRl.setVisibility(View.VISIBLE);
                holder.retryRl.setVisibility(View.GONE);
                holder.infoRl.setVisibility(View.GONE);

                // Both status views are hidden first and re-shown only when there is a scene
                // title, so a recycled holder does not keep the previous item's text.
                holder.historyStatusIv.setVisibility(View.GONE);
                holder.historyStatusTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.get(position).getCurrentSceneTitle())) {
                    holder.historyStatusTv.setVisibility(View.VISIBLE);
                    holder.historyStatusTv.setText(data.get(position).getCurrentSceneTitle());
                }
            } else {
                holder.continueRl.setVisibility(View.GONE);
                holder.retryRl.setVisibility(View.VISIBLE);
                holder.infoRl.setVisibility(View.VISIBLE);

                holder.historyStatusIv.setVisibility(View.GONE);
                holder.historyStatusTv.setVisibility(View.GONE);

                // The rating is trimmed before the empty check and upper-cased before matching, so
                // ' ss ' selects the SS badge; each comparison is exact, so S never matches SS.
                String status = data.get(position).getRating().trim();
                if (!TextUtils.isEmpty(status)) {
                    status = status.toUpperCase();
                    holder.historyStatusIv.setVisibility(View.VISIBLE);
                    if (status.equals("A")) {
                        holder.historyStatusIv.setImageResource(R.mipmap.story_history_status_a);
                    }
                    if (status.equals("B")) {
                        holder.historyStatusIv.setImageResource(R.mipmap.story_history_status_b);
                    }
                    if (status.equals("C")) {
                        holder.historyStatusIv.setImageResource(R.mipmap.story_history_status_c);
                    }
                    if (status.equals("D")) {
                        holder.historyStatusIv.setImageResource(R.mipmap.story_history_status_d);
                    }
                    if (status.equals("S")) {
                        holder.historyStatusIv.setImageResource(R.mipmap.story_history_status_s);
                    }
                    if (status.equals("SS")) {
                        holder.historyStatusIv.setImageResource(R.mipmap.story_history_status_ss);
                    }
                    if (status.equals("SSS")) {
                        holder.historyStatusIv.setImageResource(R.mipmap.story_history_status_sss);
                    }
                }

                // A nonzero memory status shows the fixed history caption from resources in the
                // status text view.
                if (data.get(position).getMemoryStatus() == 0) {
                    holder.historyStatusTv.setVisibility(View.GONE);
                } else {
                    holder.historyStatusTv.setVisibility(View.VISIBLE);
                    holder.historyStatusTv.setText(context.getString(R.string.story_chat_item_history_title));
                }
            }

            // An empty or null title is cleared explicitly so a recycled holder does not show
            // another story's title.
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.titleTv.setText(data.get(position).getTitle());
            } else {
                holder.titleTv.setText("");
            }

            // All four action buttons carry the position and forward to the user-list listener,
            // which must read the tag to know which story to act on.
            holder.continueRl.setTag(position);
            holder.infoRl.setTag(position);
            holder.retryRl.setTag(position);
            holder.deleteRl.setTag(position);
            setThrottledClick(holder.continueRl, StoryChatUseListFrgClickRestriction.getInstance());
            setThrottledClick(holder.infoRl, StoryChatUseListFrgClickRestriction.getInstance());
            setThrottledClick(holder.retryRl, StoryChatUseListFrgClickRestriction.getInstance());
            setThrottledClick(holder.deleteRl, StoryChatUseListFrgClickRestriction.getInstance());
        }

        // The cover loads in both modes; Glide.with(context) ties the request to that context's
        // lifecycle.
        Glide.with(context).load(data.get(position).getCoverImgUrl()).into(holder.imgIv);

        // Tags are rebuilt on every bind; with no keywords the container is emptied as well as
        // hidden, so no tag views from another item remain.
        ArrayList<String> keywords = data.get(position).getKeywords();
        if (keywords != null && keywords.size() > 0) {
            addTags(holder, keywords);
        } else {
            holder.tagLayout.removeAllViews();
            holder.tagLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Clears the tag row, then inflates one tag view per string in list order, each with a 2 dp
     * margin on every side converted to pixels by AutoSizeUtils.
     */
    private void addTags(HotListViewHolder holder, List<String> tags) {
        holder.tagLayout.setVisibility(View.VISIBLE);
        holder.tagLayout.removeAllViews();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                //添加控件
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                para.setMargins(AutoSizeUtils.dp2px(context, 2), AutoSizeUtils.dp2px(context, 2), AutoSizeUtils.dp2px(context, 2), AutoSizeUtils.dp2px(context, 2));
                // Inflated with a null parent, so the tag's own root params are dropped and para
                // supplies them in addView.
                View view = LayoutInflater.from(context).inflate(R.layout.story_chat_item_tag_item_layout, null);
                TELTEROTextView titleTv = view.findViewById(R.id.story_item_tag_attr_title_tv);
                titleTv.setText(tags.get(i));
                holder.tagLayout.addView(view, para);
            }
        }
    }

    /**
     * Turns the view's clicks into an Rx stream and calls listener.onClick(view) for each click
     * that passes throttleFirst; the first click opens a two-second window that drops the rest,
     * e.g. taps at 0 s, 1 s and 2.5 s fire at 0 s and 2.5 s. The observer's other callbacks do
     * nothing with completion or errors.
     */
    private void setThrottledClick(View view, View.OnClickListener listener) {
        RxViewClicks.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object t) {
                        listener.onClick(view);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Counts the held list directly, so it reflects any change made to that list.
        return data.size();
    }

    /**
     * 刷新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<StoryChatListEntity.StoryDTO> data) {
        // Clears, then copies into the held list, keeping the same list object; passing the held
        // list itself would empty it before the copy and leave it empty.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, not a copy; edits made through it are not followed by any adapter
     * notification.
     */
    public List<StoryChatListEntity.StoryDTO> getData() {
        return data;
    }


    /**
     * 添加数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<StoryChatListEntity.StoryDTO> data) {
        // Appends one item at a time and notifies each insert at the new last index, e.g. adding
        // two items to a list of five notifies positions 5, then 6.
        for (int i = 0; i < data.size(); i++) {
            this.data.add(data.get(i));
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Looks up every view of the shared item layout once, so binding does not repeat findViewById.
     */
    class HotListViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseLayout;
        ImageView imgIv;
        TELTERORoundImageView people1Iv;
        TELTERORoundImageView people2Iv;
        TELTERORoundImageView people3Iv;
        TELTERORoundImageView people4Iv;
        ImageView historyStatusIv;
        LinearLayout tagLayout;

        LinearLayout peopleLl;

        LinearLayout historyLl;
        LinearLayout userOperationLl;
        RelativeLayout startRl;
        RelativeLayout continueRl;
        RelativeLayout infoRl;
        RelativeLayout retryRl;
        RelativeLayout deleteRl;

        TextView titleTv;
        TextView peopleSumTv;
        TextView historyStatusTv;

        public HotListViewHolder(View view) {
            super(view);
            baseLayout = view.findViewById(R.id.story_chat_hot_item_baselayout);
            imgIv = view.findViewById(R.id.story_chat_hot_item_img_iv);
            people1Iv = view.findViewById(R.id.story_chat_hot_item_people1_iv);
            people2Iv = view.findViewById(R.id.story_chat_hot_item_people2_iv);
            people3Iv = view.findViewById(R.id.story_chat_hot_item_people3_iv);
            people4Iv = view.findViewById(R.id.story_chat_hot_item_people4_iv);
            historyStatusIv = view.findViewById(R.id.story_chat_hot_item_history_status_iv);
            tagLayout = view.findViewById(R.id.story_chat_hot_item_tag_layout);

            peopleLl = view.findViewById(R.id.story_chat_hot_item_people_ll);

            historyLl = view.findViewById(R.id.story_chat_hot_item_history_ll);
            userOperationLl = view.findViewById(R.id.story_chat_hot_item_user_operation_ll);
            startRl = view.findViewById(R.id.story_chat_hot_item_start_rl);
            continueRl = view.findViewById(R.id.story_chat_hot_item_continue_rl);
            infoRl = view.findViewById(R.id.story_chat_hot_item_info_rl);
            retryRl = view.findViewById(R.id.story_chat_hot_item_retry_rl);
            deleteRl = view.findViewById(R.id.story_chat_hot_item_delete_rl);

            titleTv = view.findViewById(R.id.story_chat_hot_item_title_tv);
            peopleSumTv = view.findViewById(R.id.story_chat_hot_item_people_sum_tv);
            historyStatusTv = view.findViewById(R.id.story_chat_hot_item_history_status_tv);

        }
    }
}
