/*
 * Turns tab clicks and page swipes on the home screen into presenter calls that switch between
 * three tabs: discover, message and moment. Pages 0, 1 and 2 map in that order to
 * switchToDiscover, switchToMessage and switchToMoment. There is a single shared instance, reached
 * through getInstance, so its counters persist across every screen that uses it.
 */
package com.teltero.home.clicklisten;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.home.R;

import presenter.HomeMainPresenter;

public class HomeMainActClickRestriction extends BaseOnClick<HomeMainPresenter> implements ViewPager.OnPageChangeListener {
    private static HomeMainActClickRestriction instance;
    private HomeMainActClickRestriction(){
    }

    /**
     * Being synchronized keeps two threads calling at once from creating two instances.
     */
    public static synchronized HomeMainActClickRestriction getInstance(){
        if(instance==null){
            instance = new HomeMainActClickRestriction();
        }
        return instance;
    }



    /**
     * settleCount counts scroll callbacks while on page 2, and idleCount counts callbacks on page
     * 0 at zero offset. Both reset on other pages and wrap once they pass 6. For example, on page
     * 2 the seventh call leaves settleCount at 7; the eighth sees 7>6, resets to 0, then
     * increments to 1.
     */
    int settleCount=0,idleCount=0;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(position==2){
            if(settleCount!=0&&settleCount>6){
                settleCount=0;
            }
            settleCount++;
        }
        else{
            settleCount=0;
        }
        if(position==0){
            if(idleCount!=0&&idleCount>6){
                idleCount=0;
            }
            // A positive offset means page 0 is being dragged toward page 1, so the idle count
            // restarts.
            if(positionOffset>0){
                idleCount=0;
            }else
            idleCount++;
        }else{
            idleCount=0;
        }

    }

    @Override
    public void onPageSelected(int position) {
        // This fires for swipes as well as programmatic page changes, so a tab switch may follow a
        // click that already called the presenter.
        if(position==0){
            getPresenter().switchToDiscover();
        }
        if(position==1){
            getPresenter().switchToMessage();
        }
        if(position==2){
            getPresenter().switchToMoment();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }



    @Override
    protected void onViewClick(View view) {
        if(view.getId() == R.id.home_table_discover_layout){
            getPresenter().switchToDiscover();
        }
        else   if(view.getId() == R.id.home_table_msg_layout){
            if(isLogin()){
            }else{
                getPresenter().switchToMessage();
            }
        }
        else   if(view.getId() == R.id.home_table_moment_layout){
            if(isLogin()){
            }else{
                getPresenter().switchToMoment();
            }
        }
    }
}
