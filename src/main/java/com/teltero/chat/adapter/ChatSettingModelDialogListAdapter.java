/*
 * Lists chat models with their name and description. The model whose ID matches selectedModelId
 * gets the selected text color and a rounded background, and every other row gets the other text
 * color and a transparent background. A tap hands the row index to the listener from
 * setItemClickListener, which has to be set before the first tap. Any new selection reaches the
 * rows only through setSelectedModelId followed by a refresh.
 */
package com.teltero.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.been.chat.ChatModelEntity;
import com.teltero.chat.R;

import java.util.List;

public class ChatSettingModelDialogListAdapter extends RecyclerView.Adapter<ChatSettingModelDialogListAdapter.ModelViewHolder> {
    private Context context;
    private BaseRecycleAdapter.OnItemClickListener itemClickListener;
    /**
     * Starts empty, so no row is marked until setSelectedModelId is called, unless some model's ID
     * is itself empty.
     */
    private String selectedModelId = "";
    private List<ChatModelEntity> models;
    public ChatSettingModelDialogListAdapter(Context context, List<ChatModelEntity> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_setting_model_dialog_list_item,
                viewGroup,false);
        ModelViewHolder modelViewHolder = new ModelViewHolder(view);
        return modelViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder modelViewHolder, int i) {
        ChatModelEntity entity = models.get(i);
        modelViewHolder.nameView.setText(entity.getChatModelName());
        // The blank fallback clears a recycled row's old description.
        if (!TextUtils.isEmpty(entity.getDescription())) {
            modelViewHolder.descView.setText(entity.getDescription());
        }else{
            modelViewHolder.descView.setText("");
        }
        // Concatenating with "" turns a null selectedModelId into the text "null", so the
        // comparison does not throw on a null selection.
        if(entity.getChatModelId().equals(""+selectedModelId)){
            modelViewHolder.nameView.setTextColor(modelViewHolder.nameView.getContext().
                    getColor(R.color.white_color));
            modelViewHolder.itemLayout.setBackgroundResource(com.teltero.src.R.drawable.create_gender_round_shape_bg2);
        }else{
            modelViewHolder.nameView.setTextColor(modelViewHolder.nameView.getContext().
                    getColor(R.color.sixty_white));
            // Both branches set the text color and the background, because a recycled row keeps
            // whatever the previous item left.
            modelViewHolder.itemLayout.setBackgroundColor(context.getColor(com.teltero.src.R.color.transparent_color));
        }
        modelViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameView;
        TextView descView;
        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.dialog_create_type_item_ll);
            nameView = itemView.findViewById(R.id.dialog_create_type_item_tv);
            descView = itemView.findViewById(R.id.dialog_create_type_itemdesc_tv);
        }
    }

    /**
     * Does not redraw the list; call notifyDataSetChanged or a similar method afterwards so the
     * rows pick up the new highlight.
     */
    public void setSelectedModelId(String modelId){
        selectedModelId=modelId;
    }
    public void setItemClickListener(BaseRecycleAdapter.OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
