/*
 * Shows a list of role types in a RecyclerView. Each row has an icon loaded with Glide and a name,
 * styled as selected or unselected. addData replaces the whole list and redraws it. Each view
 * holder copies the click listener when it is created, so setOnItemClickListener has to run before
 * rows are built. Clicking a row passes its layout position to that listener.
 */
package com.teltero.login.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.login.R;

import java.util.ArrayList;
import java.util.List;

public class GuideHomeRoleTypeListAdp extends RecyclerView.Adapter<GuideHomeRoleTypeListAdp.RoleTypeViewHolder> {
    private List<VirtualcharacterTypeEntity> typeList;
    private Context context;
    private BaseRecycleAdapter.OnItemClickListener onItemClickListener;

    public GuideHomeRoleTypeListAdp(Context context) {
        this.context = context;
        this.typeList = new ArrayList<>();
    }

    @Override
    public RoleTypeViewHolder onCreateViewHolder(ViewGroup preantView, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.guide_home_role_type_item, preantView, false);
        return new RoleTypeViewHolder(itemView, this.onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RoleTypeViewHolder holder, int position) {
        // If the icon URL fails to load, Glide shows the default mipmap instead.
        Glide.with(context).load(typeList.get(position).getIconUrl()).error(R.mipmap.guide_home_role_type_default).into(holder.iconView);
        holder.nameView.setText(this.typeList.get(position).getTypeName());
        // Only a selectStatus of exactly "0" gets the selected style. Null, empty or any other
        // value falls to the unselected style. In both colors the first hex pair is alpha, so
        // selected text (D8) is far more opaque than unselected text (33).
        if (!TextUtils.isEmpty(typeList.get(position).getSelectStatus()) && typeList.get(position).getSelectStatus().equals("0")) {
            holder.nameView.setTextColor(Color.parseColor("#D8FFFFFF"));
            holder.iconView.setBackgroundResource(R.drawable.guide_home_role_gender_selected);
        } else {
            holder.nameView.setTextColor(Color.parseColor("#33FFFFFF"));
            holder.iconView.setBackgroundResource(R.drawable.guide_home_role_gender_un_select);
        }
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView never
     * reuses a holder built for another position. onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Copies the entries into the adapter's own list rather than keeping the caller's list, then
     * redraws every row.
     */
    public void addData(List<VirtualcharacterTypeEntity> characterTypeEntities) {
        this.typeList.clear();
        for (VirtualcharacterTypeEntity entity : characterTypeEntities) {
            this.typeList.add(entity);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Holders copy the listener when they are created, so setting it later does not reach rows
     * that already exist.
     */
    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class RoleTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BaseRecycleAdapter.OnItemClickListener listener;
        ImageView iconView;
        TextView nameView;

        public RoleTypeViewHolder(View itemView, BaseRecycleAdapter.OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
            iconView = itemView.findViewById(R.id.guide_home_role_type_item_iv);
            nameView = itemView.findViewById(R.id.guide_home_role_type_item_tv);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition reports the row's position in the latest layout pass.
            this.listener.onItemClick(getLayoutPosition());
        }
    }
}
