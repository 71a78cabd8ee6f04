/*
 * Hosts a two-tab file picker that swaps a common-files fragment and an all-files fragment in one
 * container and shows the running size and count of chosen files. Each fragment reports added
 * sizes through onSizeAdded, which updates selectedSize and redraws the labels from the shared
 * SelectionManager singleton. onCreate inflates views and binds listeners before re-attaching
 * restored fragments by tag and opening the first tab. Confirming returns RESULT_OK and finishes,
 * while backing out without confirming clears the shared selection.
 */
package com.teltero.filepicker;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import b7.FileSizeListener;
import b7.SelectionManager;
import d7.FileSizeFormatter;

public class FilePickerActivity extends AppCompatActivity implements View.OnClickListener, FileSizeListener {
    private Button btnCommon;
    private Button btnAll;
    private TextView tvSize;
    private TextView tvConfirm;

    private static final String TAG_COMMON = "file_common";
    private static final String TAG_ALL = "file_all";
    private static final String KEY_SELECTED_SIZE = "selected_size";

    private Fragment commonFragment;
    private Fragment allFragment;

    /**
     * Running sum of every size passed to onSizeAdded; saved in onSaveInstanceState and read back
     * in onCreate after recreation.
     */
    private long selectedSize;
    private boolean confirmed = false; // 用于标记是否是确认提交
    /**
     * Hides only fragments already created, so after the caller shows one tab in the same
     * transaction just that tab is visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (commonFragment != null) {transaction.hide(commonFragment);}
        if (allFragment != null) {transaction.hide(allFragment);}
    }

    private void bindClickListeners() {
        btnCommon.setOnClickListener(this);
        btnAll.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Position 1 is the common tab and 2 the all tab; any other value only hides both. A tab's
     * fragment is created and added with its tag on the first visit only, and later visits show
     * that same instance, so each tab keeps its state and can be found by tag after recreation.
     */
    private void showTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 1:
                if (commonFragment == null) {
                    FileCommonFragment frag = FileCommonFragment.newInstance();
                    // Registered before the add so sizes reported by the new fragment reach this
                    // activity.
                    frag.setOnUpdateDataListener(this);

                    this.commonFragment = frag;
                    transaction.add(R.id.fl_content, commonFragment, TAG_COMMON);
                } else {
                    transaction.show(commonFragment);
                }
                break;
            case 2:
                if (allFragment == null) {
                    FileAllFragment frag = FileAllFragment.newInstance();
                    frag.setOnUpdateDataListener(this);

                    this.allFragment = frag;
                    transaction.add(R.id.fl_content, allFragment, TAG_ALL);
                } else {
                    transaction.show(allFragment);
                }
                break;
        }
        transaction.commit();
    }

    @Override
    public void onSizeAdded(long fileSize) {
        // For example, reports of 1024 and then 2048 leave 3072 for the formatter; a call with 0
        // only redraws the labels.
        selectedSize += fileSize;
        tvSize.setText(getString(R.string.already_select, FileSizeFormatter.formatSize(selectedSize)));

        // Builds a count label such as "(3/9)" for 3 selected files out of a maxCount of 9.
        String format = "(" + SelectionManager.getInstance().selectedFiles.size()+ "/" + SelectionManager.getInstance().maxCount + ")";
        tvConfirm.setText(getString(R.string.file_select_res, format));
    }
    public void initView() {
        btnCommon = (Button) findViewById(R.id.btn_common);
        btnAll = (Button) findViewById(R.id.btn_all);
        tvSize = (TextView) findViewById(R.id.tv_size);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Backing out without confirming drops the shared selection so it does not carry over to
        // the next pick.
        if (!confirmed) {
            SelectionManager.getInstance().selectedFiles.clear();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tab button switches the fragment, then restyles both buttons so the active one uses
        // the theme color.
        if (id == R.id.btn_common) {
            showTab(1);
            btnCommon.setBackgroundResource(R.drawable.file_shape_select_tab);
            btnCommon.setTextColor(ContextCompat.getColor(this, R.color.tv_theme_color));

            btnAll.setBackgroundResource(R.drawable.file_shape_unselect_tab);
            btnAll.setTextColor(ContextCompat.getColor(this, R.color.tv_theme_violet_light_color));
        } else if (id == R.id.btn_all) {
            showTab(2);
            btnCommon.setBackgroundResource(R.drawable.file_shape_unselect_tab);
            btnCommon.setTextColor(ContextCompat.getColor(this, R.color.tv_theme_violet_light_color));

            btnAll.setBackgroundResource(R.drawable.file_shape_select_tab);
            btnAll.setTextColor(ContextCompat.getColor(this, R.color.tv_theme_color));
        } else if (id == R.id.tv_confirm) {
            // 处理确认操作
            confirmed = true; // 标记为已确认
            setResult(RESULT_OK); // 设置返回结果
            finish();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_SELECTED_SIZE, selectedSize);
    }

    @Override
    protected void onCreate(Bundle saveBundle) {
        // Runs before super.onCreate and setContentView, and only on API 28 or higher, where the
        // cutout mode field exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; // P 适配刘海屏
        }
        super.onCreate(saveBundle);
        setContentView(R.layout.activity_file_picker);
        initView();
        bindClickListeners();
        // After recreation the fragment manager restores the fragments itself; the fields are
        // pointed back at them by tag, and this activity is registered again as their listener.
        if (saveBundle != null) {
            FragmentManager fm = getSupportFragmentManager();
            commonFragment = fm.findFragmentByTag(TAG_COMMON);
            if (commonFragment != null) {
                ((FileCommonFragment) commonFragment).setOnUpdateDataListener(this);
            }
            allFragment = fm.findFragmentByTag(TAG_ALL);
            if (allFragment != null) {
                ((FileAllFragment) allFragment).setOnUpdateDataListener(this);
            }
            selectedSize = saveBundle.getLong(KEY_SELECTED_SIZE);
            // Redraws both labels with the restored total without changing it.
            onSizeAdded(0);
        }
        // Also runs after restore; there it shows the existing common fragment instead of adding a
        // second one.
        showTab(1);
    }
}
