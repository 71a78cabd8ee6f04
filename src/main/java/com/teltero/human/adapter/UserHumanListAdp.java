/*
 * Binds a user's posts into feed rows, each showing a date, title, text, like, collect, memory,
 * more and talk controls, plus a nested three-column image grid. isOwner compares the viewer's
 * owner id with the profile's owned owner id. Its result gates the more button, the memory badge
 * and the gauss layout. For other viewers, the post's visibility level and follow state decide
 * whether the gauss layout shows, and that visibility then decides whether the talk entry is
 * active. All clicks go to one shared listener instance, and each view's tag carries the post
 * JSON, post id or row position.
 */
package com.teltero.human.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.human.HumanPostEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.clicklisten.UserHumanPostFrgClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class UserHumanListAdp extends BaseRecycleAdapter<HumanPostEntity.RowsDTO> {
    /**
     * Profile being shown; isOwner reads it and every image grid adapter receives it, and while it
     * is null isOwner returns false.
     */
    private UserHumanDetailsEntity humanDetails=null;
    /**
     * Viewer's info; while null isOwner returns false, and it is handed to each image grid adapter
     * at bind time.
     */
    private UserInfoEntity userInfo;
    private final int itemWidth;
    private final int screenWidth;
    public void setHumanDetails(UserHumanDetailsEntity humanDetails) {
        this.humanDetails = humanDetails;
    }
    /**
     * Read when a row binds, so setHandler must run before rows bind or the image adapters are
     * created with null.
     */
    Handler handler;
    public UserHumanListAdp(List<HumanPostEntity.RowsDTO> data, Activity activity, UserHumanDetailsEntity humanDetails) {
        super(data);
        screenWidth = DensityUtil.getScreenWidth(activity);
        // three image columns share the screen width minus the side margins
        int margin = AutoSizeUtils.dp2px(activity,48);
        // Example: on a 1080 px screen where 48dp converts to 144 px, itemWidth = (1080 - 144) / 3
        // = 312; integer division drops any remainder.
        itemWidth = (screenWidth-margin)/3;
        this.humanDetails=humanDetails;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.user_dynamic_item_layout;
    }
    @Override
    protected void bindData(BaseViewHolder holder, int position, HumanPostEntity.RowsDTO data) {
        super.bindData(holder, position, data);
        TELTEROTextView user_archives_item_text_tv = holder.getView(R.id.user_archives_item_text_tv);
        // The row position is stored on the text view as its tag.
        user_archives_item_text_tv.setTag(position);
        RecyclerView user_archives_item_img_list = holder.getView(R.id.user_archives_item_img_list);
        // A null URL list hides the grid and returns before a layout manager or adapter is set, so
        // a recycled row keeps its previous adapter, only hidden; an empty list also hides the
        // grid but still gets a fresh adapter.
        if(data.getMultimediaUrls()==null){
            user_archives_item_img_list.setVisibility(View.GONE);
            return;
        }else{
            if(data.getMultimediaUrls().size()==0){
                user_archives_item_img_list.setVisibility(View.GONE);
            }else{
                user_archives_item_img_list.setVisibility(View.VISIBLE);
            }
        }
        // A new three-column manager is created on every bind, matching the three-way split used
        // for itemWidth.
        user_archives_item_img_list.setLayoutManager(new GridLayoutManager(user_archives_item_img_list.getContext(), 3));

        // A fresh image adapter is built for each bind from the current handler, item, position,
        // width and profile, and userInfo is set on it before it is attached.
        UserHumanImgListAdp userHumanImgListAdp = new UserHumanImgListAdp(handler, data, position,itemWidth,humanDetails);
        userHumanImgListAdp.setUserInfo(userInfo);
        user_archives_item_img_list.setAdapter(userHumanImgListAdp);
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HumanPostEntity.RowsDTO data) {
        super.bindData(holder, data);
        TELTEROTextView user_archives_item_month_tv = holder.getView(R.id.user_archives_item_month_tv);
        TELTEROTextView user_archives_item_year_tv = holder.getView(R.id.user_archives_item_year_tv);
        TELTEROTextView user_archives_item_text_tv = holder.getView(R.id.user_archives_item_text_tv);

        TELTEROImageView user_archives_item_like_img = holder.getView(R.id.user_archives_item_like_img);
        LinearLayout user_archives_item_like_layout = holder.getView(R.id.user_archives_item_like_layout);
        TELTEROTextView user_archives_item_like_tv = holder.getView(R.id.user_archives_item_like_tv);

        TELTEROImageView user_archives_item_talk_img = holder.getView(R.id.user_archives_item_talk_img);
        TELTEROShadeTextView user_archives_item_talk_tv = holder.getView(R.id.user_archives_item_talk_tv);
        LinearLayout user_archives_item_talk_layout = holder.getView(R.id.user_archives_item_talk_layout);

        LinearLayout user_archives_item_layout = holder.getView(R.id.user_archives_item_layout);

        TELTEROImageView user_archives_item_look_img = holder.getView(R.id.user_archives_item_look_img);
        LinearLayout user_archives_item_look_layout = holder.getView(R.id.user_archives_item_look_layout);
        TELTEROTextView user_archives_item_look_tv = holder.getView(R.id.user_archives_item_look_tv);

        RelativeLayout user_archives_gauss_layout = holder.getView(R.id.user_archives_gauss_layout);
        RecyclerView user_archives_item_img_list = holder.getView(R.id.user_archives_item_img_list);

        LinearLayout user_archives_memory_layout= holder.getView(R.id.user_archives_memory_layout);
        TELTEROTextView user_archives_memory_tv= holder.getView(R.id.user_archives_memory_tv);

        TELTEROTextView user_archives_more_tv = holder.getView(R.id.user_archives_more_tv);
        // For the owner, a postType or collectCount that does not parse as an integer counts as 0.
        // An owner's type 1 post with at least one collect hides the more button.
        if(isOwner()){
            // Example: postType "1" with collectCount "abc" parses to 0, so the more button stays
            // visible; with collectCount "3" it is hidden.
            if(ConvertUtils.parseIntOrZero(data.getPostType())== 1&&ConvertUtils.parseIntOrZero(data.getCollectCount())>0){
                user_archives_more_tv.setVisibility(View.GONE);
            }else{
                user_archives_more_tv.setVisibility(View.VISIBLE);
            }
        }else{
            user_archives_more_tv.setVisibility(View.VISIBLE);
        }


        LinearLayout user_archives_item_collect_layout = holder.getView(R.id.user_archives_item_collect_layout);
        TELTEROTextView user_archives_item_collect_tv = holder.getView(R.id.user_archives_item_collect_tv);

        TELTEROTextView user_archives_item_title_tv = holder.getView(R.id.user_archives_item_title_tv);
        user_archives_item_title_tv.setText(data.getTitle());
        user_archives_item_title_tv.setVisibility(TextUtils.isEmpty(data.getTitle())?View.GONE:View.VISIBLE);

        // The JSON is taken here, before setTalkThis runs further down, so this tag does not carry
        // the talk flag set in this bind.
        user_archives_item_collect_layout.setTag(GsonTools.getInstance().toJson(data));
        user_archives_item_collect_layout.setOnClickListener(UserHumanPostFrgClickRestriction.getInstance());
        // Shown only when postType is exactly "1"; null or empty postType hides it.
        if(!TextUtils.isEmpty(data.getPostType())){
            user_archives_item_collect_layout.setVisibility(data.getPostType().equals("1")?View.VISIBLE:View.GONE);
        }else{
            user_archives_item_collect_layout.setVisibility(View.GONE);
        }
        user_archives_item_collect_tv.setText(data.getCollectCount());

        if(isOwner()){
            // The memory badge appears only for the owner and only for status 0 or 1; null and
            // other statuses hide it, while the click listener is attached either way.
            if(data.getMemoryStatus()!=null){
                user_archives_memory_layout.setVisibility(data.getMemoryStatus()==0||data.getMemoryStatus()==1?View.VISIBLE:View.GONE);
                user_archives_memory_tv.setText(data.getMemoryStatusText());
            }else{
                user_archives_memory_layout.setVisibility(View.GONE);
            }
        }else{
            user_archives_memory_layout.setVisibility(View.GONE);
        }
        user_archives_memory_layout.setOnClickListener(UserHumanPostFrgClickRestriction.getInstance());

        // publishTime goes through Long.parseLong, so a null or non-numeric value throws here;
        // both the month/day and year labels come from that one value.
        user_archives_item_month_tv.setText(ConvertUtils.timeStamp2Date(Long.parseLong(data.getPublishTime()),"MM/dd"));
        user_archives_item_year_tv.setText(ConvertUtils.timeStamp2Date(Long.parseLong(data.getPublishTime()),"yyyy"));

        user_archives_item_text_tv.setText(data.getContent());
        user_archives_item_text_tv.setVisibility(TextUtils.isEmpty(data.getContent())?View.GONE:View.VISIBLE);

        user_archives_more_tv.setOnClickListener(UserHumanPostFrgClickRestriction.getInstance());

        // Owners never see the gauss layout; for other viewers visibility 0 hides it, 1 hides it
        // only when followed, and 2 or any other value shows it. Each branch tags the more button
        // with the post JSON.
        if(isOwner()) {
            user_archives_gauss_layout.setVisibility(View.GONE);
            setDtoTagStatic(data, user_archives_item_text_tv, user_archives_item_layout, user_archives_item_img_list, user_archives_more_tv);
        }else{
            if (data.getVisibility() == 0) {
                user_archives_gauss_layout.setVisibility(View.GONE);
                setDtoTagStatic(data, user_archives_item_text_tv, user_archives_item_layout, user_archives_item_img_list, user_archives_more_tv);
            } else if (data.getVisibility() == 1) {
                if (data.getHasFollowed()) {
                    user_archives_gauss_layout.setVisibility(View.GONE);
                    setDtoTagStatic(data, user_archives_item_text_tv, user_archives_item_layout, user_archives_item_img_list, user_archives_more_tv);
                } else {
                    user_archives_gauss_layout.setVisibility(View.VISIBLE);
                    setDtoTag(data, user_archives_item_text_tv, user_archives_item_layout, user_archives_item_img_list, user_archives_more_tv);
                }
            } else if (data.getVisibility() == 2) {
                if (isOwner()) {
                    user_archives_gauss_layout.setVisibility(View.GONE);
                    setDtoTagStatic(data, user_archives_item_text_tv, user_archives_item_layout, user_archives_item_img_list, user_archives_more_tv);
                } else {
                    user_archives_gauss_layout.setVisibility(View.VISIBLE);
                    setDtoTag(data, user_archives_item_text_tv, user_archives_item_layout, user_archives_item_img_list, user_archives_more_tv);
                }
            } else {
                user_archives_gauss_layout.setVisibility(View.VISIBLE);
                setDtoTag(data, user_archives_item_text_tv, user_archives_item_layout, user_archives_item_img_list, user_archives_more_tv);
            }
        }

        // The like layout is tagged with the post id only, not the JSON used by the collect and
        // talk layouts.
        Glide.with(user_archives_item_like_img.getContext()).load(data.getLike()?R.mipmap.dynamic_ic_liked:R.mipmap.dynamic_ic_un_like).into(user_archives_item_like_img);
        user_archives_item_like_tv.setText(data.getLikeCount()+"");
        user_archives_item_like_layout.setTag(data.getPostId());
        user_archives_item_like_layout.setOnClickListener(UserHumanPostFrgClickRestriction.getInstance());
        // This block reads the gauss layout visibility set above, so it must stay after the
        // visibility decision or the talk state would follow stale recycled-row visibility.
        if(!TextUtils.isEmpty(data.getPostType())){
            // Type "2" posts always get the active talk entry, whatever their content or gauss
            // visibility.
            if(data.getPostType().equals("2")){
                // The flag is written onto the list item itself before serialising, so both the
                // stored item and the tag JSON carry it.
                data.setTalkThis(true);
                user_archives_item_talk_tv.setDraw(false);
                user_archives_item_talk_tv.setTextColor(new int[]{0xffb389fe, 0xffa0c2fd});

                Glide.with(user_archives_item_talk_img.getContext()).load(R.mipmap.dynamic_ic_details_chapter).into(user_archives_item_talk_img);
                user_archives_item_talk_layout.setTag(GsonTools.getInstance().toJson(data));
            }else{
                // Talk is active only when the content is non-empty and the gauss layout is
                // hidden; otherwise it gets the grey colour pair, the inactive icon and talkThis
                // false.
                if(!TextUtils.isEmpty(data.getContent())){
                    if(user_archives_gauss_layout.getVisibility()==View.VISIBLE){
                        user_archives_item_talk_tv.setDraw(false);
                        user_archives_item_talk_tv.setTextColor(new int[]{0xff999999, 0xff999999});
                        Glide.with(user_archives_item_talk_img.getContext()).load(R.mipmap.dynamic_ic_un_talk).into(user_archives_item_talk_img);
                        data.setTalkThis(false);
                        user_archives_item_talk_layout.setTag(GsonTools.getInstance().toJson(data));
                    }else {
                        data.setTalkThis(true);
                        user_archives_item_talk_tv.setDraw(false);
                        user_archives_item_talk_tv.setTextColor(new int[]{0xffb389fe, 0xffa0c2fd});

                        Glide.with(user_archives_item_talk_img.getContext()).load(R.mipmap.dynamic_ic_talked_arrows_new).into(user_archives_item_talk_img);
                        user_archives_item_talk_layout.setTag(GsonTools.getInstance().toJson(data));
                    }
                }else{
                    user_archives_item_talk_tv.setDraw(false);
                    user_archives_item_talk_tv.setTextColor(new int[]{0xff999999, 0xff999999});

                    Glide.with(user_archives_item_talk_img.getContext()).load(R.mipmap.dynamic_ic_un_talk).into(user_archives_item_talk_img);
                    data.setTalkThis(false);
                    user_archives_item_talk_layout.setTag(GsonTools.getInstance().toJson(data));
                }
            }
        }else{
            // A null or empty postType follows the same rules as a non-"2" type.
            if(!TextUtils.isEmpty(data.getContent())){
                if(user_archives_gauss_layout.getVisibility()==View.VISIBLE){
                    user_archives_item_talk_tv.setDraw(false);
                    user_archives_item_talk_tv.setTextColor(new int[]{0xff999999, 0xff999999});
                    Glide.with(user_archives_item_talk_img.getContext()).load(R.mipmap.dynamic_ic_un_talk).into(user_archives_item_talk_img);
                    data.setTalkThis(false);
                    user_archives_item_talk_layout.setTag(GsonTools.getInstance().toJson(data));
                }else{
                    data.setTalkThis(true);
                    user_archives_item_talk_tv.setDraw(false);
                    user_archives_item_talk_tv.setTextColor(new int[]{0xffb389fe, 0xffa0c2fd});

                    Glide.with(user_archives_item_talk_img.getContext()).load(R.mipmap.dynamic_ic_talked_arrows_new).into(user_archives_item_talk_img);
                    user_archives_item_talk_layout.setTag(GsonTools.getInstance().toJson(data));
                }
            }else{
                user_archives_item_talk_tv.setDraw(false);
                user_archives_item_talk_tv.setTextColor(new int[]{0xff999999, 0xff999999});

                Glide.with(user_archives_item_talk_img.getContext()).load(R.mipmap.dynamic_ic_un_talk).into(user_archives_item_talk_img);
                data.setTalkThis(false);
                user_archives_item_talk_layout.setTag(GsonTools.getInstance().toJson(data));
            }
        }
        user_archives_item_talk_layout.setOnClickListener(UserHumanPostFrgClickRestriction.getInstance());



    }

    /**
     * Scans in order and returns the first item whose id equals postId, or null when none matches;
     * each item's postId must be non-null because equals is called on it.
     */
    public HumanPostEntity.RowsDTO findPostById(String postId){
        for (HumanPostEntity.RowsDTO item:getData()){
            if(item.getPostId().equals(postId)){
                return  item;
            }
        }
        return null;
    }

    /**
     * Returns the position of the first matching post, or -1 when none matches, using the same
     * equals check as findPostById.
     */
    public int indexOfPost(String postId){
        for (int i=0;i<getData().size();i++){
            if(getData().get(i).getPostId().equals(postId)){
                return  i;
            }
        }
        return -1;
    }
    /**
     * Returns a boxed Boolean that the bind code unboxes; either side being null yields false
     * instead of comparing ids.
     */
    public Boolean isOwner(){
        if(userInfo==null)return  false;
        if(humanDetails==null)return  false;
        return userInfo.getOwnerId().equals(humanDetails.getOwnedOwnerId());
    }
    /**
     * Serialises the post and sets it as the more button's tag.
     */
    private static void setDtoTag(HumanPostEntity.RowsDTO data, TELTEROTextView user_archives_item_text_tv, LinearLayout user_archives_item_layout, RecyclerView user_archives_item_img_list, TELTEROTextView user_archives_more_tv) {
        user_archives_more_tv.setTag(GsonTools.getInstance().toJson(data));
    }

    /**
     * Like setDtoTag, this sets the post JSON as the more button's tag.
     */
    private static void setDtoTagStatic(HumanPostEntity.RowsDTO data, TELTEROTextView user_archives_item_text_tv, LinearLayout user_archives_item_layout, RecyclerView user_archives_item_img_list, TELTEROTextView user_archives_more_tv) {
        user_archives_more_tv.setTag(GsonTools.getInstance().toJson(data));
    }

}
