/*
 * RecyclerView adapter that wraps a list of strings with one header row before it and one footer
 * row after it. getItemViewType maps positions to types 0 (header), 1 (item) and 2 (footer), and
 * onCreateViewHolder inflates one layout per type. onBindViewHolder fills only item rows, shifting
 * the position back by the header count.
 */
package com.teltero.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.chat.R;

import java.util.List;

public class TestShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> dataList;
    //header和footer个数
    private int headerCount = 1;
    /**
     * Setting either count to 0 removes that row. getItemViewType checks for non-zero before it
     * returns a header or footer type.
     */
    private int footerCount = 1;

    public TestShareAdapter(Context context, List<String> datas) {
        this.context = context;
        this.dataList = datas;
    }


    @Override
    public int getItemCount() {
        // For 20 strings this gives 22 rows: the header at 0, items at 1 to 20 and the footer at
        // 21.
        return dataList.size() + headerCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        //position < headerCount 返回0，表示头部
        //position >= dataList.size() + headerCount 返回2，表示底部
        //其余返回1，表示数据项
        if (headerCount != 0 && position < headerCount) {
            //header
            return 0;
        }
        // The footer starts at dataList.size() + headerCount. With 20 strings and one header that
        // is position 21, the first index past the last item.
        if (footerCount != 0 && position >= (dataList.size() + headerCount)) {
            //footer
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Header and footer holders get no data bound. An item at adapter position 1 shows
     * dataList.get(0).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //itemView type
        if (holder instanceof ItemViewHolder) {
            //当前ViewHolder为ItemViewHolder
            ((ItemViewHolder) holder).textView.setText(dataList.get(position - headerCount));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These type values must match the ones getItemViewType returns. Any type other than 0 or
        // 2 gets the item layout.
        if (viewType == 0) {
            //headerview,自定义HeaderViewHolder并绑定
            View view = LayoutInflater.from(context).inflate(R.layout.test_share_header, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        } else if (viewType == 2) {
            //footerview,自定义FooterViewHolder并绑定
            View view = LayoutInflater.from(context).inflate(R.layout.test_share_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        } else {
            //itemview,自定义itemview并绑定
            View view = LayoutInflater.from(context).inflate(R.layout.test_share_item, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            return itemViewHolder;
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(View view) {
            super(view);
            // The TextView is looked up once per holder, so binding a recycled row does not search
            // the view tree again.
            textView = (TextView) view.findViewById(R.id.test_share_item_msg);

        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View bottomView) {
            super(bottomView);
        }
    }


}
