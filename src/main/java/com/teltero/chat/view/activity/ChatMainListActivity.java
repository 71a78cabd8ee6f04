/*
 * Shows a list of chats as horizontally paged ChatMainActivity fragments. A JSON list and a start
 * position are read from the intent. The list is parsed into ChatListEntity.RowsDTO rows, each row
 * is mapped to a HumanDiscoverChatEntity, and the pager adapter is built over them. When the user
 * starts dragging a page, EventHideSoftInput is posted. updateListState turns paging on or off and
 * broadcasts EventChatSCroll, and setEmptyState moves to a neighbouring page. Every step in
 * initView uses the pager bound from chat_main_list_pager.
 */
package com.teltero.chat.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.been.event.EventChatSCroll;
import com.teltero.been.event.EventHideSoftInput;
import com.teltero.been.human.HumanDiscoverChatEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.contract.ChatMainListActContract;
import com.teltero.chat.view.fragment.ChatMainActivity;
import com.smart.adapter.SmartViewPager2Adapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.ChatPresenter;

@Route(path = "/user_chat_main_list/teltero/activity/")
public class ChatMainListActivity extends ChatMainListActContract.View {
    private final String tag = "ChatMainListActivity";
    private SmartViewPager2Adapter<HumanDiscoverChatEntity> pagerAdapter;
    private List<HumanDiscoverChatEntity> items;
    @BindView(R2.id.chat_main_list_pager)
    ViewPager2 humanHomePager;
    private int currentPosition = 0;
    @Inject
    protected ChatPresenter presenter;
    private InputMethodManager inputMethodManager;

    @Override
    protected void initOnClicked() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_chat_main_list_activity;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing or empty extra skips parsing, and any parse exception is ignored; both leave
        // strItems empty.
        String chatList = getIntent().getStringExtra("INTENT_CHAT_LIST_KEY");
        currentPosition = getIntent().getIntExtra("INTENT_CHAT_LIST_POSITION_KEY", 0);
        inputMethodManager = (InputMethodManager) asActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<ChatListEntity.RowsDTO> strItems = new ArrayList<>();
        if (!TextUtils.isEmpty(chatList)) {
            try {
                strItems = GsonTools.getInstance().fromJson(chatList, new com.google.gson.reflect.TypeToken<ArrayList<ChatListEntity.RowsDTO>>() {
                }.getType());
            } catch (Exception ignore) {

            }
        }
        // Gson returns null for JSON that is just null, so the list is replaced with an empty one
        // before conversion.
        if (strItems == null) {
            strItems = new ArrayList<>();
        }
        //数据转换
        convertEntities(strItems);
        //设置PagerAdapter
        setupViewPager();
    }

    //把当前集合转换为实体对象
    private void convertEntities(List<ChatListEntity.RowsDTO> strItems) {
        items = new ArrayList<>();
        for (ChatListEntity.RowsDTO item :
                strItems) {
            HumanDiscoverChatEntity humanDiscoverChatEntity = new HumanDiscoverChatEntity();
            // String concatenation turns each id into its text; a null id becomes the text "null".
            humanDiscoverChatEntity.setSessionId("" + item.getSessionId());
            humanDiscoverChatEntity.setVirtualCharacterId("" + item.getVirtualCharacterId());
            humanDiscoverChatEntity.setRoleType(item.getRoleType());
            // Every converted entity is given chat main status true; the other fields are copied
            // from the row as they are.
            humanDiscoverChatEntity.setChatMainStatus(true);
            humanDiscoverChatEntity.setEnableNaturalChat(item.getEnableNaturalChat());
            items.add(humanDiscoverChatEntity);
        }
    }

    private void setupViewPager() {
        //填充列表
        SmartViewPager2Adapter.Builder<HumanDiscoverChatEntity> builder = new SmartViewPager2Adapter.Builder<>(this);
        // The ChatMainActivity class is registered under key 0, and one page is built for each
        // entry in items.
        pagerAdapter = builder.addFragment(0, ChatMainActivity.class).bindViewPager2(humanHomePager).build(items);
        // A margin of 0 leaves no gap between pages.
        humanHomePager.setPageTransformer(new MarginPageTransformer(0));
        humanHomePager.setAdapter(pagerAdapter);
        //跳转到指定位置
        humanHomePager.setCurrentItem(currentPosition, false);
        humanHomePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                //0为停止，1为慢慢滑动，2为松开
                if (state == 1) {
                    EventBus.getDefault().post(new EventHideSoftInput());
                }
            }
        });
    }


    @Override
    public void updateListState(boolean openViewPagerScroll, boolean isViewPagerOpen) {
        // Closed disables swiping and posts EventChatSCroll with true as the second argument; open
        // enables it and posts false. openViewPagerScroll is passed through unchanged in both
        // cases.
        if (!isViewPagerOpen) {
            //关闭状态
            if (humanHomePager != null) {
                humanHomePager.setUserInputEnabled(false);
            }
            EventBus.getDefault().post(new EventChatSCroll(openViewPagerScroll, true));
        } else {
            //打开状态
            if (humanHomePager != null) {
                humanHomePager.setUserInputEnabled(true);
            }
            EventBus.getDefault().post(new EventChatSCroll(openViewPagerScroll, false));
        }
    }

    @Override
    public void setEmptyState(boolean isRemoveItem) {
        super.setEmptyState(isRemoveItem);
        // Paging is reopened before switching, so the page change below can be followed by user
        // swipes.
        updateListState(true, true);
        //获取当前展示的是哪一项
        int curIndex = humanHomePager.getCurrentItem();
        int itemCount = pagerAdapter.getItemCount();
        //当去除项目的时候
        if (isRemoveItem) {
            //把当前页切换到上一个index上
            if (curIndex > 0) {
                humanHomePager.setCurrentItem(curIndex - 1);
            }
        } else {
            //切换到了下一页
            if (itemCount > 0 && (curIndex + 1) < itemCount) {
                humanHomePager.setCurrentItem(curIndex + 1);
            }
        }
    }
}
