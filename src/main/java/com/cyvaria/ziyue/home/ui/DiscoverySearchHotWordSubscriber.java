/*
 * Fills the discovery search screen's hot-word area with one clickable item per word from the
 * subscription. Clicking an item opens search results exactly as typing that word would, using the
 * same activityType.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivitySearchResultActivity;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

class DiscoverySearchHotWordSubscriber extends DefaultSubscriber<List<String>> {

    final DiscoverySearchActivity activity;

    DiscoverySearchHotWordSubscriber(DiscoverySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<String> words) {
        showHotWords(words);
    }

    public void showHotWords(List<String> words) {
        // A null or empty list returns before the container is made visible, so nothing is shown.
        if (words == null || words.isEmpty()) {
            return;
        }
        activity.mLlHotWord.setVisibility(View.VISIBLE);
        // Spacing is given in dp and converted to pixels, so the 10 and 6 dp gaps look the same
        // across screen densities.
        activity.mFlHotWord.setSpacing(AppUtils.dp2px(10), AppUtils.dp2px(6));
        for (final String word : words) {
            // Null entries are skipped rather than shown as blank items.
            if (word == null) {
                continue;
            }
            View i = View.inflate(AppUtils.getAppContext(), R.layout.item_search_word, null);
            TextView name = (TextView) i.findViewById(R.id.tv_name);
            // word is final so that each anonymous listener captures the value for its own item.
            i.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onWordClicked(word, v);
                }
            });
            name.setText(word);
            // Items are appended, so a second call adds to the items already in the layout.
            activity.mFlHotWord.addView(i);
        }
    }

    final void onWordClicked(String word, View v) {
        activity.startActivity(ActivitySearchResultActivity.createIntent(activity, word, activity.activityType));
    }
}
