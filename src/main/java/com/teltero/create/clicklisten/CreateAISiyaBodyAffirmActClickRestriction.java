/*
 * Tap handler for the AI body confirm screen. It handles close, confirm, reset, saving an image to
 * the gallery and opening images in BigPicturePagerDialog. View tags steer each action: the
 * confirm button carries an Integer mode, the download button an image URL, and the preview images
 * a "<json list>####<position>" string. When confirm is not in reset mode and the activity's
 * intent has INTENT_CREATE_BODY_FRAGMENT_KEY set to true, it posts EventCreateBodyTrueRefresh(1)
 * on the default EventBus and finishes the activity.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.ImageSaver;
import com.teltero.been.event.EventCreateBodyTrueRefresh;
import com.teltero.create.R;
import com.teltero.src.widget.dialog.impl.BigPicturePagerDialog;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;
import presenter.CreateAISiyaBodyAffirmPresenter;

import java.io.File;
import java.util.ArrayList;

public class CreateAISiyaBodyAffirmActClickRestriction extends BaseRestrictionOnClick<CreateAISiyaBodyAffirmPresenter> {
    /**
     * Lazily created by the synchronized getInstance and shared by all callers.
     */
    private static CreateAISiyaBodyAffirmActClickRestriction instance;
    private CreateAISiyaBodyAffirmActClickRestriction() {
    }

    public static synchronized CreateAISiyaBodyAffirmActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISiyaBodyAffirmActClickRestriction();
        }
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        super.onItemClick(i);

    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.create_ai_siya_body_affirm_close_img){
            getPresenter().close();
        }else if(view.getId()== R.id.create_ai_siya_body_affirm_tv){
            // confirmBody always runs first; the tag then picks the follow-up. A non-null tag must
            // be an Integer or the cast throws.
            getPresenter().confirmBody();
            if(view.getTag()!=null && ((Integer)view.getTag())==2){
                // Tag 2 resets the body and leaves the screen open.
                getPresenter().resetBody();
            }else{
                // With no intent, no extras, or the flag missing or false, the screen stays open
                // after confirming.
                if(((Activity) view.getContext()).getIntent()!=null && ((Activity) view.getContext()).getIntent().getExtras()!=null){
                    if(((Activity) view.getContext()).getIntent().getBooleanExtra("INTENT_CREATE_BODY_FRAGMENT_KEY",false)){
                        EventBus.getDefault().post(new EventCreateBodyTrueRefresh(1));
                        ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
                    }
                }
            }
        }else if(view.getId()== R.id.create_ai_siya_body_reset_tv){
            getPresenter().resetBody();
        }else if(view.getId()== R.id.create_ai_siya_body_download_img){
            // Nothing is saved when the tag is missing or empty; the tag text is the image URL.
            if(view.getTag()==null) return;
            if(TextUtils.isEmpty(view.getTag().toString())){return;}
            ImageSaver.saveImageUrlToGallery(view.getContext(),view.getTag().toString(), new ImageSaver.ImageSaverOnListener() {
                @Override
                public void onSuccess(File file) {
                    if(file==null){return;}
                    try {
                        // The toast appends the saved file's absolute path to the success text;
                        // any exception while building or showing it is swallowed.
                        ToastUtils.show(view.getContext().getString(R.string.ps_save_success) +file.getAbsolutePath());
                    }catch (Exception E){}
                }
                @Override
                public void onFail() {

                }
            });
        }else if(view.getId()== R.id.create_ai_siya_body_affirm_img){
            if(view.getTag()==null) return;
            // Tag holds "<json image list>####<position>"
            String imgStr = view.getTag().toString();
            // For example, the tag ["a","b"]####1 opens the pager on the second image. A tag
            // without #### makes index 1 throw ArrayIndexOutOfBoundsException, and a non-numeric
            // position throws NumberFormatException.
            ArrayList<String> imgList = GsonTools.getInstance().fromJson(imgStr.split("####")[0],new TypeToken<ArrayList<String>>(){}.getType());
            int position = Integer.parseInt(imgStr.split("####")[1]);
            new BigPicturePagerDialog(view.getContext(), imgList,position).show();
        }else if(view.getId()== R.id.create_ai_siya_body_full_img){
            if(view.getTag()==null) return;
            String imgStr = view.getTag().toString();
            // The full-size button parses its tag the same way as the preview image.
            ArrayList<String> imgList = GsonTools.getInstance().fromJson(imgStr.split("####")[0],new TypeToken<ArrayList<String>>(){}.getType());
            int position = Integer.parseInt(imgStr.split("####")[1]);
            new BigPicturePagerDialog(view.getContext(), imgList,position).show();
        }
    }
}
