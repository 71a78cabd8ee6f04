/*
 * Renders chat records in a RecyclerView list, choosing what each SIYAChatDataEntity shows from
 * its MSG_TYPE and TYPE strings. The position-aware bindData sends POST rows to the post-card path
 * and every other row through the time header, the content binder and the unread-marker step. The
 * item-only bindData fills the request or result text area, and the base adapter decides when each
 * of the two runs. Message CONTENT is either JSON or marked-up text; it is parsed with GsonTools
 * and turned into Html spans by formatMessageText. The profiles from setUsers, the Handler and
 * colorStyle are shared state read at bind time, so they should be set before rows are bound, and
 * setColorStyle rebinds every row.
 */
package com.teltero.chat.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsInteger;
import com.teltero.been.chat.AudioEntity;
import com.teltero.been.chat.AudioTranslateEntity;
import com.teltero.been.chat.ChatIntimacyEntity;
import com.teltero.been.chat.ChatPostsDTO;
import com.teltero.been.chat.TalkAboutEntity;
import com.teltero.been.chat.TextImgEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.tools.PostCardBinder;
import com.teltero.src.widget.ChatCustomTextView;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * @desc 分享卡片内容适配器
 */
public class ChatShareListAdapter extends BaseRecycleAdapter<SIYAChatDataEntity> {
    /**
     * Companion profile. Its avatar URL fills the left photo, and its voice settings decide
     * whether the voice-duration row appears. The avatar loads read it directly, so setUsers must
     * supply it before any row binds.
     */
    private UserHumanDetailsEntity humanDetails;
    /**
     * Own profile. When it is null, the right-hand avatar load is given an empty URL.
     */
    private UserInfoEntity userInfo;

    /**
     * Context used for Glide requests and dp-to-px conversions for as long as the adapter lives.
     */
    private Context context;
    /**
     * Screen width in pixels, read once in the constructor and used only to derive imageWidth.
     */
    private int screenWidth;
    /**
     * Screen height in pixels, passed to PostCardBinder for post cards.
     */
    private final int screenHeight;
    /**
     * Width in pixels of each talk-card thumbnail, fixed at construction.
     */
    private int imageWidth;
    /**
     * Selects one of ten bubble and text palettes (0–9), with 0 as the default set. The apply
     * methods have no default branch, so any other value leaves backgrounds and colours as they
     * were.
     */
    private int colorStyle = 0;
    /**
     * Handler passed into ChatImgsListAdp and PostCardBinder when rows bind; it is null until
     * setHandler is called.
     */
    Handler handler;
    /**
     * Hands the list to the base adapter and measures the screen once, so later size changes are
     * not picked up by this instance.
     */
    public ChatShareListAdapter(List<SIYAChatDataEntity> data, Context context) {
        super(data);
        this.context = context;
        this.screenWidth = DensityUtil.getScreenWidth(context);
        this.screenHeight = DensityUtil.getScreenHeight(context);
        // Takes the screen width less 138 dp and splits it into four columns. For example, a 1080
        // px screen at density 3 gives (1080 - 414) / 4 = 166 px after integer division.
        imageWidth = (screenWidth - AutoSizeUtils.dp2px(context, 138)) / 4;
    }

    /**
     * 拼接文本
     */
    private String joinContentText(List<ChatIntimacyEntity.ContentDTO> contentDTOS) {
        // Joins every entry's text with a newline between entries and none before the first,
        // wrapping description entries in a grey font tag. For [{description,"A"},{text,"B"}] the
        // result is "<font color=#cccccc>A</font>\nB", and an empty list gives "".
        String tv = "";
        for (ChatIntimacyEntity.ContentDTO contentDTO : contentDTOS) {
            if (contentDTO.getType().equals("description")) {
                if (!TextUtils.isEmpty(tv)) {
                    tv += "\n";
                }
                // The colour tag survives until formatMessageText, where Html.fromHtml turns it
                // into a span; the newline becomes <br/> there as well.
                tv += "<font color=#cccccc>" + contentDTO.getText() + "</font>";
            } else {
                if (!TextUtils.isEmpty(tv)) {
                    tv += "\n";
                }
                tv += contentDTO.getText();
            }
        }
        return tv;
    }

    /**
     * 显示内容
     */
    private void bindChatItem(boolean isShare, View view, BaseViewHolder holder, int position, SIYAChatDataEntity chatDataEntity) {
        // Fills one chat row in this order: look up the views, apply the colorStyle bubbles, set
        // the voice-progress row, show the blocks that fit MSG_TYPE, then load one avatar chosen
        // by TYPE. Views come from a detached view when isShare is true and from the holder
        // otherwise; every call in this class passes false with a null view.
        TELTEROTextView requestTv;
        LinearLayout reqTvLayout;
        ChatCustomTextView resultTv;
        LinearLayout reqVoiceLayout;
        LinearLayout resVoiceLayout;
        TELTEROTextView resVoiceUnreadView;
        TELTEROTextView resVoiceTv;
        TELTEROTextView reqVoiceTv;
        TELTEROTextView reqVoiceLongTv;
        LinearLayout resultProLayout;
        TELTEROTextView voiceTextTv;
        LinearLayout resultVoiceSongLayout;
        LinearLayout cardLayout;
        TELTERORoundImageView profilePhoto;
        TELTERORoundImageView profilePhotoLeft;
        // Both branches look up the same ids and apply the same setup, differing only in where the
        // views come from, so a new view must be added to both.
        if (isShare) {
            requestTv = view.findViewById(R.id.chat_item_request_tv);
            reqTvLayout = view.findViewById(R.id.chat_item_request_text_layout);
            resultTv = view.findViewById(R.id.chat_item_result_tv);
            reqVoiceLayout = view.findViewById(R.id.chat_item_request_voice_layout);
            resVoiceLayout = view.findViewById(R.id.chat_item_result_voice_layout);
            cardLayout = view.findViewById(R.id.chat_item_card_layout);
            resVoiceUnreadView = view.findViewById(R.id.chat_item_result_voice_un_read);
            resVoiceTv = view.findViewById(R.id.chat_item_result_voice_tv);
            resVoiceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            resVoiceTv.setTextReplace("s");
            reqVoiceTv = view.findViewById(R.id.chat_item_request_voice_tv);
            reqVoiceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            reqVoiceTv.setTextReplace("s");
            reqVoiceLongTv = view.findViewById(R.id.chat_item_request_voice_long_tv);
            resultProLayout = view.findViewById(R.id.chat_item_result_voice_pro_layout);
            voiceTextTv = view.findViewById(R.id.chat_item_result_voice_text_tv);
            // The translation view's tag is reset to the current position on every bind, so a
            // recycled view carries the row it now shows.
            voiceTextTv.setTag(position);
            resultVoiceSongLayout = view.findViewById(R.id.chat_item_result_voice_song_layout);
            profilePhotoLeft = view.findViewById(R.id.chat_item_profile_left_iv);
            profilePhoto = view.findViewById(R.id.chat_item_profile_right_iv);
        } else {
            requestTv = holder.getView(R.id.chat_item_request_tv);
            reqTvLayout = holder.getView(R.id.chat_item_request_text_layout);
            resultTv = holder.getView(R.id.chat_item_result_tv);
            reqVoiceLayout = holder.getView(R.id.chat_item_request_voice_layout);
            resVoiceLayout = holder.getView(R.id.chat_item_result_voice_layout);
            cardLayout = holder.getView(R.id.chat_item_card_layout);
            resVoiceUnreadView = holder.getView(R.id.chat_item_result_voice_un_read);
            resVoiceTv = holder.getView(R.id.chat_item_result_voice_tv);
            resVoiceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            resVoiceTv.setTextReplace("s");
            reqVoiceTv = holder.getView(R.id.chat_item_request_voice_tv);
            reqVoiceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            reqVoiceTv.setTextReplace("s");
            reqVoiceLongTv = holder.getView(R.id.chat_item_request_voice_long_tv);
            resultProLayout = holder.getView(R.id.chat_item_result_voice_pro_layout);
            voiceTextTv = holder.getView(R.id.chat_item_result_voice_text_tv);
            voiceTextTv.setTag(position);
            resultVoiceSongLayout = holder.getView(R.id.chat_item_result_voice_song_layout);
            profilePhotoLeft = holder.getView(R.id.chat_item_profile_left_iv);
            profilePhoto = holder.getView(R.id.chat_item_profile_right_iv);
        }
        //多样化聊天窗口样式文本框背景
        applyRightBubble(reqTvLayout);
        // Request-side views take the right bubble and result-side views the left bubble for the
        // current colorStyle. With a style outside 0–9 they keep whatever background they had.
        applyRightBubble(reqVoiceLayout);
        applyLeftBubble(resultTv);
        applyLeftBubble(voiceTextTv);
        // Position tags are set on each bind, for the same reason as the translation view above.
        cardLayout.setTag(position);
        // Runs for every message type before the switch. It hides its row itself for any MSG_TYPE
        // without "TEXT".
        bindVoiceProgress(resultProLayout, chatDataEntity, position);
        // Each listed case sets the visibility of all five content blocks. Any other MSG_TYPE
        // leaves them as the previous binding of this view left them.
        switch (chatDataEntity.getMSG_TYPE()) {
            // Plain and image-text messages show both text blocks. Which side actually appears is
            // then decided by the REQUEST/RESULT layouts in the item-only bindData.
            case "TEXT":
            case "TEXT_IMG":
                reqTvLayout.setVisibility(View.VISIBLE);
                resultTv.setVisibility(View.VISIBLE);
                reqVoiceLayout.setVisibility(View.GONE);
                resVoiceLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.GONE);
                break;
            // Talk-about cards hide both bubbles and both voice blocks and show only the card,
            // which bindTalkCard fills.
            case "TALK":
                reqTvLayout.setVisibility(View.GONE);
                resultTv.setVisibility(View.GONE);
                reqVoiceLayout.setVisibility(View.GONE);
                resVoiceLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.VISIBLE);
                bindTalkCard(isShare, view, holder, position, chatDataEntity);
                break;
            case "AUDIO":
                // Builds a placeholder of two spaces per second of audio, so the request voice
                // bubble grows with clip length.
                String str = "";
                // The content is parsed before its emptiness is checked. The duration code below
                // treats a null audioEntity as a 0 s clip.
                AudioEntity audioEntity = GsonTools.getInstance().fromJson(chatDataEntity.getCONTENT(), AudioEntity.class);
                //判断语音文件是否存在
                if (TextUtils.isEmpty(chatDataEntity.getCONTENT())) {
                    // The play control shows only when CONTENT is non-empty, parses to an
                    // AudioEntity and carries a non-empty audio URL. Failing any of these three
                    // checks hides it.
                    resultVoiceSongLayout.setVisibility(View.GONE);
                } else {
                    if (audioEntity == null) {
                        resultVoiceSongLayout.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(audioEntity.getAudioHttpUrl())) {
                            resultVoiceSongLayout.setVisibility(View.GONE);
                        } else {
                            resultVoiceSongLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // From here on, audioEntity and its time are non-null: a missing entity becomes an
                // empty one and a missing time becomes 0.
                if (audioEntity == null) {
                    audioEntity = new AudioEntity();
                }
                //按语音时长填充占位空格
                if (audioEntity.getAudioTime() == null) {
                    audioEntity.setAudioTime(0);
                }
                // For a 3 s clip, the loop adds six spaces and the label gains one leading space,
                // seven in all. A 0 s clip gives a single space.
                for (int i = 0; i < audioEntity.getAudioTime(); i++) {
                    str += "  ";
                }
                reqVoiceLongTv.setText(" " + str);
                // Both duration labels keep "Ns" as their tag, including "0s" when the labels are
                // hidden.
                resVoiceTv.setTag(audioEntity.getAudioTime() + "s");
                reqVoiceTv.setTag(audioEntity.getAudioTime() + "s");
                //判断语音文件时间是否存在
                if (audioEntity.getAudioTime() != null) {
                    // A nonzero time writes "Ns" to both labels and shows them; zero clears and
                    // hides them.
                    if (audioEntity.getAudioTime() != 0) {
                        resVoiceTv.setText(audioEntity.getAudioTime() + "s");
                        reqVoiceTv.setText(audioEntity.getAudioTime() + "s");
                        resVoiceTv.setVisibility(View.VISIBLE);
                        reqVoiceTv.setVisibility(View.VISIBLE);
                    } else {
                        resVoiceTv.setTextOrNull("");
                        reqVoiceTv.setTextOrNull("");
                        resVoiceTv.setVisibility(View.GONE);
                        reqVoiceTv.setVisibility(View.GONE);
                    }
                } else {
                    resVoiceTv.setTextOrNull("");
                    reqVoiceTv.setTextOrNull("");
                    resVoiceTv.setVisibility(View.GONE);
                    reqVoiceTv.setVisibility(View.GONE);
                }
                //判断语音文件转文字是否存在
                if (!TextUtils.isEmpty(chatDataEntity.getTRANSLATE())) {
                    // TRANSLATE holds AudioTranslateEntity JSON. Its text goes through
                    // formatMessageText and then toString, so only the plain characters reach the
                    // view and the style spans are dropped.
                    AudioTranslateEntity audioMsg = GsonTools.getInstance().fromJson(chatDataEntity.getTRANSLATE(), AudioTranslateEntity.class);
                    voiceTextTv.setText(formatMessageText(audioMsg.getAudioText()).toString());
                }
                //判断语音文件是否已读
                if (TextUtils.isEmpty(chatDataEntity.getIS_READ())) {
                    // The unread dot hides for an empty IS_READ or any value containing "TRUE"; a
                    // value such as "FALSE" shows it.
                    resVoiceUnreadView.setVisibility(View.GONE);
                } else {
                    if (chatDataEntity.getIS_READ().contains("TRUE")) {
                        resVoiceUnreadView.setVisibility(View.GONE);
                    } else {
                        resVoiceUnreadView.setVisibility(View.VISIBLE);
                    }
                }
                // Audio rows swap the text bubbles for both voice blocks.
                reqTvLayout.setVisibility(View.GONE);
                resultTv.setVisibility(View.GONE);
                reqVoiceLayout.setVisibility(View.VISIBLE);
                resVoiceLayout.setVisibility(View.VISIBLE);
                cardLayout.setVisibility(View.GONE);
                resultTv.setText("AUDIO");
                requestTv.setText("AUDIO");
                break;
        }
        resultTv.setTag(position);
        requestTv.setTag(position);
        reqVoiceLayout.setTag(position);
        resVoiceLayout.setTag(position);

        // REQUEST rows load the own photo into the right view, except TALK requests, which load
        // the companion avatar on the left. RESULT and any other TYPE also load the companion
        // avatar on the left. Every branch first sets both photo views GONE.
        if (chatDataEntity.getTYPE().equals("REQUEST")) {
            if (chatDataEntity.getMSG_TYPE().equals("TALK")) {
                profilePhotoLeft.setVisibility(View.GONE);
                profilePhoto.setVisibility(View.GONE);
                RequestBuilder<Drawable> photo = Glide.with(context)
                        .load(humanDetails.getAvatarUrl()).error(R.mipmap.base_ic_default_avr);
                photo.transition(new DrawableTransitionOptions().crossFade()).into(profilePhotoLeft);
            } else {
                //自己
                profilePhotoLeft.setVisibility(View.GONE);
                profilePhoto.setVisibility(View.GONE);
                // Stays empty when no own profile has been set.
                String url = "";
                if (userInfo != null) {
                    url = userInfo.getPhoto();
                }
                RequestBuilder<Drawable> photo = Glide.with(context)
                        .load(url).error(R.mipmap.base_ic_default_avr);
                photo.transition(new DrawableTransitionOptions().crossFade()).into(profilePhoto);
            }
        } else {
            profilePhotoLeft.setVisibility(View.GONE);
            profilePhoto.setVisibility(View.GONE);
            RequestBuilder<Drawable> photo = Glide.with(context)
                    .load(humanDetails.getAvatarUrl()).error(R.mipmap.base_ic_default_avr);
            photo.transition(new DrawableTransitionOptions().crossFade()).into(profilePhotoLeft);
        }
    }

    /**
     * 聊聊卡片
     */
    private void bindTalkCard(boolean isShare, View view, BaseViewHolder holder, int position, SIYAChatDataEntity chatDataEntity) {
        // Talk card: parses CONTENT as a TalkAboutEntity, shows its text at 11 dp and lists at
        // most its first image.
        TELTEROTextView textView;
        RecyclerView recyclerView;
        if (isShare) {
            textView = view.findViewById(R.id.chat_item_card_tv);
            recyclerView = view.findViewById(R.id.chat_item_card_recycler);
        } else {
            textView = holder.getView(R.id.chat_item_card_tv);
            recyclerView = holder.getView(R.id.chat_item_card_recycler);
        }
        TalkAboutEntity talkAboutEntity = GsonTools.getInstance().fromJson(chatDataEntity.getCONTENT(), TalkAboutEntity.class);
        String value = "聊聊此条：" + talkAboutEntity.getTalkAboutContent();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setText(talkAboutEntity.getTalkAboutContent());
        // Only the first image URL reaches the card grid; see setupCardImages.
        setupCardImages(recyclerView, talkAboutEntity.getTalkAboutImg());

    }

    /**
     * 分享帖子卡片
     */
    private void bindPostItem(boolean isShare, View view, BaseViewHolder holder, int position, SIYAChatDataEntity chatDataEntity) {
        // Post rows: loads the companion avatar and hides the card, time, result, intimacy and
        // request blocks. It then parses CONTENT as ChatPostsDTO and hands it, with screenHeight,
        // humanDetails and handler, to a new PostCardBinder, which fills the card.
        LinearLayout postLayout;
        TELTEROTextView timeTv;
        LinearLayout textLayout;
        TELTEROTextView resultTv;
        LinearLayout imgLayout;
        TELTERORoundImageView photo;
        TELTERORoundImageView photoRight;
        String value;
        ChatPostsDTO postsDTO;
        if (isShare) {
            postLayout = view.findViewById(R.id.chat_item_card_layout);
            timeTv = view.findViewById(R.id.chat_item_time_tv);
            textLayout = view.findViewById(R.id.chat_item_result_layout);
            resultTv = view.findViewById(R.id.chat_item_intimacy_update_level_tv);
            imgLayout = view.findViewById(R.id.chat_item_request_layout);
            photo = view.findViewById(R.id.chat_item_profile_left_iv);
            photoRight = view.findViewById(R.id.chat_item_profile_right_iv);
        } else {
            postLayout = holder.getView(R.id.chat_item_card_layout);
            timeTv = holder.getView(R.id.chat_item_time_tv);
            textLayout = holder.getView(R.id.chat_item_result_layout);
            resultTv = holder.getView(R.id.chat_item_intimacy_update_level_tv);
            imgLayout = holder.getView(R.id.chat_item_request_layout);
            photo = holder.getView(R.id.chat_item_profile_left_iv);
            photoRight = holder.getView(R.id.chat_item_profile_right_iv);
        }
        photo.setVisibility(View.GONE);
        photoRight.setVisibility(View.GONE);
        // The avatar loads into the left view, which was just set GONE.
        RequestBuilder<Drawable> photos = Glide.with(context)
                .load(humanDetails.getAvatarUrl()).error(R.mipmap.base_ic_default_avr);
        photos.transition(new DrawableTransitionOptions().crossFade()).into(photo);

        // Every block starts hidden here, and PostCardBinder.bind runs last, so whatever it shows
        // stays shown for this bind.
        postLayout.setTag(position);
        postLayout.setVisibility(View.GONE);
        timeTv.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        resultTv.setVisibility(View.GONE);
        imgLayout.setVisibility(View.GONE);
        value = chatDataEntity.getCONTENT();
        postsDTO = GsonTools.getInstance().fromJson(value, ChatPostsDTO.class);
        PostCardBinder postCardBinder = new PostCardBinder();
        postCardBinder.bind(isShare, view, holder, postsDTO, null, position, screenHeight, humanDetails, handler);
    }

    /**
     * 设置卡片图片
     */
    private void setupCardImages(RecyclerView talkRecycler, List<String> talkAboutImg) {
        // Copies at most the first URL, so the card grid has zero or one cell; a null or empty
        // list gives an empty grid.
        ArrayList<String> img = new ArrayList<>();
        if (talkAboutImg != null && talkAboutImg.size() > 0) {
            img.add(talkAboutImg.get(0));
        }
        ChatCardImgListAdp chatCardImgListAdp = new ChatCardImgListAdp(img, imageWidth, null);
        // Sets a new one-column GridLayoutManager and adapter on every bind, replacing those left
        // on a recycled view.
        talkRecycler.setLayoutManager(new GridLayoutManager(talkRecycler.getContext(), 1));
        talkRecycler.setAdapter(chatCardImgListAdp);
    }

    /**
     * 显示图片
     */
    private void bindImageList(boolean isShare, View view, BaseViewHolder holder, SIYAChatDataEntity chatDataEntity) {
        // A null entity only hides the grid, which is how other request types clear a recycled
        // grid. Otherwise CONTENT is parsed as TextImgEntity, its text fills the request label
        // when non-empty, and the grid is sized by image count.
        RecyclerView imgRecyclerView;
        TELTEROTextView requestTv;
        if (isShare) {
            imgRecyclerView = view.findViewById(R.id.chat_item_img_list);
            requestTv = view.findViewById(R.id.chat_item_request_tv);
        } else {
            imgRecyclerView = holder.getView(R.id.chat_item_img_list);
            requestTv = holder.getView(R.id.chat_item_request_tv);
        }
        if (chatDataEntity == null) {
            imgRecyclerView.setVisibility(View.GONE);
            return;
        }
        imgRecyclerView.setVisibility(View.VISIBLE);
        TextImgEntity textImgEntity = GsonTools.getInstance().fromJson(chatDataEntity.getCONTENT(), TextImgEntity.class);
        // The label is shown at 11 dp only for non-empty text and is hidden otherwise.
        if (!TextUtils.isEmpty(textImgEntity.getText())) {
            requestTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            requestTv.setText(textImgEntity.getText());
            requestTv.setVisibility(View.VISIBLE);
        } else {
            requestTv.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgRecyclerView.getLayoutParams();
        // The image adapter gets the holder's current binding-adapter position and the shared
        // handler. It is built before the URL list is checked, so a null list is passed to it as
        // it is.
        ChatImgsListAdp chatImgsListAdp = new ChatImgsListAdp(textImgEntity.getImageUrls(), null, holder.getBindingAdapterPosition(), handler);
        if (textImgEntity.getImageUrls() != null) {
            // Two or more images get a 216 dp wide, two-column grid, so four images fill a 2×2
            // grid. One image gets 108 dp and a single column.
            if (textImgEntity.getImageUrls().size() > 1) {
                layoutParams.width = AutoSizeUtils.dp2px(imgRecyclerView.getContext(), 216);
                imgRecyclerView.setLayoutParams(layoutParams);
                imgRecyclerView.setLayoutManager(new GridLayoutManager(imgRecyclerView.getContext(), 2));
                imgRecyclerView.setAdapter(chatImgsListAdp);
            } else {
                layoutParams.width = AutoSizeUtils.dp2px(imgRecyclerView.getContext(), 108);
                imgRecyclerView.setLayoutParams(layoutParams);
                imgRecyclerView.setLayoutManager(new GridLayoutManager(imgRecyclerView.getContext(), 1));
                imgRecyclerView.setAdapter(chatImgsListAdp);
            }
        } else {
            // A null URL list gets the same single-column, 108 dp setup as the one-image case.
            layoutParams.width = AutoSizeUtils.dp2px(imgRecyclerView.getContext(), 108);
            imgRecyclerView.setLayoutParams(layoutParams);
            imgRecyclerView.setLayoutManager(new GridLayoutManager(imgRecyclerView.getContext(), 1));
            imgRecyclerView.setAdapter(chatImgsListAdp);
        }

    }

    /**
     * 显示语音处理进度条
     */
    private void bindVoiceProgress(LinearLayout resultProLayout, SIYAChatDataEntity chatDataEntity, int position) {
        //消息ID为纯数字时不显示
        if (!IsInteger.getInstance().isNotInteger(chatDataEntity.getMSG_ID())) {
            resultProLayout.setVisibility(View.GONE);
            return;
        }
        //chat-stream 输入类型不显示
        if (!TextUtils.isEmpty(chatDataEntity.getMSG_INPUT_TYPE())) {
            // MSG_INPUT_TYPE is compared only when non-empty, and only the exact value
            // "chat-stream" hides the row.
            if (chatDataEntity.getMSG_INPUT_TYPE().equals("chat-stream")) {
                resultProLayout.setVisibility(View.GONE);
                return;
            }
        }
        //显示进度条样式
        resultProLayout.setVisibility(View.VISIBLE);
        // The remaining lookups are scoped to the progress layout, so these ids are searched only
        // inside it.
        TELTEROTextView resultVoiceProTv = resultProLayout.findViewById(R.id.chat_item_result_voice_pro_tv);
        ProgressBar resultVoicePro = resultProLayout.findViewById(R.id.chat_item_result_voice_pro);

        int color2 = ContextCompat.getColor(resultVoicePro.getContext(), R.color.tv_theme_violet_deep_color);
        // Tints the spinner's indeterminate drawable deep violet whatever colorStyle is set; only
        // the duration text below follows applyTextColor.
        resultVoicePro.getIndeterminateDrawable().setColorFilter(color2, PorterDuff.Mode.SRC_IN);

        TELTEROImageView resultVoiceImg = resultProLayout.findViewById(R.id.chat_item_tts_voice_time_img);
        TELTEROTextView resultVoiceTv = resultProLayout.findViewById(R.id.chat_item_tts_voice_time_tv);
        resultVoiceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        resultVoiceTv.setTextReplace("s");
        applyTextColor(resultVoiceTv);
        //判断语音文件时间是否存在
        if (humanDetails != null) {
            // The duration appears only when the companion has a voice with a non-empty
            // VoiceNftUid and EXPAND_OEN holds audio JSON. A missing humanDetails, voice or uid
            // hides the whole row.
            if (humanDetails.getVoice() != null) {
                if (!TextUtils.isEmpty(humanDetails.getVoice().getVoiceNftUid())) {
                    if (!TextUtils.isEmpty(chatDataEntity.getEXPAND_OEN())) {
                        // EXPAND_OEN is parsed as an AudioEntity. A time of 12 shows as "12s",
                        // while zero or null clears the text.
                        AudioEntity audioEntity = GsonTools.getInstance().fromJson(chatDataEntity.getEXPAND_OEN(), AudioEntity.class);
                        if (audioEntity.getAudioTime() != null) {
                            if (audioEntity.getAudioTime() != 0) {
                                resultVoiceTv.setText(audioEntity.getAudioTime() + "s");
                            } else {
                                resultVoiceTv.setTextOrNull("");
                            }
                        } else {
                            resultVoiceTv.setTextOrNull("");
                        }
                        resultVoiceTv.setTag(audioEntity.getAudioTime() + "s");
                        // With duration data present, the spinner and its label are hidden and the
                        // time image and text are shown.
                        resultVoicePro.setVisibility(View.GONE);
                        resultVoiceProTv.setVisibility(View.GONE);
                        resultVoiceImg.setVisibility(View.VISIBLE);
                        resultVoiceTv.setVisibility(View.VISIBLE);
                    } else {
                        // Without EXPAND_OEN only the time text hides; the row and the spinner
                        // keep their earlier visibility.
                        resultVoiceTv.setVisibility(View.GONE);
                    }
                } else {
                    resultProLayout.setVisibility(View.GONE);
                }
            } else {
                resultProLayout.setVisibility(View.GONE);
            }
        } else {
            resultProLayout.setVisibility(View.GONE);
        }

        // This last gate runs after every branch above: any MSG_TYPE without "TEXT", such as AUDIO
        // or TALK, hides the row. Only TEXT and TEXT_IMG rows can therefore show it.
        if (!chatDataEntity.getMSG_TYPE().contains("TEXT")) {
            resultProLayout.setVisibility(View.GONE);
        }
        resultProLayout.setTag(position);
    }

    /**
     * Sets the right-side (request) bubble background for colorStyle 0–9, where 0 uses the black
     * send shape.
     */
    private void applyRightBubble(View view) {
        switch (colorStyle) {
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
        }
    }

    /**
     * Sets the left-side (result) bubble background for colorStyle 0–9, where 0 uses the violet
     * shape.
     */
    private void applyLeftBubble(View view) {
        switch (colorStyle) {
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
        }
    }

    /**
     * Sets the left-side background used for description messages, with the same 0–9 mapping onto
     * the "_nature" drawables.
     */
    private void applyNatureBubble(View view) {
        switch (colorStyle) {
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
        }
    }

    /**
     * Sets the text colour that matches the left-side palette for colorStyle 0–9, where 0 is deep
     * violet. Context.getColor(int) requires API 23 or later.
     */
    private void applyTextColor(TELTEROTextView textView) {
        switch (colorStyle) {
            case 0:
                textView.setTextColor(textView.getContext().getColor(R.color.tv_theme_violet_deep_color));
                break;
            case 1:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_1_left));
                break;
            case 2:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_2_left));
                break;
            case 3:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_3_left));
                break;
            case 4:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_4_left));
                break;
            case 5:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_5_left));
                break;
            case 6:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_6_left));
                break;
            case 7:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_7_left));
                break;
            case 8:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_8_left));
                break;
            case 9:
                textView.setTextColor(textView.getContext().getColor(R.color.setting_style_color_9_left));
                break;
        }
    }

    /**
     * 绑定显示事件时间
     * 间隔多少分钟显示一次时间
     * 一天内
     * 今天，x点xx分
     * 昨天，x点xx分
     * 昨天之前，12/12 00:00
     */
    private void bindTimeHeader(int position, SIYAChatDataEntity chatDataEntity, TELTEROTextView timeTv, TELTERORoundImageView userPhotoLeft, TELTERORoundImageView userPhoto) {
        // A null TIME returns at once, leaving the time label and avatar margins as the recycled
        // view had them.
        if (chatDataEntity.getTIME() == null) {
            return;
        }
        //显示第一条数据时间
        if (position == 0) {
            // The first row never shows a time label, and both avatars get a 15 dp top margin.
            timeTv.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) userPhotoLeft.getLayoutParams();
            linearParams1.topMargin = AutoSizeUtils.dp2px(context, 15);
            userPhotoLeft.setLayoutParams(linearParams1);

            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) userPhoto.getLayoutParams();
            linearParams2.topMargin = AutoSizeUtils.dp2px(context, 15);
            userPhoto.setLayoutParams(linearParams2);
            return;
        }
        int i = position - 1;
        if (i < 0) {
            if ((System.currentTimeMillis() - chatDataEntity.getTIME()) <= 5 * 60 * 1000) {
                timeTv.setText(timeTv.getContext().getString(R.string.chat_item_title_now_tv));
            } else {
                if (ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "yyyy-MM-dd").equals(ConvertUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                    timeTv.setText(timeTv.getContext().getString(R.string.chat_item_title_today_tv) + ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "HH:mm"));
                } else {
                    if (ConvertUtils.isYesterday(chatDataEntity.getTIME())) {
                        timeTv.setText(timeTv.getContext().getString(R.string.chat_item_title_yesterday_tv) + ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "HH:mm"));
                    } else {
                        timeTv.setText(ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "dd/MM HH:mm"));
                    }
                }
            }
            return;
        }
        // Gap in milliseconds to the previous row's TIME. A reply six minutes later gives 360000,
        // against the five-minute threshold of 300000.
        long time = chatDataEntity.getTIME() - getData().get(i).getTIME();
        timeTv.setVisibility((time >= 5 * 60 * 1000) ? View.VISIBLE : View.GONE);
        timeTv.setVisibility(View.GONE);
        if (timeTv.getVisibility() == View.VISIBLE) {
            // A visible label gives both avatars a 60 dp top margin to leave room for it;
            // otherwise they get 15 dp, as on the first row.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) userPhotoLeft.getLayoutParams();
            linearParams.topMargin = AutoSizeUtils.dp2px(context, 60);
            userPhotoLeft.setLayoutParams(linearParams);

            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) userPhoto.getLayoutParams();
            linearParams2.topMargin = AutoSizeUtils.dp2px(context, 60);
            userPhoto.setLayoutParams(linearParams2);
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) userPhotoLeft.getLayoutParams();
            linearParams.topMargin = AutoSizeUtils.dp2px(context, 15);
            userPhotoLeft.setLayoutParams(linearParams);

            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) userPhoto.getLayoutParams();
            linearParams2.topMargin = AutoSizeUtils.dp2px(context, 15);
            userPhoto.setLayoutParams(linearParams2);
        }

        // A message on the same calendar day as now gets the today string followed by HH:mm, for
        // example 14:05.
        if (ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "yyyy-MM-dd").equals(ConvertUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            timeTv.setText(timeTv.getContext().getString(R.string.chat_item_title_today_tv) + ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "HH:mm"));
        } else {

            // "Yesterday" means the item's yyyyMMdd value equals that of the previous calendar day.
            // Any other date falls through to the dd/MM HH:mm form.
            if (ConvertUtils.isYesterday(chatDataEntity.getTIME())) {
                timeTv.setText(timeTv.getContext().getString(R.string.chat_item_title_yesterday_tv) + ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "HH:mm"));
            } else {
                timeTv.setText(ConvertUtils.timeStamp2Date(chatDataEntity.getTIME(), "dd/MM HH:mm"));
            }
        }
        // Applied last, so any message within ten minutes of now (600000 ms) shows the
        // chat_item_title_now_tv string over the date forms. One sent 4 minutes ago gets that
        // string; one sent 11 minutes ago keeps its time.
        if (System.currentTimeMillis() - chatDataEntity.getTIME() <= 10 * 60 * 1000) {
            timeTv.setText(timeTv.getContext().getString(R.string.chat_item_title_now_tv));
        }
    }

    /**
     * 去除未读标记
     */
    private void hideUnreadImage(boolean isShare, View view, BaseViewHolder holder, int position, SIYAChatDataEntity chatDataEntity) {
        // Hides chat_item_request_un_img on every non-POST bind; the position and entity are not
        // read.
        TELTERORoundImageView userPhotoLeft;
        if (isShare) {
            userPhotoLeft = view.findViewById(R.id.chat_item_request_un_img);
        } else {
            userPhotoLeft = holder.getView(R.id.chat_item_request_un_img);
        }
        userPhotoLeft.setVisibility(View.GONE);
    }

    /**
     * Synchronized on the adapter instance, which guards only the fetch of the list reference.
     */
    @Override
    public synchronized List<SIYAChatDataEntity> getData() {
        return super.getData();
    }

    /**
     * Every row, whatever its type, inflates the same chat_main_item layout, and the binders show
     * or hide its parts.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.chat_main_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        super.bindData(holder, position);
    }

    /**
     * 绑定列表项
     */
    @Override
    protected void bindData(BaseViewHolder viewHolder, int position, SIYAChatDataEntity item) {
        // Position-aware binding: POST rows go only to bindPostItem. All other rows get the time
        // header, the content and the unread steps, in that order.
        super.bindData(viewHolder, position, item);
        SIYAChatDataEntity chatDataEntity = item;
        GsonTools.getInstance().toJson(item);
        if (chatDataEntity.getMSG_TYPE().equals("POST")) {
            bindPostItem(false, null, viewHolder, position, item);
        } else {

            TELTEROTextView timeTv = viewHolder.getView(R.id.chat_item_time_tv);
            timeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            //显示相差时间
            bindTimeHeader(position, chatDataEntity, timeTv, viewHolder.getView(R.id.chat_item_profile_left_iv), viewHolder.getView(R.id.chat_item_profile_right_iv));
            //显示内容
            bindChatItem(false, null, viewHolder, position, chatDataEntity);
            //去除未读标记
            hideUnreadImage(false, null, viewHolder, position, chatDataEntity);
        }
    }

    /**
     * 绑定消息内容
     */
    @Override
    protected void bindData(BaseViewHolder viewHolder, SIYAChatDataEntity item) {
        // Item-only binding fills the request and result text areas for non-POST rows. POST rows
        // are left entirely to the position-aware bindData.
        super.bindData(viewHolder, item);
        SIYAChatDataEntity chatDataEntity = item;
        if (chatDataEntity.getMSG_TYPE().equals("POST")) {
        } else {
            // The moment layout is hidden for every non-POST row.
            View viewI = viewHolder.getView(R.id.chat_item_moment_layout);
            viewI.setVisibility(View.GONE);
            LinearLayout resultLayout = viewHolder.getView(R.id.chat_item_result_layout);
            TELTEROTextView intimacyTv = viewHolder.getView(R.id.chat_item_intimacy_update_level_tv);
            LinearLayout requestLayout = viewHolder.getView(R.id.chat_item_request_layout);
            ChatCustomTextView resultTv = viewHolder.getView(R.id.chat_item_result_tv);
            TELTEROTextView requestTv = viewHolder.getView(R.id.chat_item_request_tv);


            // Only "REQUEST" and "RESULT" are handled; any other TYPE leaves these layouts
            // unchanged.
            switch (chatDataEntity.getTYPE()) {
                case "REQUEST":
                    // Matching uses contains, so TALK is tested before TEXT_IMG. A talk request
                    // hides every text area and relies on the card shown by bindChatItem.
                    if (chatDataEntity.getMSG_TYPE().contains("TALK")) {
                        resultLayout.setVisibility(View.GONE);
                        intimacyTv.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.GONE);
                    } else if (chatDataEntity.getMSG_TYPE().contains("TEXT_IMG")) {
                        // Image-text requests show the request layout and fill the image grid from
                        // CONTENT.
                        resultLayout.setVisibility(View.GONE);
                        intimacyTv.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.VISIBLE);
                        bindImageList(false, null, viewHolder, chatDataEntity);
                    } else {
                        // Any other request passes null to clear a recycled image grid, then shows
                        // CONTENT as formatted text at 11 dp.
                        bindImageList(false, null, viewHolder, null);
                        resultLayout.setVisibility(View.GONE);
                        intimacyTv.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.VISIBLE);
                        requestTv.setVisibility(View.VISIBLE);
                        requestTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                        requestTv.setText(formatMessageText(chatDataEntity.getCONTENT()));
                    }
                    break;
                case "RESULT":
                    // Result rows show the result layout, plus an intimacy hint when CONTENT
                    // carries one.
                    resultLayout.setVisibility(View.VISIBLE);
                    requestLayout.setVisibility(View.GONE);

                    //亲密度提示
                    showIntimacyHint(chatDataEntity.getCONTENT(), intimacyTv);
                    // The fixed violet background is set first, then replaced by the colorStyle
                    // bubble when the style is 0–9.
                    resultTv.setBackground(resultTv.getResources().getDrawable(R.drawable.chat_shape_send_violet));
                    applyLeftBubble(resultTv);
                    // Description messages use the eight_white colour and the nature bubble; all
                    // others use the theme text colour.
                    if (isDescriptionContent(chatDataEntity.getCONTENT()))//描述提示
                    {
                        resultTv.setTextColor(resultTv.getResources().getColor(R.color.eight_white));
                        resultTv.setBackground(resultTv.getResources().getDrawable(R.drawable.chat_shape_send_violet_nature));
                        applyNatureBubble(resultTv);
                    } else {
                        resultTv.setTextColor(resultTv.getResources().getColor(R.color.tv_theme_color));
                    }
                    // The text goes through formatMessageText, so JSON payloads show their text
                    // fields rather than raw JSON.
                    resultTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    resultTv.setText(formatMessageText(chatDataEntity.getCONTENT()));
                    break;
            }
        }
    }

    /**
     * 是否是描述内容
     */
    private boolean isDescriptionContent(String content) {
        // Returns true only for a single JSON object, not the content-list form, whose type is
        // "description". For example, {"type":"description","text":"hi"} gives true, while
        // {"content":[{...}]} fails the first test. A parse error or missing type gives false.
        boolean isDesContent = false;
        if ((!content.contains("content") || !content.contains("[{"))
                && content.contains("type")
                && content.contains("text")
                && content.contains("{")) {
            try {
                ChatIntimacyEntity.ContentDTO contentDTO = GsonTools.getInstance().fromJson(content, ChatIntimacyEntity.ContentDTO.class);
                if (contentDTO != null && !TextUtils.isEmpty(contentDTO.getType())) {
                    return contentDTO.getType().equals("description");
                }
            } catch (Exception e) {
                isDesContent = false;
            }
        }
        return isDesContent;
    }

    /**
     * 获取聊天文本内容
     */
    private Spanned formatMessageText(String content) {
        //内容为 JSON 时取出其中文本
        if (content.contains("content") && content.contains("[{")) {
            // List form: the entries are joined by joinContentText. If parsing throws or the join
            // is empty, the raw content is kept.
            try {
                ChatIntimacyEntity chatIntimacyEntity = GsonTools.getInstance().fromJson(content, ChatIntimacyEntity.class);
                String str = "";
                if (chatIntimacyEntity.getContent() != null && chatIntimacyEntity.getContent().size() > 0) {
                    str = joinContentText(chatIntimacyEntity.getContent());
                }
                if (!TextUtils.isEmpty(str)) {
                    content = str;
                }
            } catch (Exception e) {
            }

        } else if (content.contains("type")
                && content.contains("text")
                && content.contains("{")) {
            // Single-object form: a non-empty text replaces content; otherwise the raw string
            // stays.
            try {
                ChatIntimacyEntity.ContentDTO contentDTO = GsonTools.getInstance().fromJson(content, ChatIntimacyEntity.ContentDTO.class);
                String str = "";
                if (!TextUtils.isEmpty(contentDTO.getText())) {
                    str = contentDTO.getText();
                }
                if (!TextUtils.isEmpty(str)) {
                    content = str;
                }
            } catch (Exception e) {
            }
        }
        // Normalises markers before splitting: literal backslash-n becomes a newline, "~~**" and
        // "**~~" are dropped, "***" becomes "###" and "**" becomes "##", and newlines become
        // <br/>. "***" is replaced before "**", so "Hi ***x***" becomes "Hi ###x###" and not "Hi
        // ##*x##*".
        String s = content.replace("\\n", "\n").replace("~~**", "").replace("**~~", "").replace("***", "###").replace("**", "##").replace("\n", "<br/>");
        // Only one marker kind is handled per message, checked in the order ###, ##, ~~. Pieces at
        // even indexes get an opening tag after them and odd pieces get a closing tag. For
        // "a**b**c" the pieces are a, b and c, and the result is a<strong> <font >b</font>
        // </strong>c<strong> <font >. With fewer than two pieces, that piece (or "") is kept.
        if (s.contains("###")) {
            // For "Hi ###x###", String.split drops the trailing empty piece, giving ["Hi ", "x"]
            // and so "Hi <em> <font >x</font></em>".
            String[] split = s.split("###");
            String str = "";
            if (split.length < 2) {
                str = split.length > 0 ? split[0] : "";
            } else {
                for (int i = 0; i < split.length; i++) {
                    {
                        if (i % 2 == 0) {
                            str += split[i] + "<em> <font >";
                        } else {
                            str += split[i] + "</font></em>";
                        }
                    }
                }
            }
            s = str;
        } else if (s.contains("##")) {
            String[] split = s.split("##");
            String str = "";
            if (split.length < 2) {
                str = split.length > 0 ? split[0] : "";
            } else {
                for (int i = 0; i < split.length; i++) {
                    if (i % 2 == 0) {
                        str += split[i] + "<strong> <font >";
                    } else {
                        str += split[i] + "</font> </strong>";
                    }
                }
            }
            s = str;
        } else if (s.contains("~~")) {
            // For "a~~b~~" the pieces are ["a", "b"], giving "a<del><font >b</font></del>".
            String[] split = s.split("~~");
            String str = "";
            if (split.length < 2) {
                str = split.length > 0 ? split[0] : "";
            } else {
                for (int i = 0; i < split.length; i++) {
                    if (i % 2 == 0) {
                        str += split[i] + "<del><font >";
                    } else {
                        str += split[i] + "</font></del>";
                    }
                }
            }
            s = str;
        }
        // The single-argument Html.fromHtml turns the tags into spans, with <br/> becoming a line
        // break.
        return Html.fromHtml(s);
    }

    /**
     * 显示亲密度升级提示
     */
    private void showIntimacyHint(String text, TELTEROTextView intimacyTv) {
        // Hidden first, so the hint shows only when this message carries one.
        intimacyTv.setVisibility(View.GONE);
        // Only list-form content is parsed. A non-empty intimacyUpgradeHint is shown as it is, and
        // a parse failure leaves the view hidden.
        if (text.contains("content") && text.contains("[{")) {
            ChatIntimacyEntity chatIntimacyEntity = null;
            try {
                chatIntimacyEntity = GsonTools.getInstance().fromJson(text, ChatIntimacyEntity.class);
                if (chatIntimacyEntity != null) {
                    if (!TextUtils.isEmpty(chatIntimacyEntity.getIntimacyUpgradeHint())) {
                        intimacyTv.setVisibility(View.VISIBLE);
                        intimacyTv.setText(chatIntimacyEntity.getIntimacyUpgradeHint());
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Inserts each new item at index 0 in turn, so a batch lands reversed above the existing rows.
     * With [x] and data [a, b], a gives [a, x] and then b gives [b, a, x]. Each insert notifies
     * position 0 separately, and an empty list changes nothing.
     */
    @Override
    public void addData(List<SIYAChatDataEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            getData().add(0, data.get(i));
            notifyItemInserted(0);
        }
    }

    /**
     * Stores both profiles without rebinding, so rows already on screen keep their avatars until
     * they are next bound.
     */
    public void setUsers(UserHumanDetailsEntity humanDetails, UserInfoEntity userInfo) {
        this.humanDetails = humanDetails;
        this.userInfo = userInfo;
    }

    /**
     * Stores the palette index and rebinds every row, so bubbles and text colours update together.
     */
    public void setColorStyle(int colorStyle) {
        this.colorStyle = colorStyle;
        notifyDataSetChanged();
    }

    /**
     * Read only by later binds; image adapters and post binders already created keep the handler
     * they were given.
     */
    public void setHandler(Handler mHandler) {
        this.handler = mHandler;
    }
}
