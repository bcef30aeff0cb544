/*
 * Shows a long-press menu for a chat message and reports the chosen action to the caller as a
 * result code, along with the message's list position: 201 for copy, 202 for delete. Touching
 * anywhere closes it without setting a result.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;

/**
 * 长按菜单Activity
 */
public class ContextMenuActivity extends BaseActivity {

    //当前长按的item位置
    private int position;

    /**
     * position falls back to -1 when the caller passes none, and that -1 is then what the result
     * carries.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //得到当前的消息列表中的position
        position = getIntent().getIntExtra("position", -1);
    }

    //触摸任何位置都结束这个activty
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void copy(View view) {
        setResult(201, new Intent().putExtra("position", position));
        finish();
    }

    public void delete(View view) {
        setResult(202, new Intent().putExtra("position", position));
        finish();
    }

    @Override
    protected int getLayoutId() {

        //得到这个消息的type，根据不同的类型转为不同的界面
        int type = getIntent().getIntExtra("type", -1);

        // Only text messages have a menu layout; for any other type the menu closes right away.
        if (type == EMMessage.Type.TXT.ordinal()) {

            return R.layout.context_menu_for_text;

        } else {

            // finish() only schedules the close, and the method still has to return an int, so the
            // text layout is returned anyway.
            finish();
            return R.layout.context_menu_for_text;
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
