/*
 * Lets the user pick a different character for a story plot. Three lists (recommend, follow, mine)
 * sit in a ViewPager with matching tabs, and the change button stays disabled until a character is
 * selected. Clicks on the close, top, tab and change views all go to one shared click handler
 * given this screen's presenter. The presenter then moves pages through setSelectedIndex, records
 * choices through setSelectedCharacter and asks for confirmation through showChangeConfirmDialog.
 * Plot id, plot data and session id are read from intent extras on each call, and the chosen
 * character's JSON is kept in stored preferences.
 */
package com.teltero.chat.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatHomeViewPagerAdapter;
import com.teltero.chat.base.view.BaseChatFragment;
import com.teltero.chat.clicklisten.StoryChangeVirtualActClickRestriction;
import com.teltero.chat.contract.StoryChangeVirtualActContract;
import com.teltero.chat.view.fragment.StoryChangeFollowListFragment;
import com.teltero.chat.view.fragment.StoryChangeMineListFragment;
import com.teltero.chat.view.fragment.StoryChangeRecommendListFragment;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterStoryDialog;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.StoryChangeVirtualPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/story_change_virtual/teltero/activity/")
public class StoryChangeVirtualActivity extends StoryChangeVirtualActContract.View {
    private final String tag = "StoryChangeVirtualActivity";
    @BindView(R2.id.story_change_virtual_close_iv)
    ImageView iv_close;
    @BindView(R2.id.story_change_virtual_top_tv)
    TextView tv_grayTop;
    @BindView(R2.id.story_change_virtual_recommend_ll)
    LinearLayout ll_recommend;
    @BindView(R2.id.story_change_virtual_recommend_tv)
    TELTEROTextView tv_recommend;
    @BindView(R2.id.story_change_virtual_recommend_line_tv)
    TextView tv_recommend_line;
    @BindView(R2.id.story_change_virtual_follow_ll)
    LinearLayout ll_follow;
    @BindView(R2.id.story_change_virtual_follow_tv)
    TELTEROTextView tv_follow;
    @BindView(R2.id.story_change_virtual_follow_line_tv)
    TextView tv_follow_line;
    @BindView(R2.id.story_change_virtual_mine_ll)
    LinearLayout ll_mine;
    @BindView(R2.id.story_change_virtual_mine_tv)
    TELTEROTextView tv_mine;
    @BindView(R2.id.story_change_virtual_mine_line_tv)
    TextView tv_mine_line;
    @BindView(R2.id.story_change_virtual_vp_pager)
    ViewPager vp_pager;
    @BindView(R2.id.story_change_virtual_change_tv)
    TextView tv_change;
    @Inject
    protected StoryChangeVirtualPresenter presenter;


    /**
     * Page order is fixed as recommend, follow, mine, matching indices 0, 1 and 2 in
     * updateTabStyle. Each cast requires its route to resolve to the named fragment class.
     */
    private void setupViewPager() {
        List<BaseChatFragment> fragments = new ArrayList<>();
        StoryChangeRecommendListFragment recommendListFragment = (StoryChangeRecommendListFragment) ARouter.getInstance().build("/story_change_recommend_list/teltero/fragment/")
                .navigation();
        fragments.add(recommendListFragment);
        StoryChangeFollowListFragment followListFragment = (StoryChangeFollowListFragment) ARouter.getInstance().build("/story_change_follow_list/teltero/fragment/")
                .navigation();
        fragments.add(followListFragment);
        StoryChangeMineListFragment mineListFragment = (StoryChangeMineListFragment) ARouter.getInstance().build("/story_change_mine_list/teltero/fragment/")
                .navigation();
        fragments.add(mineListFragment);

        StoryChatHomeViewPagerAdapter storyChatViewPagerAdapter = new StoryChatHomeViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp_pager.setAdapter(storyChatViewPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild the lists.
        vp_pager.setOffscreenPageLimit(2);
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with both swipes and setCurrentItem calls.
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.story_change_virtual_activity;
    }

    @Override
    protected void initOnClicked() {
        // The click handler is one shared instance; the presenter is set before any listener is
        // attached, so clicks reach this screen's presenter.
        StoryChangeVirtualActClickRestriction.getInstance().initPresenter(presenter);
        iv_close.setOnClickListener(StoryChangeVirtualActClickRestriction.getInstance());
        tv_grayTop.setOnClickListener(StoryChangeVirtualActClickRestriction.getInstance());
        ll_recommend.setOnClickListener(StoryChangeVirtualActClickRestriction.getInstance());
        ll_follow.setOnClickListener(StoryChangeVirtualActClickRestriction.getInstance());
        ll_mine.setOnClickListener(StoryChangeVirtualActClickRestriction.getInstance());
        tv_change.setOnClickListener(StoryChangeVirtualActClickRestriction.getInstance());

    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setNavigationBarColor(Color.BLACK);
        // Clears any earlier stored selection and disables the change button. Only setSelectedCharacter
        // turns the button back on.
        SPHelper.setStoryChangeSelectedInfo("");
        tv_change.setTextColor(getResources().getColor(R.color.five_white));
        tv_change.setBackgroundResource(R.drawable.story_chat_main_end_history_shape_bg_unselect);
        tv_change.setEnabled(false);
        setupViewPager();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        super.setSelectedIndex(selectedIndex);
        // Moving the pager fires onPageSelected, which restyles the tabs, when the index differs
        // from the current page.
        vp_pager.setCurrentItem(selectedIndex);
    }

    @Override
    public String getPlotId() {
        return getIntent().getStringExtra("INTENT_PLOT_ID_KEY");
    }

    @Override
    public StoryChatCreateEntity.PlotDTO getPlot() {
        // Prefers the plot JSON from the intent; an empty extra or a parse failure falls back to
        // the parent's plot.
        Intent intent = getIntent();
        String plotInfo = intent.getStringExtra("INTENT_PLOT_INFO_KEY");
        if (!TextUtils.isEmpty(plotInfo)) {
            try {
                return GsonTools.getInstance().fromJson(plotInfo, StoryChatCreateEntity.PlotDTO.class);
            } catch (Exception e) {
            }
        }
        return super.getPlot();
    }

    @Override
    public String getSessionId() {
        return getIntent().getStringExtra("INTENT_SESSION_ID_KEY");
    }

    @Override
    public void setSelectedCharacter(String characterJson) {
        super.setSelectedCharacter(characterJson);
        // Stores the selection, then restores the enabled colour and background that initView
        // removed.
        SPHelper.setStoryChangeSelectedInfo(characterJson);
        tv_change.setEnabled(true);
        tv_change.setTextColor(getResources().getColor(R.color.white_color));
        tv_change.setBackgroundResource(R.drawable.story_chat_main_end_history_shape_bg);
    }

    @Override
    public void showChangeConfirmDialog() {
        super.showChangeConfirmDialog();
        // Cancel runs the dialog's default cancel handling first and then notifies the presenter.
        new MsgCenterStoryDialog(this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                presenter.onDialogCancel();
            }
        }.setDialogBg(R.drawable.base_shape_dialog_gray_theme)
                .setContent(getString(R.string.stroy_change_virtual_dialog_title_tv))
                .setNextBtTv(getString(R.string.stroy_change_virtual_dialog_next_tv))
                .setCancelBt((getString(R.string.base_cancel_tv))).show();
    }

    @Override
    public StoryChangeVirtualPresenter getPresenter() {
        return presenter;
    }

    /**
     * 更新切换状态
     */
    public void updateTabStyle(int selectedIndex) {
        // Resets all three tabs to the dim colour and hidden underline, then highlights only the
        // tab at selectedIndex. For example, 1 turns the follow label white and shows its line,
        // while an index outside 0 to 2 leaves all tabs dim.
        tv_recommend.setTextColor(getResources().getColor(R.color.five_white));
        tv_recommend_line.setVisibility(View.INVISIBLE);
        tv_follow.setTextColor(getResources().getColor(R.color.five_white));
        tv_follow_line.setVisibility(View.INVISIBLE);
        tv_mine.setTextColor(getResources().getColor(R.color.five_white));
        tv_mine_line.setVisibility(View.INVISIBLE);

        if (selectedIndex == 0) {
            tv_recommend.setTextColor(getResources().getColor(R.color.white_color));
            tv_recommend_line.setVisibility(View.VISIBLE);
        } else if (selectedIndex == 1) {
            tv_follow.setTextColor(getResources().getColor(R.color.white_color));
            tv_follow_line.setVisibility(View.VISIBLE);
        } else if (selectedIndex == 2) {
            tv_mine.setTextColor(getResources().getColor(R.color.white_color));
            tv_mine_line.setVisibility(View.VISIBLE);
        }
    }
}
