/*
 * Test screen for capturing a long list as one image. It fills a vertical RecyclerView with twenty
 * sample strings, which the adapter shows between a header and a footer. Pressing save captures
 * the whole list into a bitmap with SimpleUtils.shotRecyclerView. It then writes that bitmap to
 * storage under a timestamped name.
 */
package com.teltero.chat.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.SimpleUtils;
import com.teltero.chat.R;
import com.teltero.chat.adapter.TestShareAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试分享长图截屏方案
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/chat_test_share_main/teltero/activity/")
public class TestShareActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TestShareAdapter adapter;
    
    private void initView(){
        recyclerView = findViewById(R.id.test_share_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        
        List<String> lists = new ArrayList<>();
        // Produces twenty rows labelled with indices 0 to 19, so the list is long enough to scroll
        // past the screen.
        for(int i=0;i<20;i++){
            lists.add("测试数据"+i);
        }
        adapter = new TestShareAdapter(this,lists);
        recyclerView.setAdapter(adapter);
        
        Button save = findViewById(R.id.test_share_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //截屏
                Bitmap bitmap = SimpleUtils.shotRecyclerView(recyclerView);
                // Saving runs only when the capture returned a bitmap. The millisecond timestamp
                // in the name gives each press its own file name.
                if(bitmap != null){
                    boolean state = SimpleUtils.saveBitmapToSdCard(TestShareActivity.this,bitmap,"test"+System.currentTimeMillis());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_test_share);
        // Must follow setContentView, because initView finds the list and button by id in that
        // layout.
        initView();
    }
}
