/*
 * Feeds a RecyclerView of chat rows, one per SIYAChatDataEntity, and every row inflates the single
 * chat_main_item layout, whose parts are shown or hidden per row. There are two bindData
 * overloads. The one without a position picks the request or result bubble and renders text
 * through toSpanned, which turns lightweight markup into HTML. The position-aware one wires
 * selection boxes, time labels, footer hints, voice strips and cards. Mutators such as addMessage,
 * addMessageWithData, insertDataAt, removeMessage and markStreamEnd edit the shared list and then
 * notify. Shared fields (selectMode and selectCount for multi-select, animateEnabled and
 * pendingMsgId for the typing effect, bgStyle for the theme) change what every later bind draws.
 * Clicks reach audioRestriction and clickListener, which get the row index from view tags.
 */
package com.teltero.chat.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.AudioEntity;
import com.teltero.been.chat.AudioTranslateEntity;
import com.teltero.been.chat.ChatIntimacyEntity;
import com.teltero.been.chat.ChatListNatureDataMessageEntity;
import com.teltero.been.chat.ChatPostsDTO;
import com.teltero.been.chat.TalkAboutEntity;
import com.teltero.been.chat.TextImgEntity;
import com.teltero.been.event.EventSocketLastMessage;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.ChatMainActAudioRestriction;
import com.teltero.chat.clicklisten.ChatMainActClickRestriction;
import com.teltero.chat.tools.PostCardBinder;
import com.teltero.src.widget.ChatCustomTextView;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * ChatList adp
 *
 */
public class ChatListAdapter extends BaseRecycleAdapter<SIYAChatDataEntity> {
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 屏幕高度
     */
    private final int screenHeight;
    /**
     * Width handed to each card image adapter: screen width minus 138dp, split four ways with
     * integer division. Example: 1080px wide at density 3 gives (1080 - 414) / 4 = 166px.
     */
    private int imgWidth;
    private HashMap<Integer, Boolean> selectedPositions = new HashMap<>();
    /**
     * Written by addMessage and addMessageWithData when isShowTime is true, keyed by the message
     * TIME, so two messages with the same TIME share one entry.
     */
    private HashMap<Long, Boolean> timeSelectMap = new HashMap<>();
    /**
     * 是否多选
     */
    int selectMode = 0;
    /**
     * 选中个数
     */
    int selectCount = 0;
    /**
     * Stored by setFilterKey, which rebinds every row, and returned by getFilterKey.
     */
    private String filterKey = "0";
    /**
     * Together with pendingMsgId, this arms the typing animation for exactly one RESULT row.
     * addMessageWithData sets both. addMessage, setAnimateEnabled, the animation's finish callback
     * and the data-message path in bindData clear them.
     */
    private boolean animateEnabled = false;
    private String pendingMsgId = "";
    /**
     * When this is null, has no voice, or has an empty voice NFT uid, bindVoiceProgress hides the
     * voice strip on every text row.
     */
    private UserHumanDetailsEntity humanDetails;
    /**
     * Values 0 to 9 pick drawables in the apply*Bg methods and colors in applyThemeTextColor; any
     * other value leaves the current background and colors in place.
     */
    private int bgStyle = 0;
    /**
     * Passed to LongItemClickUtils and to child image adapters on each bind, so it should be set
     * through setHandler before rows are bound.
     */
    Handler handler;
    /**
     * Receives long-clicks on bubbles, voice layouts and cards. clickListener receives taps on
     * selection boxes, footer icons and the send-error icon, plus long-clicks on the whole row.
     */
    private ChatMainActAudioRestriction audioRestriction;
    private ChatMainActClickRestriction clickListener;

    /**
     * Screen size and imgWidth are computed once here, so a later change in screen size does not
     * reach these fields.
     */
    public ChatListAdapter(List<SIYAChatDataEntity> list, Context context, ChatMainActAudioRestriction audioRestriction, ChatMainActClickRestriction clickListener) {
        super(list);
        screenWidth = DensityUtil.getScreenWidth(context);
        screenHeight = DensityUtil.getScreenHeight(context);
        // dp2px converts the 138dp margin to pixels for this context before it is subtracted from
        // the pixel width.
        imgWidth = (screenWidth - AutoSizeUtils.dp2px(context, 138f)) / 4;
        this.audioRestriction = audioRestriction;
        this.clickListener = clickListener;
    }

    /**
     * No rebind happens here; the new details take effect the next time bindVoiceProgress runs for
     * a row.
     */
    public void setHumanDetails(UserHumanDetailsEntity humanDetails) {
        this.humanDetails = humanDetails;
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, so each bubble and voice strip picks
     * the drawable for the new style.
     */
    public void setBgStyle(int bgStyle) {
        this.bgStyle = bgStyle;
        notifyDataSetChanged();
    }

    /**
     * With selectMode 0, every isSelect flag is cleared; selectCount is left as is, and
     * setSelectCount sets it. Any other mode marks the row at position and adds one to
     * selectCount. When selectOtherStatus is 0, related rows are pulled in too. A tapped RESULT
     * takes the REQUEST before it and the neighbouring RESULTs that share its MSG_ID prefix. A
     * tapped REQUEST takes the RESULT right after it and that RESULT's group.
     */
    public void applySelection(final int selectMode, int position, int selectOtherStatus) {
        this.selectMode = selectMode;
        // 状态置false
        if (selectMode == 0) {
            if (getData() != null && getData().size() > 0) {
                for (SIYAChatDataEntity e : getData()) {
                    e.setSelect(false);
                }
            }
        } else {//单选    关联选中  无需再全部点击
            // A negative or too-large position selects nothing, but the whole list is still
            // rebound below.
            if (getData() != null && getData().size() > position && position >= 0) {
                getData().get(position).setSelect(true);
                selectCount++;
                if (selectOtherStatus == 0) {
                    // Example with rows [0 greeting, 1 REQUEST "a", 2 RESULT "a#0", 3 RESULT
                    // "a#1"], tapping index 2. The backward walk selects index 1 and stops at the
                    // REQUEST. The forward walk matches prefix "a" at index 3 and then runs off
                    // the end. selectCount grows by 3.
                    if (getData().get(position).getTYPE().equals("RESULT")) {
                        selectRelatedBefore(position);
                        selectResultsAfter(position);
                    }
                    // Only a REQUEST whose next row is a RESULT expands; a REQUEST followed by
                    // another REQUEST stays a single selection.
                    if (getData().get(position).getTYPE().equals("REQUEST") && (position + 1) < getData().size()) {
                        if (getData().get(position + 1).getTYPE().equals("RESULT")) {
                            // Counting only rows not yet marked keeps selectCount equal to the
                            // rows newly marked by this call.
                            if (!getData().get(position + 1).isSelect()) {
                                selectCount++;
                            }
                            getData().get(position + 1).setSelect(true);
                            // The backward walk from position + 1 reaches the tapped REQUEST
                            // again, but it is already marked, so it is not counted twice.
                            selectRelatedBefore(position + 1);
                            selectResultsAfter(position + 1);
                        }
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 是否要渐变开启
     */
    public void setAnimateEnabled(boolean enabled) {
        // pendingMsgId is cleared as well, and the RESULT binding compares it with each row's
        // MSG_ID, so turning the flag on alone does not pick a row to animate.
        this.animateEnabled = enabled;
        pendingMsgId = "";
        notifyDataSetChanged();
    }

    /**
     * Marks as finished the rows belonging to one stream message by setting MSG_INPUT_TYPE to
     * "chat-stream-end". With isSum, any MSG_ID containing the event id matches, so id "a7" marks
     * "a7#0" and "a7#1"; otherwise only an exact match is marked. The same entity objects are
     * copied into a new list and handed to refresh.
     */
    public void markStreamEnd(EventSocketLastMessage eventData, boolean isSum) {
        // Nothing is done when the newest row already carries "chat-stream-end".
        if (getData() == null || (getData() != null && getData().size() <= 0) || (getData() != null && getData().size() > 0 && !getData().get(getData().size() - 1).getMSG_INPUT_TYPE().equals("chat-stream-end"))) {
            List<SIYAChatDataEntity> list = new ArrayList<>();
            for (SIYAChatDataEntity e : getData()) {
                if (isSum) {
                    if (e.getMSG_ID().contains(eventData.getMsgId())) {
                        e.setMSG_INPUT_TYPE("chat-stream-end");
                    }
                } else {
                    if (e.getMSG_ID().equals(eventData.getMsgId())) {
                        e.setMSG_INPUT_TYPE("chat-stream-end");
                    }
                }
                // Every row is copied, changed or not, so refresh gets the full list in its
                // original order.
                list.add(e);
            }
            refresh(list);
        }
    }

    /**
     * @description 设置筛选条件
     */
    public void setFilterKey(String filterKey) {
        // Rebinds every row after storing the key.
        this.filterKey = filterKey;
        notifyDataSetChanged();
    }

    /**
     * @description 设置已选择数量
     */
    public void setSelectCount(int selectCount) {
        // Only the counter changes; isSelect flags and the views stay as they are until the next
        // rebind.
        this.selectCount = selectCount;
    }


    /**
     * Each item is inserted at index 0 in turn, so a batch ends up reversed at the top. Example:
     * adding [a, b, c] to [x] gives [c, b, a, x]. Each insertion is notified on its own, which
     * keeps RecyclerView item animations in step.
     */
    @Override
    public void addData(List<SIYAChatDataEntity> mData) {
        for (int i = 0; i < mData.size(); i++) {
            getData().add(0, mData.get(i));
            notifyItemInserted(0);
        }
    }

    /**
     * Every item goes in at the same index, so the batch lands in reverse. Example: inserting [a,
     * b] at 2 into [x, y, z] gives [x, y, b, a, z]. Any exception, such as an out-of-range
     * position, ends the loop quietly, and items inserted before it stay.
     */
    public void insertDataAt(int position, List<SIYAChatDataEntity> mData) {
        try {
            for (int i = 0; i < mData.size(); i++) {
                getData().add(position, mData.get(i));
                notifyItemInserted(position);
                if (i == 0) {
                    // The row pushed down to position + 1 computes its time label from the row
                    // before it, so it is rebound once after the first insert.
                    notifyItemChanged(position + 1);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * When a RESULT row with the same MSG_ID exists, only its CONTENT is replaced and no row is
     * added; the first match wins. Otherwise the item is appended. Either way the typing animation
     * is disarmed, so the new content is drawn in full.
     */
    public void addMessage(SIYAChatDataEntity item, Boolean isShowTime) {
        for (SIYAChatDataEntity e : getData()) {
            // TYPE is matched with contains, so any TYPE holding "RESULT" counts as a result for
            // this update.
            if (e.getMSG_ID().equals(item.getMSG_ID()) && e.getTYPE().contains("RESULT")) {
                animateEnabled = false;
                pendingMsgId = "";
                e.setCONTENT(item.getCONTENT());
                notifyDataSetChanged();
                return;
            }
        }
        getData().add(item);
        animateEnabled = false;
        pendingMsgId = "";
        if (isShowTime != null && isShowTime) {
            timeSelectMap.put(item.getTIME(), true);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every row whose TIME and MSG_ID both match; Objects.equals lets a null TIME match a
     * null argument. position ends as the index of the last kept row. Refresh runs whenever at
     * least one row was removed, even if no row is kept.
     */
    public synchronized void removeMessage(Long TIME, String id) {
        // Kept rows go into a new list instead of being removed in place, so the index loop over
        // listData never shifts under itself.
        List<SIYAChatDataEntity> list = new ArrayList<>();
        List<SIYAChatDataEntity> listData = getData();
        int position = -1;
        for (int i = 0; i < listData.size(); i++) {
            // A row is kept when either its TIME or its MSG_ID differs; only rows matching both
            // are dropped.
            if (!Objects.equals(listData.get(i).getTIME(), TIME) || !listData.get(i).getMSG_ID().equals(id)) {
                list.add(listData.get(i));
                position = i;
            }
        }
        if (list.size() != listData.size()) refresh(list);
    }


    /**
     * Works like addMessage, but an update also copies dataMessage. On append, isShowMessage true
     * arms the animation for this item's MSG_ID. With isShowMessage false, the earlier
     * animateEnabled and pendingMsgId are left untouched, whereas addMessage clears them.
     */
    public void addMessageWithData(SIYAChatDataEntity item, Boolean isShowTime, boolean isShowMessage) {
        for (SIYAChatDataEntity e : getData()) {
            if (e.getMSG_ID().equals(item.getMSG_ID()) && e.getTYPE().contains("RESULT")) {
                animateEnabled = false;
                pendingMsgId = "";
                e.setCONTENT(item.getCONTENT());
                e.setDataMessage(item.getDataMessage());
                notifyDataSetChanged();
                return;
            }
        }
        getData().add(item);
        if (isShowMessage) {
            animateEnabled = isShowMessage;
            pendingMsgId = item.getMSG_ID();
        }
        if (isShowTime != null && isShowTime) {
            timeSelectMap.put(item.getTIME(), true);
        }
        notifyDataSetChanged();
    }

    /**
     * Only forwards to the base class; the per-row work happens in the overload that takes the
     * item.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        super.bindData(holder, position);
    }


    /**
     * POST rows go entirely to bindPostItem. Every other row gets long-click wiring, the selection
     * box, the footer cost hint, the send-error icon, the time label and the voice or card views.
     * Each optional part is first reset, because holders are recycled across rows.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position, SIYAChatDataEntity item) {
        super.bindData(holder, position, item);

        if (item.getMSG_TYPE().equals("POST")) {
            bindPostItem(false, null, holder, position, item);
            return;
        }
        LinearLayout parentLl = holder.getView(R.id.chat_item_parent_ll);
        LinearLayout request = holder.getView(R.id.chat_item_request_layout);
        TELTEROTextView chatDateTv = holder.getView(R.id.chat_item_time_tv);
        // select
        LinearLayout selectLayout = holder.getView(R.id.chat_item_select_ll);
        ImageView selectImg = holder.getView(R.id.chat_item_select_iv);
        TextView selectTopTv = holder.getView(R.id.chat_item_select_top_tv);
        //底
        LinearLayout lastbotLl = holder.getView(R.id.chat_item_result_lastbot_ll);
        ImageView lastbotEditIv = holder.getView(R.id.chat_item_result_lastbot_edit_iv);
        ImageView lastbotInputIv = holder.getView(R.id.chat_item_result_lastbot_input_iv);
        TextView lastbotTimeTv = holder.getView(R.id.chat_item_result_lastbot_point_tv);
        //发送失败
        ImageView sendErrorIv = holder.getView(R.id.chat_item_request_send_error_iv);

        // The listener reads the row index back from this tag, so it must be reset on every bind
        // of a recycled view.
        request.setTag(position);
        // 长点击事件
        LongItemClickUtils.setLongClick(handler, request, 300, audioRestriction, null);

        // 长点击事件
        LongItemClickUtils.setLongClick(handler, parentLl, 300, clickListener, null);
        // In select mode the box is shown for every row except greeting rows and row 0. Its image
        // reflects isSelect.
        if (selectMode == 1) {
            selectLayout.setVisibility(View.VISIBLE);
            if (item.getGreeting()
                    || position < 1 //招呼语
            ) {
                selectLayout.setVisibility(View.GONE);
            }
            if (item.isSelect()) {
                selectImg.setImageResource(R.mipmap.chat_select_selected);
            } else {
                selectImg.setImageResource(R.mipmap.chat_select_un_selected);
            }
        } else {
            selectLayout.setVisibility(View.GONE);
        }
        // Tagged even when hidden, so a tap delivered later still carries the current index.
        selectLayout.setTag(position);
        selectLayout.setOnClickListener(clickListener);


        // 底
        lastbotLl.setVisibility(View.GONE);
        // The footer appears only on the second-to-last row, at index 2 or later, for a finished
        // TEXT or AUDIO RESULT. Its content must not be the input placeholder string, and its
        // MOTION must be present and not the word null in any of the three casings. Example: with
        // 6 rows, only index 4 can show it.
        if (position == getItemCount() - 2
                && (item.getTYPE().equals("RESULT"))
                && (item.getMSG_TYPE().equals("TEXT") || item.getMSG_TYPE().equals("AUDIO"))
                && (TextUtils.isEmpty(item.getMSG_INPUT_TYPE()) ||
                (!TextUtils.isEmpty(item.getMSG_INPUT_TYPE()) && !item.getMSG_INPUT_TYPE().equals("chat-stream")))
                && !item.getCONTENT().equals(parentLl.getContext().getString(R.string.chat_input_tv))
                && position >= 2//超过两条消息
                && !TextUtils.isEmpty(item.getMOTION()) && !item.getMOTION().equals("null") && !item.getMOTION().equals("NULL") && !item.getMOTION().equals("Null")
        ) {
            try {
                // A non-numeric MOTION throws NumberFormatException, which the catch below
                // absorbs, so the footer stays hidden. MOTION "3" is shown as "-3.0".
                Double point = Double.parseDouble(item.getMOTION());
                if (point != null) {
                    // Stored user JSON is parsed on every qualifying bind. The hint also needs a
                    // non-empty owner id whose expend-hint switch is on.
                    UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
                    if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getOwnerId()) && SPHelper.isChatExpendHintOpenStatus(userInfoEntity.getOwnerId())) {
                        lastbotLl.setVisibility(View.VISIBLE);
                        lastbotTimeTv.setText("-" + point);
                    }
                }
            } catch (Exception e) {

            }
        }
        // Registered on every bind, whether or not the footer is visible.
        lastbotTimeTv.setOnClickListener(clickListener);

        // The error icon is considered only for a REQUEST on the second-to-last row, at index 2 or
        // later, whose IS_SEND_SUCCEED is exactly "true". It shows once TIME is at least 60000 ms
        // old. Example: at 59 s it stays hidden, and after a rebind at 61 s it shows. It does not
        // update without a rebind.
        if (position == getItemCount() - 2 &&
                item.getTYPE().equals("REQUEST")
                && position >= 2
                && !TextUtils.isEmpty(item.getIS_SEND_SUCCEED())
                && item.getIS_SEND_SUCCEED().equals("true")) {
            if ((System.currentTimeMillis() - item.getTIME()) >= 1000 * 60) {
                sendErrorIv.setVisibility(View.VISIBLE);
            } else {
                sendErrorIv.setVisibility(View.GONE);
            }
        } else {
            sendErrorIv.setVisibility(View.GONE);
        }
        // Footer icons and the error icon carry the row index for clickListener.
        lastbotEditIv.setTag(position);
        lastbotInputIv.setTag(position);
        lastbotEditIv.setOnClickListener(clickListener);
        lastbotInputIv.setOnClickListener(clickListener);
        sendErrorIv.setTag(position);
        sendErrorIv.setOnClickListener(clickListener);

        // Runs last so the time label and select-top text reflect the final selectMode for this
        // row.
        bindTimeLabel(position, item, chatDateTv, selectTopTv);
        bindVoiceViews(false, null, holder, position, item);
        hideUnreadImg(false, null, holder, position, item);
    }

    /**
     * When isView is true, views are looked up on itemView; otherwise they come from the holder's
     * cache. The other bind helpers follow the same split. Every standard part of the row is
     * hidden first. CONTENT is then parsed as ChatPostsDTO, and PostCardBinder draws the post card
     * into the same views.
     */
    private void bindPostItem(boolean isView, View itemView, BaseViewHolder holder, int position,
                              SIYAChatDataEntity entity) {
        LinearLayout cardLayout;
        TextView chatDateTv;
        LinearLayout selectLayout;
        ImageView selectImg;
        TextView selectTopTv;
        LinearLayout result;
        TELTEROTextView chatIntimacyUpdateLevelTv;
        LinearLayout request;
        if (isView) {
            cardLayout = itemView.findViewById(R.id.chat_item_card_layout);
            chatDateTv = itemView.findViewById(R.id.chat_item_time_tv);
            selectLayout = itemView.findViewById(R.id.chat_item_select_ll);
            selectImg = itemView.findViewById(R.id.chat_item_select_iv);
            selectTopTv = itemView.findViewById(R.id.chat_item_select_top_tv);
            result = itemView.findViewById(R.id.chat_item_result_layout);
            chatIntimacyUpdateLevelTv = itemView.findViewById(R.id.chat_item_intimacy_update_level_tv);
            request = itemView.findViewById(R.id.chat_item_request_layout);
        } else {
            cardLayout = holder.getView(R.id.chat_item_card_layout);
            chatDateTv = holder.getView(R.id.chat_item_time_tv);
            selectLayout = holder.getView(R.id.chat_item_select_ll);
            selectImg = holder.getView(R.id.chat_item_select_iv);
            selectTopTv = holder.getView(R.id.chat_item_select_top_tv);
            result = holder.getView(R.id.chat_item_result_layout);
            chatIntimacyUpdateLevelTv = holder.getView(R.id.chat_item_intimacy_update_level_tv);
            request = holder.getView(R.id.chat_item_request_layout);
        }

        if (selectMode == 1) {
            selectLayout.setVisibility(View.VISIBLE);
            if (entity.getGreeting()
                    || position < 1 //招呼语
            ) {
                selectLayout.setVisibility(View.GONE);
            }
            if (entity.isSelect()) {
                selectImg.setImageResource(R.mipmap.chat_select_selected);
            } else {
                selectImg.setImageResource(R.mipmap.chat_select_un_selected);
            }
        } else {
            selectLayout.setVisibility(View.GONE);
        }
        selectLayout.setTag(position);
        selectLayout.setOnClickListener(clickListener);

        // The card layout carries the index for listeners that PostCardBinder may attach.
        cardLayout.setTag(position);

        // 默认隐藏
        cardLayout.setVisibility(View.GONE);//卡片
        chatDateTv.setVisibility(View.GONE);//时间
        // Passing true hides the select-top text while in select mode.
        toggleSelectTop(selectTopTv, true);
        result.setVisibility(View.GONE);//result
        chatIntimacyUpdateLevelTv.setVisibility(View.GONE);
        request.setVisibility(View.GONE);
        //帖子
        String MSG_CONTENT = entity.getCONTENT();
        ChatPostsDTO chatPostsDTO = GsonTools.getInstance().fromJson(MSG_CONTENT, ChatPostsDTO.class);

        // A new binder is made per bind; it gets the screen height captured at construction and
        // the current handler.
        PostCardBinder postCardBinder = new PostCardBinder();
        postCardBinder.bind(isView, itemView, holder, chatPostsDTO, clickListener, position, screenHeight, humanDetails, handler);
    }

    /**
     * CONTENT must parse as TalkAboutEntity. Its text fills the card label and only its first
     * image reaches the grid.
     */
    private void bindTalkCard(boolean isView, View itemView, BaseViewHolder holder, int position,
                              SIYAChatDataEntity entity) {
        TELTEROTextView chatCardTv;
        RecyclerView chatCardRecyclerView;

        if (isView) {
            chatCardTv = itemView.findViewById(R.id.chat_item_card_tv);
            chatCardRecyclerView = itemView.findViewById(R.id.chat_item_card_recycler);
        } else {
            chatCardTv = holder.getView(R.id.chat_item_card_tv);
            chatCardRecyclerView = holder.getView(R.id.chat_item_card_recycler);
        }

        // 卡片
        TalkAboutEntity talkAboutEntity = GsonTools.getInstance().fromJson(entity.getCONTENT(), TalkAboutEntity.class);
        chatCardTv.setText(talkAboutEntity.getTalkAboutContent());
        bindCardImages(chatCardRecyclerView, talkAboutEntity.getTalkAboutImg());
    }

    /**
     * Keeps at most the first URL; a null or empty list yields an empty grid. A new single-column
     * adapter sized by imgWidth replaces the old one each time.
     */
    private void bindCardImages(RecyclerView chatCardRecyclerView, List<String> data) {
        List<String> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            list.add(data.get(0));
        }
        ChatCardImgListAdp chatCardImgListAdp = new ChatCardImgListAdp(list, imgWidth, clickListener);
        chatCardRecyclerView.setLayoutManager(new GridLayoutManager(chatCardRecyclerView.getContext(), 1));
        chatCardRecyclerView.setAdapter(chatCardImgListAdp);
    }

    /**
     * A null entity hides the image grid; plain REQUEST rows use this to clear images left by a
     * recycled TEXT_IMG row. Otherwise CONTENT is parsed as TextImgEntity. The caption shows only
     * when its text is non-empty. More than one URL gives a 216dp two-column grid; one, none or a
     * null list gives a 108dp single column. Example: 3 URLs lay out as two columns over two
     * lines.
     */
    private void bindImgList(boolean isView, View itemView, BaseViewHolder holder,
                             SIYAChatDataEntity entity) {
        RecyclerView imgListView;
        TELTEROTextView imgListRequestTv;

        if (isView) {
            imgListView = itemView.findViewById(R.id.chat_item_img_list);
            imgListRequestTv = itemView.findViewById(R.id.chat_item_request_tv);
        } else {
            imgListView = holder.getView(R.id.chat_item_img_list);
            imgListRequestTv = holder.getView(R.id.chat_item_request_tv);
        }

        if (entity != null) {
            imgListView.setVisibility(View.VISIBLE);
            TextImgEntity textImgEntity = GsonTools.getInstance().fromJson(entity.getCONTENT(), TextImgEntity.class);
            if (!TextUtils.isEmpty(textImgEntity.getText())) {
                imgListRequestTv.setText(textImgEntity.getText());
                imgListRequestTv.setVisibility(View.VISIBLE);
            } else {
                imgListRequestTv.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgListView.getLayoutParams();
            // The holder's current binding position is passed, not a position argument, so image
            // taps report where the row sits now.
            ChatImgsListAdp chatImgListAdp = new ChatImgsListAdp(textImgEntity.getImageUrls(), clickListener, holder.getBindingAdapterPosition(), handler);
            if (textImgEntity.getImageUrls() != null) {
                if (textImgEntity.getImageUrls().size() > 1) {
                    layoutParams.width = AutoSizeUtils.dp2px(imgListView.getContext(), 216f);
                    imgListView.setLayoutParams(layoutParams);
                    imgListView.setLayoutManager(new GridLayoutManager(imgListView.getContext(), 2));
                    imgListView.setAdapter(chatImgListAdp);
                } else {
                    layoutParams.width = AutoSizeUtils.dp2px(imgListView.getContext(), 108f);
                    imgListView.setLayoutParams(layoutParams);
                    imgListView.setLayoutManager(new GridLayoutManager(imgListView.getContext(), 1));
                    imgListView.setAdapter(chatImgListAdp);
                }
            } else {
                layoutParams.width = AutoSizeUtils.dp2px(imgListView.getContext(), 108f);
                imgListView.setLayoutParams(layoutParams);
                imgListView.setLayoutManager(new GridLayoutManager(imgListView.getContext(), 1));
                imgListView.setAdapter(chatImgListAdp);
            }
        } else {
            imgListView.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies theme backgrounds and the voice strip, then lets MSG_TYPE choose among text
     * bubbles, voice bubbles and the talk card. TEXT and TEXT_IMG show text, AUDIO shows voice,
     * and TALK shows the card. Any other type leaves these five views as an earlier bind set them.
     */
    private void bindVoiceViews(boolean isView, View itemView, BaseViewHolder holder, int position,SIYAChatDataEntity item){
        LinearLayout requestLayout;
        LinearLayout resultLayout;
        TELTEROTextView requestTv;
        ChatCustomTextView resultTv;
        LinearLayout requestVoiceLayout;
        LinearLayout resultVoiceLayout;
        LinearLayout requestVoiceLayout2;
        LinearLayout resultVoiceLl;
        LinearLayout cardLayout;
        TextView resultVoiceUnreadTv;
        TELTEROTextView chatItemRequestVoiceTv;
        TELTEROTextView chatItemResultVoiceTv;
        TELTEROTextView chatItemRequestVoiceLongTv;
        TELTEROTextView chatItemResultVoiceTextTv;
        if (isView) {
            requestTv = itemView.findViewById(R.id.chat_item_request_tv);
            requestLayout = itemView.findViewById(R.id.chat_item_request_text_layout);
            resultTv = itemView.findViewById(R.id.chat_item_result_tv);
            requestVoiceLayout = itemView.findViewById(R.id.chat_item_request_voice_layout);
            resultVoiceLayout = itemView.findViewById(R.id.chat_item_result_voice_layout);
            cardLayout = itemView.findViewById(R.id.chat_item_card_layout);
            //------------------------------ 重新设置长点击
            LongItemClickUtils.setLongClick(handler, cardLayout, 300, audioRestriction, null);
            //未读
            resultVoiceUnreadTv = itemView.findViewById(R.id.chat_item_result_voice_un_read);
            //语音
            chatItemResultVoiceTv = itemView.findViewById(R.id.chat_item_result_voice_tv);
            chatItemResultVoiceTv.setTextReplace("s");
            chatItemRequestVoiceTv = itemView.findViewById(R.id.chat_item_request_voice_tv);
            chatItemRequestVoiceTv.setTextReplace("s");
            chatItemRequestVoiceLongTv = itemView.findViewById(R.id.chat_item_request_voice_long_tv);
            resultVoiceLl = itemView.findViewById(R.id.chat_item_result_voice_pro_layout);
            chatItemResultVoiceTextTv = itemView.findViewById(R.id.chat_item_result_voice_text_tv);
            chatItemResultVoiceTextTv.setTag(position);
            requestVoiceLayout2 = itemView.findViewById(R.id.chat_item_result_voice_song_layout);
        } else {
            requestTv = holder.getView(R.id.chat_item_request_tv);
            requestLayout = holder.getView(R.id.chat_item_request_text_layout);
            resultTv = holder.getView(R.id.chat_item_result_tv);
            requestVoiceLayout = holder.getView(R.id.chat_item_request_voice_layout);
            resultVoiceLayout = holder.getView(R.id.chat_item_result_voice_layout);
            cardLayout = holder.getView(R.id.chat_item_card_layout);
            //------------------------------ 重新设置长点击
            LongItemClickUtils.setLongClick(handler, cardLayout, 300, audioRestriction, null);
            //未读
            resultVoiceUnreadTv = holder.getView(R.id.chat_item_result_voice_un_read);
            //语音
            chatItemResultVoiceTv = holder.getView(R.id.chat_item_result_voice_tv);
            chatItemResultVoiceTv.setTextReplace("s");
            chatItemRequestVoiceTv = holder.getView(R.id.chat_item_request_voice_tv);
            chatItemRequestVoiceTv.setTextReplace("s");
            chatItemRequestVoiceLongTv = holder.getView(R.id.chat_item_request_voice_long_tv);
            resultVoiceLl = holder.getView(R.id.chat_item_result_voice_pro_layout);
            chatItemResultVoiceTextTv = holder.getView(R.id.chat_item_result_voice_text_tv);
            chatItemResultVoiceTextTv.setTag(position);
            requestVoiceLayout2 = holder.getView(R.id.chat_item_result_voice_song_layout);
        }

        // Backgrounds are set on every bind so recycled rows follow the current bgStyle.
        applyRightBubbleBg(requestLayout);
        applyRightBubbleBg(requestVoiceLayout);
        applyVoiceBg(resultVoiceLl);
        applyVoiceBg(requestVoiceLayout2);
        applyLeftBubbleBg(resultTv);
        applyLeftBubbleBg(chatItemResultVoiceTextTv);

        cardLayout.setTag(position);
        // The voice strip is worked out before the type switch; AUDIO rows still end with it
        // hidden, because bindVoiceProgress hides it for non-TEXT types.
        bindVoiceProgress(resultVoiceLl, item, position);

        switch (item.getMSG_TYPE()) {
            case "TEXT":
            case "TEXT_IMG":
                requestLayout.setVisibility(View.VISIBLE);
                resultTv.setVisibility(View.VISIBLE);
                requestVoiceLayout.setVisibility(View.GONE);
                resultVoiceLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.GONE);
                break;
            case "AUDIO":
                // The song layout shows only when CONTENT is non-empty, parses to an AudioEntity,
                // and has a non-empty audio HTTP URL.
                AudioEntity audioEntityPost = GsonTools.getInstance().fromJson(item.getCONTENT(), AudioEntity.class);

                //是否有语音文案
                if (TextUtils.isEmpty(item.getCONTENT())) {
                    requestVoiceLayout2.setVisibility(View.GONE);
                } else {
                    if (audioEntityPost == null) {
                        requestVoiceLayout2.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(audioEntityPost.getAudioHttpUrl())) {
                            requestVoiceLayout2.setVisibility(View.GONE);
                        } else {
                            requestVoiceLayout2.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // A missing entity or duration falls back to 0, so the loop and the labels below
                // can unbox getAudioTime without a null.
                if (audioEntityPost == null) {
                    audioEntityPost = new AudioEntity();
                }
                if (audioEntityPost.getAudioTime() == null) {
                    audioEntityPost.setAudioTime(0);
                }
                // Blank padding widens the long voice bubble with duration: one space plus two per
                // second. Example: 3 s gives 7 spaces.
                StringBuilder sb = new StringBuilder();
                sb.append(" ");
                for (int i = 0; i < audioEntityPost.getAudioTime(); i++) {
                    sb.append("  ");
                }
                chatItemRequestVoiceLongTv.setText(sb.toString());
                chatItemResultVoiceTv.setTag(audioEntityPost.getAudioTime() + "s");
                chatItemRequestVoiceTv.setTag(audioEntityPost.getAudioTime() + "s");

                // A zero duration hides both duration labels; otherwise they read, for example,
                // "5s".
                if (audioEntityPost.getAudioTime() != null) {
                    if (audioEntityPost.getAudioTime() != 0) {
                        chatItemResultVoiceTv.setText(audioEntityPost.getAudioTime() + "s");
                        chatItemRequestVoiceTv.setText(audioEntityPost.getAudioTime() + "s");
                        chatItemResultVoiceTv.setVisibility(View.VISIBLE);
                        chatItemRequestVoiceTv.setVisibility(View.VISIBLE);
                    } else {
                        chatItemResultVoiceTv.setTextOrNull("");
                        chatItemRequestVoiceTv.setTextOrNull("");
                        chatItemResultVoiceTv.setVisibility(View.GONE);
                        chatItemRequestVoiceTv.setVisibility(View.GONE);
                    }
                } else {
                    chatItemResultVoiceTv.setTextOrNull("");
                    chatItemRequestVoiceTv.setTextOrNull("");
                    chatItemResultVoiceTv.setVisibility(View.GONE);
                    chatItemRequestVoiceTv.setVisibility(View.GONE);
                }
                // The translation JSON's audioText goes through toSpanned, but only its plain
                // toString reaches the view, so markup styling is dropped and only the text
                // remains.
                if (!TextUtils.isEmpty(item.getTRANSLATE())) {
                    AudioTranslateEntity ytt = GsonTools.getInstance().fromJson(item.getTRANSLATE(), AudioTranslateEntity.class);
                    Spanned res;
                    res = toSpanned(ytt.getAudioText());
                    chatItemResultVoiceTextTv.setText(res.toString());
                }
                //未读
                if (TextUtils.isEmpty(item.getIS_READ())) {
                    resultVoiceUnreadTv.setVisibility(View.GONE);
                } else {
                    if (item.getIS_READ().contains("TRUE")) {
                        resultVoiceUnreadTv.setVisibility(View.GONE);
                    } else {
                        resultVoiceUnreadTv.setVisibility(View.VISIBLE);
                    }
                }
                requestLayout.setVisibility(View.GONE);
                resultTv.setVisibility(View.GONE);
                requestVoiceLayout.setVisibility(View.VISIBLE);
                resultVoiceLayout.setVisibility(View.VISIBLE);
                cardLayout.setVisibility(View.GONE);
                // Both text views get a fixed label while hidden.
                resultTv.setText("AUDIO");
                requestTv.setText("AUDIO");
                break;
            // The TALK card also needs the view-lookup mode passed through, because bindTalkCard
            // resolves its own views.
            case "TALK":
                requestLayout.setVisibility(View.GONE);
                resultTv.setVisibility(View.GONE);
                requestVoiceLayout.setVisibility(View.GONE);
                resultVoiceLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.VISIBLE);
                bindTalkCard(isView,itemView,holder,position,item);
                break;
        }
        // Tags and long-clicks are refreshed after the switch so every visible bubble reports the
        // current index.
        resultTv.setTag(position);
        requestTv.setTag(position);
        requestVoiceLayout.setTag(position);
        resultVoiceLayout.setTag(position);
        requestLayout.setTag(position);
        // 长点击事件
        LongItemClickUtils.setLongClick(handler, requestVoiceLayout, 300, audioRestriction, null);
        LongItemClickUtils.setLongClick(handler, resultVoiceLayout, 300, audioRestriction, null);
        LongItemClickUtils.setLongClick(handler, requestTv, 300, audioRestriction, null);
        LongItemClickUtils.setLongClick(handler, resultTv, 300, audioRestriction, null);
        LongItemClickUtils.setLongClick(handler, requestLayout, 300, audioRestriction, null);
    }

    /**
     * Background for sent-side bubbles. Style 0 uses the base shape, 1 to 9 use the matching style
     * drawable, and anything else keeps the view's present background.
     */
    private void applyRightBubbleBg(View view) {
        switch (bgStyle) {
            case 0:
                view.setBackgroundResource(R.drawable.chat_shape_send_black);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.style_color_chat_right_1_bg);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.style_color_chat_right_2_bg);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.style_color_chat_right_3_bg);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.style_color_chat_right_4_bg);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.style_color_chat_right_5_bg);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.style_color_chat_right_6_bg);
                break;
            case 7:
                view.setBackgroundResource(R.drawable.style_color_chat_right_7_bg);
                break;
            case 8:
                view.setBackgroundResource(R.drawable.style_color_chat_right_8_bg);
                break;
            case 9:
                view.setBackgroundResource(R.drawable.style_color_chat_right_9_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Background for received-side text, with the same 0, 1 to 9 and default rule as
     * applyRightBubbleBg.
     */
    private void applyLeftBubbleBg(View view) {
        switch (bgStyle) {
            case 0:
                view.setBackgroundResource(R.drawable.chat_shape_send_violet);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.style_color_chat_left_1_bg);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.style_color_chat_left_2_bg);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.style_color_chat_left_3_bg);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.style_color_chat_left_4_bg);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.style_color_chat_left_5_bg);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.style_color_chat_left_6_bg);
                break;
            case 7:
                view.setBackgroundResource(R.drawable.style_color_chat_left_7_bg);
                break;
            case 8:
                view.setBackgroundResource(R.drawable.style_color_chat_left_8_bg);
                break;
            case 9:
                view.setBackgroundResource(R.drawable.style_color_chat_left_9_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Background for received text classed as description content, using the nature variants of
     * the left drawables.
     */
    private void applyNatureBubbleBg(View view) {
        switch (bgStyle) {
            case 0:
                view.setBackgroundResource(R.drawable.chat_shape_send_violet_nature);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.style_color_chat_left_1_bg_nature);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.style_color_chat_left_2_bg_nature);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.style_color_chat_left_3_bg_nature);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.style_color_chat_left_4_bg_nature);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.style_color_chat_left_5_bg_nature);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.style_color_chat_left_6_bg_nature);
                break;
            case 7:
                view.setBackgroundResource(R.drawable.style_color_chat_left_7_bg_nature);
                break;
            case 8:
                view.setBackgroundResource(R.drawable.style_color_chat_left_8_bg_nature);
                break;
            case 9:
                view.setBackgroundResource(R.drawable.style_color_chat_left_9_bg_nature);
                break;
            default:
                break;
        }
    }

    /**
     * Background for the voice strip and the song layout under the same style mapping.
     */
    private void applyVoiceBg(View view) {
        switch (bgStyle) {
            case 0:
                view.setBackgroundResource(R.drawable.chat_shape_send_voice_pro_bg);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_1_bg);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_2_bg);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_3_bg);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_4_bg);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_5_bg);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_6_bg);
                break;
            case 7:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_7_bg);
                break;
            case 8:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_8_bg);
                break;
            case 9:
                view.setBackgroundResource(R.drawable.style_color_chat_voice_left_9_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Colors the TTS duration text and the progress label, and tints the progress bar's
     * indeterminate drawable with SRC_IN, all from one color per style. SRC_IN keeps the
     * drawable's shape and replaces its color.
     */
    private void applyThemeTextColor(TELTEROTextView resultVoiceTextTv, ProgressBar resultVoiceProBar, TELTEROTextView resultingVoiceProTv) {
        switch (bgStyle) {
            case 0:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.tv_theme_violet_deep_color));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.tv_theme_violet_deep_color));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.tv_theme_violet_deep_color), PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_1_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_1_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_1_left), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_2_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_2_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_2_left), PorterDuff.Mode.SRC_IN);
                break;
            case 3:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_3_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_3_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_3_left), PorterDuff.Mode.SRC_IN);
                break;
            case 4:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_4_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_4_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_4_left), PorterDuff.Mode.SRC_IN);
                break;
            case 5:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_5_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_5_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_5_left), PorterDuff.Mode.SRC_IN);
                break;
            case 6:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_6_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_6_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_6_left), PorterDuff.Mode.SRC_IN);
                break;
            case 7:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_7_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_7_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_7_left), PorterDuff.Mode.SRC_IN);
                break;
            case 8:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_8_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_8_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_8_left), PorterDuff.Mode.SRC_IN);
                break;
            case 9:
                resultVoiceTextTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_9_left));
                resultingVoiceProTv.setTextColor(resultVoiceTextTv.getContext().getColor(R.color.setting_style_color_9_left));
                resultVoiceProBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(resultVoiceProBar.getContext(), R.color.setting_style_color_9_left), PorterDuff.Mode.SRC_IN);
                break;
            default:
                break;
        }
    }

    /**
     * Always hides the request unread image; the item and position play no part in the result.
     */
    private void hideUnreadImg(boolean isView, View itemView, BaseViewHolder holder,
                               int position, SIYAChatDataEntity item) {

        TELTERORoundImageView requestUnImg;
        if (isView) {
            requestUnImg = itemView.findViewById(R.id.chat_item_request_un_img);
        } else {
            requestUnImg = holder.getView(R.id.chat_item_request_un_img);
        }
        //图片未读提示取消
        requestUnImg.setVisibility(View.GONE);
    }

    /**
     * A row still streaming ("chat-stream") hides the strip and returns before tag and listener
     * are set. Otherwise the strip stays only when humanDetails has a voice uid. A TEXT row with a
     * non-empty dataMessage whose content mentions both description and type hides it. A row with
     * EXPAND_OEN shows the TTS duration, and any other row hides just the duration text. Finally,
     * every non-TEXT type hides the strip.
     */
    private void bindVoiceProgress(LinearLayout resultingVoiceLl, SIYAChatDataEntity item, int position) {
        if (!TextUtils.isEmpty(item.getMSG_INPUT_TYPE()) && item.getMSG_INPUT_TYPE().equals("chat-stream")) {
            resultingVoiceLl.setVisibility(View.GONE);
            return;
        } else {
            resultingVoiceLl.setVisibility(View.VISIBLE);
            TELTEROTextView resultingVoiceProTv = resultingVoiceLl.findViewById(R.id.chat_item_result_voice_pro_tv);
            ProgressBar resultingVoiceProBar = resultingVoiceLl.findViewById(R.id.chat_item_result_voice_pro);

            TELTEROImageView ttsVoiceImg = resultingVoiceLl.findViewById(R.id.chat_item_tts_voice_time_img);
            TELTEROTextView ttsVoiceTimeTv = resultingVoiceLl.findViewById(R.id.chat_item_tts_voice_time_tv);
            ttsVoiceTimeTv.setTextReplace("s");
            applyThemeTextColor(ttsVoiceTimeTv, resultingVoiceProBar, resultingVoiceProTv);
            if(humanDetails != null){
                if(humanDetails.getVoice() != null){
                    if(!TextUtils.isEmpty(humanDetails.getVoice().getVoiceNftUid())){
                        // The test needs dataMessage, which marks a talent-button row, plus both
                        // keywords in CONTENT.
                        if (!TextUtils.isEmpty(item.getDataMessage()) //天赋按钮
                                && item.getCONTENT().contains("description") && item.getCONTENT().contains("type")) {
                            resultingVoiceLl.setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(item.getEXPAND_OEN()) && !item.getEXPAND_OEN().equals("null")) {//显示tts
                            AudioEntity tmpAudio = null;
                            try {
                                // With dataMessage present, EXPAND_OEN is read as a list and the
                                // entry whose natureIndex equals the row's is used, the last match
                                // winning. Without it, EXPAND_OEN is a single AudioEntity. A parse
                                // failure leaves tmpAudio null.
                                if (!TextUtils.isEmpty(item.getDataMessage())) {
                                    java.lang.reflect.Type listType = new TypeToken<List<AudioEntity>>() {}.getType();
                                    List<AudioEntity> ttsAudioTmpList = GsonTools.getInstance().fromJson(item.getEXPAND_OEN(), listType);
                                    if (ttsAudioTmpList != null && ttsAudioTmpList.size() > 0) {
                                        for (AudioEntity a : ttsAudioTmpList) {
                                            if (a.getNatureIndex() == item.getNatureIndex()) {
                                                tmpAudio = a;
                                            }
                                        }
                                    }
                                } else {
                                    tmpAudio = GsonTools.getInstance().fromJson(item.getEXPAND_OEN(), AudioEntity.class);
                                }
                            } catch (Exception e) {

                            }
                            AudioEntity tmpAudio01 = tmpAudio;
                            // With no matching audio, the method returns early, so the strip keeps
                            // its visibility and misses the tag and click listener set at the end.
                            if (tmpAudio01 == null) {
                                return;
                            }
                            if (tmpAudio01.getAudioTime() != null) {
                                if (tmpAudio01.getAudioTime() != 0) {
                                    ttsVoiceTimeTv.setText(tmpAudio01.getAudioTime() + "s");
                                } else {
                                    ttsVoiceTimeTv.setTextOrNull("");
                                }
                            } else {
                                ttsVoiceTimeTv.setTextOrNull("");
                            }
                            ttsVoiceTimeTv.setTag(tmpAudio01.getAudioTime() + "s");
                            // Once a TTS clip is known, the loading bar and its label give way to
                            // the speaker image and the duration.
                            resultingVoiceProBar.setVisibility(View.GONE);
                            resultingVoiceProTv.setVisibility(View.GONE);
                            ttsVoiceImg.setVisibility(View.VISIBLE);
                            ttsVoiceTimeTv.setVisibility(View.VISIBLE);
                        } else {
                            ttsVoiceTimeTv.setVisibility(View.GONE);
                        }
                    }else{
                        resultingVoiceLl.setVisibility(View.GONE);
                    }
                }else{
                    resultingVoiceLl.setVisibility(View.GONE);
                }
            }else{
                resultingVoiceLl.setVisibility(View.GONE);
            }
        }
        // contains("TEXT") keeps both TEXT and TEXT_IMG rows eligible.
        if (!item.getMSG_TYPE().contains("TEXT")) {
            resultingVoiceLl.setVisibility(View.GONE);
        }
        // The click listener reads the row index from this tag to play or load the voice.
        resultingVoiceLl.setTag(position);
        resultingVoiceLl.setOnClickListener(clickListener);
    }

    /**
     * Returns true only for single-object JSON whose type field equals "description". List-form
     * content (holding "content" and "[{"), text without the keywords, or a parse failure give
     * false.
     */
    private boolean isDescriptionContent(String content) {
        if (content.contains("content") && content.contains("[{")) {
            return false;
        } else if (content.contains("type") && content.contains("text") && content.contains("{")) {
            try {
                ChatIntimacyEntity.ContentDTO chatIntimacyEntity = GsonTools.getInstance().fromJson(content, ChatIntimacyEntity.ContentDTO.class);
                if (chatIntimacyEntity != null && !TextUtils.isEmpty(chatIntimacyEntity.getType())) {
                    return chatIntimacyEntity.getType().equals("description");
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 将string 标识转成 html的显示
     */
    private Spanned toSpanned(String strs) {
        // The content is first unwrapped from the two JSON shapes, the list form or the single
        // object form. Escaped newlines become real ones, strike-bold combos are removed, and
        // asterisk markers become hash markers. Newlines become <br/>. Only the first marker kind
        // found, in the order ###, ## and ~~, is turned into HTML tags. The result is parsed in
        // legacy HTML mode.
        if (strs.contains("content") && strs.contains("[{")) {
            try {
                ChatIntimacyEntity chatIntimacyEntity = GsonTools.getInstance().fromJson(strs, ChatIntimacyEntity.class);
                String parsed;
                if (chatIntimacyEntity.getContent() != null && chatIntimacyEntity.getContent().size() > 0) {
                    parsed = buildContentHtml(chatIntimacyEntity.getContent());
                } else {
                    parsed = "";
                }
                // 解析结果为空时保留原文
                if (!TextUtils.isEmpty(parsed)) {
                    strs = parsed;
                }
            } catch (Exception e) {

            }
        } else if (strs.contains("type") && strs.contains("text") && strs.contains("{")) {
            try {
                // For the single object form, its text replaces the raw string only when
                // non-empty; otherwise the raw JSON is rendered as typed.
                ChatIntimacyEntity.ContentDTO chatIntimacyEntity = GsonTools.getInstance().fromJson(strs, ChatIntimacyEntity.ContentDTO.class);
                String parsed;
                if (!TextUtils.isEmpty(chatIntimacyEntity.getText())) {
                    parsed = chatIntimacyEntity.getText();
                } else {
                    parsed = "";
                }
                if (!TextUtils.isEmpty(parsed)) {
                    strs = parsed;
                }
            } catch (Exception e) {

            }
        }
        // The two-character sequence backslash-n becomes a real newline, which the <br/>
        // replacement below then turns into a line break.
        strs = strs.replace("\\n", "\n");
        strs = strs.replace("~~**", "");
        strs = strs.replace("**~~", "");

        // *** must be swapped before **. Example: "***x***" becomes "###x###"; doing ** first
        // would give "##*x##*".
        strs = strs.replace("***", "###");
        strs = strs.replace("**", "##");
        strs = strs.replace("\n", "<br/>");
        String font = "";
        if (strs.contains("###")) {
            String[] strings = strs.split("###");
            // With fewer than two pieces, that single piece (or "") is kept as is. Otherwise the
            // pieces alternate between plain and styled text, so "a**b" keeps "b" styled. Java's
            // split drops trailing empty pieces, so "**b**" yields "" and "b" and renders "b"
            // styled. The same rule holds in the two branches below.
            if (strings.length < 2) {
                strs = strings.length > 0 ? strings[0] : "";
            } else {
                for (int i = 0; i < strings.length; i++) {
                    if (i % 2 == 0) {
                        font += strings[i] + "<em> <font >";
                    } else {
                        font += strings[i] + "</font></em>";
                    }
                }
                strs = font;
            }
        } else if (strs.contains("##")) {
            String[] strings = strs.split("##");
            if (strings.length < 2) {
                strs = strings.length > 0 ? strings[0] : "";
            } else {
                // Example: "a**b**c" becomes "a##b##c" and splits into a, b and c. Joining gives
                // "a<strong> <font >b</font> </strong>c<strong> <font >", so only b renders bold.
                for (int i = 0; i < strings.length; i++) {
                    if (i % 2 == 0) {
                        font += strings[i] + "<strong> <font >";
                    } else {
                        font += strings[i] + "</font> </strong>";
                    }
                }
                strs = font;
            }
        } else if (strs.contains("~~")) {
            // Reached only when no hash markers remain; pieces at odd positions are wrapped in
            // <del> for strike-through.
            String[] strings = strs.split("~~");
            if (strings.length < 2) {
                strs = strings.length > 0 ? strings[0] : "";
            } else {
                for (int i = 0; i < strings.length; i++) {
                    if (i % 2 == 0) {
                        font += strings[i] + "<del><font >";
                    } else {
                        font += strings[i] + "</font></del>";
                    }
                }
                strs = font;
            }

        }

        return Html.fromHtml(strs, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Each entry becomes a font-colored span, with one color for description entries and another
     * for all others. Entries are joined by "\n", which toSpanned later turns into <br/>. Example:
     * a description "d" then text "t" gives the grey d span, a newline, then the white t span.
     */
    private String buildContentHtml(List<ChatIntimacyEntity.ContentDTO> contentList) {
        String contentString = "";
        for (ChatIntimacyEntity.ContentDTO information :
                contentList) {
            if (information.getType().equals("description")) {
                if (!TextUtils.isEmpty(contentString)) {
                    contentString += "\n";
                }
                contentString += "<font color='#cccccc'>" + information.getText() + "</font>";
            } else {
                if (!TextUtils.isEmpty(contentString)) {
                    contentString += "\n";
                }
                contentString += "<font color=#FFFFFF>" + information.getText() + "</font>";
            }
        }
        return contentString;
    }

    /**
     * A null TIME returns at once, so a recycled label keeps its old state. Row 0 hides the date.
     * Other rows show it when at least 300000 ms (5 minutes) separate them from the previous row.
     * Example: a previous row at 10:00:00 and this row at 10:04:59 hides it, while 10:05:00 shows
     * it. The label text is set even when the label is hidden.
     */
    private void bindTimeLabel(int position, SIYAChatDataEntity item, TELTEROTextView chatDateTv, TextView selectTopTv) {
        if (item.getTIME() == null) {
            return;
        } else if (position == 0) {
            chatDateTv.setVisibility(View.GONE);
            toggleSelectTop(selectTopTv, true);
        } else {
            int before = position - 1;
            if (before < 0) {
                if ((System.currentTimeMillis() - item.getTIME()) <= 1000 * 60 * 5) {//5min内
                    chatDateTv.setText(chatDateTv.getContext().getString(R.string.chat_item_title_now_tv));
                } else {
                    if (ConvertUtils.timeStamp2Date(item.getTIME(), "yyyy-MM-dd").equals(ConvertUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                        chatDateTv.setText(chatDateTv.getContext().getString(R.string.chat_item_title_today_tv) + ConvertUtils.timeStamp2Date(item.getTIME(), "HH:mm"));
                    } else if (ConvertUtils.isYesterday(item.getTIME())) {
                        chatDateTv.setText(chatDateTv.getContext().getString(R.string.chat_item_title_yesterday_tv) + ConvertUtils.timeStamp2Date(item.getTIME(), "HH:mm"));
                    } else {
                        chatDateTv.setText(ConvertUtils.timeStamp2Date(item.getTIME(), "dd/MM HH:mm"));
                    }
                }
            } else {
                chatDateTv.setVisibility(item.getTIME() - getData().get(before).getTIME() >= 1000 * 60 * 5 ? View.VISIBLE : View.GONE); // 5分钟内不重复显示时间
                if (chatDateTv.getVisibility() == View.VISIBLE) {
                    // In select mode the top text is shown together with a visible date label and
                    // hidden when the date is hidden.
                    toggleSelectTop(selectTopTv, false);
                } else {
                    toggleSelectTop(selectTopTv, true);
                }
                // The same calendar day gives the today text plus "HH:mm". The previous calendar
                // day gives the yesterday text. Anything else gives "dd/MM HH:mm".
                if (ConvertUtils.timeStamp2Date(item.getTIME(), "yyyy-MM-dd").equals(ConvertUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                    chatDateTv.setText(chatDateTv.getContext().getString(R.string.chat_item_title_today_tv) + ConvertUtils.timeStamp2Date(item.getTIME(), "HH:mm"));
                } else if (ConvertUtils.isYesterday(item.getTIME())) {
                    chatDateTv.setText(chatDateTv.getContext().getString(R.string.chat_item_title_yesterday_tv) + ConvertUtils.timeStamp2Date(item.getTIME(), "HH:mm"));
                } else {
                    chatDateTv.setText(ConvertUtils.timeStamp2Date(item.getTIME(), "dd/MM HH:mm"));
                }
                // A message at most 600000 ms old reads as now, overriding the date text set
                // above. Example: a 9-minute-old message shows now, and an 11-minute-old one shows
                // today plus its time.
                if ((System.currentTimeMillis() - item.getTIME()) <= 1000 * 60 * 10) {//10min内
                    chatDateTv.setText(chatDateTv.getContext().getString(R.string.chat_item_title_now_tv));
                }
            }
        }
    }

    /**
     * Acts only in select mode; true hides the text and false shows it. Outside select mode its
     * visibility is left untouched.
     */
    private void toggleSelectTop(TextView top, boolean isShowTime) {
        if (selectMode == 1) {
            if (isShowTime) {
                top.setVisibility(View.GONE);
            } else {
                top.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the MSG_ID part before the first "#", or the whole id when there is none. It then
     * marks each following RESULT whose MSG_ID contains that part, recursing one row at a time
     * until a row fails to match. Example: from "a#0", rows "a#1" and "a#2" are marked and "b#0"
     * stops the walk. Only rows not already marked add to selectCount.
     */
    private void selectResultsAfter(int position) {
        String id = getData().get(position).getMSG_ID();
        String newID = id;
        if (id.contains("#")) {
            newID = id.split("#")[0];
        }
        if (position + 1 > 0 && position + 1 < getData().size()
                && getData().get(position + 1).getTYPE().equals("RESULT")
                && getData().get(position + 1).getMSG_ID().contains(newID)) {
            if (!getData().get(position + 1).isSelect()) {
                selectCount++;
            }
            getData().get(position + 1).setSelect(true);
            selectResultsAfter(position + 1);
        }
    }

    /**
     * Walks backward. A REQUEST right before is marked and ends the walk. A RESULT containing the
     * same id prefix is marked, and the walk continues from it. Any other row stops the walk.
     */
    private void selectRelatedBefore(int position) {
        String id = getData().get(position).getMSG_ID();
        String newID = id;
        if (id.contains("#")) {
            newID = id.split("#")[0];
        }
        // The strict > 0 test keeps row 0 out of the walk, in line with row 0 never showing a
        // selection box.
        if (position - 1 > 0 && position - 1 < getData().size()) {
            if (getData().get(position - 1).getTYPE().equals("REQUEST")) {
                if (!getData().get(position - 1).isSelect()) {
                    selectCount++;
                }
                getData().get(position - 1).setSelect(true);
            }
            if (getData().get(position - 1).getTYPE().equals("RESULT")
                    && getData().get(position - 1).getMSG_ID().contains(newID)) {
                if (!getData().get(position - 1).isSelect()) {
                    selectCount++;
                }
                getData().get(position - 1).setSelect(true);
                selectRelatedBefore(position - 1);
            }
        }
    }

    /**
     * bind最后到更新level
     */
    private void bindUpgradeHint(String textViewChatResult, TELTEROTextView intimacyUpgradeHint) {
        // Hidden first so recycled rows lose an old hint. Only list-form JSON with a non-empty
        // intimacyUpgradeHint shows it; a parse failure keeps it hidden.
        intimacyUpgradeHint.setVisibility(View.GONE);
        if (textViewChatResult.contains("content") && textViewChatResult.contains("[{")) {
            try {
                ChatIntimacyEntity chatIntimacyEntity = GsonTools.getInstance().fromJson(textViewChatResult, ChatIntimacyEntity.class);
                if (chatIntimacyEntity != null) {
                    if (!TextUtils.isEmpty(chatIntimacyEntity.getIntimacyUpgradeHint())) {
                        intimacyUpgradeHint.setVisibility(View.VISIBLE);
                        intimacyUpgradeHint.setText(chatIntimacyEntity.getIntimacyUpgradeHint());
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Every row shares this layout; row kinds differ only in which of its parts are visible.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.chat_main_item;
    }

    /**
     * POST rows return early because bindPostItem draws them. RESULT rows fill the received bubble
     * with styled, possibly animated text and the upgrade hint. REQUEST rows show text or an image
     * grid, or hide everything for TALK, whose card is drawn by bindVoiceViews.
     */
    @Override
    protected void bindData(BaseViewHolder holder, SIYAChatDataEntity item) {
        super.bindData(holder, item);
        if (item.getMSG_TYPE().equals("POST")) {
            return;
        }
        // The moment layout is hidden on every non-POST row so a recycled POST row does not leave
        // it showing.
        holder.getView(R.id.chat_item_moment_layout).setVisibility(View.GONE);
        // left
        LinearLayout result = holder.getView(R.id.chat_item_result_layout);
        TELTEROTextView chatIntimacyUpdateLevelTv = holder.getView(R.id.chat_item_intimacy_update_level_tv);
        LinearLayout request = holder.getView(R.id.chat_item_request_layout);
        ChatCustomTextView resultTv = holder.getView(R.id.chat_item_result_tv);
        TELTEROTextView requestTv = holder.getView(R.id.chat_item_request_tv);

        switch (item.getTYPE()) {
            case "RESULT":
                result.setVisibility(View.VISIBLE);
                request.setVisibility(View.GONE);
                // 文案
                bindUpgradeHint(item.getCONTENT(), chatIntimacyUpdateLevelTv);
                // The base drawable is set first, so a style outside 0 to 9 still ends with a
                // known background; applyLeftBubbleBg then overrides it for styles 0 to 9.
                resultTv.setBackground(resultTv.getResources().getDrawable(R.drawable.chat_shape_send_violet));
                applyLeftBubbleBg(resultTv);
                // Description content switches to the nature background and a lighter text color;
                // other content uses the theme text color.
                if (isDescriptionContent(item.getCONTENT())) {
                    resultTv.setTextColor(resultTv.getResources().getColor(R.color.eight_white));
                    resultTv.setBackground(resultTv.getResources().getDrawable(R.drawable.chat_shape_send_violet_nature));
                    applyNatureBubbleBg(resultTv);
                } else {
                    resultTv.setTextColor(resultTv.getResources().getColor(R.color.tv_theme_color));
                }
                // Animation needs the armed flag, a MSG_ID equal to pendingMsgId, and that same
                // MSG_ID on the last row in the list. A rebind of an older row with the same id
                // still has to match the last row's id.
                if (animateEnabled
                        && pendingMsgId.equals(item.getMSG_ID())
                        && (item.getMSG_ID().equals(getData().get(getData().size() - 1).getMSG_ID()))//只对消息最新的一条数据有效
                ) {
                    // Rows with a dataMessage skip the typing effect. They show the full text,
                    // disarm, and post the serialized item on EventBus as a
                    // ChatListNatureDataMessageEntity.
                    if (!TextUtils.isEmpty(item.getDataMessage())) {//天赋按钮 直接显示
                        resultTv.setAllText(toSpanned(item.getCONTENT()));
                        animateEnabled = false;
                        pendingMsgId = "";
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatListNatureDataMessageEntity(GsonTools.getInstance().toJson(item)));// 只有天赋按钮才发刷新数据列表
                    } else {
                        resultTv.animateText(toSpanned(item.getCONTENT()));
                    }
                    // The listener is attached on every armed bind. A finished value of true
                    // disarms; false leaves the flags set, so a later rebind of the same row
                    // animates again.
                    resultTv.setLoadingListener(new ChatCustomTextView.LoadingListener() {
                        @Override
                        public void onFinishedLoading(boolean finished) {
                            if (finished) {
                                animateEnabled = false;
                                pendingMsgId = "";
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(item.getCONTENT())) {
                    resultTv.setAllText(toSpanned(item.getCONTENT()));
                } else {
                    resultTv.setAllText(resultTv.getContext().getString(R.string.chat_main_overview_null_tv));
                }
                break;
            case "REQUEST":
                // contains checks run in this order, so a MSG_TYPE containing "TALK" is treated as
                // a talk card before the TEXT_IMG test is made.
                if (item.getMSG_TYPE().contains("TALK")) {
                    result.setVisibility(View.GONE);
                    chatIntimacyUpdateLevelTv.setVisibility(View.GONE);
                    request.setVisibility(View.GONE);
                } else if (item.getMSG_TYPE().contains("TEXT_IMG")) {
                    result.setVisibility(View.GONE);
                    chatIntimacyUpdateLevelTv.setVisibility(View.GONE);
                    request.setVisibility(View.VISIBLE);
                    bindImgList(false,null,holder,item);
                } else {
                    // Passing null hides the image grid left by a recycled TEXT_IMG row before
                    // plain text is drawn.
                    bindImgList(false,null,holder,null);
                    result.setVisibility(View.GONE);
                    chatIntimacyUpdateLevelTv.setVisibility(View.GONE);
                    request.setVisibility(View.VISIBLE);
                    requestTv.setVisibility(View.VISIBLE);
                    Spanned res = toSpanned(item.getCONTENT());
                    requestTv.setText(res);
                }
                break;
        }
    }

    /**
     * Synchronized on the adapter itself, the same lock removeMessage holds while it reads and
     * rebuilds the list.
     */
    @Override
    public synchronized List<SIYAChatDataEntity> getData() {
        return super.getData();
    }

    public int getSelectMode() {
        return selectMode;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public int getSelectCount() {
        return selectCount;
    }

    /**
     * Replaces both listeners without a rebind; views bound earlier keep the old listeners until
     * they are bound again.
     */
    public void setRestrictions(ChatMainActAudioRestriction audioRestriction, ChatMainActClickRestriction clickListener) {
        this.audioRestriction = audioRestriction;
        this.clickListener = clickListener;
    }
}
