/*
 * Shows people as rows of a recycler list, each with an avatar, a name, certification and star
 * badges, a popularity line, a voice-greeting icon and a strip of tag chips. bindData reads one
 * RowsDTO and sets each view's content and visibility on both branches, because rows are reused.
 * addTagViews rebuilds the chips on every bind. Taps on the avatar, the row and the voice icon all
 * go to one shared listener instance, which receives the row's data through the view tags set
 * here. addData and replaceData change the item list and notify the list view.
 */
package com.teltero.human.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.R;
import com.teltero.human.clicklisten.HomeSearchTagFrgClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HumanAdventureListAdp extends BaseRecycleAdapter<HumanTagForHumanEntity.RowsDTO> {
    /**
     * The same reference handed to the base adapter in the constructor; addData and replaceData
     * change it in place instead of swapping it out.
     */
    private List<HumanTagForHumanEntity.RowsDTO> items;
    private HashMap<String, String> valueMap = new HashMap<>();

    /**
     * Instantiates a new adventure list adapter.
     *
     * @param items the items
     */
    public HumanAdventureListAdp(List<HumanTagForHumanEntity.RowsDTO> items) {
        super(items);
        this.items = items;
    }

    /**
     * Rebuilds the tag chips for one row. A tag is shown only when its value is non-empty and its
     * type is not "0". A tag with no type is shown.
     */
    private void addTagViews(ArrayList<HumanTagForHumanEntity.HumanForTags> items, HumanTagForHumanEntity.RowsDTO dto, LinearLayout layout) {
        // A reused row still holds the chips of the person it showed before, so they are removed
        // before any are added.
        layout.removeAllViews();
        List<HumanTagForHumanEntity.HumanForTags> showTag = new ArrayList<>();
        for (HumanTagForHumanEntity.HumanForTags tag : items) {
            if (!TextUtils.isEmpty(tag.getValue()) && !"0".equals(tag.getType())) {
                showTag.add(tag);
            }
        }
        if (showTag.size() == 0) {
            // invisible placeholder tag keeps the row height when there is nothing to show
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Sets a 2 dp margin on every side, converted to pixels for the current screen. The
            // chip is inflated with no parent, so these params, passed to addView, decide its size
            // and margins.
            layoutParams.setMargins(AutoSizeUtils.dp2px(layout.getContext(), 2), AutoSizeUtils.dp2px(layout.getContext(), 2), AutoSizeUtils.dp2px(layout.getContext(), 2), AutoSizeUtils.dp2px(layout.getContext(), 2));
            View mHeadView = LayoutInflater.from(layout.getContext()).inflate(R.layout.human_attr_item_new_layout, null);
            TELTEROTextView mTitleView = mHeadView.findViewById(R.id.human_attr_title_tv);
            mTitleView.setText("测试标签");
            // INVISIBLE rather than GONE, so the placeholder is measured and takes space but is
            // not drawn.
            mHeadView.setVisibility(View.INVISIBLE);
            layout.addView(mHeadView, layoutParams);
            return;
        }
        // The chips are built from the tags the first pass kept, so the filter lives in one place.
        for (HumanTagForHumanEntity.HumanForTags tag : showTag) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AutoSizeUtils.dp2px(layout.getContext(), 2), AutoSizeUtils.dp2px(layout.getContext(), 2), AutoSizeUtils.dp2px(layout.getContext(), 2), AutoSizeUtils.dp2px(layout.getContext(), 2));
            View mHeadView = LayoutInflater.from(layout.getContext()).inflate(R.layout.human_attr_item_new_layout, null);

            TELTEROTextView mTitleView = mHeadView.findViewById(R.id.human_attr_title_tv);
            // The chip shows the raw tag value with no prefix.
            mTitleView.setText(tag.getValue());
            layout.addView(mHeadView, layoutParams);
        }
    }

    /**
     * Add data.
     *
     * @param list the list
     */
    public void addData(List<HumanTagForHumanEntity.RowsDTO> list) {
        // Appends one row at a time and reports each at the last index. Five new rows give five
        // single insert notices, and the rows already shown are not rebound.
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i));
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Bind data.
     *
     * @param viewHolder the view holder
     * @param position   the position
     * @param data       the data
     */
    @Override
    protected void bindData(BaseViewHolder viewHolder, int position, HumanTagForHumanEntity.RowsDTO data) {
        super.bindData(viewHolder, position, data);
        LinearLayout rootLayout = viewHolder.getView(R.id.human_adventure_item_layout);
        HorizontalScrollView tagLayout = viewHolder.getView(R.id.human_adventure_item_tag_value);
        LinearLayout tagDefault = viewHolder.getView(R.id.human_adventure_item_tag_default);
        TELTEROImageView chatIcon = viewHolder.getView(R.id.human_adventure_item_chat_iv);
        TELTEROImageView ivImg = viewHolder.getView(R.id.human_adventure_item_icon_img);
        TELTEROTextView tvName = viewHolder.getView(R.id.human_adventure_item_name_tv);
        TELTEROTextView shapeImg = viewHolder.getView(R.id.human_adventure_item_icon_img_shape);
        TELTEROTextView chatText = viewHolder.getView(R.id.human_adventure_item_chat_tv);
        TELTEROTextView tvAttention = viewHolder.getView(R.id.human_adventure_item_attention_tv);
        LinearLayout tagListLayout = viewHolder.getView(R.id.human_adventure_item_tag_layout);
        TELTEROTextView tvVoiceLong = viewHolder.getView(R.id.human_adventure_item_voice_long);
        TELTEROTextView tvIntroduce = viewHolder.getView(R.id.human_adventure_item_introduce_tv);
        TELTEROImageView voiceImg = viewHolder.getView(R.id.human_adventure_item_voice_img);
        TELTEROImageView certificationImg = viewHolder.getView(R.id.human_adventure_item_attestation_img);
        ImageView add_skola_id_iv = viewHolder.getView(R.id.human_adventure_item_star_iv);
        // The flag is a Boolean that may be null. Checking for null first avoids an unboxing
        // exception, and null is treated like false.
        if (data.getJoinSkolaPlain() != null && data.getJoinSkolaPlain()) {
            add_skola_id_iv.setVisibility(View.VISIBLE);
        } else {
            add_skola_id_iv.setVisibility(View.GONE);
        }
        // A non-empty popularity picks the full layout: chat icon, shape and tag strip are shown,
        // the default tag block is hidden, and the name background is transparent. Empty or null
        // picks the plain layout instead, with a gray name background and the default block.
        if (!TextUtils.isEmpty(data.getPopularity())) {
            chatIcon.setVisibility(View.VISIBLE);
            shapeImg.setVisibility(View.VISIBLE);
            tvName.setBackgroundResource(R.drawable.ps_transparent_space);
            tagLayout.setVisibility(View.VISIBLE);
            tagDefault.setVisibility(View.GONE);
            chatText.setTextOrNull(data.getPopularity());
        } else {
            chatIcon.setVisibility(View.GONE);
            shapeImg.setVisibility(View.GONE);
            tvName.setBackgroundResource(R.drawable.tag_name_default_gray);
            tagLayout.setVisibility(View.GONE);
            tagDefault.setVisibility(View.VISIBLE);
            // Set to empty so a reused row does not keep the previous person's popularity text.
            chatText.setTextOrNull("");
        }
        // The whole row is serialized to JSON on both the avatar and the root view, so whichever
        // view reaches the shared listener carries the full row as a string, not just its
        // position.
        ivImg.setTag(GsonTools.getInstance().toJson(data));
        rootLayout.setTag(GsonTools.getInstance().toJson(data));
        ivImg.setOnClickListener(HomeSearchTagFrgClickRestriction.getInstance());
        rootLayout.setOnClickListener(HomeSearchTagFrgClickRestriction.getInstance());


        // An empty URL loads the bundled default picture, which also replaces whatever image the
        // reused view still showed.
        if (!TextUtils.isEmpty(data.getAvatarUrl())) {
            Glide.with(ivImg.getContext()).load(data.getAvatarUrl()).into(ivImg);
        } else {
            Glide.with(ivImg.getContext()).load(R.mipmap.default_home_ic).into(ivImg);
        }
        if (!TextUtils.isEmpty(data.getName())) {
            tvName.setText(data.getName());
        } else {
            // Uses a run of spaces rather than empty text, so the name view still has some width
            // for its background when no name is set.
            tvName.setText("                   ");
        }
        // Uses the same null handling as the star badge: only an explicit true shows the
        // certification mark.
        if (data.getKolCertification() != null) {
            certificationImg.setVisibility(data.getKolCertification() ? View.VISIBLE : View.GONE);
        } else {
            certificationImg.setVisibility(View.GONE);
        }

        // The greeting URL travels to the shared listener in the view tag. Setting the tag to null
        // when there is no URL stops a reused row from carrying the previous person's greeting.
        if (TextUtils.isEmpty(data.getGreetingVoiceUrl())) {
            voiceImg.setVisibility(View.GONE);
            voiceImg.setTag(null);
        } else {
            voiceImg.setVisibility(View.VISIBLE);
            voiceImg.setTag(data.getGreetingVoiceUrl());
        }
        voiceImg.setOnClickListener(HomeSearchTagFrgClickRestriction.getInstance());
        // With no tag list, the strip is simply emptied and no invisible placeholder chip is
        // added. A list whose tags are all filtered out gets the placeholder inside addTagViews
        // instead.
        if (data.getTag() != null) {
            addTagViews(data.getTag(), data, tagListLayout);
        } else {
            tagListLayout.removeAllViews();
        }
    }

    /**
     * Replace data.
     *
     * @param data the data
     */
    public void replaceData(List<HumanTagForHumanEntity.RowsDTO> data) {
        // Clears and refills the list object given at construction rather than replacing it.
        // notifyDataSetChanged then rebinds every visible row.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Get data list.
     *
     * @return the list
     */
    @Override
    public List<HumanTagForHumanEntity.RowsDTO> getData() {
        // Returns the live list, not a copy, so changes made through it are not announced to the
        // list view.
        return this.items;
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.human_adventure_item;
    }

}
