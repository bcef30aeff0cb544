/*
 * Background task that asks the chat SDK to fetch a voice message again, then redraws the list on
 * the UI thread.
 */
package com.cyvaria.ziyue.chat.event;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class AudioLoadTask extends AsyncTask<Void, Void, Void> {
    final AudioPlayer player;

    AudioLoadTask(AudioPlayer audioPlayer) {
        player = audioPlayer;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on a worker thread, which keeps the SDK fetch call off the UI thread.
        return fetchMessage(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onFetchDone(aVoid);
    }

    protected Void fetchMessage(Void... params) {
        EMChatManager.getInstance().asyncFetchMessage(player.message);
        return null;
    }

    protected void onFetchDone(Void result) {
        super.onPostExecute(result);
        // Runs on the UI thread through onPostExecute, so the adapter can redraw the row with the
        // message's current status.
        player.adapter.notifyDataSetChanged();
    }
}
