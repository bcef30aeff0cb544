/*
 * List adapter for live-room chat messages that picks a row holder from each message's bulletType
 * string attribute. getBulletType parses that attribute into the BulletType enum. getItemViewType
 * uses the enum ordinal, so rows are reused only between messages of the same type.
 * createViewHolder maps the same value to a holder class. Messages without a parsable type share
 * one extra view type and an empty placeholder row.
 */
package com.cyvaria.ziyue.live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.live.holder.BulletAnchorCommentHolder;
import com.cyvaria.ziyue.live.holder.BulletCommentHolder;
import com.cyvaria.ziyue.live.holder.BulletEntryHolder;
import com.cyvaria.ziyue.live.holder.BulletFavoriteHolder;
import com.cyvaria.ziyue.live.holder.BulletLoginHolder;
import com.cyvaria.ziyue.live.holder.BulletPromptHolder;
import com.cyvaria.ziyue.live.holder.PlaceholderHolder;
import com.cyvaria.ziyue.model.BulletType;

import java.util.List;

/**
 * 直播间弹幕列表, 按消息的 bulletType 属性选择 Holder
 */
public class BulletAdapter extends BaseHolderAdapter<EMMessage> {

    /**
     * View type for a message without a known bulletType; it gets an empty row.
     */
    private static final int TYPE_UNKNOWN = BulletType.values().length;

    /**
     * The list is used as it is, so later adds show after notifyDataSetChanged.
     */
    public BulletAdapter(List<EMMessage> items, Activity activity) {
        super(activity, items);
    }

    @Override
    public int getViewTypeCount() {
        // One type per BulletType constant plus TYPE_UNKNOWN. For example, with 8 constants,
        // ordinals 0 to 7 are the known types, 8 is unknown, and the count is 9.
        return TYPE_UNKNOWN + 1;
    }

    @Override
    public int getItemViewType(int position) {
        BulletType type = getBulletType(getItem(position));
        // Must agree with createViewHolder: both read the same attribute, so a recycled row only
        // goes to a message that gets the same holder class.
        return type == null ? TYPE_UNKNOWN : type.ordinal();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected BaseHolder<EMMessage> createViewHolder(int position, ViewGroup parent) {
        BulletType type = getBulletType(getItem(position));
        if (type == null) {
            return new PlaceholderHolder();
        }
        switch (type) {
            case COMMENT:
                return new BulletCommentHolder();
            case ANCHOR_COMMENT:
                return new BulletAnchorCommentHolder();
            case ENTRY:
                return new BulletEntryHolder();
            case FAVORITE:
                return new BulletFavoriteHolder();
            case LOGIN:
                // 点击跳转登录页, 需要activity
                return new BulletLoginHolder(activity);
            case PROMPT:
                return new BulletPromptHolder();
            default:
                // 退出、礼物等消息不在列表中显示内容
                return new PlaceholderHolder();
        }
    }

    /**
     * A missing or unknown "bulletType" attribute gives null.
     */
    private BulletType getBulletType(EMMessage message) {
        if (message == null) {
            return null;
        }
        String type = message.getStringAttribute("bulletType", null);
        // An empty or absent attribute skips parsing; a name matching no constant is printed by
        // the catch and also yields null.
        if (!TextUtils.isEmpty(type)) {
            try {
                return BulletType.valueOf(type);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
