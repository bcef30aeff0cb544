/*
 * Plays one chat voice message and drives the animated icon on its row. A click stops playback,
 * plays a local file, or, for a received message still downloading or failed, shows a toast and
 * may start a refetch. The static fields isPlaying and currentPlayer are shared by every instance,
 * and a click stops the current player before another starts. ChatActivity.chatUsername holds the
 * id of the playing message, so a second tap on the same row only stops it. play() routes audio to
 * the speaker or the earpiece according to a chat setting, and stop() restores normal audio mode
 * and the static icon.
 */
package com.cyvaria.ziyue.chat.event;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.chat.activity.ChatActivity;

import java.io.File;

public class AudioPlayer implements View.OnClickListener {
    /**
     * Shared by all instances; play() sets it just before start() and stop() clears it.
     */
    public static boolean isPlaying = false;
    /**
     * The instance that last started playing; onClick calls stop() on it whenever isPlaying is
     * set.
     */
    public static AudioPlayer currentPlayer = null;
    EMMessage message;
    VoiceMessageBody voiceBody;
    BaseAdapter adapter;
    Activity activity;
    ImageView voiceImage;
    private AnimationDrawable animation = null;
    MediaPlayer mediaPlayer = null;
    ImageView unreadIndicator;
    private EMMessage.ChatType chatType;


    public AudioPlayer(EMMessage message,
                       ImageView voiceView,
                       ImageView unreadIndicator,
                       BaseAdapter userAdapter,
                       Activity activity,
                       String username) {
        this.message = message;
        // The message must carry a VoiceMessageBody, otherwise this cast throws
        // ClassCastException.
        voiceBody = (VoiceMessageBody) message.getBody();
        this.unreadIndicator = unreadIndicator;
        this.adapter = userAdapter;
        voiceImage = voiceView;
        this.activity = activity;
        this.chatType = message.getChatType();
    }

    public void stop() {
        animation.stop();
        // Swaps the animated drawable back to the static icon that matches the message direction.
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceImage.setImageResource(R.mipmap.chatfrom_voice_playing);
        } else {
            voiceImage.setImageResource(R.mipmap.chatto_voice_playing);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        isPlaying = false;
        // Clearing the playing id means the next tap on this row starts playback instead of being
        // treated as a stop toggle.
        if (activity instanceof ChatActivity) {
            ((ChatActivity) activity).chatUsername = null;
        }
        adapter.notifyDataSetChanged();
    }

    public void play(String filePath) {
        // A missing file returns silently, leaving isPlaying, the icon and the audio mode
        // unchanged.
        if (!(new File(filePath).exists())) {
            return;
        }

        // Records the playing message id so that onClick can recognise a second tap on the same
        // row.
        if (activity instanceof ChatActivity) {
            ((ChatActivity) activity).chatUsername = message.getMsgId();
        }

        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        // With the speaker setting on, audio goes to the loudspeaker on the ring stream. With it
        // off, audio goes to the earpiece through in-call mode and the voice-call stream.
        if (ChatManager.getInstance().getChatOptions().getSettingMsgSpeaker()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            // The listener is attached before start(), so the end of the clip reaches
            // AudioCompletionListener.
            mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
            // The shared state is set before start(), so a click that arrives during playback sees
            // it.
            isPlaying = true;
            currentPlayer = this;
            mediaPlayer.start();
            startAnimation();

            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    // The read receipt is sent only on the first play; isAcked is set first, so
                    // later plays skip it.
                    if (!message.isAcked) {
                        message.isAcked = true;
                        // 如果是群聊，不用发送已读回执
                        if (chatType != EMMessage.ChatType.GroupChat) {
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                        }
                    }
                } catch (Exception e) {
                    // Reverting the flag lets a later play retry the receipt if sending it threw.
                    message.isAcked = false;
                }

                // The listened flag is stored only while the unread dot is shown. Hiding the dot
                // makes later plays skip this block.
                if (!message.isListened() && unreadIndicator != null && unreadIndicator.getVisibility() == View
                        .VISIBLE) {
                    unreadIndicator.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance().setMessageListened(message);
                }

            }

        } catch (Exception e) {

        }
    }

    private void startAnimation() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceImage.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceImage.setImageResource(R.drawable.voice_to_icon);
        }
        // The drawable resources set above must be animation lists for this cast to succeed, and
        // stop() later halts this animation.
        animation = (AnimationDrawable) voiceImage.getDrawable();
        animation.start();
    }

    @Override
    public void onClick(View v) {
        // Loaded once because both the in-progress branch and the failed branch show it.
        String st = activity.getResources().getString(R.string.is_download_voice_click_later);
        if (isPlaying) {
            // The same message is already playing, so the tap acts as a stop toggle and returns
            // without replaying.
            if (activity instanceof ChatActivity && ((ChatActivity) activity).chatUsername != null
                    && ((ChatActivity) activity).chatUsername.equals(message.getMsgId())) {
                currentPlayer.stop();
                return;
            }
            currentPlayer.stop();
        }
        // Sent messages play straight from their local file, while received ones depend on their
        // download status.
        if (message.direct == EMMessage.Direct.SEND) {
            play(voiceBody.getLocalUrl());
        } else {
            if (message.status == EMMessage.Status.SUCCESS) {
                File file = new File(voiceBody.getLocalUrl());
                // The received file must exist as a regular file; otherwise the only effect is a
                // line written to stderr.
                if (file.exists() && file.isFile()) {
                    play(voiceBody.getLocalUrl());
                } else {
                    System.err.println("file not exist");
                }

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                new String();
                String s2 = st;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, s2, 0).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(activity, st, 0).show();
                // After the toast, asks the SDK to fetch the message again, and the task refreshes
                // the list when it finishes.
                new AudioLoadTask(this).execute();
            }
        }
    }

}
