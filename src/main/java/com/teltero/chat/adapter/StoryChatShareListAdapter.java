/*
 * Renders stored story-chat records as a conversation history in which each record's TYPE string
 * picks the bubble: 0 a result block, 1 a user message with avatar, 2 a story-character message
 * with name and avatar, and 3, only at position 0, a target card with tags. onBindViewHolder first
 * hides every optional section, then re-shows what the record needs. It passes message content
 * through toHtmlSpanned, which rewrites markdown-like markers into HTML for Html.fromHtml. When
 * selectMode is 1, rows after the first show a selection toggle whose clicks go, with the position
 * as tag, to the history click-restriction listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.StoryChatHistoryActClickRestriction;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 剧情列表适配类
 */
public class StoryChatShareListAdapter extends RecyclerView.Adapter<StoryChatShareListAdapter.ShareViewHolder> {

    private Context context;
    private List<SIYAStoryChatDataEntity> data;
    //选择模式，默认不显示
    int selectMode = 0;
    int selectedCount = 0;

    Handler handler;
    private UserHumanDetailsEntity humanDetails;
    private UserInfoEntity userInfo;
    /**
     * Tags for the target card; starts empty, and addTags runs only when it holds entries.
     */
    private List<String> targetTags = new ArrayList<>();

    public StoryChatShareListAdapter(Context context, List<SIYAStoryChatDataEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.story_chat_history_item, parent, false);
        return new ShareViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        SIYAStoryChatDataEntity sCDbeen = data.get(position);

        // Every optional section is hidden up front so a recycled holder starts blank; the
        // branches below re-show only what this record uses.
        holder.selectLl.setVisibility(View.GONE);
        holder.showTipsTv.setVisibility(View.GONE);
        holder.targetTagLayout.setVisibility(View.GONE);
        holder.completeLl.setVisibility(View.GONE);
        holder.chatContentRl.setVisibility(View.GONE);
        holder.userResultRl.setVisibility(View.GONE);
        holder.resultRl.setVisibility(View.GONE);
        holder.virtualResultRl.setVisibility(View.GONE);
        holder.selectTopTv.setVisibility(View.GONE);

        // A tip message, when present, is shown whatever the TYPE is.
        if (!TextUtils.isEmpty(sCDbeen.getTIP_MESSAGE())) {
            holder.showTipsTv.setVisibility(View.VISIBLE);
            holder.showTipsTv.setText(sCDbeen.getTIP_MESSAGE());
        }

        // In selection mode the top label appears only when this row also shows a tip, and the
        // icon follows the record's isSelect flag.
        if (selectMode == 1) {//选择模式
            holder.selectLl.setVisibility(View.VISIBLE);
            if (holder.showTipsTv.getVisibility() == View.VISIBLE) {
                holder.selectTopTv.setVisibility(View.VISIBLE);
            }
            // Row 0 never gets a toggle, even in selection mode.
            if (position < 1) {
                holder.selectLl.setVisibility(View.GONE);

            }
            if (sCDbeen.isSelect()) {
                holder.selectIv.setImageResource(R.mipmap.chat_select_selected);
            } else {
                holder.selectIv.setImageResource(R.mipmap.chat_select_un_selected);
            }
        } else {//非选择模式
            holder.selectLl.setVisibility(View.GONE);

        }

        // The tag and listener are set in both modes; in normal mode the toggle is GONE, so it
        // receives no taps.
        holder.selectLl.setTag(position);
        holder.selectLl.setOnClickListener(StoryChatHistoryActClickRestriction.getInstance());

        // The target card appears only for a TYPE 3 record at position 0, and every other row
        // hides it, which also resets recycled holders; getTYPE() must not be null, since equals
        // is called on it.
        if (position == 0 && sCDbeen.getTYPE().equals("3")) {//显示目标
            holder.targetLl.setVisibility(View.VISIBLE);
            holder.targetTitleTv.setText("「女友的“特殊关照”」");
            holder.targetDescTv.setText(sCDbeen.getCONTENT());

            if (targetTags != null && targetTags.size() > 0) {
                addTags(holder, targetTags);
            }
        } else {
            holder.targetLl.setVisibility(View.GONE);
        }

        // The TYPE checks are separate ifs, but each compares against a different value, so at
        // most one content branch runs; TYPE 3 leaves chatContentRl hidden.
        if (sCDbeen.getTYPE().equals("0")) {//结果
            holder.chatContentRl.setVisibility(View.VISIBLE);
            holder.resultRl.setVisibility(View.VISIBLE);
            holder.resultTitleLl.setVisibility(View.GONE);
            // The title row is hidden first and shown only for a non-empty title.
            if (!TextUtils.isEmpty(sCDbeen.getTITLE())) {
                holder.resultTitleLl.setVisibility(View.VISIBLE);
                holder.resultTitleTv.setText(sCDbeen.getTITLE());
            }
            holder.resultTv.setText(toHtmlSpanned(sCDbeen.getCONTENT()));
        }
        if (sCDbeen.getTYPE().equals("1")) {//用户
            holder.chatContentRl.setVisibility(View.VISIBLE);
            holder.userResultRl.setVisibility(View.VISIBLE);
            holder.userResultTv.setText(toHtmlSpanned(sCDbeen.getCONTENT()));
            // Falls back to the default role image when the avatar cannot be loaded.
            Glide.with(context).load(sCDbeen.getAVATARURL()).error(R.mipmap.guide_home_role_type_default).into(holder.userHeaderIv);

        }
        if (sCDbeen.getTYPE().equals("2")) {//剧情角色
            holder.chatContentRl.setVisibility(View.VISIBLE);
            holder.virtualResultRl.setVisibility(View.VISIBLE);

            holder.virtualResultTv.setText(toHtmlSpanned(sCDbeen.getCONTENT()));
            holder.virtualTitleLl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(sCDbeen.getCHARACTER())) {
                holder.virtualTitleLl.setVisibility(View.VISIBLE);
                holder.virtualTitleTv.setText(sCDbeen.getCHARACTER().toString().trim());
            }
            Glide.with(context).load(sCDbeen.getAVATARURL()).error(R.mipmap.guide_home_role_type_default).into(holder.virtualHeaderIv);

        }

    }


    /**
     * Clears the target tag row, then adds one inflated tag per string with 2 dp margins;
     * clickable is turned off on both the tag root and its text so the tags do not consume taps.
     */
    private void addTags(ShareViewHolder holder, List<String> tags) {
        holder.targetTagLayout.setVisibility(View.VISIBLE);
        holder.targetTagLayout.removeAllViews();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                //添加控件
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                para.setMargins(AutoSizeUtils.dp2px(context, 2), AutoSizeUtils.dp2px(context, 2), AutoSizeUtils.dp2px(context, 2), AutoSizeUtils.dp2px(context, 2));
                View view = LayoutInflater.from(context).inflate(R.layout.story_chat_main_target_tag_layout, null);
                TELTEROTextView titleTv = view.findViewById(R.id.story_chat_main_target_tag_attr_title_tv);
                titleTv.setText(tags.get(i));
                view.setClickable(false);
                titleTv.setClickable(false);
                holder.targetTagLayout.addView(view, para);
            }
        }
    }

    /**
     * Converts inline markers to HTML before Html.fromHtml. Only one marker kind is converted per
     * message, in the priority order ###, ##, ~~. Text between the first and second marker is
     * wrapped in a tag pair, e.g. 'a **b** c' becomes 'a <strong> <font >b</font> </strong>
     * c<strong> <font >', so b renders bold.
     */
    private Spanned toHtmlSpanned(String message) {
        //替换目前支持的标签
        message = message.replace("~~**", "");
        message = message.replace("**~~", "");
        // Must run before the ** replacement; otherwise *** would become ##* and be read as bold.
        message = message.replace("***", "###");
        message = message.replace("**", "##");
        // Newlines become <br/> because Html.fromHtml treats plain line breaks as spaces.
        message = message.replace("\n", "<br/>");


        String newMessage = "";
        // If several marker kinds are present, only the highest-priority one is converted and the
        // rest stay as literal characters.
        if (message.contains("###")) {
            // The -1 limit keeps trailing empty pieces, so a marker at the very end still counts
            // toward the piece count.
            String[] str = message.split("###", -1);
            // Fewer than three pieces means a single marker with no closing partner, so the marker
            // is just dropped, e.g. 'a###b' becomes 'ab'.
            if (str.length < 3) {
                newMessage = TextUtils.join("", str);
            } else {
                // Even-indexed pieces are followed by an opening tag and odd-indexed pieces by a
                // closing one, e.g. 'x###y###z' gives 'x<em> <font >y</font></em>z<em> <font >'.
                for (int i = 0; i < str.length; i++) {
                    if (i % 2 == 0) {
                        newMessage += str[i] + "<em> <font >";
                    } else {
                        newMessage += str[i] + "</font></em>";
                    }
                }
            }
        } else {
            // Bold ## markers follow the same piece rules with strong tags.
            if (message.contains("##")) {
                String[] str = message.split("##", -1);
                if (str.length < 3) {
                    newMessage = TextUtils.join("", str);
                } else {
                    for (int i = 0; i < str.length; i++) {
                        if (i % 2 == 0) {
                            newMessage += str[i] + "<strong> <font >";
                        } else {
                            newMessage += str[i] + "</font> </strong>";
                        }
                    }
                }
            } else {
                // Strike ~~ markers alternate del tags the same way; a message with none of the
                // markers keeps only the earlier replacements.
                if (message.contains("~~")) {
                    String[] str = message.split("~~", -1);
                    if (str.length < 3) {
                        newMessage = TextUtils.join("", str);
                    } else {
                        for (int i = 0; i < str.length; i++) {
                            if (i % 2 == 0) {
                                newMessage += str[i] + "<del><font >";
                            } else {
                                newMessage += str[i] + "</font></del>";
                            }
                        }
                    }
                } else {
                    newMessage = message;
                }
            }

        }


        return Html.fromHtml(newMessage);
    }

    @Override
    public int getItemCount() {
        // Counts the held list, which setData refills in place.
        return data.size();
    }

    /**
     * 刷新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<SIYAStoryChatDataEntity> data) {
        // Clears, then copies into the held list, keeping the constructor's list object; passing
        // that same list would clear it before the copy and leave it empty.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setUserInfo(UserHumanDetailsEntity humanDetails, UserInfoEntity userInfo) {
        this.humanDetails = humanDetails;
        this.userInfo = userInfo;

    }


    /**
     * Looks up every section of the history item layout once; onBindViewHolder shows or hides
     * these groups per record.
     */
    class ShareViewHolder extends RecyclerView.ViewHolder {

        LinearLayout selectLl;
        TextView selectTopTv;
        ImageView selectIv;
        TextView showTipsTv;

        LinearLayout targetLl;
        TextView targetTitleTv;
        TextView targetDescTv;
        LinearLayout targetTagLayout;

        LinearLayout completeLl;
        TextView completeTitleTv;
        TextView completeDescTv;
        ImageView completeLevelIv;

        RelativeLayout chatContentRl;
        RelativeLayout userResultRl;
        TELTERORoundImageView userHeaderIv;
        TextView userResultTv;
        RelativeLayout resultRl;
        LinearLayout resultTitleLl;
        TextView resultTitleTv;
        TextView resultTv;
        RelativeLayout virtualResultRl;
        LinearLayout virtualTitleLl;
        TextView virtualTitleTv;
        TELTERORoundImageView virtualHeaderIv;
        TextView virtualResultTv;

        public ShareViewHolder(View view) {
            super(view);
            selectLl = view.findViewById(R.id.story_chat_history_item_select_ll);
            selectTopTv = view.findViewById(R.id.story_chat_history_item_select_top_tv);
            selectIv = view.findViewById(R.id.story_chat_history_item_select_iv);
            showTipsTv = view.findViewById(R.id.story_chat_history_item_show_tips_tv);

            targetLl = view.findViewById(R.id.story_chat_history_item_target_ll);
            targetTitleTv = view.findViewById(R.id.story_chat_history_item_target_title_tv);
            targetDescTv = view.findViewById(R.id.story_chat_history_item_target_desc_tv);
            targetTagLayout = view.findViewById(R.id.story_chat_history_item_target_tag_layout);

            completeLl = view.findViewById(R.id.story_chat_history_item_complete_ll);
            completeTitleTv = view.findViewById(R.id.story_chat_history_item_complete_title_tv);
            completeDescTv = view.findViewById(R.id.story_chat_history_item_complete_desc_tv);
            completeLevelIv = view.findViewById(R.id.story_chat_history_item_complete_level_iv);

            chatContentRl = view.findViewById(R.id.story_chat_history_item_chat_content_rl);
            userResultRl = view.findViewById(R.id.story_chat_history_item_user_result_rl);
            userHeaderIv = view.findViewById(R.id.story_chat_history_item_user_header_iv);
            userResultTv = view.findViewById(R.id.story_chat_history_item_user_result_tv);
            resultRl = view.findViewById(R.id.story_chat_history_item_result_rl);
            resultTitleLl = view.findViewById(R.id.story_chat_history_item_result_title_ll);
            resultTitleTv = view.findViewById(R.id.story_chat_history_item_result_title_tv);
            resultTv = view.findViewById(R.id.story_chat_history_item_result_tv);
            virtualResultRl = view.findViewById(R.id.story_chat_history_item_virtual_result_rl);
            virtualTitleLl = view.findViewById(R.id.story_chat_history_item_virtual_title_ll);
            virtualTitleTv = view.findViewById(R.id.story_chat_history_item_virtual_title_tv);
            virtualHeaderIv = view.findViewById(R.id.story_chat_history_item_virtual_header_iv);
            virtualResultTv = view.findViewById(R.id.story_chat_history_item_virtual_result_tv);
        }
    }
}
