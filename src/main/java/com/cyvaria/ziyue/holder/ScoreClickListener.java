/*
 * Opens the score detail screen for the holder's current item and always passes its score id.
 */
package com.cyvaria.ziyue.holder;

import android.content.Intent;
import android.view.View;

import com.cyvaria.ziyue.model.ScoreModel;
import com.cyvaria.ziyue.school.ui.ScoreDetailActivity;

/**
 * 点击出现成绩详情
 */
class ScoreClickListener implements View.OnClickListener {

    final ScoreHolder holder;

    ScoreClickListener(ScoreHolder scoreHolder) {
        this.holder = scoreHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, ScoreDetailActivity.class);
        intent.putExtra("scoreId", holder.item.scoreId);
        // The child id is added only for received items; for other items the detail screen gets no
        // childId extra at all.
        if (holder.item.isReceive) {
            intent.putExtra("childId", holder.item.childId);
        }
        holder.activity.startActivity(intent);
    }
}
