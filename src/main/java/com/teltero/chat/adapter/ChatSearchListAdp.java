/*
 * Renders chat search results: each stored message row shows the name and avatar of the side that
 * sent it, a text body and a date label. The body comes from the message content, built from a
 * parsed post object for POST messages and through nullContent and toSpanned into HTML for the
 * rest, and then the current keyword is highlighted in it. The keyword comes from setKeyword, and
 * replaceData refills the list given to the constructor in place. Each row's layout is tagged with
 * the message ID or -1 and shares the ChatSearchActClickRestriction listener.
 */
package com.teltero.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.chat.ChatIntimacyEntity;
import com.teltero.been.chat.ChatPostsDTO;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.ChatSearchActClickRestriction;
import com.teltero.src.widget.TELTERORoundImageView;

import java.util.List;

public class ChatSearchListAdp extends RecyclerView.Adapter<ChatSearchListAdp.SearchViewHolder> {

    private Context context;
    private List<SIYAChatDataEntity> entities;
    /**
     * These are the name and avatar for the other side and for the requesting side, fixed at
     * construction. A row uses the request pair when its TYPE equals "REQUEST" and the other pair
     * otherwise.
     */
    private String otherAvatar;
    private String otherName;
    private String requestAvatar;
    private String requestName;
    /**
     * Set through setKeyword and read on each bind; a null or blank value means nothing is
     * highlighted.
     */
    private String keyword;

    public ChatSearchListAdp(Context context, List<SIYAChatDataEntity> entities, String otherAvatar, String otherName,
                             String requestAvatar, String requestName) {
        this.context = context;
        this.entities = entities;
        this.otherAvatar = otherAvatar;
        this.otherName = otherName;
        this.requestAvatar = requestAvatar;
        this.requestName = requestName;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.chat_search_item, parent, false);
       SearchViewHolder holder = new SearchViewHolder(view);
       return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        SIYAChatDataEntity entity = entities.get(position);
        //加载icon
        if (entity.getTYPE().equals("REQUEST")) {
            // An empty or null name or avatar falls back to a blank name and the default avatar,
            // so a recycled row never shows the previous sender.
            if (!TextUtils.isEmpty(requestName)) {
                holder.nameView.setText(requestName);
            } else {
                holder.nameView.setText("");
            }
            if (!TextUtils.isEmpty(requestAvatar)) {
                Glide.with(context)
                        .load(requestAvatar)
                        .error(R.mipmap.base_ic_default_avr)
                        .into(holder.iconView);
            } else {
                // Clearing first cancels any Glide load still pending on this recycled view, which
                // would otherwise replace the default image when it finished.
                Glide.with(context).clear(holder.iconView);
                holder.iconView.setImageResource(R.mipmap.base_ic_default_avr);
            }
        } else {
            if (!TextUtils.isEmpty(otherName)) {
                holder.nameView.setText(otherName);
            } else {
                holder.nameView.setText("");
            }
            if (!TextUtils.isEmpty(otherAvatar)) {
                Glide.with(context)
                        .load(otherAvatar)
                        .error(R.mipmap.base_ic_default_avr)
                        .into(holder.iconView);
            } else {
                Glide.with(context).clear(holder.iconView);
                holder.iconView.setImageResource(R.mipmap.base_ic_default_avr);
            }
        }
        // POST content is read as JSON for ChatPostsDTO. A missing or empty post text gives a
        // blank line, and content that fails to parse is shown raw.
        if (entity.getMSG_TYPE().equals("POST")) {
            try {
                ChatPostsDTO postsDTO = GsonTools.getInstance().fromJson(entity.getCONTENT(), ChatPostsDTO.class);
                if (null != postsDTO && !TextUtils.isEmpty(postsDTO.getContent())) {
                    holder.descView.setText(postsDTO.getContent());
                } else {
                    holder.descView.setText("");
                }
            } catch (Exception e) {
                holder.descView.setText(entity.getCONTENT());
            }
        } else {
            holder.descView.setText(toSpanned(entity.getCONTENT()));
        }
        // Highlighting works on the text as now displayed, so the HTML tags from toSpanned are
        // already gone and cannot match the keyword.
        highlightKeyword(holder.descView, keyword, holder.descView.getText().toString());
        // The "chat_overview_00" message ID gets tag -1 and no time label, instead of its own ID
        // and date.
        if (entities.get(position).getMSG_ID().equals("chat_overview_00")) {
            holder.itemLayout.setTag(-1);
            holder.timeView.setText("");
        } else {
            holder.itemLayout.setTag(entity.getID());
            //时间
            if (ConvertUtils.timeStamp2Date(entities.get(position).getTIME(), "yyyy-MM-dd").equals(ConvertUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                holder.timeView.setText(ConvertUtils.timeStamp2Date(entities.get(position).getTIME().longValue(), "HH:mm"));
            } else if (ConvertUtils.isYesterday(entities.get(position).getTIME())) {
                holder.timeView.setText(context.getString(R.string.chat_item_title_yesterday_tv).trim());
            } else {
                if (ConvertUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy")
                        .equals(ConvertUtils.timeStamp2Date(entities.get(position).getTIME(), "yyyy"))) {
                    holder.timeView.setText(ConvertUtils.timeStamp2Date(entities.get(position).getTIME().longValue(), "MM/dd"));
                } else {
                    holder.timeView.setText(ConvertUtils.timeStamp2Date(entities.get(position).getTIME().longValue(), "yyyy/MM/dd"));
                }
            }
        }
        holder.itemLayout.setOnClickListener(ChatSearchActClickRestriction.getInstance());
    }

    // Converts the markdown-like markers (***, **, ~~) into HTML tags
    private Spanned toSpanned(String source) {
        source = nullContent(source);
        // The order matters: "***" becomes "###" before "**" becomes "##", or else "***" would
        // turn into "##*". Literal backslash-n pairs become real newlines first, so the last step
        // turns both kinds into <br/>. The "~~**" and "**~~" combinations are dropped outright.
        source = source.replace("\\n", "\n")
                .replace("~~**", "")
                .replace("**~~", "")
                .replace("***", "###")
                .replace("**", "##")
                .replace("\n", "<br/>");

        // Only the first marker kind present is converted. Pieces alternate outside and inside, so
        // "a###b###c" gives "a<em> <font >b</font></em>c<em> <font >". With fewer than two
        // pieces that piece (or "") is kept. Java's split drops trailing empty pieces, so
        // "a###b###" and "a###b" both give "a" then "b" styled.
        if (source.contains("###")) {
            String temp = "";
            String[] content_ = source.split("###");
            if (content_.length < 2) {
                source = content_.length > 0 ? content_[0] : "";
            } else {
                for (int i = 0; i < content_.length; i++) {
                    if (i % 2 == 0) {
                        temp = temp + content_[i] + "<em> <font >";
                    } else {
                        temp = temp + content_[i] + "</font></em>";
                    }
                }
                source = temp;
            }
        } else if (source.contains("##")) {
            String temp = "";
            String[] content_ = source.split("##");
            if (content_.length < 2) {
                source = content_.length > 0 ? content_[0] : "";
            } else {
                for (int i = 0; i < content_.length; i++) {
                    if (i % 2 == 0) {
                        temp = temp + content_[i] + "<strong> <font >";
                    } else {
                        temp = temp + content_[i] + "</font> </strong>";
                    }
                }
                source = temp;
            }
        } else if (source.contains("~~")) {
            String temp = "";
            String[] content_ = source.split("~~");
            if (content_.length < 2) {
                source = content_.length > 0 ? content_[0] : "";
            } else {
                for (int i = 0; i < content_.length; i++) {
                    if (i % 2 == 0) {
                        temp = temp + content_[i] + "<del><font >";
                    } else {
                        temp = temp + content_[i] + "</font></del>";
                    }
                }
                source = temp;
            }
        }
        // The result is parsed as HTML, so <br/> becomes a line break and the font tags from
        // buildContentHtml become styled text.
        return Html.fromHtml(source);
    }

    // Extracts the display text from JSON message content; falls back to the raw content
    private String nullContent(String content) {
        // Substring checks choose the parse. Text containing "content" and "[{" is read as a
        // ChatIntimacyEntity, and its content list is joined by buildContentHtml. Text containing
        // "type", "text" and "{" is read as a single ContentDTO, and its text is returned. A parse
        // error, an empty result or plain text returns the input unchanged.
        boolean hasContentKey = content.contains("content");
        try {
            if (hasContentKey && content.contains("[{")) {
                ChatIntimacyEntity chatIntimacyEntity = GsonTools.getInstance().fromJson(content, ChatIntimacyEntity.class);
                String allContent = "";
                if (null != chatIntimacyEntity.getContent() && chatIntimacyEntity.getContent().size() > 0) {
                    allContent = buildContentHtml(chatIntimacyEntity.getContent());
                }
                if (!TextUtils.isEmpty(allContent)) {
                    return allContent;
                } else {
                    return content;
                }
            } else if (content.contains("type") && content.contains("text") && content.contains("{")) {
                ChatIntimacyEntity.ContentDTO contentDTO = GsonTools.getInstance()
                        .fromJson(content, ChatIntimacyEntity.ContentDTO.class);
                String festStr = "";
                if (!TextUtils.isEmpty(contentDTO.getText())) {
                    festStr = contentDTO.getText();
                }
                if (!TextUtils.isEmpty(festStr)) {
                    return festStr;
                }
            }
        } catch (Exception e) {
            return content;
        }
        return content;
    }

    /**
     * Wraps each entry's text, whatever its type, in a font tag with a fixed color and puts a
     * newline only between entries, so two entries give "<font color=#FFFFFF>a</font>\n<font
     * color=#FFFFFF>b</font>". toSpanned later turns that newline into <br/>. An empty list gives
     * an empty string.
     */
    private String buildContentHtml(List<ChatIntimacyEntity.ContentDTO> listContent) {
        String contentValue = "";
        for (ChatIntimacyEntity.ContentDTO contentDTO : listContent) {
            if (((ChatIntimacyEntity.ContentDTO) contentDTO).getType().equals("description")) {
                //描述
                if (!TextUtils.isEmpty(contentValue)) {
                    contentValue = contentValue + "\n";
                }
                contentValue = contentValue + "<font color=" + "#FFFFFF" + ">" +
                        ((ChatIntimacyEntity.ContentDTO) contentDTO).getText() + "</font>";
            } else {
                if (!TextUtils.isEmpty(contentValue)) {
                    contentValue = contentValue + "\n";
                }
                contentValue = contentValue + "<font color=" + "#FFFFFF" + ">" +
                        ((ChatIntimacyEntity.ContentDTO) contentDTO).getText() + "</font>";
            }
        }
        return contentValue;
    }

    /**
     * 高亮显示关键字
     *
     * @param key         关键字
     * @param allStr      完整的字符串
     */
    public static void highlightKeyword(TextView mRechargeTxt,String key, String allStr) {
        // A null or whitespace-only key leaves the view's text as it was set.
        if (key == null || key.trim().length() == 0) {
            return;
        }
        // 判断是否包关键字
        if (!allStr.contains(key)) {
            return;
        }
        // Only the first occurrence is colored, and matching is case-sensitive. For "hello world"
        // and key "wor", start is 6 and end is 9.
        int start = allStr.indexOf(key);
        int end = start + key.length();

        // 处理关键字
        if (end == 0 || start == -1) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(allStr);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the match.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Replaces the view's text, including any earlier styling, with the plain string plus this
        // one span.
        mRechargeTxt.setText(ssb);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Clears and refills the list passed to the constructor in place, so the caller's list changes
     * too. Passing that same list object here would empty it before the copy.
     */
    public void replaceData(List<SIYAChatDataEntity> entityList) {
        entities.clear();
        entities.addAll(entityList);
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so the new keyword shows only when rows are next bound, for example after
     * replaceData.
     */
    public void setKeyword(String searchKey) {
        keyword = searchKey;
    }


    /**
     * Looks up the five row views once per inflated layout.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TELTERORoundImageView iconView;
        TextView nameView;
        TextView timeView;
        TextView descView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.chat_search_item_layout);
            iconView = itemView.findViewById(R.id.chat_search_item_icon_img);
            nameView = itemView.findViewById(R.id.chat_search_item_name_tv);
            timeView = itemView.findViewById(R.id.chat_search_item_time_tv);
            descView = itemView.findViewById(R.id.chat_search_item_desc_tv);
        }
    }
}
