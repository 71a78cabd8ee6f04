/*
 * Screen where a user picks one of nine chat-bubble color swatches and previews it on two sample
 * bubbles, ll_virtual and ll_mine. On start, initView reads a character record passed as JSON in
 * the intent and clears the selection. If the stored VIP level is 4 and the record parsed, it then
 * restores the color saved for that character's virtual character id. styleColor holds the current
 * pick, 0 for none, and setStyleIndex and clearStyle keep it in step with the swatch backgrounds.
 * showStyleReset sends VIP users on with the chosen color and record; for everyone else it shows a
 * toast and then opens a subscription screen.
 */
package com.teltero.chat.view.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.clicklisten.ChatMainSettingStyleActClickRestriction;
import com.teltero.chat.contract.ChatMainSettingStyleActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import toast.ToastUtils;
import presenter.ChatMainSettingStylePresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import javax.inject.Inject;

/**
 * 聊天主设置 - 样式页面
 */
@Route(path = "/chat_main_setting_style/teltero/activity/")
public class ChatMainSettingStyleActivity extends ChatMainSettingStyleActContract.View {
  private final String logTag = "ChatMainSettingStyleActivity";

  @BindView(R2.id.base_title_back_img_src)
  TELTEROImageView baseTitleBackImgSrc;
  @BindView(R2.id.base_title_back_img)
  TELTEROImageView baseTitleBackImg;
  @BindView(R2.id.title_bar_left_new_tv)
  TELTEROTextView titleBarLeftTv;
  @BindView(R2.id.title_bar_right_new_tv)
  TELTEROTextView tv_reset;

  /**
   * Sample bubbles whose backgrounds preview the chosen style; clearStyle puts them back to their
   * default drawables.
   */
  @BindView(R2.id.setting_style_virtual_ll)
  LinearLayout ll_virtual;
  @BindView(R2.id.setting_style_mine_ll)
  LinearLayout ll_mine;

  /**
   * Swatches 1 to 9; the number in each field name is the index setStyleIndex uses to highlight
   * it.
   */
  @BindView(R2.id.setting_style_color_ll_1)
  LinearLayout ll_color1;
  @BindView(R2.id.setting_style_color_ll_2)
  LinearLayout ll_color2;
  @BindView(R2.id.setting_style_color_ll_3)
  LinearLayout ll_color3;
  @BindView(R2.id.setting_style_color_ll_4)
  LinearLayout ll_color4;
  @BindView(R2.id.setting_style_color_ll_5)
  LinearLayout ll_color5;
  @BindView(R2.id.setting_style_color_ll_6)
  LinearLayout ll_color6;
  @BindView(R2.id.setting_style_color_ll_7)
  LinearLayout ll_color7;
  @BindView(R2.id.setting_style_color_ll_8)
  LinearLayout ll_color8;
  @BindView(R2.id.setting_style_color_ll_9)
  LinearLayout ll_color9;

  /**
   * tv_show is bound to the save id and gets the same click listener as the swatches.
   */
  @BindView(R2.id.setting_style_save_tv)
  TextView tv_show;

  /**
   * Current selection: 0 means nothing is chosen and 1 to 9 name a swatch. setStyleIndex stores
   * any int it is given, including values with no swatch.
   */
  private int styleColor = 0;
  /**
   * Parsed from the SIYA_CHAT_HUMAN_DATA_KEY extra; stays null when the extra is empty or does not
   * parse.
   */
  private UserHumanDetailsEntity humanData;

  @Inject
  protected ChatMainSettingStylePresenter presenter;

  /**
   * Fills the injected presenter field from the Dagger component.
   */
  @Override
  public void inject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override
  public ChatMainSettingStylePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected int setLayoutResourceID() {
    return R.layout.chat_main_setting_style_activity;
  }

  @Override
  protected void initOnClicked() {
    // Hands the presenter to the shared listener instance before any view is given that listener.
    // Every clickable view here shares this one instance, so it must tell the views apart itself.
    ChatMainSettingStyleActClickRestriction.getInstance().initPresenter(presenter);
    baseTitleBackImg.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    tv_reset.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color1.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color2.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color3.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color4.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color5.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color6.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color7.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color8.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    ll_color9.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
    tv_show.setOnClickListener(ChatMainSettingStyleActClickRestriction.getInstance());
  }

  @Override
  protected void initView() {
    super.initView();
    baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
    titleBarLeftTv.setVisibility(View.VISIBLE);
    titleBarLeftTv.setText(getResources().getString(R.string.user_main_title_tv));
    tv_reset.setVisibility(View.VISIBLE);
    tv_reset.setText(getResources().getString(R.string.chat_setting_style_color_right_title_tv));
    tv_reset.setTextColor(getColor(R.color.white_color));

    // The extra is optional: an empty or missing string skips parsing, and a parse error is
    // swallowed, both leaving humanData null.
    String humanPersonData = getIntent().getStringExtra("SIYA_CHAT_HUMAN_DATA_KEY");
    if (!TextUtils.isEmpty(humanPersonData)) {
      try {
        humanData = GsonTools.getInstance().fromJson(humanPersonData, UserHumanDetailsEntity.class);
      } catch (Exception e) {
      }
    }

    //重新选择后默认无选中状态
    SPHelper.setShowStyleRed(this, false);
    // Resets the swatches and preview to their defaults and styleColor to 0 before any restore, so
    // a non-VIP user or a missing record starts with nothing selected.
    clearStyle();
    //VIP用户设置默认颜色
    if (isVipUser() && humanData != null) {
      // The saved color is keyed by the character's virtual character id, so each character keeps
      // its own choice, and setStyleIndex then highlights it. Example: a stored 5 sets styleColor
      // to 5, gives the preview the left_5 and right_5 drawables and marks ll_color5.
      styleColor = SPHelper.getShowStyleColor(humanData.getVirtualCharacterId());
      setStyleIndex(styleColor);
    }
  }

  /**
   * Returns true only when the stored user JSON parses and its VIP level equals 4. Empty user
   * data, a null level, any other level, or any exception while reading or parsing all give false.
   */
  private boolean isVipUser() {
    try {
      String userData = this.getDataManager().getSharePreferenceHelper().getUserData();
      if (!TextUtils.isEmpty(userData)) {
        UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        if (userInfoEntity != null && userInfoEntity.getVipLevel() != null) {
          // The level is checked for null first, since comparing a null wrapper with 4 would throw
          // on unboxing.
          if (userInfoEntity.getVipLevel() == 4) return true;
        }
      }
    } catch (Exception e) {
    }

    return false;
  }

  @Override
  public void setStyleIndex(int index) {
    super.setStyleIndex(index);

    // clearStyle() clears every swatch and sets styleColor to 0. It must therefore run before
    // styleColor is assigned and before the chosen swatch is highlighted, or the previous swatch
    // stays selected and the index is lost.
    clearStyle();
    styleColor = index;
    // Only 1 to 9 have a case. Any other index leaves the defaults from clearStyle in place while
    // styleColor still takes the value. For index 3, the left preview gets
    // style_color_chat_left_3_bg, the right gets style_color_chat_right_3_bg, and ll_color3 gets
    // the selected background.
    switch (index) {
      case 1:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_1_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_1_bg);
        ll_color1.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 2:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_2_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_2_bg);
        ll_color2.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 3:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_3_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_3_bg);
        ll_color3.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 4:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_4_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_4_bg);
        ll_color4.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 5:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_5_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_5_bg);
        ll_color5.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 6:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_6_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_6_bg);
        ll_color6.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 7:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_7_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_7_bg);
        ll_color7.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 8:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_8_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_8_bg);
        ll_color8.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
      case 9:
        ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_9_bg);
        ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_9_bg);
        ll_color9.setBackgroundResource(R.drawable.style_color_view_ll_selected_bg);
        break;
    }
  }

  @Override
  public void clearStyle() {
    super.clearStyle();

    // Zeroes the selection, gives all nine swatches the unselected background, and restores the
    // two preview bubbles to chat_shape_send_violet and chat_shape_send_black.
    styleColor = 0;
    ll_color1.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color2.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color3.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color4.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color5.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color6.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color7.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color8.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);
    ll_color9.setBackgroundResource(R.drawable.style_color_view_ll_unselected_bg);

    ll_virtual.setBackgroundResource(R.drawable.chat_shape_send_violet);
    ll_mine.setBackgroundResource(R.drawable.chat_shape_send_black);
  }

  @Override
  public void showStyleReset() {
    super.showStyleReset();

    //会员跳设置颜色
    if (isVipUser()) {
      // Passes the current styleColor, possibly 0, and humanData re-serialized to JSON to the next
      // screen, under the same extra key this screen reads.
      ARouter.getInstance().build("/chat_main_setting_style_show/teltero/activity/")
              .withInt("INTENT_STYLE_COLOR_KEY", getStyleColor())
              .withString("SIYA_CHAT_HUMAN_DATA_KEY",
                      GsonTools.getInstance().toJson(getHumanData()))
              .navigation();
    } else {
      showNoPermissionToast();
    }
  }

  private void showNoPermissionToast() {
    ToastUtils.show(getResources().getString(R.string.human_chat_main_not_permission_toast_tv));
    // new Handler() binds to the calling thread's looper, here the UI thread, and opens the
    // subscription route 1000 ms after the toast is shown.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        ARouter.getInstance()
                .build("/subscription_dot_package_google_pay/teltero/activity/")
                .navigation();
      }
    }, 1000);
  }

  /**
   * Read by showStyleReset; returns 0 when no swatch is chosen.
   */
  public int getStyleColor() {
    return styleColor;
  }

  /**
   * May be null when the intent carried no parsable record.
   */
  public UserHumanDetailsEntity getHumanData() {
    return humanData;
  }
}
