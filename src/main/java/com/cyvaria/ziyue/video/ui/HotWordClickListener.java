/*
 * Click listener that ties one hot-search word to its callback, so each word view passes its own
 * word and the clicked view to onHotWordClick.
 */
package com.cyvaria.ziyue.video.ui;

import android.view.View;

final class HotWordClickListener implements View.OnClickListener {
    private final HotWordsCallback callback;
    private final String word;

    private HotWordClickListener(HotWordsCallback callback, String word) {
        this.callback = callback;
        this.word = word;
    }

    public static View.OnClickListener create(HotWordsCallback callback, String word) {
        return new HotWordClickListener(callback, word);
    }
    @Override
    public void onClick(View v) {
        callback.onHotWordClick(word, v);
    }
}
