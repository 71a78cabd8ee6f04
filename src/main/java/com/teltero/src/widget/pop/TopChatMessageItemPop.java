/*
 * Shows a popup menu of five actions (copy, delete, edit, share, clear) for one item, identified
 * by the tag given at construction. A tap on any action goes through onClick, which hands the
 * clicked view's context and that tag to the matching listener if one is set and then dismisses
 * the popup. Callers shape the menu before showing it through the setLl...Visible methods, and
 * showAtLocation and onDismiss bracket each display with BackgroundUtils.backgroundAlpha calls at
 * 0.9f and 1.0f. Listeners may be set or replaced at any time; with none set, a tap only closes
 * the popup.
 */
package com.teltero.src.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.teltero.src.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.tools.BackgroundUtils;

public class TopChatMessageItemPop extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Context mContext;

    /**
     * Bottom image views found in the constructor; setBottomCenter changes their visibility, and
     * they get no click listener.
     */
    TELTEROImageView iv_bottom_right;
    TELTEROImageView iv_bottom_center;

    private LinearLayout ll_copy;
    private LinearLayout ll_delete;
    private LinearLayout ll_edit;
    private LinearLayout ll_share;
    private LinearLayout ll_backtrack;

    /**
     * Passed unchanged as the id argument of every callback; nothing checks it, so a null tag
     * reaches listeners as null.
     */
    private final Integer tag;

    private OnPopCopyItemClickListener onPopCopyItemClickListener;
    private OnPopDeleteItemClickListener onPopDeleteItemClickListener;
    private OnPopEditItemClickListener onPopEditItemClickListener;
    private OnPopShareItemClickListener onPopShareItemClickListener;
    private OnPopClearItemClickListener onPopClearItemClickListener;

    @SuppressLint("MissingInflatedId")
    public TopChatMessageItemPop(Context context, Integer tag) {
        super(context);
        mContext = context;
        this.tag = tag;
        // Inflated with a null parent, so the explicit WRAP_CONTENT width and height set below
        // size the popup rather than the layout root's attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.base_layout_pop_chat_message, null);
        ll_copy = view.findViewById(R.id.ll_button_copy);
        ll_delete = view.findViewById(R.id.ll_button_delete);
        ll_edit = view.findViewById(R.id.ll_button_edit);
        ll_share = view.findViewById(R.id.ll_button_share);
        ll_backtrack = view.findViewById(R.id.ll_button_clear);
        iv_bottom_center = view.findViewById(R.id.iv_button_bottom_center);
        iv_bottom_right = view.findViewById(R.id.iv_button_bottom_right);

        // All five rows share this one listener, and onClick tells them apart by view id.
        ll_copy.setOnClickListener(TopChatMessageItemPop.this);
        ll_delete.setOnClickListener(TopChatMessageItemPop.this);
        ll_edit.setOnClickListener(TopChatMessageItemPop.this);
        ll_share.setOnClickListener(TopChatMessageItemPop.this);
        // ll_backtrack is bound to R.id.ll_button_clear, so it is the row that fires the clear
        // callback and the one setLlBacktrackVisible shows or hides.
        ll_backtrack.setOnClickListener(TopChatMessageItemPop.this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup take key input, so the back key closes it.
        setFocusable(true);

        setOnDismissListener(this);
        setOutsideTouchable(true);

        // Fully transparent background; PopupWindow needs some background for outside touches to
        // dismiss it on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        // Only the five rows carry this listener, so an id matching none of the branches below
        // does nothing and leaves the popup open.
        int id = view.getId();
        if (id == R.id.ll_button_copy) {
            // The listener runs before dismiss, so it is called while the popup is still showing;
            // a null listener skips the callback but the tap still closes the popup. Example:
            // tapping copy on a popup built with tag 7 calls onCopyItemClick(context, 7), then
            // dismiss.
            if (onPopCopyItemClickListener != null) {
                onPopCopyItemClickListener.onCopyItemClick(view.getContext(), tag);
            }
            dismiss();
        } else if (id == R.id.ll_button_delete) {
            if (onPopDeleteItemClickListener != null) {
                onPopDeleteItemClickListener.onDeleteItemClick(view.getContext(), tag);
            }
            dismiss();
        } else if (id == R.id.ll_button_edit) {
            if (onPopEditItemClickListener != null) {
                onPopEditItemClickListener.onEditItemClick(view.getContext(), tag);
            }
            dismiss();
        } else if (id == R.id.ll_button_share) {
            if (onPopShareItemClickListener != null) {
                onPopShareItemClickListener.onShareItemClick(view.getContext(), tag);
            }
            dismiss();
        } else if (id == R.id.ll_button_clear) {
            if (onPopClearItemClickListener != null) {
                onPopClearItemClickListener.onClearItemClick(view.getContext(), tag);
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every close path, including outside touches and the back key, so the 1.0f reset
        // always follows a 0.9f set from showAtLocation.
        BackgroundUtils.backgroundAlpha(mContext, 1.0f);
        super.dismiss();
    }

    public void setBottomCenter(boolean isSend) {
        if (isSend) {
            iv_bottom_center.setVisibility(View.GONE);
            iv_bottom_right.setVisibility(View.GONE);
        } else {
            iv_bottom_center.setVisibility(View.GONE);
            iv_bottom_right.setVisibility(View.GONE);
        }
    }

    public void setLlBacktrackVisible(boolean backtrackVisible) {
        if (backtrackVisible) {
            // GONE rather than INVISIBLE drops the row from layout, so the wrap-content popup
            // leaves no gap where it was.
            ll_backtrack.setVisibility(View.VISIBLE);
        } else {
            ll_backtrack.setVisibility(View.GONE);
        }
    }

    public void setLlDeleteVisible(boolean deleteVisible) {
        if (deleteVisible) {
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            ll_delete.setVisibility(View.GONE);
        }
    }

    public void setLlEditVisible(boolean editVisible) {
        if (editVisible) {
            ll_edit.setVisibility(View.VISIBLE);
        } else {
            ll_edit.setVisibility(View.GONE);
        }
    }

    public void setLlShareVisible(boolean shareVisible) {
        if (shareVisible) {
            ll_share.setVisibility(View.VISIBLE);
        } else {
            ll_share.setVisibility(View.GONE);
        }
    }


    public void setOnPopClearItemClickListener(OnPopClearItemClickListener onPopClearItemClickListener) {
        this.onPopClearItemClickListener = onPopClearItemClickListener;
    }

    public void setOnPopCopyItemClickListener(OnPopCopyItemClickListener onPopCopyItemClickListener) {
        this.onPopCopyItemClickListener = onPopCopyItemClickListener;
    }

    public void setOnPopDeleteItemClickListener(OnPopDeleteItemClickListener onPopDeleteItemClickListener) {
        this.onPopDeleteItemClickListener = onPopDeleteItemClickListener;
    }

    public void setOnPopEditItemClickListener(OnPopEditItemClickListener onPopEditItemClickListener) {
        this.onPopEditItemClickListener = onPopEditItemClickListener;
    }

    public void setOnPopShareItemClickListener(OnPopShareItemClickListener onPopShareItemClickListener) {
        this.onPopShareItemClickListener = onPopShareItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The alpha call comes before super so the value is already set when the window appears.
        BackgroundUtils.backgroundAlpha(mContext, 0.9f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Each callback interface receives the clicked row's context and the tag from the constructor,
     * named id here.
     */
    public interface OnPopCopyItemClickListener {
        void onCopyItemClick(Context view, Integer id);
    }

    public interface OnPopDeleteItemClickListener {
        void onDeleteItemClick(Context view, Integer id);
    }

    public interface OnPopEditItemClickListener {
        void onEditItemClick(Context view, Integer id);
    }

    public interface OnPopShareItemClickListener {
        void onShareItemClick(Context view, Integer id);
    }

    public interface OnPopClearItemClickListener {
        void onClearItemClick(Context view, Integer id);
    }
}
