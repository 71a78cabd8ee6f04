/*
 * Shows a story chat history as RecyclerView rows, where each entity's TYPE code picks the row's
 * look: "0" a result bubble with an optional title, "1" a user message with an avatar, "2" a
 * character message with an avatar and an optional name, and "3" at position 0 a target card with
 * tag chips. Message text passes through formatContent, which turns marker pairs into HTML before
 * display. listType switches between plain view (0) and a selection mode (1) that shows a selector
 * on every row after the first; updateSelection changes it and redraws. Clicks and long clicks
 * from all rows go to one shared listener, which finds the row through the position stored as each
 * view's tag.
 */
package com.teltero.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.StoryChatHistoryActClickRestriction;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoryChatHistoryAdapter extends RecyclerView.Adapter<StoryChatHistoryAdapter.StoryChatHistoryViewHolder> {
    /**
     * 0 for plain view, 1 for selection mode; only updateSelection changes it.
     */
    int listType = 0;
    /**
     * Incremented by updateSelection and overwritten by setSelectedCount; the adapter itself only
     * reads it through getSelectedCount.
     */
    int selectedCount = 0;
    private List<SIYAStoryChatDataEntity> entities;
    private Context context;
    /**
     * Stays null until setHandler is called, and each bind passes it to LongItemClickUtils, so set
     * it before rows are bound.
     */
    Handler handler;
    /**
     * Tag chips shown on the target card. The list belongs to the adapter, so setTags copies
     * entries into it rather than keeping the caller's list.
     */
    private List<String> tags = new ArrayList<>();

    public StoryChatHistoryAdapter(Context context, List<SIYAStoryChatDataEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceData(List<SIYAStoryChatDataEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }

    public void setTags(List<String> tags) {
        // Copies the entries, so later changes to the caller's list don't reach the adapter. Rows
        // already bound keep their chips until they are bound again, because nothing is notified
        // here.
        this.tags.clear();
        this.tags.addAll(tags);
    }

    public void addData(List<SIYAStoryChatDataEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            // Each item goes in at index 1, so the first row stays in place and entities must hold
            // at least one row. The order flips: with [T, a] and data [x, y], inserting x gives
            // [T, x, a], then inserting y gives [T, y, x, a].
            entities.add(1, data.get(i));
            notifyItemInserted(1);
        }
    }

    class StoryChatHistoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout selectLayout;
        TextView selectTopText;
        ImageView selectIcon;
        TextView showTipsText;
        LinearLayout targetLayout;
        TextView targetTitleText;
        TextView targetDescText;
        LinearLayout targetTagLayout;
        LinearLayout completeLayout;
        TextView completeTitleText;
        TextView completeDescText;
        ImageView completeLevelIcon;
        RelativeLayout chatContentLayout;
        RelativeLayout userResultLayout;
        TELTERORoundImageView userHeaderImage;
        TextView userResultText;
        RelativeLayout resultLayout;
        LinearLayout resultTitleLayout;
        TextView resultTitleText;
        TextView resultText;
        RelativeLayout virtualResultLayout;
        LinearLayout virtualTitleLayout;
        TextView virtualTitleText;
        TELTERORoundImageView virtualHeaderImage;
        TextView virtualResultText;
        TextView targetTopText;

        public StoryChatHistoryViewHolder(View itemView) {
            super(itemView);
            selectLayout = itemView.findViewById(R.id.story_chat_history_item_select_ll);
            selectTopText = itemView.findViewById(R.id.story_chat_history_item_select_top_tv);
            selectIcon = itemView.findViewById(R.id.story_chat_history_item_select_iv);
            showTipsText = itemView.findViewById(R.id.story_chat_history_item_show_tips_tv);
            targetLayout = itemView.findViewById(R.id.story_chat_history_item_target_ll);
            targetTitleText = itemView.findViewById(R.id.story_chat_history_item_target_title_tv);
            targetDescText = itemView.findViewById(R.id.story_chat_history_item_target_desc_tv);
            targetTagLayout = itemView.findViewById(R.id.story_chat_history_item_target_tag_layout);
            completeLayout = itemView.findViewById(R.id.story_chat_history_item_complete_ll);
            completeTitleText = itemView.findViewById(R.id.story_chat_history_item_complete_title_tv);
            completeDescText = itemView.findViewById(R.id.story_chat_history_item_complete_desc_tv);
            completeLevelIcon = itemView.findViewById(R.id.story_chat_history_item_complete_level_iv);
            chatContentLayout = itemView.findViewById(R.id.story_chat_history_item_chat_content_rl);
            userResultLayout = itemView.findViewById(R.id.story_chat_history_item_user_result_rl);
            userHeaderImage = itemView.findViewById(R.id.story_chat_history_item_user_header_iv);
            userResultText = itemView.findViewById(R.id.story_chat_history_item_user_result_tv);
            resultLayout = itemView.findViewById(R.id.story_chat_history_item_result_rl);
            resultTitleLayout = itemView.findViewById(R.id.story_chat_history_item_result_title_ll);
            resultTitleText = itemView.findViewById(R.id.story_chat_history_item_result_title_tv);
            resultText = itemView.findViewById(R.id.story_chat_history_item_result_tv);
            virtualResultLayout = itemView.findViewById(R.id.story_chat_history_item_virtual_result_rl);
            virtualTitleLayout = itemView.findViewById(R.id.story_chat_history_item_virtual_title_ll);
            virtualTitleText = itemView.findViewById(R.id.story_chat_history_item_virtual_title_tv);
            virtualHeaderImage = itemView.findViewById(R.id.story_chat_history_item_virtual_header_iv);
            virtualResultText = itemView.findViewById(R.id.story_chat_history_item_virtual_result_tv);
            targetTopText = itemView.findViewById(R.id.story_chat_history_item_target_top_tv);
        }
    }

    @NonNull
    @Override
    public StoryChatHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.story_chat_history_item, parent, false);
        return new StoryChatHistoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull StoryChatHistoryViewHolder holder, int position) {
        SIYAStoryChatDataEntity entity = entities.get(position);
        // Holders are recycled, so every optional section is hidden first and only the sections
        // this entity needs are shown again below; otherwise a reused row would keep another
        // entry's sections.
        holder.selectLayout.setVisibility(View.GONE);
        holder.showTipsText.setVisibility(View.GONE);
        holder.targetTagLayout.setVisibility(View.GONE);
        holder.completeLayout.setVisibility(View.GONE);
        holder.chatContentLayout.setVisibility(View.GONE);
        holder.userResultLayout.setVisibility(View.GONE);
        holder.resultLayout.setVisibility(View.GONE);
        holder.virtualResultLayout.setVisibility(View.GONE);
        holder.selectTopText.setVisibility(View.GONE);

        // A non-empty TIP_MESSAGE shows a tip line for this row whatever its TYPE.
        if (!TextUtils.isEmpty(entity.getTIP_MESSAGE())) {
            holder.showTipsText.setVisibility(View.VISIBLE);
            holder.showTipsText.setText(entity.getTIP_MESSAGE());
        }

        // 1: selection mode
        if (listType == 1) {
            holder.selectLayout.setVisibility(View.VISIBLE);
            // The selector's top text only appears together with a visible tip, and the check
            // above is what decided the tip's visibility.
            if (holder.showTipsText.getVisibility() == View.VISIBLE) {
                holder.selectTopText.setVisibility(View.VISIBLE);
            }

            // The first row never gets a selector, so in selection mode only positions from 1 on
            // are selectable.
            if (position < 1) {
                holder.selectLayout.setVisibility(View.GONE);
            }

            if (entity.isSelect()) {
                holder.selectIcon.setImageResource(R.mipmap.chat_select_selected);
            } else {
                holder.selectIcon.setImageResource(R.mipmap.chat_select_un_selected);
            }
        } else {
            holder.selectLayout.setVisibility(View.GONE);
        }

        // Tag and listener are set even when the selector is hidden; the tag is the row index that
        // the shared listener reads.
        holder.selectLayout.setTag(position);
        holder.selectLayout.setOnClickListener(StoryChatHistoryActClickRestriction.getInstance());

        // Only the row at position 0 with TYPE "3" shows the target card. getTYPE() must not be
        // null here, or equals throws.
        if (position == 0 && entity.getTYPE().equals("3")) {
            holder.targetLayout.setVisibility(View.VISIBLE);
            holder.targetTopText.setVisibility(View.VISIBLE);
            holder.targetTitleText.setText(entity.getTITLE());
            holder.targetDescText.setText(entity.getCONTENT());

            // Chips come from the adapter-wide tags list, not from the entity. With no tags, the
            // tag layout stays hidden from the reset above.
            if (tags != null && tags.size() > 0) {
                addTagViews(holder, tags);
            }
        } else {
            holder.targetLayout.setVisibility(View.GONE);
        }

        // Each TYPE check is separate, but a TYPE holds one value, so at most one of the three
        // content sections is shown; unknown codes leave all of them hidden.
        if (entity.getTYPE().equals("0")) {
            holder.chatContentLayout.setVisibility(View.VISIBLE);
            holder.resultLayout.setVisibility(View.VISIBLE);
            // The title row is hidden first and shown again only for a non-empty TITLE, so a
            // recycled holder drops an old title.
            holder.resultTitleLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(entity.getTITLE())) {
                holder.resultTitleLayout.setVisibility(View.VISIBLE);
                holder.resultTitleText.setText(entity.getTITLE());
            }

            holder.resultText.setText(formatContent(entity.getCONTENT()));
        }

        if (entity.getTYPE().equals("1")) {
            holder.chatContentLayout.setVisibility(View.VISIBLE);
            holder.userResultLayout.setVisibility(View.VISIBLE);
            holder.userResultText.setText(formatContent(entity.getCONTENT()));
            Glide.with(context)
                    .load(entity.getAVATARURL())
                    .error(R.mipmap.guide_home_role_type_default)
                    .into(holder.userHeaderImage);
        }

        if (entity.getTYPE().equals("2")) {
            holder.chatContentLayout.setVisibility(View.VISIBLE);
            holder.virtualResultLayout.setVisibility(View.VISIBLE);
            holder.virtualResultText.setText(formatContent(entity.getCONTENT()));
            holder.virtualTitleLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(entity.getCHARACTER())) {
                holder.virtualTitleLayout.setVisibility(View.VISIBLE);
                holder.virtualTitleText.setText(entity.getCHARACTER().toString().trim());
            }

            Glide.with(context)
                    .load(entity.getAVATARURL())
                    .error(R.mipmap.guide_home_role_type_default)
                    .into(holder.virtualHeaderImage);
        }

        // Each bubble and the selector carry the row index so that the shared listener, reached
        // through long clicks, can find the entity.
        holder.resultLayout.setTag(position);
        holder.userResultLayout.setTag(position);
        holder.virtualResultLayout.setTag(position);
        holder.selectLayout.setTag(position);

        // Long-click handling is passed to LongItemClickUtils with the adapter's handler, the
        // value 300 and the same listener singleton used for clicks.
        LongItemClickUtils.setLongClick(handler, holder.resultLayout, 300, StoryChatHistoryActClickRestriction.getInstance(), null);
        LongItemClickUtils.setLongClick(handler, holder.userResultLayout, 300, StoryChatHistoryActClickRestriction.getInstance(), null);
        LongItemClickUtils.setLongClick(handler, holder.virtualResultLayout, 300, StoryChatHistoryActClickRestriction.getInstance(), null);
        LongItemClickUtils.setLongClick(handler, holder.selectLayout, 300, StoryChatHistoryActClickRestriction.getInstance(), null);
    }

    // Turns the markdown-like markers (***, **, ~~) into HTML tags
    private Spanned formatContent(String content) {
        // The order of replacements matters. The combined ~~** and **~~ markers are removed whole
        // first, and *** becomes ### before ** becomes ##, since doing ** first would turn ***
        // into ##*. Newlines become <br/> because HTML rendering ignores plain line breaks.
        // content must not be null.
        String result = content
                .replace("~~**", "")
                .replace("**~~", "")
                .replace("***", "###")
                .replace("**", "##")
                .replace("\n", "<br/>");
        // Only the first matching marker kind is styled: ### takes priority over ##, and ~~ is
        // handled only when neither of them appears.
        if (result.contains("###")) {
            String[] split = result.split("###", -1);
            // The -1 limit keeps empty edge pieces, so "a##b##" gives "a", "b", "" and b is
            // styled. With fewer than three pieces (one marker), it is dropped: "a##b" gives "ab".
            if (split.length < 3) {
                result = TextUtils.join("", split);
            } else {
                String finalResult = "";
                for (int i = 0; i < split.length; i++) {
                    // Even-index pieces lie outside a marker pair and are followed by an opening
                    // tag, while odd ones lie inside and are followed by the closing tag. For
                    // example, "a###b###c" splits into a, b and c, so b ends up inside <em> <font
                    // >.
                    if (i % 2 == 0) {
                        finalResult += split[i] + "<em> <font >";
                    } else {
                        finalResult += split[i] + "</font></em>";
                    }
                }
                result = finalResult;
            }
        } else if (result.contains("##")) {
            String[] split = result.split("##", -1);
            if (split.length < 3) {
                result = TextUtils.join("", split);
            } else {
                String finalResult = "";
                for (int i = 0; i < split.length; i++) {
                    if (i % 2 == 0) {
                        // Same even/odd pairing as above, wrapping each odd piece in <strong>
                        // <font > and </font> </strong>.
                        finalResult += split[i] + "<strong> <font >";
                    } else {
                        finalResult += split[i] + "</font> </strong>";
                    }
                }
                result = finalResult;
            }
        } else if (result.contains("~~")) {
            String[] split = result.split("~~", -1);
            if (split.length < 3) {
                result = TextUtils.join("", split);
            } else {
                String finalResult = "";
                for (int i = 0; i < split.length; i++) {
                    if (i % 2 == 0) {
                        // ~~ pairs use the same scheme with <del>, so "x~~y~~" wraps y in
                        // strikethrough.
                        finalResult += split[i] + "<del><font >";
                    } else {
                        finalResult += split[i] + "</font></del>";
                    }
                }
                result = finalResult;
            }
        }

        return Html.fromHtml(result);
    }

    private void addTagViews(StoryChatHistoryViewHolder holder, List<String> tags) {
        holder.targetTagLayout.setVisibility(View.VISIBLE);
        // Removing old chips before adding new ones keeps a rebound holder from piling up
        // duplicates. The layout is made visible even when the early return then leaves it empty.
        holder.targetTagLayout.removeAllViews();

        if (tags == null || tags.size() <= 0) {
            return;
        }

        for (int i = 0; i < tags.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // A 2 dp margin on every side, converted to pixels for the screen's density, spaces
            // the chips apart.
            params.setMargins(
                    AutoSizeUtils.dp2px(context, 2),
                    AutoSizeUtils.dp2px(context, 2),
                    AutoSizeUtils.dp2px(context, 2),
                    AutoSizeUtils.dp2px(context, 2)
            );

            View inflate = LayoutInflater.from(context).inflate(R.layout.story_chat_main_target_tag_layout, null);
            TELTEROTextView targetTagText = inflate.findViewById(R.id.story_chat_main_target_tag_attr_title_tv);
            targetTagText.setText(tags.get(i));
            // Neither the chip nor its text handles taps itself.
            inflate.setClickable(false);
            targetTagText.setClickable(false);
            holder.targetTagLayout.addView(inflate, params);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public List<SIYAStoryChatDataEntity> getData() {
        return entities;
    }

    public int getListType() {
        return listType;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * With listType 0, every entity's selection is cleared. Otherwise the parameter selectedCount
     * is used as the index of the entity to mark, and only when it lies in the range 0 to size - 1
     * is that entity marked and the field raised by one. For example, with 5 rows,
     * updateSelection(1, 2) selects row 2 and raises the field by one, while updateSelection(1, 5)
     * only switches the mode. Either way the whole list is redrawn.
     */
    public void updateSelection(int listType, int selectedCount) {
        this.listType = listType;
        if (listType == 0) {
            if (getData() != null && getData().size() > 0) {
                for (SIYAStoryChatDataEntity entity : getData()) {
                    entity.setSelect(false);
                }
            }
        } else {
            if (getData() != null && getData().size() > selectedCount && selectedCount >= 0) {
                getData().get(selectedCount).setSelect(true);
                this.selectedCount++;
            }
        }
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
