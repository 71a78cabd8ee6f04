/*
 * Shows a search screen over chat messages. The presenter handles the search, while this view
 * supplies the query text and the greeting/overview intro messages and renders the results.
 * initView focuses the search field, asks the presenter for its initial data, starts a layout
 * listener that tracks keyboard visibility, and builds the results adapter from avatar and name
 * extras. Back, search, base-layout and editor-action events go to a shared click-restriction
 * instance given the presenter first. A touch listener on the list hides the keyboard on a tap.
 */
package com.teltero.chat.view.activity;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.ChatSearchListAdp;
import com.teltero.chat.clicklisten.ChatSearchActClickRestriction;
import com.teltero.chat.contract.ChatSearchActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.ChatSearchPresenter;

@Route(path = "/chat_main_search/teltero/activity/")
public class ChatSearchActivity extends ChatSearchActContract.View {
    private final String TAG = "ChatSearchActivity";

    private ChatSearchListAdp adapter;

    @Inject
    protected ChatSearchPresenter presenter;

    @BindView(R2.id.chat_search_result_back_iv)
    ImageView iv_back;
    @BindView(R2.id.chat_search_result_search_ed)
    TELTEROEditText et_search;
    @BindView(R2.id.chat_search_result_search_tv)
    TELTEROTextView tv_search;
    @BindView(R2.id.chat_search_result_list_rv)
    RecyclerView rv_list;
    @BindView(R2.id.chat_search_result_base_layout_ll)
    LinearLayout ll_baseLayout;
    @BindView(R2.id.chat_search_no_data_tv)
    TextView tv_notData;

    /**
     * Position of the last ACTION_DOWN on the list. It is compared against the ACTION_UP position
     * to tell a tap from a drag.
     */
    float downX, downY;

    /**
     * Written only by the global layout listener and starts false. isKeyboardShown reports it.
     */
    private boolean keyboardVisible = false;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.chat_search_activity;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initOnClicked() {
        ChatSearchActClickRestriction
                .getInstance()
                .initPresenter(presenter);
        iv_back.setOnClickListener(ChatSearchActClickRestriction.getInstance());
        tv_search.setOnClickListener(ChatSearchActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(ChatSearchActClickRestriction.getInstance());
        // The keyboard's editor action is routed to the same instance as the search button.
        et_search.setOnEditorActionListener(ChatSearchActClickRestriction.getInstance());
        // A tap on the list (movement of at most 5px) hides the keyboard if it is shown
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (v.getId() != 0) {
                        // A tap needs at most 5px of movement on each axis. For example, down at
                        // (100,200) and up at (103,198) differ by 3 and 2, so it counts as a tap.
                        // Up at (100,210) differs by 10, so it is treated as a drag and the
                        // keyboard stays.
                        if (Math.abs(downX - event.getX()) <= 5 && Math.abs(downY - event.getY()) <= 5) {
                            if (isKeyboardShown()) {
                                hideKeyboard();
                            }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and handles touches.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        et_search.requestFocus();
        et_search.setTextCursorDrawable(getResources().getDrawable(R.drawable.base_shape_edittext_white_cursor));

        presenter.loadInitialData();
        setupKeyboardListener();
        setupResultList();
    }

    private void setupKeyboardListener() {
        ll_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    // The visible frame excludes the area covered by the keyboard, so the screen
                    // height minus its bottom gives the covered height.
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    // The keyboard counts as shown when it covers more than a fifth of the screen
                    boolean isVisible = keypadHeight > screenHeight / 5;
                    // Exceptions in the measurement are ignored, and the flag then keeps its
                    // previous value.
                    if (isVisible) {
                        if (!keyboardVisible) {
                            keyboardVisible = true;
                        }
                    } else {
                        if (keyboardVisible) {
                            keyboardVisible = false;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void setupResultList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        rv_list.setHasFixedSize(true);

        String mVirtualHeadUrl = getIntent().getStringExtra("SIYA_CHAT_VIRTUAL_HEAD_KEY");
        String mVirtualNameStr = getIntent().getStringExtra("SIYA_CHAT_VIRTUAL_NAME_KEY");
        String mUserHeadUrl = getIntent().getStringExtra("SIYA_CHAT_USER_HEAD_KEY");
        String mUserNameStr = getIntent().getStringExtra("SIYA_CHAT_USER_NAME_KEY");
        // The adapter starts with an empty list. The character and user avatars and names come
        // from Intent extras and may be null when absent.
        adapter = new ChatSearchListAdp(this, new ArrayList<>(), mVirtualHeadUrl, mVirtualNameStr, mUserHeadUrl, mUserNameStr);
        rv_list.setAdapter(adapter);
    }

    @Override
    public boolean isKeyboardShown() {
        return keyboardVisible;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Hides the soft input using the search field's window token. Exceptions are ignored.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public List<SIYAChatDataEntity> getIntroMessages() {
        // Builds up to two text entries of TYPE "RESULT", the greeting first and then the
        // overview, each added only when its extra is non-empty. A greeting alone gives one entry,
        // and neither gives an empty list.
        String mUserOverviewStr = getIntent().getStringExtra("SIYA_CHAT_USER_OVERVIEW_KEY");
        String mUserGreetingStr = getIntent().getStringExtra("SIYA_CHAT_USER_GREETING_KEY");
        List<SIYAChatDataEntity> mDatas = new ArrayList<>();
        if (!TextUtils.isEmpty(mUserGreetingStr)) {
            SIYAChatDataEntity mBaseChatData = new SIYAChatDataEntity();
            mBaseChatData.setCONTENT(mUserGreetingStr);
            mBaseChatData.setMSG_ID("chat_overview_00");
            mBaseChatData.setTYPE("RESULT");
            mBaseChatData.setMSG_TYPE("TEXT");
            mDatas.add(mBaseChatData);
        }

        if (!TextUtils.isEmpty(mUserOverviewStr)) {
            SIYAChatDataEntity mBaseChatData = new SIYAChatDataEntity();
            mBaseChatData.setCONTENT(mUserOverviewStr);
            mBaseChatData.setMSG_ID("chat_overview_00");
            mBaseChatData.setTYPE("RESULT");
            mBaseChatData.setMSG_TYPE("TEXT");
            mDatas.add(mBaseChatData);
        }
        return mDatas;
    }

    @Override
    public String getQueryText() {
        // Throws if the field's Editable is null, rather than returning an empty query.
        return Objects.requireNonNull(et_search.getText()).toString();
    }

    @Override
    public void showSearchResults(ArrayList<SIYAChatDataEntity> data) {
        super.showSearchResults(data);
        // Null or empty data shows the no-data text and clears the list. Otherwise the keyword is
        // set before replaceData, so the newly bound rows see the current query.
        if (data != null && data.size() > 0) {
            tv_notData.setVisibility(View.GONE);
            adapter.setKeyword(getQueryText());
            adapter.replaceData(data);
        } else {
            tv_notData.setVisibility(View.VISIBLE);
            adapter.replaceData(new ArrayList<>());
        }
    }

    @Override
    public ChatSearchPresenter getPresenter() {
        return presenter;
    }
}
