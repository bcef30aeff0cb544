/*
 * Fills the home search screen's hot-word area with one clickable item per word from the
 * subscription. Clicking an item opens HomeSearchResultActivity for that word, just as a typed
 * search does.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

class HomeSearchHotWordSubscriber extends DefaultSubscriber<List<String>> {

    final HomeSearchActivity activity;

    HomeSearchHotWordSubscriber(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<String> words) {
        showHotWords(words);
    }

    public void showHotWords(List<String> words) {
        // A null or empty list returns before the container is made visible, so the area stays as
        // it was.
        if (words == null || words.isEmpty()) {
            return;
        }
        activity.mLlHotWord.setVisibility(View.VISIBLE);
        // Gaps of 10 and 6 dp are converted to pixels so they look the same on every screen
        // density.
        activity.mFlHotWord.setSpacing(AppUtils.dp2px(10), AppUtils.dp2px(6));
        for (final String word : words) {
            // Null words are skipped instead of producing blank items.
            if (word == null) {
                continue;
            }
            View i = View.inflate(AppUtils.getAppContext(), R.layout.item_search_word, null);
            TextView name = (TextView) i.findViewById(R.id.tv_name);
            // Each listener captures its own final word, so a click searches the word shown on
            // that item.
            i.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onWordClicked(word, v);
                }
            });
            name.setText(word);
            // Items are appended, so calling this again adds to the existing items instead of
            // replacing them.
            activity.mFlHotWord.addView(i);
        }
    }

    final void onWordClicked(String word, View v) {
        activity.startActivity(HomeSearchResultActivity.newIntent(activity, word));
    }
}
