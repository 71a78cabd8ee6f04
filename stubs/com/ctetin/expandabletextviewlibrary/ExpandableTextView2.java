/*
 * Stand-in for the ExpandableTextView library's text view (com.ctetin.expandabletextviewlibrary, not served on Maven
 * Central): a text view that shows its content cut to a few lines until tapped, and tells a listener when a tap opens
 * or closes it. The mentions (AtBean) it is handed are kept with the content.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.teltero.api.ait.AtBean;

import java.util.ArrayList;
import java.util.List;

public class ExpandableTextView2 extends AppCompatTextView {
    private static final int CONTRACT_LINES = 4;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private StatusType currStatus = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener listener;
    private List<AtBean> atBeanList = new ArrayList<>();
    private boolean needAlwaysShowRight;
    private String content = "";

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setCurrStatus(currStatus == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
            if (listener != null) {
                listener.onClick(currStatus);
            }
        });
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        setText(this.content);
        applyStatus();
    }

    public void setCurrStatus(StatusType status) {
        currStatus = status;
        applyStatus();
    }

    private void applyStatus() {
        setMaxLines(currStatus == StatusType.STATUS_CONTRACT ? CONTRACT_LINES : Integer.MAX_VALUE);
    }

    /** Whether the control that closes an opened text is shown beside it. */
    public void setNeedAlwaysShowRight(boolean needAlwaysShowRight) {
        this.needAlwaysShowRight = needAlwaysShowRight;
    }

    public void setAtBeanList(List<AtBean> atBeanList) {
        this.atBeanList = atBeanList == null ? new ArrayList<>() : atBeanList;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }
}
