/*
 * Renders an incoming voice message row: it shows the clip length, attaches an AudioPlayer as the
 * click handler, picks the voice icon by direction and playback state, and for received messages
 * toggles the unread marker and a loading bar. When the message is still in progress, a
 * VoiceCallback for this holder is set as the file's download callback. Inside a ChatActivity the
 * animated icon is started only when the static AudioPlayer.isPlaying flag is set and the
 * activity's chatUsername equals this message's id.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.event.AudioPlayer;
import com.cyvaria.ziyue.chat.holder.BaseChatMessageHolder;

import java.util.List;

public class VoiceMessageReceiveHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_voice_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_voice_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_voice_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.iv_voice_msg_receiver_voice)
    ImageView mIv_voice;
    @Bind(R.id.tv_voice_msg_receiver_length)
    TextView mTv_length;
    @Bind(R.id.iv_voice_msg_receiver_unread_voice)
    ImageView mIv_unread_voice;
    @Bind(R.id.pb_voice_msg_receiver_loading)
    ProgressBar mPb_loading;

    public VoiceMessageReceiveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.row_received_voice , null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> dataList, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    @Override
    protected TextView getNameView() {
        return mTv_name;
    }

    @Override
    protected TextView getTimeView() {
        return mTv_time;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIv_avatar;
    }

    private void updateGroupVisibility() {
        // 长度
        VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        // The length is followed by a double-quote mark, so a length of 5 reads as 5 with that
        // mark after it.
        mTv_length.setText(voiceBody.getLength() + "\"");
        // 音乐点击监听
        mIv_voice.setOnClickListener(new AudioPlayer(message, mIv_voice, mIv_unread_voice, adapter,activity,""));
        // 是否正在播放
        if (activity instanceof ChatActivity) {
            if (((ChatActivity)activity).chatUsername != null && ((ChatActivity)activity).chatUsername.equals(message.getMsgId()) &&
                    AudioPlayer.isPlaying == true) {
                // The animation start below casts the drawable to AnimationDrawable, so
                // voice_from_icon and voice_to_icon must be animation resources.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    mIv_voice.setImageResource(R.drawable.voice_from_icon);
                } else {
                    mIv_voice.setImageResource(R.drawable.voice_to_icon);
                }
                ((AnimationDrawable) mIv_voice.getDrawable()).start();
            }
        }else{
            // 是否正在播放
            if (message.direct == EMMessage.Direct.RECEIVE) {
                // Outside a ChatActivity the playing icon is set whatever the playback state.
                mIv_voice.setImageResource(R.mipmap.chatfrom_voice_playing);
            } else {
                mIv_voice.setImageResource(R.mipmap.chatto_voice_playing);
            }
        }

        // The unread marker and loading bar are only touched for received messages; a sent message
        // leaves them as they were.
        if (message.direct == EMMessage.Direct.RECEIVE) {
            if (message.isListened()) {
                // 隐藏语音未读标志
                mIv_unread_voice.setVisibility(View.INVISIBLE);
            } else {
                mIv_unread_voice.setVisibility(View.VISIBLE);
            }
            System.err.println("it is receive msg");
            // While the file is downloading, the loading bar shows and the callback is set on the
            // body again each time the row is bound.
            if (message.status == EMMessage.Status.INPROGRESS) {

                mPb_loading.setVisibility(View.VISIBLE);
                System.err.println("!!!! back receive");
                ((FileMessageBody) message.getBody()).setDownloadCallback(new VoiceCallback(this));
            } else {
                mPb_loading.setVisibility(View.INVISIBLE);
            }

            return;
        }
    }
}
