/*
 * Receives the hot-word list fetched for ArticleSearchActivity and fills its flow layout with one
 * clickable item per word. Tapping an item opens the result screen for that word.
 */
package com.cyvaria.ziyue.article.ui;

import android.view.View;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

class SearchHotWordsCallback extends DefaultSubscriber {
    final ArticleSearchActivity activity;

    SearchHotWordsCallback(ArticleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // This is an unchecked cast, so a wrong element type shows up only as a ClassCastException
        // when the loop reads that element.
        List<String> names = (List<String>) o;
        showHotWords(names);
    }

    public void showHotWords(List<String> names) {
        // A null or empty list adds nothing and leaves the container's visibility as it was.
        if (names != null && !names.isEmpty()) {
            activity.mLlHotWord.setVisibility(View.VISIBLE);
            activity.mFlHotWord.setSpacing(AppUtils.dp2px(10), AppUtils.dp2px(6));
            for (String name : names) {
                if (name != null) {
                    View item = View.inflate(AppUtils.getAppContext(), R.layout.item_search_word, null);
                    TextView nameView = (TextView) item.findViewById(R.id.tv_name);
                    item.setOnClickListener(v -> onWordClick(name, v));
                    nameView.setText(name);
                    // Items are only appended and nothing is removed first, so a second call adds
                    // a second set.
                    activity.mFlHotWord.addView(item);
                }
            }
        }
    }

    final void onWordClick(String word, View v) {
        activity.startActivity(ArticleSearchResultActivity.createIntent(activity,word));
    }
}
