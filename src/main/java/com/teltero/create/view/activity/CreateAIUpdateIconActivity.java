/*
 * Lets the user edit a character's name held in the shared CreateSiyaCharacterEntity instance, and
 * hands album or camera results to the injected presenter. Each edit of the name field writes the
 * text into that entity, recounts its length against a limit of 20, and enables the confirm button
 * only for a non-empty name within the limit. The name reaches the field from the entity in
 * onResume or through showCharacterName, and both paths run the same text watcher. Clicks go to
 * one shared click-restriction instance that is given the presenter first, and onDestroy clears
 * the entity.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateAIUpdateIconActClickRestriction;
import com.teltero.create.contract.CreateAIUpdateIconActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import toast.ToastUtils;
import presenter.CreateAIUpdateIconPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import javax.inject.Inject;

@SuppressLint({"NonConstantResourceId"})
@Route(path = "/create_update_icon/teltero/activity/")
public class CreateAIUpdateIconActivity extends CreateAIUpdateIconActContract.View{

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.create_ai_update_name_tv)
    TELTEROEditText createAiUpdateNameTv;
    @BindView(R2.id.create_ai_update_icon_affirm_tv)
    TELTEROTextView createAiUpdateIconAffirmTv;
    // Besides showing the count, its tag carries the Boolean result of the last length check,
    // which refreshAffirmEnabled reads.
    @BindView(R2.id.create_ai_update_name_num_tv)
    TELTEROTextView createAiUpdateNameNumTv;

    // Filled by inject and null until then, so every presenter call in this activity depends on
    // injection having run.
    @Inject
    protected CreateAIUpdateIconPresenter presenter;

    // Counts characters, writes for example "23/20", and stores count <= 20 in the counter's tag.
    // At 23 the tag is false, both texts turn red and a toast shows the limit put in place of the
    // XX placeholder. At 20 the tag is true and the normal colors return.
    private void refreshNameCount() {
        try {
            String userNameStr = createAiUpdateNameTv.getText().toString();
            int userNameStrSize = 0;
            if (!TextUtils.isEmpty(userNameStr)) {
                userNameStrSize = userNameStr.length();
            }
            createAiUpdateNameNumTv.setText(userNameStrSize + "/20");
            createAiUpdateNameNumTv.setTag(userNameStrSize <= 20);
            createAiUpdateNameNumTv.setTextColor(((boolean)createAiUpdateNameNumTv.getTag())?getResources().getColor(R.color.tv_theme_fine_color): getResources().getColor(R.color.color_red));
            createAiUpdateNameTv.setTextColor(((boolean)createAiUpdateNameNumTv.getTag())?getResources().getColor(R.color.tv_theme_color): getResources().getColor(R.color.color_red));
            if(!(boolean)createAiUpdateNameNumTv.getTag()){
                ToastUtils.show(getString(R.string.human_chapter_input_num_tv).replace("XX",20 +""));
            }
        } catch (Exception e) {
        }
    }
    // Reads the tag set by refreshNameCount, so it must run after it: before any count the tag is
    // unset, and unboxing it for a non-empty name would fail.
    private void refreshAffirmEnabled() {
        boolean nicheNoEnabled = !TextUtils.isEmpty(createAiUpdateNameTv.getText());
        createAiUpdateIconAffirmTv.setEnabled(nicheNoEnabled && (boolean) createAiUpdateNameNumTv.getTag());
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadData();
    }

    // The click handler is a single shared instance that gets the presenter before the back image,
    // confirm button and title submit text are pointed at it, so all three clicks reach the
    // presenter through it.
    @Override
    protected void initOnClicked() {
        //设置Presenter
        CreateAIUpdateIconActClickRestriction.getInstance().initPresenter(presenter);
        //设置点击事件
        baseTitleBackImg.setOnClickListener(CreateAIUpdateIconActClickRestriction.getInstance());
        createAiUpdateIconAffirmTv.setOnClickListener(CreateAIUpdateIconActClickRestriction.getInstance());
        titleBarSubmitTv.setOnClickListener(CreateAIUpdateIconActClickRestriction.getInstance());

        createAiUpdateNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit, including setText calls from onResume and showCharacterName, writes
                // the name into the shared entity. Empty text is stored as null rather than "".
                CreateSiyaCharacterEntity.BasicDTO basicDTO = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    basicDTO.setName(charSequence.toString());
                } else {
                    basicDTO.setName(null);
                }
                // Count first, because the enabled check below depends on the tag this call sets.
                refreshNameCount();
                refreshAffirmEnabled();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarSubmitTv.setText(getString(R.string.user_save_new_pwd_tv));
        titleBarSubmitTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        titleBarCenterTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        // The presenter's view setup runs after the title-bar colors are set, and the center title
        // text is assigned after it.
        getPresenter().onInitView();
        titleBarCenterTv.setText(getString(R.string.create_update_figure_title_tv));
    }


    @Override
    public void inject(ActivityComponent fragmentComponent) {
        // Dagger fills the injected presenter field on this activity.
        fragmentComponent.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An album pick is sorted by the real file path of its URI: a voice file goes to the
            // presenter as a path, anything else as the URI. A failed or cancelled pick, or one
            // without a URI, is dropped.
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                if ( IsVoiceTools.getIsVoiceTools().isVoice(FileUtils.getRealPathFromUri(this, data.getData()))) {
                    presenter.handleVoiceFile(FileUtils.getRealPathFromUri(this,  data.getData()));
                } else {
                    presenter.handleAlbumImage(data.getData());
                }
                break;
            // The camera result is read from the URI kept by OpenSystemIntent. A cancelled capture
            // is ignored.
            case OpenSystemIntent.REQUEST_CAMERA:
                if (resultCode != RESULT_OK) {
                    return;
                }
                presenter.handleCameraResult(OpenSystemIntent.getUri());
                break;
            default:
                // Any other request code is forwarded unfiltered, including cancelled results and
                // a null intent.
                presenter.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared entity when the screen closes, not while a picker it opened is on top.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
    }

    @Override
    protected void onResume() {
        // Only a non-empty stored name is restored; setText then fires the watcher, which writes
        // the same name back and recomputes the counter and button state. An empty stored name
        // leaves the field as it is.
        super.onResume();
        CreateSiyaCharacterEntity.BasicDTO basicDTO = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (!TextUtils.isEmpty(basicDTO.getName())) {
            createAiUpdateNameTv.setText(basicDTO.getName());
        }
    }
    @Override
    public void onIconUpdated(boolean isSuccess, String iconUrl) {

    }

    @Override
    public void hideKeyboard() {
        // Focus is cleared before the keyboard is hidden with the field's window token.
        if(createAiUpdateNameTv != null){
            createAiUpdateNameTv.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(createAiUpdateNameTv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void showCharacterName(CreateSiyaCharacterEntity entity) {
        // A null or empty name empties the field, and the watcher then stores null in the entity.
        createAiUpdateNameTv.setText(entity.getBasic().getName());
    }
    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_update_icon_activity;
    }

    @Override
    public CreateAIUpdateIconPresenter getPresenter() {
        return presenter;
    }
}
