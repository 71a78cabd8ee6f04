/*
 * Turns an integer gender code into display output: a badge icon, a voice icon chosen by play and
 * selection state, a text label set on a view or returned as a String, and a dropdown popup built
 * from JSON kept in an image view's tag. Code 2 uses the caller's custom text when it is non-empty
 * and a built-in label otherwise. For other codes, init, initText and showPop set no image or
 * text, and replaceGender returns the custom text unchanged. initVoice instead falls back to the
 * code-2 icons. The lazily created singleton keeps no per-call state.
 */
package com.teltero.api.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import android.text.TextUtils;

import com.teltero.api.R;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.pop.GenderTextPop;


import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 性别切换显示工具
 * 性别取值：0 男，1 女，2 其他（可自定义）
 */
public class GenderSwitchTools {

    /**
     * Public and static; it stays null until the first getInstance call creates the instance.
     */
    public static GenderSwitchTools genderSwitchTools;

    private GenderSwitchTools(){

    }

    public static synchronized GenderSwitchTools getInstance() {
        if (genderSwitchTools == null) {
            genderSwitchTools = new GenderSwitchTools();
        }
        return genderSwitchTools;
    }

    /**
     * A null gender makes the view INVISIBLE, so it keeps its layout space. Any exception while
     * setting the image is swallowed, leaving the view visible with its previous drawable. For
     * codes outside 0–2 the view is made visible but its image is left as it was.
     */
    public void init(TELTEROImageView  imageView,Integer gender){
        if(gender==null){
            imageView.setVisibility(View.INVISIBLE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            try{
                switch (gender){
                    case 0:
                        imageView.setImageResource(R.mipmap.base_ic_gender_man);
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.base_ic_gender_girl);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.base_ic_gender_more);
                        break;
                    default:
                        break;
                }
            }catch(Exception e){

            }
        }
    }

    /**
     * Unlike init there is no null check: the switch unboxes gender, so it must not be null. For
     * codes outside 0–2 the text is left unchanged.
     */
    public void initText(TELTEROTextView textView,Integer gender,String customizeGender){
        switch (gender){
            case 0:
                textView.setText(textView.getContext().getString(R.string.create_man_tv));
                break;
            case 1:
                textView.setText(textView.getContext().getString(R.string.create_girl_tv));
                break;
            case 2:
                // When TextUtils.isEmpty(customizeGender) holds, the built-in label is shown instead of the
                // custom text.
                if(TextUtils.isEmpty(customizeGender)){
                    textView.setText(textView.getContext().getString(R.string.basee_asexuality_tv));
                }else{
                    textView.setText(customizeGender);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A selectedState of 0 picks the un_check icons whatever isSelect is; otherwise isSelect
     * chooses checked or unselected. Example: gender 1, state 1, isSelect false gives
     * girl_unselected. selectedState is unboxed inside the try, so a null one is caught and the
     * view stays visible with its old image.
     */
    public void initVoice(TELTEROImageView imageView,Integer gender,Integer selectedState,boolean isSelect){
        if(gender==null){
            imageView.setVisibility(View.INVISIBLE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            try{
                // 0：未播放状态
                if(selectedState== 0){
                    switch (gender){
                        case 0:
                            imageView.setImageResource(R.mipmap.create_ic_gender_man_un_check);
                            break;
                        case 1:
                            imageView.setImageResource(R.mipmap.create_ic_gender_girl_un_check);
                            break;
                        case 2:
                            imageView.setImageResource(R.mipmap.create_ic_gender_more_un_check);
                            break;
                        default:
                            imageView.setImageResource(R.mipmap.create_ic_gender_more_un_check);
                            break;
                    }
                }else{
                    if(isSelect){
                        switch (gender){
                            case 0:
                                imageView.setImageResource(R.mipmap.create_ic_gender_man_checked);
                                break;
                            case 1:
                                imageView.setImageResource(R.mipmap.create_ic_gender_girl_checked);
                                break;
                            case 2:
                                imageView.setImageResource(R.mipmap.create_ic_gender_more_checked);
                                break;
                            default:
                                imageView.setImageResource(R.mipmap.create_ic_gender_more_checked);
                                break;
                        }
                    }else{
                        switch (gender){
                            case 0:
                                imageView.setImageResource(R.mipmap.create_ic_gender_man_unselected);
                                break;
                            case 1:
                                imageView.setImageResource(R.mipmap.create_ic_gender_girl_unselected);
                                break;
                            case 2:
                                imageView.setImageResource(R.mipmap.create_ic_gender_more_unselected);
                                break;
                            default:
                                imageView.setImageResource(R.mipmap.create_ic_gender_more_unselected);
                                break;
                        }
                    }
                }

            }catch(Exception e){

            }
        }
    }

    /**
     * value starts as customizeGender, so codes outside 0–2 return the caller's text as-is, even
     * null. Example: gender 2 with "" returns the built-in label. gender must not be null because
     * the switch unboxes it.
     */
    public String replaceGender(Context context, Integer gender, String customizeGender){
        String value= customizeGender;
        switch (gender){
            case 0:
               value=(context.getString(R.string.create_man_tv));
                break;
            case 1:
                value=(context.getString(R.string.create_girl_tv));
                break;
            case 2:
                if(TextUtils.isEmpty(customizeGender)){
                    value=(context.getString(R.string.basee_asexuality_tv));
                }else{
                    value=customizeGender;
                }
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * The tag's toString must be JSON that parses into UserHumanDetailsEntity; with no tag the
     * method returns without a popup. For codes outside 0–2 the popup is still shown, with no text
     * set.
     */
    public void showPop(TELTEROImageView imageView){
        if(imageView.getTag()==null)return;
        String value=imageView.getTag().toString();
        UserHumanDetailsEntity humanDetailsEntity= GsonTools.getInstance().fromJson(value,UserHumanDetailsEntity.class);
        GenderTextPop genderTextPop=new GenderTextPop(imageView.getContext());
        switch (humanDetailsEntity.getGender()){
            case 0:
                genderTextPop.setGenderTv(imageView.getContext().getString(R.string.create_man_tv));
                break;
            case 1:
                genderTextPop.setGenderTv(imageView.getContext().getString(R.string.create_girl_tv));
                break;
            case 2:
                if(TextUtils.isEmpty(humanDetailsEntity.getCustomizeGender())){
                    genderTextPop.setGenderTv(imageView.getContext().getString(R.string.basee_asexuality_tv));
                }else{
                    genderTextPop.setGenderTv(humanDetailsEntity.getCustomizeGender());
                }
                break;
            default:
                break;
        }
        // Anchored under the icon with a vertical offset of 5dp, converted to pixels through
        // AutoSizeUtils.
        genderTextPop.showAsDropDown(imageView,0, AutoSizeUtils.dp2px(imageView.getContext(),5));
    }

}
