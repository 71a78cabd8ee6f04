/*
 * Shows several images in a swipeable pager, one page per URL, starting at a given position.
 * initView inflates a page view for each URL up front and loads it with Glide. It hands the
 * finished list to an inner PagerAdapter that only adds and removes those same views. Tapping any
 * picture dismisses; the back icon goes through DialogCancelClickListen, whose hide call also
 * dismisses here. show stretches the window to full screen.
 */
package com.teltero.src.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.teltero.src.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.clicklisten.DialogCancelClickListen;

import java.util.ArrayList;

/**
 * @desc: 查看多图
 */
public class BigPicturePagerDialog extends BaseAKDialog {
    private final Context context;
    private final ArrayList<String> arrayList;
    /**
     * Unboxed when passed to setCurrentItem, so it must not be null.
     */
    private final Integer index;


    public BigPicturePagerDialog(@NonNull Context context, ArrayList<String> arrayList, Integer index) {
        super(context, R.style.ProgressDialogStyle);
        this.context = context;
        this.arrayList = arrayList;
        this.index = index;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_big_pager_picture;
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Calls dismiss after hiding, so the back icon's hide-then-cancel sequence removes the dialog.
     */
    @Override
    public void hide() {
        super.hide();
        dismiss();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        TELTEROViewPager pager = findViewById(R.id.big_pager_pic);
        TELTEROImageView bigPictureBack = findViewById(R.id.base_title_back_img_src);
        bigPictureBack.setOnClickListener(DialogCancelClickListen.getInstance().bindView(this));
        bigPictureBack.setBackgroundResource(R.mipmap.base_ic_back_white);
        ArrayList<View> viewLists = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Builds every page eagerly, so memory grows with the list; an empty list gives a pager
        // with zero pages.
        for (String url : arrayList) {
            // Inflated without a parent because the adapter attaches each view to the pager's
            // container later.
            View view = inflater.inflate(R.layout.dialog_big_pager_item, null, false);
            //利用Glide加载图片
            Glide.with(context).load(url).into(((PhotoView)view.findViewById(R.id.dialog_big_pager_item_pic)));
            viewLists.add(view);
            ((PhotoView)view.findViewById(R.id.dialog_big_pager_item_pic)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The adapter keeps this same list, so page positions match URL order: for URLs [a, b, c]
        // and index 1, b is shown first.
        BigPicturePager picturePager = new BigPicturePager(viewLists);
        pager.setAdapter(picturePager);
        pager.setCurrentItem(index);
    }



    @Override
    public void show() {
        // Exceptions from showing are swallowed; afterwards the window fills the screen and
        // outside touches do not cancel.
        try {
            super.show();
            Window dialogWindow = getWindow();
            if (dialogWindow == null){
                return;
            }
            dialogWindow.setGravity(Gravity.BOTTOM);  //设置dialog显示的位置为底部
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);  //设置dialog宽高
            setCanceledOnTouchOutside(false); //点击屏幕外是否隐藏对话框
        } catch (Exception e){}
    }

    /**
     * Pages are views built in advance. instantiateItem attaches the view at a position and
     * returns that view as its key. isViewFromObject then matches by identity, and destroyItem
     * detaches it again. A page swiped away and back reuses the same view and its loaded image.
     */
    class BigPicturePager extends PagerAdapter {

        private ArrayList<View> viewLists;

        public BigPicturePager() {
        }

        public BigPicturePager(ArrayList<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView(viewLists.get(position));
        }

        @Override
        public int getCount() {

            return viewLists.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }
    }
}
