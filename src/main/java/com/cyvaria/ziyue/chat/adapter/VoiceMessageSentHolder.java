/*
 * Renders an outgoing voice message row: it shows the clip length, sets an AudioPlayer without an
 * unread marker as the click handler, picks the voice icon by direction and playback state, then
 * shows progress or a fail icon by send status. A message in none of the success, fail or
 * in-progress states is sent again through the chat manager with a VoiceSendCallback for this
 * holder.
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

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.event.AudioPlayer;
import com.cyvaria.ziyue.chat.holder.BaseChatMessageHolder;

import java.util.List;

public class VoiceMessageSentHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_voice_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_voice_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.iv_voice_msg_sent_voice)
    ImageView mIv_voice;
    @Bind(R.id.tv_voice_msg_sent_length)
    TextView mTv_length;
    @Bind(R.id.iv_voice_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.pb_voice_msg_sent_loading)
    ProgressBar mPb_loading;

    public VoiceMessageSentHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.row_sent_voice, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> dataList, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    @Override
    protected TextView getNameView() {
        // Sent rows have no name label.
        return null;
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
        mTv_length.setText(voiceBody.getLength() + "\"");
        // 音乐点击监听
        mIv_voice.setOnClickListener(new AudioPlayer(message, mIv_voice, null, adapter,activity,""));
        // 是否正在播放
        if (activity instanceof ChatActivity) {
            // Animates only in a ChatActivity whose chatUsername equals this message's id while
            // the shared AudioPlayer.isPlaying flag is true; the icons must be AnimationDrawables
            // for the cast.
            if (((ChatActivity)activity).chatUsername != null && ((ChatActivity)activity).chatUsername.equals(message.getMsgId()) &&
                    AudioPlayer.isPlaying == true) {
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
                // Outside a ChatActivity the playing icon is set regardless of playback.
                mIv_voice.setImageResource(R.mipmap.chatfrom_voice_playing);
            } else {
                mIv_voice.setImageResource(R.mipmap.chatto_voice_playing);
            }
        }

        //声音部分都一样,如果是发送的,加个成功
        switch (message.status) {
            case SUCCESS:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.GONE);
                break;
            case FAIL:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                mPb_loading.setVisibility(View.VISIBLE);
                mIv_fail.setVisibility(View.GONE);
                break;
            default:
                resendMessage();
        }
    }

    /**
     * Puts the row into its sending look before handing the message to the chat manager; an
     * exception from sendMessage is not caught here and reaches the caller.
     */
    public void resendMessage() {
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(message, new VoiceSendCallback(this));
    }
}
