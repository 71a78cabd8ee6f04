/*
 * Presents a horizontal list of subscription privileges passed in as JSON, and shows the
 * description of whichever one is selected. initData parses the intent extra into equityList, and
 * initView builds the adapter and picks the starting item. Each tap on an item logs a tracking
 * event and moves the selection. The chat label and the close icon both just finish the activity.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.subscription.SubscriptionDotPackageEquityEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.adapter.SubscriptionPackageEquityListAdp;

import java.util.ArrayList;

@SuppressLint({"NonConstantResourceId"})
@Route(path = "/subscription_equity/teltero/activity/")
public class SubscriptionDotVipEquityActivity extends BaseActivity {

    @BindView(5938)
    RecyclerView subscriptionDotEquityList;

    @BindView(5935)
    TELTEROTextView subscriptionDotEquityChatTv;

    @BindView(5936)
    TELTEROImageView subscriptionDotEquityCloseImg;

    @BindView(5937)
    TELTEROTextView subscriptionDotEquityContentTv;

    @BindView(5939)
    TELTEROTextView subscriptionDotEquityTitleTv;
    // The adapter and selectItem index into this same list, so positions reported by the adapter
    // match indexes here.
    private ArrayList<SubscriptionDotPackageEquityEntity> equityList;

    private void setupEquityList() {
        final SubscriptionPackageEquityListAdp subscriptionPackageEquityListAdp = new SubscriptionPackageEquityListAdp(this.equityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 0 is RecyclerView.HORIZONTAL, so the items scroll sideways.
        linearLayoutManager.setOrientation(0);
        this.subscriptionDotEquityList.setLayoutManager(linearLayoutManager);
        this.subscriptionDotEquityList.setAdapter(subscriptionPackageEquityListAdp);
        subscriptionPackageEquityListAdp.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reports a fixed-label tracking event through AdjustTools on every tap, before
                // the selection changes.
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "BU-0014\u7279\u6743\u8be6\u60c5\u5f39\u7a97\u5185\uff0c\u70b9\u51fbicon");
                selectItem(position, subscriptionPackageEquityListAdp);
            }
        });
        // Start on the last entry flagged as selected, or the first one
        int i = 0;
        // For flags false, true, true the loop ends with selected at 2; with no flags set it stays
        // 0. The list must hold at least one entry, since index 0 is then read.
        int selected = 0;
        while (i < this.equityList.size()) {
            if (this.equityList.get(i).getSelect()) {
                selected = i;
            }
            i++;
        }
        selectItem(selected, subscriptionPackageEquityListAdp);
    }

    private void onChatClicked(View view) {
        ActivityHelper.getInstance().finishActivity(this);
    }

    private void onCloseClicked(View view) {
        ActivityHelper.getInstance().finishActivity(this);
    }

    // Keeps the adapter's highlighted position and the description text in step; i must be a valid
    // index into equityList.
    private void selectItem(int i, SubscriptionPackageEquityListAdp subscriptionPackageEquityListAdp) {
        subscriptionPackageEquityListAdp.setSelectedPosition(i);
        this.subscriptionDotEquityContentTv.setText(this.equityList.get(i).getDesc());
    }

    @Override
    protected void initBeforeViewCreated() {
    }

    @Override
    protected void initData() {
        super.initData();
        // The anonymous TypeToken subclass keeps the generic element type at runtime. The JSON
        // array is therefore built as SubscriptionDotPackageEquityEntity objects rather than
        // untyped maps.
        this.equityList = (ArrayList) GsonTools.getInstance().fromJson(getIntent().getStringExtra("SUBSCRIPTION_PAY_EQUITY_KEY"),
                new TypeToken<ArrayList<SubscriptionDotPackageEquityEntity>>() {
                }.getType());
    }

    @Override
    protected void initOnClicked() {
        this.subscriptionDotEquityChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onChatClicked(view);
            }
        });
        this.subscriptionDotEquityCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClicked(view);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initDispatchFalse(true);
        // setupEquityList reads equityList, so initData must already have run.
        setupEquityList();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_dot_equity_activity;
    }
}
