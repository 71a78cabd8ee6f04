/*
 * Shows a web page in a WebView. initView reads the URL from the "h5_url" intent extra, swaps the
 * back icon for a close image, wires the back button and then loads the page with JavaScript
 * enabled. initData is an empty hook that runs right after loadUrl, so subclasses can add work
 * once loading has started.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.subscription.R;

/**
 * 腾讯h5
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_h5/teltero/activity/")
public class H5TencentActivity extends BaseIQBActivity {

    @BindView(R.id.base_title_back_img)
    TELTEROImageView iv_back;
    @BindView(R.id.base_title_back_img_src)
    TELTEROImageView iv_back_src;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_h5_tencent;
    }

    @Override
    protected void initOnClicked() {
    }

    @Override
    protected void initView() {
        super.initView();
        String h5_url = getIntent().getStringExtra("h5_url");
        iv_back_src.setBackgroundResource(R.mipmap.base_ic_close_white_wrong);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button goes through onBackPressed, so it behaves the same as the
                // system back key.
                onBackPressed();
            }
        });
        initUrl(h5_url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initUrl(String url) {
        WebView web = findViewById(R.id.h5_tencent_web);
        // JavaScript is switched on before loadUrl so that scripts on the first page can run.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(url);
        initData();
    }

    protected void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
