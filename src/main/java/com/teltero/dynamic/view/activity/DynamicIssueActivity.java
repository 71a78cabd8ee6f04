/*
 * Builds the screen for composing a post, with a grid of picked media, body text and the chosen
 * persona, plus a second "treasure" mode that adds a title, a price and a level from 1 to 5.
 * initView creates the media adapter and its drag helper, then loadHumanInfo reads the cached
 * persona list or an intent extra, picks the default persona and calls presenter.initData. Text
 * watchers, media results and presenter callbacks each end in refreshSubmitState, which decides
 * whether the publish button is enabled. State shared across methods is selectedHuman, issueType,
 * minPrice and maxPrice, the tags on the title counter and level row, and the static
 * VariableConfig thresholds that persona data overwrites. The presenter reads the result back
 * through the getters here.
 */
package com.teltero.dynamic.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GenderSwitchTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.dynamic.DynamicHumanListEntity;
import com.teltero.been.dynamic.LevelConfig;
import com.teltero.constans.VariableConfig;
import com.teltero.dynamic.R;
import com.teltero.dynamic.adapter.DynamicIssueListAdp;
import com.teltero.dynamic.clicklisten.DynamicIssueClickRestriction;
import com.teltero.dynamic.contract.DynamicIssueActContract;
import com.teltero.dynamic.tools.DynamicItemTouchHelper;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import presenter.DynamicIssuePresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * @类描述：动态发布界面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dynamic_issue/teltero/activity/")
public class DynamicIssueActivity extends DynamicIssueActContract.View {

    /**
     * Filled by fragmentComponent.inject in injectComponent9, so it is only usable after injection
     * has run.
     */
    @Inject
    protected DynamicIssuePresenter presenter;
    //发布类型 0普通上传 1宝藏
    private Integer issueType = 0;
    /**
     * Image inside the grid's footer cell, which is the tap target for adding media;
     * setPublishState enables and disables it along with the other inputs.
     */
    private TELTEROImageView footerImg;
    //数据集合
    private DynamicIssueListAdp listAdapter;
    //长按拖动效果
    private ItemTouchHelper itemTouchHelper;
    //可见范围
    String visibleScope = "0";
    //人设
    private DynamicHumanListEntity.RowsDTO selectedHuman;
    //定价最大
    private Integer maxPrice;
    //定价最小
    private Integer minPrice;

    @BindView(R.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R.id.dynamic_issue_ed)
    TELTEROEditText dynamicIssueEd;
    @BindView(R.id.dynamic_issue_list)
    RecyclerView dynamicIssueList;
    @BindView(R.id.dynamic_issue_title_layout)
    LinearLayout dynamicIssueTitleLayout;
    @BindView(R.id.dynamic_issue_title_ed)
    TELTEROEditText dynamicIssueTitleEd;
    /**
     * Besides showing "bytes/27", this view's tag holds a Boolean set by updateTitleNum that says
     * whether the title is within the limit, and refreshSubmitState reads it in treasure mode.
     */
    @BindView(R.id.dynamic_issue_title_num_tv)
    TELTEROTextView dynamicIssueTitleNumTv;
    @BindView(R.id.dynamic_issue_sub_config_layout)
    LinearLayout dynamicIssueSubConfigLayout;
    @BindView(R.id.subscription_config_tv)
    TELTEROTextView subscriptionConfigTv;
    @BindView(R.id.subscription_config_line)
    View subscriptionConfigLine;
    @BindView(R.id.dynamic_issue_visible_layout)
    LinearLayout dynamicIssueVisibleLayout;
    @BindView(R.id.dynamic_issue_visible_tv)
    TELTEROTextView dynamicIssueVisibleTv;
    /**
     * Publish button; its enabled flag is the single result of every validation path, and
     * isSyncToWorld reads it back.
     */
    @BindView(R.id.dynamic_issue_tv)
    TELTEROTextView dynamicIssueTv;
    @BindView(R.id.dynamic_issue_id_tv)
    TELTEROTextView dynamicIssueIdTv;
    @BindView(R.id.dynamic_issue_icon_img)
    TELTERORoundImageView dynamicIssueIconImg;
    @BindView(R.id.dynamic_issue_name_tv)
    TELTEROTextView dynamicIssueNameTv;
    @BindView(R.id.dynamic_issue_sex_img)
    TELTEROImageView dynamicIssueSexImg;
    @BindView(R.id.dynamic_issue_note_layout)
    LinearLayout dynamicIssueNoteLayout;

    @BindView(R.id.dynamic_issue_note_img)
    TELTEROImageView dynamicIssueNoteImg;
    @BindView(R.id.dynamic_issue_pricing_tv)
    TELTEROTextView dynamicIssuePricingTv;
    @BindView(R.id.dynamic_issue_pricing_ed)
    TELTEROEditText dynamicIssuePricingEd;
    /**
     * Its visibility doubles as the price-valid flag: refreshSubmitState only allows a treasure
     * post while it is INVISIBLE.
     */
    @BindView(R.id.dynamic_issue_pricing_error_tv)
    TELTEROTextView dynamicIssuePricingErrorTv;
    @BindView(R.id.dynamic_issue_ver_tv)
    TELTEROTextView dynamicIssueVerTv;
    @BindView(R.id.dynamic_issue_ver_one_img)
    TELTEROImageView dynamicIssueVerOneImg;
    @BindView(R.id.dynamic_issue_ver_two_img)
    TELTEROImageView dynamicIssueVerTwoImg;
    @BindView(R.id.dynamic_issue_ver_three_img)
    TELTEROImageView dynamicIssueVerThreeImg;
    @BindView(R.id.dynamic_issue_ver_four_img)
    TELTEROImageView dynamicIssueVerFourImg;
    @BindView(R.id.dynamic_issue_ver_five_img)
    TELTEROImageView dynamicIssueVerFiveImg;
    @BindView(R.id.dynamic_issue_num_tv)
    TELTEROTextView dynamicIssueNumTv;
    @BindView(R.id.dynamic_issue_num_note_img)
    TELTEROImageView dynamicIssueNumNoteImg;
    /**
     * The tag of this row stores the selected level (1 to 5) that getLevel turns into text.
     */
    @BindView(R.id.dynamic_issue_ver_layout)
    LinearLayout dynamicIssueVerLayout;

    /**
     * Dialog body shown when the persona lacks enough subscribers; it stays null until cached or
     * selected persona data carries a threshold.
     */
    private String followCountLimitMsg;

    /**
     * Three-column grid whose footer cell holds the add-media image; footerImg and listAdapter
     * must exist before initOnClicked wires listeners to them.
     */
    private void initAdapter(){
        listAdapter = new DynamicIssueListAdp(new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        dynamicIssueList.setLayoutManager(manager);
        dynamicIssueList.setAdapter(listAdapter);
        // Inflated with no parent because the adapter, not the RecyclerView, attaches it as a
        // footer.
        View face = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_issue_img_item, null);
        footerImg = face.findViewById(R.id.dynamic_issue_img);
        listAdapter.addFooterView(face);
    }

    /**
     * 解析人设数据
     */
    private void loadHumanInfo() {
        // 读取缓存的人设列表
        String humanList = getActivityComponent().dataManager().getSharePreferenceHelper().getPostHumanList();
        // The cached JSON may be empty, so the parsed entity is only trusted when the string is
        // non-empty and parsing gave a non-null object.
        com.google.gson.Gson gsonTools = GsonTools.getInstance();
        DynamicHumanListEntity entity = gsonTools.fromJson(humanList, DynamicHumanListEntity.class);
        if (!TextUtils.isEmpty(humanList) && entity != null) {
            // 普通人设列表：缓存订阅配置
            if (entity.getFollowCountThreshold() != null) {
                // Writes the global threshold that checkFollowCount and onActivityResult compare
                // follow counts against, so this cache also affects later checks.
                VariableConfig.SUBS_CONFIG = entity.getFollowCountThreshold();
                // 保存频道订阅不足提示语
                followCountLimitMsg = entity.getFollowCountLimitMsg();
            }
            // 普通人设列表：缓存等级配置
            if (entity.getLevelConfig() != null) {
                // Level table used by selectLevel to show the supply count for each level code.
                VariableConfig.SUBS_VER_CONFIG = entity.getLevelConfig();
            }
        }
        // 判断是否有预选人设
        if (getIntent().getExtras().containsKey("SIYA_DYNAMIC_ISSUE_SELECT_HUMAN")) {
            // 恢复预选人设
            String selectedHumanStr = getIntent().getStringExtra("SIYA_DYNAMIC_ISSUE_SELECT_HUMAN");
            // A preselected persona in the intent wins over the cache; if the extra key exists but
            // is empty, neither source is shown and no persona is selected here.
            if (!TextUtils.isEmpty(selectedHumanStr)) {
                showMentionList(gsonTools.fromJson(selectedHumanStr, DynamicHumanListEntity.class));
            }
        } else if (!TextUtils.isEmpty(humanList) && entity != null && entity.getRows() != null && entity.getRows().size() > 0) {
            // 没有预选，使用缓存列表
            showMentionList(entity);
        }
        // Runs after any persona selection so the presenter starts with selectedHuman already set
        // when one was found.
        presenter.initData();
    }



    /**
     * Measures the title in UTF-8 bytes, not characters, against a limit of 27. For example, "abc"
     * gives "3/27" and stays in limit, while ten CJK characters take 3 bytes each, give "30/27"
     * and turn both the counter and the title red. Any exception is swallowed, leaving the
     * previous text and tag.
     */
    private void updateTitleNum() {
        try {
            String tagStr;
            String str = dynamicIssueTitleEd.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                tagStr = String.valueOf(bytes.length);
            } else {
                tagStr = "0";
            }
            dynamicIssueTitleNumTv.setText(tagStr + "/" + 27);
            // The Boolean tag is the value refreshSubmitState unboxes, so this method has to run
            // before treasure-mode validation; onTopicChanged calls it first when entering
            // treasure mode.
            dynamicIssueTitleNumTv.setTag(Integer.parseInt(tagStr) <= 27 ? true : false);
            dynamicIssueTitleNumTv.setTextColor((boolean) dynamicIssueTitleNumTv.getTag() ? getResources().getColor(R.color.tv_theme_fine_color) : getResources().getColor(R.color.color_red));
            dynamicIssueTitleEd.setTextColor((boolean) dynamicIssueTitleNumTv.getTag() ? getResources().getColor(R.color.tv_theme_black_color) : getResources().getColor(R.color.color_red));
        } catch (Exception exception) {
            // 忽略异常
        }
    }


    /**
     * 检查订阅数是否符合门槛
     * @return 不符合时返回 true
     */
    private boolean checkFollowCount() {
        // Returns true to block treasure mode, showing the limit dialog in both blocking cases.
        // With a threshold of 100, a persona with 40 followers is blocked, while one with 100
        // passes and gets false. A null follow count is also blocked, and only that case logs an
        // Adjust event first.
        if (selectedHuman.getFollowCount() == null) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0018\u3010\u73cd\u3011\u521b\u5efa\u62e6\u622a\u5f39\u7a97");

            // 当前人设无订阅数
            MsgCenterDialog msgCenterDialog = new MsgCenterDialog(this) {
                @Override
                public void dismiss() {
                    super.dismiss();
                }
            };
            msgCenterDialog.setCenterGravity(true)
                    .setNextIsVisible(false)
                    .setTitleTv(getString(R.string.dynamic_defining_function_tv))
                    .setContent(followCountLimitMsg)
                    .setCancelBt(getString(R.string.dialog_memory_content_bt))
                    .setContentColor(getResources().getColor(R.color.tv_theme_gray_color))
                    .show();
            return true;
        } else if (selectedHuman.getFollowCount() != null && selectedHuman.getFollowCount() < VariableConfig.SUBS_CONFIG) {
            // 当前人设订阅数不满足要求
            MsgCenterDialog msgCenterDialog = new MsgCenterDialog(this) {
                @Override
                public void dismiss() {
                    super.dismiss();
                }
            };
            msgCenterDialog.setCenterGravity(true)
                    .setNextIsVisible(false)
                    .setTitleTv(getString(R.string.dynamic_defining_function_tv))
                    .setContent(followCountLimitMsg)
                    .setCancelBt(getString(R.string.dialog_memory_content_bt))
                    .setContentColor(getResources().getColor(R.color.tv_theme_gray_color))
                    .show();
            return true;
        }
        return false;
    }


    /**
     * Recomputes the publish button from the current inputs, using the mode reported by the
     * presenter rather than the local issueType field.
     */
    private void refreshSubmitState() {
        // Treasure mode needs every field: a persona, at least one media item, body text, a title,
        // a price with its error hidden and a title within 27 bytes.
        if (presenter.getIssueType() == 1) {
            dynamicIssueTv.setEnabled(selectedHuman != null &&
                    listAdapter.getData().size() > 0 &&
                    !TextUtils.isEmpty(dynamicIssueEd.getText()) &&
                    !TextUtils.isEmpty(dynamicIssueTitleEd.getText()) &&
                    !TextUtils.isEmpty(dynamicIssuePricingEd.getText()) &&
                    dynamicIssuePricingErrorTv.getVisibility() == View.INVISIBLE&&
                    (boolean) dynamicIssueTitleNumTv.getTag());
        } else {
            // A normal post needs a persona plus either media or body text; for example, text
            // alone with no media is enough.
            dynamicIssueTv.setEnabled(selectedHuman != null && (listAdapter.getData().size() > 0 || !TextUtils.isEmpty(dynamicIssueEd.getText())));
        }
    }


    /**
     * getHumanRole, getHumanSign, getHumanSiyaId and getHumanMbti dereference selectedHuman and require a
     * human to be selected. getVirtualCharacterId and getHumanGender return null instead.
     */
    @Override
    public String getHumanRole() {
        return selectedHuman.getRole();
    }

    @Override
    public String getHumanSign() {
        return selectedHuman.getSign();
    }

    @Override
    public String getHumanSiyaId() {
        return selectedHuman.getSiyaId();
    }

    @Override
    public String getVirtualCharacterId() {
        return selectedHuman == null ? null : selectedHuman.getVirtualCharacterId();
    }

    @Override
    public String getVisibleScope() {
        return visibleScope;
    }

    /**
     * Reports the inverse of the publish button's enabled state at the moment of the call.
     */
    @Override
    public boolean isSyncToWorld() {
        return !dynamicIssueTv.isEnabled();
    }

    /**
     * In treasure mode only the first picked item is examined. Video or GIF results go straight to
     * the grid, while any other type is handed to presenter.handleSelectedImage. A null or empty
     * result changes nothing in treasure mode, while normal mode passes the result to the adapter
     * as it is.
     */
    @Override
    public void showSelectedMedia(ArrayList<LocalMedia> result) {
        if (getIssueType() == 1) {
            if (result != null && result.size() > 0) {
                if (result.get(0).getMimeType().contains("video") || result.get(0).getMimeType().contains("gif")) {
                    listAdapter.updateFooterVisibility(result, getIssueType());
                } else {
                    // 宝藏发布且为图片，交给 presenter 处理
                    presenter.handleSelectedImage(result.get(0));
                }
            }
        } else {
            listAdapter.updateFooterVisibility(result, getIssueType());
        }
    }

    @Override
    public void onMediaSelected(List<LocalMedia> result) {
        super.onMediaSelected(result);
        // The adapter redraws from the list and decides the footer's visibility from the current
        // mode.
        listAdapter.updateFooterVisibility(result, getIssueType());
    }

    @Override
    public void onTopicChanged(Integer index) {
        // Switching to treasure mode is refused when the persona fails the follow-count check; the
        // early return leaves issueType and the layout in their previous mode.
        if (index.intValue() == 1 && checkFollowCount()) {
            // 当前人设不符合订阅数要求
            return;
        }
        issueType = index;
        // On entering treasure mode the level defaults to 4, and a one-time explanation dialog is
        // shown.
        if (index.intValue() == 1) {
            // 默认选中第四档
            selectLevel(4);
            // 首次发布宝藏，显示提示
            if (!getDataManager().getSharePreferenceHelper().isFirstTreasureOpen()) {
                MsgCenterDialog msgCenterDialog = new MsgCenterDialog(this) {
                    @Override
                    public void dismiss() {
                        super.dismiss();
                    }
                };
                msgCenterDialog.setCenterGravity(true)
                        .setNextIsVisible(false)
                        .setTitleTv(getString(R.string.dynamic_treasure_title_tv))
                        .setContent(getString(R.string.dynamic_defining_conetnt_tv) + "\n" + getString(R.string.dynamic_treasure_content_tv))
                        .setCancelBt(getString(R.string.dialog_memory_content_bt))
                        .setContentColor(getResources().getColor(R.color.tv_theme_gray_color))
                        .show();
                // Saved right after showing, so the dialog appears only while the stored flag is
                // still false.
                getDataManager().getSharePreferenceHelper().saveFirstTreasureOpen(true);
            }
            //隐藏标题栏提交按钮
            titleBarSubmitImg.setVisibility(View.GONE);
            //显示宝藏标题内容
            dynamicIssueTitleLayout.setVisibility(View.VISIBLE);
            updateTitleNum();

            //展示订阅配置项
            dynamicIssueSubConfigLayout.setVisibility(View.VISIBLE);
            //隐藏可见范围选择
            dynamicIssueVisibleLayout.setVisibility(View.GONE);
            titleBarCenterTv.setText(getString(R.string.dynamic_treasure_title_tv));
            // Treasure mode keeps only the first media item. For example, three picked images are
            // cut down to the first one and the rest are dropped from the adapter.
            List<LocalMedia> data = listAdapter.getData();
            ArrayList<LocalMedia> select=new ArrayList<>();
            if(data!=null&&data.size()!=0) {
                select.add(data.get(0));
                listAdapter.updateFooterVisibility(select, getIssueType());
            }
            // Prefills the price with the persona's minimum when one is known, which falls inside
            // the allowed range.
            if(minPrice!=null){
                dynamicIssuePricingEd.setText(minPrice+"");
            }
            refreshSubmitState();
        } else {
            // Back in normal mode the title, price and level sections are hidden and the
            // visibility picker returns; the media list is not restored.
            titleBarCenterTv.setText(getString(R.string.dynamic_issue_title_tv));
            //隐藏宝藏标题内容
            titleBarSubmitImg.setVisibility(View.GONE);
            dynamicIssueTitleLayout.setVisibility(View.GONE);
            //隐藏订阅配置项
            dynamicIssueSubConfigLayout.setVisibility(View.GONE);
            dynamicIssueVisibleLayout.setVisibility(View.VISIBLE);
            refreshSubmitState();
        }
    }

    /**
     * Validates the price field against the persona's range and updates the error text and the
     * publish button. An empty field disables publishing and hides the error. Non-empty text is
     * parsed as an int.
     */
    @Override
    public void onPublishStart() {
        if (TextUtils.isEmpty(dynamicIssuePricingEd.getText().toString())) {
            dynamicIssueTv.setEnabled(false);
            dynamicIssuePricingErrorTv.setVisibility(View.INVISIBLE);
            return;
        }
        int pri = Integer.parseInt(dynamicIssuePricingEd.getText().toString());
        // With no range known from the persona, any price is rejected and the error shows "0-0" in
        // place of the marker in its text.
        if (minPrice == null || maxPrice == null) {
            dynamicIssuePricingErrorTv.setVisibility(View.VISIBLE);
            dynamicIssuePricingErrorTv.setText(getString(R.string.dynamic_issue_pricing_error_tv).replaceAll("\u3010XXXX\u3011", "0-0"));
            dynamicIssueTv.setEnabled(false);
            return;
        }
        // The range is inclusive. With min 10 and max 100, 10, 50 and 100 pass, while 5 shows the
        // error with "10-100" and disables publishing.
        if (minPrice <= pri && maxPrice >= pri) {
            dynamicIssuePricingErrorTv.setVisibility(View.INVISIBLE);
            dynamicIssueTv.setEnabled(!TextUtils.isEmpty(dynamicIssuePricingEd.getText().toString()));
            // Runs after the direct setEnabled, so its full treasure-mode check gives the final
            // button state.
            refreshSubmitState();
        } else {
            dynamicIssuePricingErrorTv.setVisibility(View.VISIBLE);
            dynamicIssuePricingErrorTv.setText(getString(R.string.dynamic_issue_pricing_error_tv).replaceAll("\u3010XXXX\u3011", minPrice + "-" + maxPrice));
            dynamicIssueTv.setEnabled(false);
        }
    }

    /**
     * These three overrides set the visible scope sent through getVisibleScope: "0" is public, "2" is
     * the posting user only and "1" is subscribers. initView applies "0" as the default.
     */
    @Override
    public void setPublicScope() {
        visibleScope = "0";
        dynamicIssueVisibleTv.setText(getString(R.string.user_post_public_tv));
    }

    @Override
    public void setMineScope() {
        visibleScope = "2";
        dynamicIssueVisibleTv.setText(getString(R.string.user_post_mine_tv));
    }

    @Override
    public void setSubscriberScope() {
        visibleScope = "1";
        dynamicIssueVisibleTv.setText(getString(R.string.user_post_sub_tv));
    }

    @Override
    public void selectLevel(int progress) {
        super.selectLevel(progress);
        // Levels map to codes as 1 N, 2 R, 3 SR, 4 SSR and 5 UR; the first "progress" markers are
        // shown as selected. Values outside 1 to 5 change nothing, leaving the tag as it was.
        switch (progress) {
            case 1:
                dynamicIssueVerLayout.setTag(1);
                dynamicIssueVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                dynamicIssueVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                dynamicIssueVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                dynamicIssueVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig levelConfig : VariableConfig.SUBS_VER_CONFIG) {
                        // If several config entries share a code, the last one wins; with no
                        // matching entry or no config, the count text keeps its previous value.
                        if (levelConfig.getLevel().equals("N")) {
                            dynamicIssueNumTv.setText(levelConfig.getTotalSupply() + getString(R.string.base_part_tv));
                        }
                    }
                }
                break;
            case 2:
                dynamicIssueVerLayout.setTag(2);
                dynamicIssueVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                dynamicIssueVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                dynamicIssueVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig levelConfig : VariableConfig.SUBS_VER_CONFIG) {
                        if (levelConfig.getLevel().equals("R")) {
                            dynamicIssueNumTv.setText(levelConfig.getTotalSupply() + getString(R.string.base_part_tv));
                        }
                    }
                }
                break;
            case 3:
                dynamicIssueVerLayout.setTag(3);
                dynamicIssueVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                dynamicIssueVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig levelConfig : VariableConfig.SUBS_VER_CONFIG) {
                        if (levelConfig.getLevel().equals("SR")) {
                            dynamicIssueNumTv.setText(levelConfig.getTotalSupply() + getString(R.string.base_part_tv));
                        }
                    }
                }
                break;
            case 4:
                dynamicIssueVerLayout.setTag(4);
                dynamicIssueVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig levelConfig : VariableConfig.SUBS_VER_CONFIG) {
                        if (levelConfig.getLevel().equals("SSR")) {
                            dynamicIssueNumTv.setText(levelConfig.getTotalSupply() + getString(R.string.base_part_tv));
                        }
                    }
                }
                break;
            case 5:
                dynamicIssueVerLayout.setTag(5);
                dynamicIssueVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                dynamicIssueVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig levelConfig : VariableConfig.SUBS_VER_CONFIG) {
                        if (levelConfig.getLevel().equals("UR")) {
                            dynamicIssueNumTv.setText(levelConfig.getTotalSupply() + getString(R.string.base_part_tv));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showMentionList(DynamicHumanListEntity mentionList) {
        // A null or empty persona list disables publishing and leaves the persona section as it
        // was.
        if (mentionList.getRows() == null) {
            dynamicIssueTv.setEnabled(false);
            return;
        }
        if (mentionList.getRows().size() == 0) {
            dynamicIssueTv.setEnabled(false);
            return;
        }
        //取默认数据
        for (DynamicHumanListEntity.RowsDTO row : mentionList.getRows()) {
            // Takes the first row flagged as default. selectedHuman is not cleared first, so when
            // no row is default an earlier selection stays and the method carries on with it.
            if (row.getDefault()) {
                selectedHuman = row;
                break;
            }
        }
        if (selectedHuman == null) {
            dynamicIssueTv.setEnabled(false);
            return;
        }
        // Called before the persona views are filled, since the button only depends on
        // selectedHuman, the media list and the text fields.
        refreshSubmitState();
        //加载头像
        Glide.with(dynamicIssueIconImg.getContext()).load(selectedHuman.getAvatarUrl())
                .error(R.mipmap.base_ic_default_avr)
                .into(dynamicIssueIconImg);
        dynamicIssueNameTv.setText(selectedHuman.getName());
        GenderSwitchTools.getInstance().init(dynamicIssueSexImg, selectedHuman.getGender());
        dynamicIssueIdTv.setText(selectedHuman.getSiyaId());
        // The title bar submit image is kept hidden here as it is in both modes of onTopicChanged.
        titleBarSubmitImg.setVisibility(View.GONE);
    }

    /**
     * 人设选择回调
     *
     * @param mention 已选择人设角色数据
     */
    @Override
    public void onMentionSelected(DynamicHumanListEntity mention) {
        // Min and max prices are overwritten even when null, which makes onPublishStart reject any
        // price until a persona supplies a range. The threshold, message and level table are only
        // replaced when the persona provides them.
        super.onMentionSelected(mention);
        //刷新定价最大最小值
        maxPrice = mention.getMaxPrice();
        minPrice = mention.getMinPrice();
        // 选中人设后，更新缓存的订阅配置
        if (mention.getFollowCountThreshold() != null) {
            VariableConfig.SUBS_CONFIG = mention.getFollowCountThreshold();
            // 保存频道订阅不足提示语
            followCountLimitMsg = mention.getFollowCountLimitMsg();
        }
        // 缓存等级配置
        if (mention.getLevelConfig() != null) {
            VariableConfig.SUBS_VER_CONFIG = mention.getLevelConfig();
        }
    }

    /**
     * @param event    发布按钮文字
     * @param selected 是否可操作
     */
    @Override
    public void setPublishState(String event, boolean selected) {
        // Locks or unlocks the text, the grid, the footer and dragging together. itemTouchHelper
        // must already exist, which initView guarantees.
        super.setPublishState(event, selected);
        dynamicIssueTv.setText(event);
        dynamicIssueTv.setEnabled(selected);
        dynamicIssueEd.setEnabled(selected);
        dynamicIssueList.setEnabled(selected);
        if (footerImg != null) {
            footerImg.setEnabled(selected);
        }
        // Detaching with null stops long-press drags while publishing is locked; attaching again
        // restores reordering.
        if (selected) {
            itemTouchHelper.attachToRecyclerView(dynamicIssueList);
        } else {
            itemTouchHelper.attachToRecyclerView(null);
        }
    }

    @Override
    public void injectComponent9(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public DynamicIssuePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.dynamic_issue_activity;
    }

    @Override
    protected void initOnClicked() {
        // One shared listener instance handles every tap, so it is given the presenter before any
        // view is wired to it.
        DynamicIssueClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        footerImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueNoteLayout.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueVisibleLayout.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueTv.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        listAdapter.setItemClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueVerOneImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueVerTwoImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueVerThreeImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueVerFourImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueVerFiveImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueNumTv.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueNumNoteImg.setOnClickListener(DynamicIssueClickRestriction.getInstance());
        // Price edits go to the shared listener rather than to a local watcher, unlike the title
        // and body fields below.
        dynamicIssuePricingEd.addTextChangedListener(DynamicIssueClickRestriction.getInstance());
        dynamicIssueTitleEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The counter update must come first because refreshSubmitState reads the tag it
                // sets.
                updateTitleNum();
                refreshSubmitState();
            }
        });
        dynamicIssueEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 设置长按拖动效果
        listAdapter.setItemLongClickListener((holder, type, view) -> {
            // Drags start only from a long press on a grid item, through the same helper that
            // setPublishState attaches and detaches.
            itemTouchHelper.startDrag(holder);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarCenterTv.setText(getString(R.string.dynamic_issue_title_tv));
        // Applies the "0" public scope as the starting value shown in the visibility row.
        setPublicScope();
        //创建适配器
        initAdapter();
        // 初始化拖动配置
        DynamicItemTouchHelper configCallback = new DynamicItemTouchHelper(listAdapter);
        // The drag callback takes the adapter, so initAdapter has to run first.
        itemTouchHelper = new ItemTouchHelper(configCallback);
        // Persona loading comes after the adapter is built because showMentionList calls
        // refreshSubmitState, which reads listAdapter.
        itemTouchHelper.attachToRecyclerView(dynamicIssueList);

        // 解析人设数据
        loadHumanInfo();
        String mention = getIntent().getStringExtra("INTENT_HUMAN_RESET_KEY");
        if (TextUtils.isEmpty(mention)) return;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored entirely, including for the presenter.
        if (data == null) return;
        switch (resultCode) {
            default:
                presenter.handleActivityResult(requestCode, resultCode, data);
                break;
            // Result code 4 carries the newly picked persona as JSON under the extra key "4";
            // every other code goes to the presenter.
            case 4:
                String mentionStr = data.getStringExtra("4");
                if (!TextUtils.isEmpty(mentionStr)) {
                    DynamicHumanListEntity.RowsDTO mentionDTO = GsonTools.getInstance().fromJson(mentionStr, DynamicHumanListEntity.RowsDTO.class);
                    // After the presenter takes the new persona, treasure mode is checked again.
                    // Unlike checkFollowCount, a null follow count does not trigger the switch
                    // here.
                    presenter.selectHuman(mentionDTO);
                    //如果当前为宝藏发布且新人设订阅数不足，切回普通发布
                    if (getIssueType() == 1 &&
                            mentionDTO.getFollowCount() != null && mentionDTO.getFollowCount() < VariableConfig.SUBS_CONFIG) {
                        MsgCenterDialog msgCenterDialog = new MsgCenterDialog(this) {
                            @Override
                            public void dismiss() {
                                super.dismiss();
                            }
                        };
                        msgCenterDialog.setCenterGravity(true)
                                .setNextIsVisible(false)
                                .setTitleTv(getString(R.string.dynamic_defining_function_tv))
                                .setContent(followCountLimitMsg)
                                .setCancelBt(getString(R.string.dialog_memory_content_bt))
                                .setContentColor(getResources().getColor(R.color.tv_theme_gray_color))
                                .show();
                        // Falls back to a normal post after showing the limit dialog, which hides
                        // the treasure-only sections.
                        onTopicChanged(0);
                    }
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the button on each return to the screen, since inputs may have changed while it
        // was paused.
        refreshSubmitState();
    }

    @Override
    public void removeMedia(int position) {
        // Removes by index from a copy and hands the new list to the adapter; the position must be
        // a valid index in the current data.
        List<LocalMedia> list = new ArrayList<>(listAdapter.getData());
        list.remove(position);
        listAdapter.updateFooterVisibility(list, getIssueType());
    }

    @Override
    public String getPostContent() {
        return dynamicIssueEd.getText().toString();
    }

    @Override
    public String getHumanGender() {
        // Combines the persona's gender with its custom gender through GenderSwitchTools, or
        // returns null when no persona is selected.
        return selectedHuman == null ? null : GenderSwitchTools.getInstance().replaceGender(this, selectedHuman.getGender(), selectedHuman.getCustomizeGender());
    }

    @Override
    public String getLevel() {
        // The level tag is boxed, so this returns "1" to "5" once a level is picked, or the text
        // "null" if selectLevel never ran with a value from 1 to 5.
        return "" + dynamicIssueVerLayout.getTag();
    }

    @Override
    public List<LocalMedia> getMediaList() {
        return listAdapter.getData();
    }

    @Override
    public String getHumanMbti() {
        return selectedHuman.getMbti();
    }

    @Override
    public Integer getIssueType() {
        // issueType doubles as the mode flag read by every getIssueType() check: 0 is a normal post
        // and 1 is a treasure post. It is not a media count.
        return issueType;
    }


    @Override
    public String getCategory() {
        // Returns the raw text of the price field, which is empty when no price has been entered.
        return dynamicIssuePricingEd.getText().toString();
    }

    @Override
    public String getPostTitle() {
        // Returns the title text as typed; the 27-byte limit is only enforced through the publish
        // button state.
        return dynamicIssueTitleEd.getText().toString();
    }
}
