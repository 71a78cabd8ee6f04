/*
 * A bottom-styled dialog with a text input, a clear button and two buttons that report through the
 * base class's callbacks; touching the input reports callBackNext. initView focuses the input,
 * asks for the soft keyboard, and installs a global layout listener that detects the keyboard by
 * comparing the visible window frame with the root view's height. While the keyboard is up, a
 * spacer view below the content is sized to the hidden height and the content gets a 64dp bottom
 * margin; both are undone when it closes. setBackgroundResource must come before initView, but
 * setTitle, setContentBt and setInputEt touch views and need initView to have run.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public class ChatListInputDialog extends BaseAKDialog {
    private TELTEROEditText inputEt;
    private AppCompatTextView titleTv;

    private TELTEROButton cancelTv;
    private TELTEROButton nextTv;
    private View lineTv;
    private String title;
    private Integer bgDrawable;
    private TextView tv_bottom;
    private LinearLayout ll_content;
    private LinearLayout ll_layout;
    private TextView tv_clear;
    /**
     * The last detected keyboard state; layout changes are applied only when the state flips, so
     * repeated layout passes do not reapply them.
     */
    private boolean keyboardShown = false;

    public ChatListInputDialog(@NonNull Context context) {
        super(context, R.style.DialogFragment_Bottom_Style2);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_list_input;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The next button reports through the NotDismiss cancel callback, and the cancel button
        // through the plain one.
        this.nextTv.setOnClickListener(v -> callBackCancelNotDismiss());
        this.cancelTv.setOnClickListener(v -> callBackCancel());
        this.tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEt.setText("");
            }
        });
    }

    @Override
    protected void initView() {
        inputEt = findViewById(R.id.list_dialog_input_et);
        titleTv = findViewById(R.id.list_dialog_title_tv);
        cancelTv = findViewById(R.id.list_dialog_content_bt);
        nextTv = findViewById(R.id.list_dialog_next_bt);
        lineTv = findViewById(R.id.list_dialog_line);
        tv_bottom = findViewById(R.id.list_dialog_bottom);
        tv_clear= findViewById(R.id.list_dialog_clear);
        ll_layout = findViewById(R.id.dialog_select_list_layout);
        ll_content = findViewById(R.id.dialog_content_layout_ll);

        // The input is made focusable and focused before the window asks for an always-visible
        // soft keyboard.
        inputEt.setFocusable(true);
        inputEt.setFocusableInTouchMode(true);
        inputEt.requestFocus();
        //设置显示键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // A custom background also recolors the divider line.
        if (bgDrawable != null) {
            ll_layout.setBackgroundResource(bgDrawable);
            lineTv.setBackgroundResource(R.color.black_background_color);
        }
        onSoftInputStatusListener();
        // Reports callBackNext on ACTION_DOWN only, and returns false so the EditText still
        // handles the touch for focus and the cursor.
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    callBackNext();
                }
                return false;
            }
        });
    }

    private void onSoftInputStatusListener() {
        ll_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    //获取屏幕的高度
                    Rect r = new Rect();
                    //获取屏幕的大小
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    // With a root height of 2000px and a visible frame ending at 1200px, 800px are
                    // hidden, which is above 2000 / 5 = 400, so the keyboard counts as shown.
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    //计算被遮住部分的高度
                    int heightDifference = screenHeight - r.bottom;
                    //阈值设置为屏幕高度的1/5
                    boolean keyboardShownNow = heightDifference > screenHeight / 5;
                    if (keyboardShownNow) {
                        if (!keyboardShown) {
                            keyboardShown = true;
                            //键盘弹起了
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_bottom.getLayoutParams();
                            // The spacer takes the hidden height minus 62dp; in the 800px example
                            // at density 3, that is 800 - 186 = 614px.
                            layoutParams.height = heightDifference - dp2px(getContext(), 62);
                            tv_bottom.setLayoutParams(layoutParams);
                            tv_bottom.setVisibility(View.VISIBLE);
                            // The margin change is posted, so it runs after the current layout
                            // pass instead of inside this callback.
                            ll_content.post(new Runnable() {
                                @Override
                                public void run() {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                                    layoutParams.bottomMargin = dp2px(getContext(), 64);
                                    ll_content.setLayoutParams(layoutParams);
                                }
                            });
                        }
                    } else {
                        if (keyboardShown) {
                            keyboardShown = false;
                            // Hiding the spacer and clearing the margin restores the layout used
                            // before the keyboard opened.
                            tv_bottom.setVisibility(View.GONE);
                            ll_content.post(new Runnable() {
                                @Override
                                public void run() {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                                    layoutParams.bottomMargin = 0;
                                    ll_content.setLayoutParams(layoutParams);
                                }
                            });
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 62dp at density 2.75 is 170.5,
     * which becomes 171.
     */
    public int dp2px(Context context, float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()) + 0.5f);
    }


    public void setBackgroundResource(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    /**
     * Hides the title when it is empty but never makes it visible again; titleTv is found in
     * initView, so calling this earlier fails.
     */
    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        }
    }


    public void setContentBt(String content) {
        cancelTv.setText(content);
    }

    public void setInputEt(String content) {
        inputEt.setText(content);
    }

    /**
     * Returns the trimmed input, or "" before initView has found the field.
     */
    public String getInputTextMessagae() {
        if (inputEt != null) {
            return inputEt.getText().toString().trim();
        } else {
            return "";
        }
    }

    public void hideLine() {
        if (lineTv != null) {
            lineTv.setVisibility(View.GONE);
        }
    }
}
