/*
 * Subscriber that receives a list of hot search words and adds one clickable item per word to the
 * search screen's flow layout. A click on an item opens the search-result screen for that word.
 */
package com.cyvaria.ziyue.video.ui;

import android.view.View;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

class HotWordsCallback extends DefaultSubscriber {
    final VideoSearchActivity activity;

    HotWordsCallback(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        List<String> words = (List<String>) o;
        showHotWords(words);
    }

    public void showHotWords(List<String> words) {
        // A null or empty list returns before anything is shown, so the hot-word section keeps
        // whatever visibility it already had.
        if (words == null || words.isEmpty())
            return;
        activity.mLlHotWord.setVisibility(View.VISIBLE);
        activity.mFlHotWord.setSpacing(AppUtils.dp2px(10), AppUtils.dp2px(6));
        for (final String word : words) {
            // Null entries are skipped, so fewer items can appear than the list holds.
            if (word != null) {
                View itemView = View.inflate(AppUtils.getAppContext(), R.layout.item_search_word, null);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_name);
                itemView.setOnClickListener(HotWordClickListener.create(this, word));
                textView.setText(word);
                // Items are appended without clearing the layout, so a second delivery adds to the
                // items already there.
                activity.mFlHotWord.addView(itemView);
            }
        }
    }

    final void onHotWordClick(String hotword, View view) {
        activity.startActivity(VideoSearchResultActivity.createIntent(activity, hotword));
    }
}
