/*
 * Lists options written as "key:label" or "key:label#value" strings, showing the label and, when a
 * '#' part exists, the value beside it. Selection lives in selectedMap, which is keyed by the full
 * option string and kept in insertion order. In this code, flags change only through
 * setSelectedFromText and syncWithMbti. getSelectedText joins the keys of the selected options. On
 * refresh, options not yet in the map are seeded from the MBTI string of the shared character
 * entity.
 */
package com.teltero.create.adapter;

import android.text.TextUtils;
import android.view.View;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CreateSelectListAdapter extends BaseRecycleAdapter<String> {

    /**
     * Keyed by the whole option string, so duplicate options share one flag. Insertion order
     * decides the order of keys in getSelectedText.
     */
    private LinkedHashMap<String, Boolean> selectedMap = new LinkedHashMap<>();

    /**
     * Every constructor item starts unselected and is already in the map, so a later syncWithMbti
     * leaves these items unchanged.
     */
    public CreateSelectListAdapter(List<String> items) {
        super(items);
        for (String item : this.getData()) {
            selectedMap.put(item, false);
        }
    }

    public String getData(int position) {
        return this.getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_ai_select_radio_item;
    }


    @Override
    public void refresh(List<String> newDataList) {
        super.refresh(newDataList);
        syncWithMbti();
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data) {
        // An option missing from the map starts unselected, so the boolean lookups below always
        // find a value to unbox.
        if (!selectedMap.containsKey(data)) {
            selectedMap.put(data, false);
        }
        // The text after the first ':' is the label. For example, "I:Introvert#Quiet" shows
        // "Introvert" as the title and "Quiet" as the value, while "E:Extravert" shows only the
        // title and hides the value view. Every option needs a ':' or index 1 is out of range.
        if (data.split(":")[1].contains("#")) {
            ((TELTEROTextView) holder.getView(R.id.create_select_item_title_tv)).setText(data.split(":")[1].split("#")[0]);
        } else {
            ((TELTEROTextView) holder.getView(R.id.create_select_item_title_tv)).setText(data.split(":")[1]);
        }
        ((TELTEROTextView) holder.getView(R.id.create_select_item_title_tv)).setTextColor(selectedMap.get(data) ? holder.getView(R.id.create_select_item_title_tv).getContext().getResources().getColor(R.color.tv_theme_violet_light_color) : holder.getView(R.id.create_select_item_title_tv).getContext().getResources().getColor(R.color.five_white));
        // A selected row gets the selector background, and an unselected row is reset to
        // transparent because holders are reused.
        holder.getView(R.id.create_select_item_layout).setBackgroundResource(selectedMap.get(data) ? R.drawable.create_shape_selector_bg : R.color.transparent_color);
        if (data.split(":")[1].contains("#")) {
            ((TELTEROTextView) holder.getView(R.id.create_select_item_value_tv)).setVisibility(View.VISIBLE);
            ((TELTEROTextView) holder.getView(R.id.create_select_item_value_tv)).setText(data.split(":")[1].split("#")[1]);
            ((TELTEROTextView) holder.getView(R.id.create_select_item_value_tv)).setTextColor(selectedMap.get(data) ? holder.getView(R.id.create_select_item_value_tv).getContext().getResources().getColor(R.color.tv_theme_violet_thin_color) : holder.getView(R.id.create_select_item_value_tv).getContext().getResources().getColor(R.color.five_white));
        } else {
            ((TELTEROTextView) holder.getView(R.id.create_select_item_value_tv)).setVisibility(View.GONE);
        }
    }

    /**
     * Example: with "I:..." and then "N:..." selected in map order, the result is "IN". With
     * nothing selected, the result is an empty string.
     */
    public String getSelectedText() {
        String selectedText = "";
        ArrayList<String> myList = new ArrayList<>();
        for (String validMbtiType : selectedMap.keySet()) {
            if (selectedMap.get(validMbtiType)) {
                myList.add(validMbtiType);
            }
        }
        for (int i = 0; i < myList.size(); i++) {
            if (i == 0) {
                selectedText = myList.get(i).split(":")[0];
            } else {
                selectedText = selectedText + myList.get(i).split(":")[0];
            }
        }
        return selectedText;
    }

    /**
     * An option counts as selected when the given text contains the whole option string. The flag
     * of every listed option is overwritten, then the list is redrawn.
     */
    public void setSelectedFromText(String selectedText) {
        for (String char1 : this.getData()) {
            selectedMap.put(char1, selectedText.contains(char1));
        }
        notifyDataSetChanged();
    }

    /**
     * Only options missing from the map get a flag, so existing selections survive a refresh.
     * Example: with MBTI "INTJ", a new option "N:Intuition" starts selected because its key "N"
     * occurs in the MBTI string. With an empty MBTI, new options start unselected.
     */
    private void syncWithMbti() {
        String mbti = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti();
        for (String stringData : this.getData()) {
            if (!TextUtils.isEmpty(mbti)) {
                if (!selectedMap.containsKey(stringData)) {
                    selectedMap.put(stringData, mbti.contains(stringData.split(":")[0]));
                }
            } else {
                if (!selectedMap.containsKey(stringData)) {
                    selectedMap.put(stringData, false);
                }
            }
        }
    }
}
