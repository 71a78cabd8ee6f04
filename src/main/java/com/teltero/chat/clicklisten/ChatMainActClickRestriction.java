/*
 * Routes clicks, long presses, short presses and the keyboard "done" action on the chat screen to
 * the presenter from getPresenter(), picking the branch by the view's id. Several entry points
 * stop at once when isLogin() returns true. Many branches also check getSelectShowType(): 0 is
 * normal browsing, and any other value is multi-select mode, where item taps toggle selection
 * instead of opening content. Row data reaches the handlers through view tags. An Integer position
 * sits in the plain tag or under R.id.tag_second, and a post's JSON sits under R.id.tag_first or
 * the plain tag. Picture bars carry a ViewPager2 whose own tag holds a JSON BasePicSelectTagEntity
 * with the URL list and current index.
 */
package com.teltero.chat.clicklisten;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.been.base.BasePicSelectTagEntity;
import com.teltero.been.chat.ChatPostsDTO;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.chat.R;
import com.teltero.src.widget.dialog.impl.BigPicturePagerDialog;

import mvp.ChatMainPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */

public class ChatMainActClickRestriction extends BaseRestrictionOnClick<ChatMainPresenter>
        implements LongClickUtils.ViewLongClick, TextView.OnEditorActionListener {
    /**
     * Dispatches a plain click by view id; only the first matching branch runs, and an id that
     * matches nothing does nothing.
     */
    @Override
    protected void onViewClick(View view) {
        if (isLogin()) {
            return;
        }
        if (view.getId() == R.id.base_title_back_img) {
            getPresenter().onBackClick();
        } else if (view.getId() == R.id.chat_main_send_tv) {
            // The send checks run in a fixed order, and each one shows its own toast and stops. A
            // missing overview comes first, then a send block, whose toast depends on whether
            // nature chat is enabled, and then empty text.
            if (getPresenter().isOverviewEmpty()) {
                ToastUtils.show(view.getContext().getString(R.string.chat_main_overview_null_click_send_tv));
                return;
            }
            if (!getPresenter().canSendMessage()) {
                if (!getPresenter().isNatureChatEnabled()) {
                    ToastUtils.show(view.getContext().getString(R.string.chat_setting_nature_chat_send_tips_tv));
                } else {
                    ToastUtils.show(view.getContext().getString(R.string.base_chat_sendmsg_tips_tv));
                }
                return;
            }
            // The input is trimmed before the check and before sending, so whitespace-only text
            // such as "   " counts as empty and shows the empty-message toast, while "  hi " is
            // sent as "hi".
            if (!TextUtils.isEmpty(getPresenter().getInputText().toString().trim())) {
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0024点击发送消息button");
                getPresenter().sendMessage(getPresenter().getInputText().toString().trim(), getPresenter().getSendParam(), false);
            } else {
                ToastUtils.show(view.getContext().getString(R.string.base_chat_send_null_tv));
            }
        }else if (view.getId() == R.id.chat_main_user_layout) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0016聊天页，点击顶部的简介卡片");
            getPresenter().openCharacterProfile();
        } else if (view.getId() == R.id.chat_main_is_sign_img) {
            getPresenter().onSignImgClick();
        } else if (view.getId() == R.id.chat_main_issue_img) {
            getPresenter().onIssueImgClick();
        } else if (view.getId() == R.id.chat_main_issue_camera_img) {
            if (!getPresenter().canAddPicture()) {
                return;
            }
            getPresenter().openCamera();
        } else if (view.getId() == R.id.chat_issue_delete_img) {
            // The delete icon's tag must hold the image index as decimal text, for example "2",
            // which Integer.parseInt turns into the int passed to deleteIssueImage.
            getPresenter().deleteIssueImage(Integer.parseInt(view.getTag().toString()));
        } else if (view.getId() == R.id.chat_card_img || view.getId() == R.id.chat_issue_img) {
            // A preview opens only in normal mode and only when the view has a tag; the tag's text
            // is passed as the image reference.
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            if (view.getTag() == null) {
                return;
            }

            getPresenter().previewImage(view.getTag().toString());
        } else if (view.getId() == R.id.chat_item_card_layout) {
            // This card tap only records the Adjust event and makes no presenter call.
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0018聊天页，点击聊聊此条卡片");
        } else if (view.getId() == R.id.chat_main_keyboard_img) {
            getPresenter().showKeyboard(true);
        } else if (view.getId() == R.id.chat_main_avatar_img) {
            getPresenter().openCharacterProfile();
        } else if (view.getId() == R.id.chat_main_human_bar_data_layout) {
            getPresenter().openCharacterProfile();
        } else if (view.getId() == R.id.chat_item_result_voice_pro_layout) {
            if (view.getTag() == null) {
                return;
            }
            if (getPresenter().canPlayVoice()) {
                // The tag is the message position as an Integer, and the tapped view goes along
                // with it; when canPlayVoice() is false the tap is ignored without a message.
                getPresenter().playVoice((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.chat_main_list_open) {
            getPresenter().openChatList();
        } else if (view.getId() == R.id.chat_main_share_ll) {
            //多选分享
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0039多选消息后，点击分享");
            getPresenter().shareSelectedMessages();
        } else if (view.getId() == R.id.chat_main_delete_ll) {
            //多选删除
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0038多选消息后，点击删除");
            getPresenter().deleteSelectedMessages();
        } else if (view.getId() == R.id.chat_main_cancel_ll) {
            //多选取消
            getPresenter().cancelMultiSelect();
        } else if (view.getId() == R.id.chat_item_result_lastbot_edit_iv) {
            //重说
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0025点击重说");
            // The Adjust event is logged before the tag check, so a tap on a view without a tag is
            // still recorded but does nothing else.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().regenerateReply((Integer) view.getTag());
        } else if (view.getId() == R.id.chat_item_result_lastbot_input_iv) {
            //重写
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0029点击重写");
            // As with regenerate, the event is logged first and the Integer position in the tag
            // picks the reply to rewrite.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().rewriteReply((Integer) view.getTag());
        } else if (view.getId() == R.id.chat_item_select_ll) {
            //多选选中
            if (getPresenter().getSelectShowType() != 0) {
                // Row selection toggles only while multi-select is on; in normal mode this tap is
                // ignored.
                if (view.getTag() == null) {
                    return;
                }
                getPresenter().toggleItemSelected((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.chat_main_tag_ll) {
            //标签管理
            getPresenter().openTagManager();
        } else if (view.getId() == R.id.chat_main_setting_iv) {
            getPresenter().openSetting();
        } else if (view.getId() == R.id.chat_main_hot_open) {
            getPresenter().onHotOpenClick();
        } else if (view.getId() == R.id.chat_main_intimacy_name_rl) {
            getPresenter().onIntimacyNameClick();
        } else if (view.getId() == R.id.chat_main_issue_brackets_img) {
            getPresenter().insertBrackets();
        } else if (view.getId() == R.id.chat_item_result_lastbot_point_tv) {
            getPresenter().onLastBotPointClick();
        } else if (view.getId() == R.id.chat_item_request_send_error_iv) {
            getPresenter().resendFailedMessage();
        }
    }

    /**
     * The base handling runs first, then the login check. The position is not passed on, because
     * the presenter's onListItemClick takes no arguments.
     */
    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        if (isLogin()) {
            return;
        }
        getPresenter().onListItemClick();
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Like the send button, this path runs the overview, permission and empty checks and
        // sends the trimmed input.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (getPresenter().isOverviewEmpty()) {
                ToastUtils.show(v.getContext().getString(R.string.chat_main_overview_null_click_send_tv));
                return true;
            }
            if (!getPresenter().canSendMessage()) {
                if (!getPresenter().isNatureChatEnabled()) {
                    ToastUtils.show(v.getContext().getString(R.string.chat_setting_nature_chat_send_tips_tv));
                } else {
                    ToastUtils.show(v.getContext().getString(R.string.base_chat_sendmsg_tips_tv));
                }
                return true;
            }
            if (!TextUtils.isEmpty(getPresenter().getInputText().toString().trim())) {
                // Unlike the send button, this path logs no Adjust event before sending.
                getPresenter().sendMessage(getPresenter().getInputText().toString().trim(), getPresenter().getSendParam(), false);
            } else {
                ToastUtils.show(v.getContext().getString(R.string.base_chat_send_null_tv));
            }
        }
        // Every DONE action is reported as handled, even after a toast, so the editor does not
        // apply its own DONE behaviour; any other action returns false and keeps default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return true;
        }
        return false;
    }

    /**
     * Only the sign-layout branch checks isLogin(). Message long presses pass a type code to
     * onMessageLongClick: 0 for moment, 1 for chapter, 2 for video and 4 for text image. In
     * multi-select mode these long presses are ignored.
     */
    @Override
    public void onLongClick(View view) {
        if (view.getId() == R.id.chat_main_sign_layout) {
            if (isLogin()) {
                return;
            }
            // The pressed flag is set before the long-click handler runs, so that handler already
            // sees the layout as pressed.
            getPresenter().setSignLayoutPressed(true);
            getPresenter().onSignLayoutLongClick();
        } else if (view.getId() == R.id.chat_item_moment_layout) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            // Moment and chapter layouts keep their position under R.id.tag_second, while the
            // video layout uses the plain tag.
            if (view.getTag(R.id.tag_second) == null) {
                return;
            }
            getPresenter().onMessageLongClick((Integer) view.getTag(R.id.tag_second), view, 0);
        } else if (view.getId() == R.id.chat_item_moment_chapter_layout) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            if (view.getTag(R.id.tag_second) == null) {
                return;
            }
            getPresenter().onMessageLongClick((Integer) view.getTag(R.id.tag_second), view, 1);
        } else if (view.getId() == R.id.chat_item_moment_video_layout) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onMessageLongClick((Integer) view.getTag(), view, 2);
        } else if (view.getId() == R.id.chat_text_img) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            if (view.getTag(R.id.tag_second) == null) {
                return;
            }
            // A negative position, such as -1, is rejected before the cast to Integer.
            if ((int) view.getTag(R.id.tag_second) < 0) {
                return;
            }
            getPresenter().onMessageLongClick((Integer) view.getTag(R.id.tag_second), view, 4);
        } else if (view.getId() == R.id.chat_main_user_layout) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onUserLayoutLongClick(view, (String) view.getTag());
        }
    }

    /**
     * Depending on isShort, tells the presenter whether a short or a long click was removed;
     * nothing happens when isLogin() returns true.
     */
    @Override
    public void clickRemove(boolean isShort) {
        if (isLogin()) {
            return;
        }
        if (isShort) {
            getPresenter().onShortClickRemoved();
        } else {
            getPresenter().onLongClickRemoved();
        }
    }

    @Override
    public void onViewChecked(boolean checked) {
        if (isLogin()) {
            return;
        }
        // The interface's default handling runs before the presenter is told the new checked
        // state.
        LongClickUtils.ViewLongClick.super.onViewChecked(checked);
        getPresenter().onCheckedChanged(checked);
    }

    /**
     * If a popup is showing, the tap only dismisses it and is consumed; no branch below runs for
     * that tap.
     */
    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
        if (getPresenter().isPopupShowing()) {
            getPresenter().dismissPopup();
            return;
        }
        if (view.getId() == R.id.chat_item_moment_bar_full) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }

            // The bar's tag is the ViewPager2, whose own tag holds the JSON state. The URL list is
            // decoded from it, and the full-screen pager opens at the saved index.
            ViewPager2 viewPager2 = (ViewPager2) view.getTag();
            String tag = (String) viewPager2.getTag();
            BasePicSelectTagEntity basePicSelectTagEntity = GsonTools.getInstance().fromJson(tag, BasePicSelectTagEntity.class);
            List<String> dataUrlList = GsonTools.getInstance().fromJson(basePicSelectTagEntity.getDataUrlList(), new TypeToken<List<String>>() {
            }.getType());

            new BigPicturePagerDialog(view.getContext(), (ArrayList<String>) dataUrlList, basePicSelectTagEntity.getSelectIndex()).show();
        } else if (view.getId() == R.id.chat_item_moment_bar_left) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            // The left and right bars step the shared ViewPager2 through previousPicture and
            // nextPicture, and only in normal mode.
            previousPicture(view);
        } else if (view.getId() == R.id.chat_item_moment_bar_right) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            nextPicture(view);
        } else if (view.getId() == R.id.chat_item_moment_more) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }

            // The more button needs character info with a non-null follow flag. When the user does
            // not follow, the subscribe dialog and its event replace the navigation.
            if (getPresenter().getCharacterInfo() == null) {
                return;
            }
            if (getPresenter().getCharacterInfo().getHasFollowed() == null) {
                return;
            }
            if (!getPresenter().getCharacterInfo().getHasFollowed()) {
                getPresenter().showSubscribeDialog();
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0027进入【珍】购买页唤起订阅弹窗");
                return;
            }

            //数据转换
            DynamicListEntity.RowsDTO rowsDTO = new DynamicListEntity.RowsDTO();
            // The post JSON in the tag is converted into a DynamicListEntity.RowsDTO. The postId
            // becomes a string, so 57 becomes "57". Each multimedia entry is copied by a Gson
            // serialise and parse round trip, so fields with matching names carry over, and URLs
            // are collected in the same order as the details.
            ChatPostsDTO chatPostsDTO = GsonTools.getInstance().fromJson(view.getTag().toString(), ChatPostsDTO.class);
            rowsDTO.setPostId(chatPostsDTO.getPostId() + "");
            List<ChatPostsDTO.MultimediaDetailsDTO> detailsDTOS = chatPostsDTO.getMultimediaDetails();
            ArrayList<String> list = new ArrayList<>();
            ArrayList<DynamicListEntity.RowsDTO.MultimediaDetails> arrayList = new ArrayList<>();
            for (ChatPostsDTO.MultimediaDetailsDTO dto : detailsDTOS) {
                list.add(dto.getUrl());
                DynamicListEntity.RowsDTO.MultimediaDetails multimediaDetails = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(dto), DynamicListEntity.RowsDTO.MultimediaDetails.class);
                arrayList.add(multimediaDetails);
            }

            rowsDTO.setSenderId(chatPostsDTO.getVirtualCharacterId());
            rowsDTO.setMultimediaType(chatPostsDTO.getMultimediaType());
            rowsDTO.setContent(chatPostsDTO.getContent());
            rowsDTO.setTitle(chatPostsDTO.getTitle());
            rowsDTO.setMultimediaUrls(list);
            rowsDTO.setMultimediaDetails(arrayList);

            //跳转
            ARouter.getInstance().build("/dynamic_collect/teltero/activity/")
                    .withString("SIYA_DYNAMIC_DETAILS_KEY", GsonTools.getInstance().toJson(rowsDTO))
                    .navigation();
            // The event is logged only after navigation to the dynamic detail route has been
            // started with the RowsDTO JSON as the extra.
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0026进入【珍】购买页-聊天页");
        } else if (view.getId() == R.id.chat_item_moment_content_is_video_img) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            getPresenter().playVideo(view);
        } else if (view.getId() == R.id.chat_item_moment_content_layout) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            getPresenter().openMomentContent(view);
        } else if (view.getId() == R.id.chat_item_moment_bar_play) {
            if (getPresenter().getSelectShowType() != 0) {
                return;
            }
            getPresenter().playVideo(view);
        } else if (view.getId() == R.id.chat_item_moment_video_layout) {
            // The same video view opens the moment in normal mode and, in multi-select mode,
            // toggles the row whose Integer position is in the plain tag.
            if (getPresenter().getSelectShowType() == 0) {
                getPresenter().openMomentContent(view);
            } else {
                if (view.getTag() == null) {
                    return;
                }
                getPresenter().toggleItemSelected((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.chat_item_moment_layout || view.getId() == R.id.chat_item_moment_chapter_layout) {
            //朋友圈条目点击
            if (getPresenter().getSelectShowType() == 0) {
                if (view.getTag(R.id.tag_first) == null) {
                    return;
                }

                ChatPostsDTO chatPostsDTO = GsonTools.getInstance().fromJson(view.getTag(R.id.tag_first).toString(), ChatPostsDTO.class);
            } else {
                // In multi-select mode the row position comes from R.id.tag_second.
                if (view.getTag(R.id.tag_second) == null) {
                    return;
                }
                getPresenter().toggleItemSelected((Integer) view.getTag(R.id.tag_second), view);
            }
        } else if (view.getId() == R.id.chat_text_img) {
            // In normal mode the plain tag is the image reference to preview, and in multi-select
            // mode R.id.tag_second holds the row position to toggle.
            if (getPresenter().getSelectShowType() == 0) {
                if (view.getTag() == null) {
                    return;
                }
                getPresenter().previewImage(view.getTag().toString());
            } else {
                if (view.getTag(R.id.tag_second) == null) {
                    return;
                }
                getPresenter().toggleItemSelected((Integer) view.getTag(R.id.tag_second), view);
            }
        } else if (view.getId() == R.id.chat_main_user_layout) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0016聊天页，点击顶部的简介卡片");
            getPresenter().openCharacterProfile();
        }
    }



    /**
     * Moves the pager one image forward and stops on the last one. With 3 URLs, index 2 gives 2+1
     * == 3 and returns, while index 0 becomes 1. The new index is written back into the pager's
     * JSON tag, so the next tap and the full-screen dialog start from it.
     */
    private static void nextPicture(View view){
        ViewPager2 viewPager2 = (ViewPager2) view.getTag();
        String tag = (String) viewPager2.getTag();
        BasePicSelectTagEntity basePicSelectTagEntity = GsonTools.getInstance().fromJson(tag, BasePicSelectTagEntity.class);
        List<String> dataUrlList = GsonTools.getInstance().fromJson(basePicSelectTagEntity.getDataUrlList(), new TypeToken<List<String>>(){}.getType());
        if (basePicSelectTagEntity.getSelectIndex() + 1 == dataUrlList.size()) {
            //最后一张
            return;
        }
        basePicSelectTagEntity.setSelectIndex(basePicSelectTagEntity.getSelectIndex() + 1);
        viewPager2.setCurrentItem(basePicSelectTagEntity.getSelectIndex());
        viewPager2.setTag(GsonTools.getInstance().toJson(basePicSelectTagEntity));
    }

    /**
     * Moves the pager one image back and stops at index 0. The URL list is not decoded here,
     * because the lower bound needs no size. The index is stored back into the pager's JSON tag,
     * just as in nextPicture.
     */
    private static void previousPicture(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view.getTag();
        String tag = (String) viewPager2.getTag();
        BasePicSelectTagEntity basePicSelectTagEntity = GsonTools.getInstance().fromJson(tag, BasePicSelectTagEntity.class);

        if (basePicSelectTagEntity.getSelectIndex() == 0) {
            //第一张
            return;
        }
        basePicSelectTagEntity.setSelectIndex(basePicSelectTagEntity.getSelectIndex() - 1);
        viewPager2.setCurrentItem(basePicSelectTagEntity.getSelectIndex());
        viewPager2.setTag(GsonTools.getInstance().toJson(basePicSelectTagEntity));
    }

    /**
     * Only delegates to the base refresh.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
