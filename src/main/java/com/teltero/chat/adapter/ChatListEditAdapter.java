/*
 * Shows a list of editable message options, each in one of three display states set by its status,
 * with a select icon that follows the entity's selected flag. Tapping the select icon passes the
 * bound position to the listener from setItemClickListener, which has to be set before any tap.
 * Touching a message field records an event through AdjustTools and then lets the field handle the
 * touch as usual.
 */
package com.teltero.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.been.chat.ChatListEditEntity;
import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROEditText;

import java.util.List;

public class ChatListEditAdapter extends RecyclerView.Adapter<ChatListEditAdapter.EditViewHolder> {
    private Context context;
    private List<ChatListEditEntity> entities;
    private BaseRecycleAdapter.OnItemClickListener itemClickListener;

    public ChatListEditAdapter(Context context, List<ChatListEditEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(@NonNull EditViewHolder holder, int position) {
       ChatListEditEntity entity = entities.get(position);
       holder.messageEdit.setText(entity.getMessage());
       // Status 0 hides the text with INVISIBLE, which keeps its space, and shows the loading
       // icon. Status 2 shows only the text. Any other status shows both the text and the select
       // icon.
       if (entity.getStatus() == 0){
           holder.messageEdit.setVisibility(View.INVISIBLE);
           holder.loadingIcon.setVisibility(View.VISIBLE);
           holder.selectIcon.setVisibility(View.GONE);
       } else if (entity.getStatus() == 2){
           holder.messageEdit.setVisibility(View.VISIBLE);
           holder.loadingIcon.setVisibility(View.GONE);
           holder.selectIcon.setVisibility(View.GONE);
       } else {
           holder.messageEdit.setVisibility(View.VISIBLE);
           holder.loadingIcon.setVisibility(View.GONE);
           holder.selectIcon.setVisibility(View.VISIBLE);
       }
       // The icon is set on every bind, not only when selected, because a recycled row would
       // otherwise keep the previous item's icon.
       if (entity.isSelectStatus()){
           holder.selectIcon.setImageResource(R.mipmap.chat_select_selected);
       } else {
           holder.selectIcon.setImageResource(R.mipmap.chat_select_un_selected);
       }
       // A new touch listener is attached on each bind, replacing the one a recycled row carried.
       holder.messageEdit.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View view, MotionEvent motionEvent) {
               // Only ACTION_DOWN triggers the event, so one touch gesture is recorded once and
               // not again for each move or up event.
               if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                   AdjustTools.eventAdjust(ApiApplication.getApplication(),"CH-0026光标移入重说的选项的输入框");
               }
               // Returning false leaves the touch unconsumed, so the field still takes focus and
               // places its cursor.
               return false;
           }
       });
        // A new listener is set on each bind, so it carries the position of the item now shown in
        // this row.
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.chat_list_edit_item,parent,false);
       EditViewHolder holder = new EditViewHolder(view);
       return holder;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding doesn't search the layout
     * again.
     */
    class EditViewHolder extends RecyclerView.ViewHolder {
        ImageView selectIcon;
        TELTEROEditText messageEdit;
        ImageView loadingIcon;

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.chat_list_edit_item_select_iv);
            messageEdit = itemView.findViewById(R.id.chat_list_edit_item_msg_et);
            loadingIcon = itemView.findViewById(R.id.chat_list_edit_item_loading_iv);
        }

    }

    public void setItemClickListener(BaseRecycleAdapter.OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
