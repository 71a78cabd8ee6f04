/*
 * Lists exchange options, each row showing an exchange value and its credit cost as text. Only
 * replaceData changes the contents: it empties the list handed to the constructor and refills it.
 * Each row's outer layout carries the row id as its tag and uses the singleton click listener from
 * UserIntegralExchangeFrgClickRestriction.
 */
package com.teltero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.been.user.UserIntegralExchangeEntity;
import com.teltero.user.clicklisten.UserIntegralExchangeFrgClickRestriction;
import com.teltero.users.R;

import java.util.List;

public class UserIntegralExchangeListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is held directly, so replaceData also changes it.
     */
    private List<UserIntegralExchangeEntity.RowsDTO> items;
    private Context context;

    public UserIntegralExchangeListAdapter(Context context,List<UserIntegralExchangeEntity.RowsDTO> items) {
        this.context=context;
        this.items=items;
    }


    public void replaceData(List<UserIntegralExchangeEntity.RowsDTO> items) {
        // Clear then addAll; passing this same list object would leave it empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds ExchangeViewHolder, so this check passes for every row
        // and only guards the cast.
        if(holder instanceof ExchangeViewHolder){
            UserIntegralExchangeEntity.RowsDTO entity=items.get(position);
            // A null row is skipped, and the recycled holder keeps whatever text it showed before.
            if(entity!=null) {
                ExchangeViewHolder holder1 = (ExchangeViewHolder) holder;
                holder1.exchangeText.setText(entity.getExchangeValueStr());
                holder1.integralText.setText(entity.getCreditValueStr());
                // The tag is reset on each bind so a recycled row carries the id of the item it
                // now shows.
                holder1.layout.setTag(items.get(position).getId());
                holder1.layout.setOnClickListener(UserIntegralExchangeFrgClickRestriction.getSingleton());
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses this one layout; viewType is not consulted.
        View inflate= LayoutInflater.from(context).inflate(R.layout.user_integral_exchange_item,parent,false);
        return new ExchangeViewHolder(inflate);
    }

    class ExchangeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        ImageView backgroundImage;
        TextView exchangeText;
        TextView integralText;
        public ExchangeViewHolder(@NonNull View itemView) {
            super(itemView);
            layout=(LinearLayout) itemView.findViewById(R.id.user_integral_exchange_item_layout_ll);
            backgroundImage=(ImageView) itemView.findViewById(R.id.user_integral_exchange_item_bg_iv);
            exchangeText=(TextView) itemView.findViewById(R.id.user_integral_exchange_item_kola_tv);
            integralText=(TextView) itemView.findViewById(R.id.user_integral_exchange_item_integral_tv);
        }
    }
}
