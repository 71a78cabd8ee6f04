/*
 * Shows each body image held in the shared CreateSiyaImgListEntity singleton as an inflated row
 * with a loading or error overlay and a download icon. The presenter drives the screen through two
 * callbacks. onAffirmResult redraws every row for a result code, and onBodyUpdated sets the
 * enabled state, text and styling of the reset and affirm buttons. All clicks on buttons, images
 * and download icons go to one CreateAISiyaBodyAffirmActClickRestriction instance, which receives
 * the injected presenter before any listener is set. Rows are inflated only while the container is
 * empty and are reused by index afterwards. Per-row ItemLoadingHelper objects are kept in row
 * order so an image's ready callback can stop its own helper.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateAISiyaBodyAffirmActClickRestriction;
import com.teltero.create.contract.CreateAISiyaBodyAffirmActContract;
import com.teltero.create.tools.ItemLoadingHelper;
import com.teltero.src.widget.CircularProgressBar;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.CreateAiBodyFaceAddDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterAiQueryErrorDialog;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.CreateAISiyaBodyAffirmPresenter;
import toast.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/create_body_affirm/teltero/activity/")
public class CreateAISiyaBodyAffirmActivity extends CreateAISiyaBodyAffirmActContract.View {
    /**
     * Injected through inject(). initOnClicked and initView both use it, and presenter.start() in
     * initView needs it non-null.
     */
    @Inject
    protected CreateAISiyaBodyAffirmPresenter presenter;
    @BindView(R2.id.create_ai_siya_body_reset_tv)
    TELTEROTextView createAiSiyaBodyResetTv;
    @BindView(R2.id.create_ai_siya_body_affirm_tv)
    TELTEROTextView createAiSiyaBodyAffirmTv;
    @BindView(R2.id.create_ai_siya_body_affirm_close_img)
    TELTEROImageView createAiSiyaBodyAffirmCloseImg;
    @BindView(R2.id.create_ai_siya_body_layout)
    LinearLayout createAiSiyaBodyLayout;
    /**
     * One helper per row, added in row order by code 0 of onAffirmResult. The ready callback looks
     * a helper up by row position, so its index must match the row index.
     */
    ArrayList<ItemLoadingHelper> itemHelpers = new ArrayList<>();
    /**
     * Rows in the same order as the image list, filled only on the first fill of the layout. Later
     * calls read itemViews.get(i), so the image list must not hold more entries than were inflated
     * the first time, or get throws.
     */
    ArrayList<View> itemViews = new ArrayList<>();
    /**
     * Kept so showErrorDialog does not open a second dialog while one is showing, and so onDestroy
     * can dismiss it.
     */
    private MsgCenterAiQueryErrorDialog errorDialog;

    /**
     * Passing the presenter to the shared listener first means a click can never reach it before
     * it has the presenter. The same instance also handles image and download clicks set in
     * onAffirmResult.
     */
    @Override
    protected void initOnClicked() {
        CreateAISiyaBodyAffirmActClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaBodyAffirmTv.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
        createAiSiyaBodyResetTv.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
        createAiSiyaBodyAffirmCloseImg.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setNavigationBarColor(Color.BLACK);

        // The map belongs to the singleton and survives between visits, so the body crop type is
        // removed each time the screen opens.
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().remove("CREATE_SIYA_IMG_BODY_CROP_TYPE");

        CreateSiyaImgListEntity.createSiyaImgInstance().setSelectAiIndex(0);
        initDispatchFalse(true);
        // Starts with the same state code 0 that onBodyUpdated later overwrites with each update
        // code.
        createAiSiyaBodyAffirmTv.setTag(0);
        // Called last, after the listener and initial state are in place, so presenter results
        // land on a ready screen.
        presenter.start();
    }

    @Override
    public void inject(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here ensures an open error dialog is not left attached to a destroyed
        // activity.
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releases the shared ItemLoadingHelper instance, which is separate from the per-row
        // helpers kept in itemHelpers.
        ItemLoadingHelper.getInstance().release();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns the human id extra when present and non-empty, otherwise the parent's value. For
     * example, an extra of "abc" returns "abc", while an empty extra or no extra returns super's
     * description.
     */
    @Override
    public String getDefaultDescription() {
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("INTENT_HUMAN_ID_KEY")) {
            return super.getDefaultDescription();
        }
        String bodyId = getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
        if (TextUtils.isEmpty(bodyId)) {
            return super.getDefaultDescription();
        }
        return bodyId;
    }

    /**
     * Codes handled: 0 loading, 1 image ready, 2 error, 3 and 4 loading with text and animation.
     * Any other code only refreshes the download tags. Helpers are stopped, released and removed
     * unless the code is 1 without a click; then each row's ready callback stops its helper.
     */
    @Override
    public void onAffirmResult(int code, boolean isClick, String msg) {
        String logig = "onResourceReady  type : " + code + " isClick: " + isClick;

        // Code 1 without a click keeps the helpers, because each row's ready callback stops the
        // helper at its own position. Every other case clears the list here; code 0 then builds a
        // fresh list, so indexes restart at 0.
        if (code != 1 || isClick) {
            for (int i = 0; i < itemHelpers.size(); i++) {
                itemHelpers.get(i).stop();
                itemHelpers.get(i).release();
            }
            itemHelpers.clear();
        }

        boolean isAdd = false;
        // An empty container means this is the first fill, so rows are inflated and added.
        // Otherwise the stored rows are updated in place.
        if (createAiSiyaBodyLayout.getChildCount() == 0) {
            isAdd = true;
        }
        for (int i = 0; i < CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().size(); i++) {
            View view;
            if (isAdd) {
                // Inflated without a parent, so the item root's XML layout params are not applied
                // until addView below.
                view = LayoutInflater.from(this).inflate(R.layout.create_ai_siya_body_affirm_item, null);
                itemViews.add(view);
            } else {
                view = itemViews.get(i);
            }
            TELTERORoundImageView createSiyaImg = view.findViewById(R.id.create_ai_siya_body_affirm_img);
            LinearLayout voiceImgLinear = view.findViewById(R.id.chat_item_result_voice_pro_layout);
            TELTEROTextView voiceImgTv = view.findViewById(R.id.chat_item_result_voice_pro_tv);
            CircularProgressBar voiceImgPro = view.findViewById(R.id.chat_item_result_voice_pro);
            LottieAnimationView voiceImgAnim = view.findViewById(R.id.chat_item_result_voice_pro_loading);
            TELTEROImageView downloadImg = view.findViewById(R.id.create_ai_siya_body_download_img);
            TELTEROImageView timeOutImg = view.findViewById(R.id.chat_item_tts_voice_time_img);
            // Code 1 with a click hides the overlay at once. Code 1 without a click leaves it
            // visible until that row's image is ready.
            if (code == 1 && isClick) {
                voiceImgLinear.setVisibility(View.GONE);
            } else {
                voiceImgLinear.setVisibility(View.VISIBLE);
            }
            // Final copy of the row index for the ready callback, which runs after the loop has
            // moved on.
            final int pos = i;

            // A 6dp corner radius converted to pixels for the current screen.
            createSiyaImg.setmBorderRadius(AutoSizeUtils.dp2px(createSiyaImg.getContext(), 6f));
            switch (code) {
                case 0:
                    Glide.with(createSiyaImg.getContext()).load(CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().get(i)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(createSiyaImg);

                    // A new helper is created and attached to this row's overlay. Because the list
                    // was cleared above, the helper's index equals the row index i.
                    ItemLoadingHelper item = new ItemLoadingHelper();
                    itemHelpers.add(item);
                    item.attach(voiceImgLinear);
                    voiceImgLinear.setVisibility(View.VISIBLE);
                    voiceImgPro.setVisibility(View.GONE);
                    voiceImgAnim.setVisibility(View.GONE);

                    downloadImg.setVisibility(View.GONE);
                    createSiyaImg.setTag(null);
                    createSiyaImg.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
                    timeOutImg.setVisibility(View.GONE);
                    break;
                case 1:
                    try {
                        // Loads into a CustomTarget, not the view itself, so the overlay, download
                        // icon and buttons change only once the drawable has actually arrived.
                        Glide.with(createSiyaImg.getContext()).load(CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().get(i)).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                voiceImgLinear.setVisibility(View.GONE);
                                // With a click the list was cleared above, so this check skips.
                                // Without a click it stops the helper created for this row by an
                                // earlier code 0 call.
                                if (itemHelpers.size() > pos) {
                                    itemHelpers.get(pos).stop();
                                    itemHelpers.get(pos).release();
                                }

                                createSiyaImg.setImageDrawable(resource);

                                downloadImg.setVisibility(View.VISIBLE);

                                // Enables both buttons with the affirm styling, replacing the
                                // disabled look that onBodyUpdated set while loading.
                                createAiSiyaBodyResetTv.setEnabled(true);
                                createAiSiyaBodyAffirmTv.setEnabled(true);

                                createAiSiyaBodyAffirmTv.setText(getString(R.string.create_ai_name_affirm_tv));
                                createAiSiyaBodyResetTv.setBackgroundResource(R.drawable.base_shape_hollow_round_violet);
                                createAiSiyaBodyResetTv.setTextColor(getResources().getColor(R.color.tv_theme_violet_thin_color));
                                createAiSiyaBodyAffirmTv.setBackgroundResource(R.drawable.base_create_shape_selected_pure_round_bg);

                                if (CreateSiyaImgListEntity.createSiyaImgInstance().getSelectAiIndex() == 0) {
                                    timeOutImg.setVisibility(View.GONE);
                                } else {
                                    timeOutImg.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.show(CreateAISiyaBodyAffirmActivity.this, msg);
                                }

                                // Only ready images carry a non-null tag, since every other case
                                // sets it to null. The tag is the whole list as JSON plus "####"
                                // and the row index, for example ending in "####2" for the third
                                // row.
                                createSiyaImg.setTag(GsonTools.getInstance().toJson(CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList()) + "####" + pos);
                                createSiyaImg.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    } catch (Exception e) {
                    }
                    break;
                // Error state: shows the error text and the time-out icon with no progress bar or
                // animation, and the download icon is hidden.
                case 2:
                    Glide.with(createSiyaImg.getContext()).load(CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().get(i)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(createSiyaImg);

                    downloadImg.setVisibility(View.GONE);
                    voiceImgLinear.setVisibility(View.VISIBLE);
                    voiceImgTv.setText(getString(R.string.create_reset_pic_body_error_tv));
                    voiceImgPro.setVisibility(View.GONE);
                    voiceImgAnim.setVisibility(View.GONE);
                    createSiyaImg.setTag(null);
                    createSiyaImg.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
                    timeOutImg.setVisibility(View.VISIBLE);
                    break;
                // Loading state with the body affirm loading text and the animation showing.
                case 3:
                    Glide.with(createSiyaImg.getContext()).load(CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().get(i)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(createSiyaImg);

                    downloadImg.setVisibility(View.GONE);
                    voiceImgLinear.setVisibility(View.VISIBLE);
                    voiceImgTv.setText(getString(R.string.create_ai_body_affirm_loading_content_tv));
                    voiceImgPro.setVisibility(View.GONE);
                    voiceImgAnim.setVisibility(View.VISIBLE);
                    createSiyaImg.setTag(null);
                    createSiyaImg.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
                    timeOutImg.setVisibility(View.GONE);
                    break;
                // Same as case 3 but with a different text string and the text view made visible.
                case 4:
                    Glide.with(createSiyaImg.getContext()).load(CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().get(i)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(createSiyaImg);

                    downloadImg.setVisibility(View.GONE);
                    voiceImgLinear.setVisibility(View.VISIBLE);
                    voiceImgTv.setText(getString(R.string.chat_main_overview_null_tv));

                    voiceImgTv.setVisibility(View.VISIBLE);
                    voiceImgPro.setVisibility(View.GONE);
                    voiceImgAnim.setVisibility(View.VISIBLE);
                    createSiyaImg.setTag(null);
                    createSiyaImg.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
                    timeOutImg.setVisibility(View.GONE);
                    break;
                // Any other code changes only the overlay visibility set above and the download
                // tag below.
                default:
                    break;
            }
            // Each row's download icon carries that row's image list entry for every code, so the
            // listener can tell which image was tapped.
            downloadImg.setTag(CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().get(i));
            downloadImg.setOnClickListener(CreateAISiyaBodyAffirmActClickRestriction.getInstance());
            if (isAdd) {
                createAiSiyaBodyLayout.addView(view);
            }
        }
        // Called once, after every row has been updated.
        onImagesUpdated();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_siya_body_affirm_activity;
    }

    @Override
    public CreateAISiyaBodyAffirmPresenter getPresenter() {
        return presenter;
    }

    /**
     * Code 0, 3 and 4 disable both buttons with gray styling. Code 2 leaves only affirm enabled
     * and relabels it for a reset. Other codes, such as 1, only update the tag, and the ready
     * callback in onAffirmResult restyles the buttons.
     */
    @Override
    public void onBodyUpdated(int updatedCode, String updatedTip) {
        super.onBodyUpdated(updatedCode, updatedTip);

        // The tag is stored for every code, including those the switch ignores.
        createAiSiyaBodyAffirmTv.setTag(updatedCode);
        switch (updatedCode) {
            case 0:
                createAiSiyaBodyResetTv.setEnabled(false);
                createAiSiyaBodyAffirmTv.setEnabled(false);
                createAiSiyaBodyAffirmTv.setText(getString(R.string.create_ai_siya_body_affirm_tv));
                createAiSiyaBodyResetTv.setBackgroundResource(R.drawable.base_shape_hollow_round_gray);
                createAiSiyaBodyResetTv.setTextColor(getResources().getColor(R.color.thirty_white));
                createAiSiyaBodyAffirmTv.setBackgroundResource(R.drawable.base_create_shape_un_selected_round_bg);
                break;
            case 2:
                createAiSiyaBodyResetTv.setEnabled(false);
                createAiSiyaBodyAffirmTv.setEnabled(true);
                createAiSiyaBodyAffirmTv.setText(getString(R.string.create_reset_ai_body_tv));
                createAiSiyaBodyResetTv.setBackgroundResource(R.drawable.base_shape_hollow_round_gray);
                createAiSiyaBodyResetTv.setTextColor(getResources().getColor(R.color.thirty_white));
                createAiSiyaBodyAffirmTv.setBackgroundResource(R.drawable.base_create_shape_selected_pure_round_bg);
                break;
            case 3:
            case 4:
                createAiSiyaBodyResetTv.setEnabled(false);
                createAiSiyaBodyAffirmTv.setEnabled(false);
                createAiSiyaBodyAffirmTv.setText(getString(R.string.create_ai_siya_body_affirm_tv));
                createAiSiyaBodyResetTv.setBackgroundResource(R.drawable.base_shape_hollow_round_gray);
                createAiSiyaBodyResetTv.setTextColor(getResources().getColor(R.color.thirty_white));
                createAiSiyaBodyAffirmTv.setBackgroundResource(R.drawable.base_create_shape_un_selected_round_bg);
                break;
            default:
                break;
        }

    }

    @Override
    public void showErrorDialog(String message) {
        super.showErrorDialog(message);

        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated errors do not stack. Cancel finishes the current activity through
        // ActivityHelper.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new MsgCenterAiQueryErrorDialog(this) {

                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    ActivityHelper.getInstance().finishActivity();
                }
            };
            errorDialog.setContent(message);
            errorDialog.show();
        }
    }

    /**
     * Unlike showErrorDialog, every call shows a new dialog with no check for one already open.
     * Cancel finishes the current activity.
     */
    @Override
    public void showFaceAddDialog(String name) {
        super.showFaceAddDialog(name);

        new CreateAiBodyFaceAddDialog(this) {

            @Override
            public void callBackCancel() {
                super.callBackCancel();
                ActivityHelper.getInstance().finishActivity();
            }
        }.setContent(name).show();
    }
}
