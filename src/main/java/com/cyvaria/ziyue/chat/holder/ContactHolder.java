/*
 * Shows one contact as a list row with a section header, a display name, an avatar and a divider,
 * and routes a tap on the row to a chat, a profile or back to a picking screen. createView
 * inflates the row and binds the fields, initListeners hooks the row click, and bindData fills the
 * row from the inherited item, position and items. The header shows only on the first row of a run
 * of equal headers, and the last row gets a long divider instead of a short one. Taps act
 * differently when the host activity is a ChooseContactActivity.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Contact;
import com.cyvaria.ziyue.model.ContactType;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ContactHolder extends BaseHolder<Contact> implements View.OnClickListener {

    @Bind(R.id.tv_item_contact_header)
    TextView mTv_header;
    @Bind(R.id.iv_item_contact_icon)
    ImageView mIv_icon;
    @Bind(R.id.tv_item_contact_name)
    TextView mTv_name;
    @Bind(R.id.rl_contact)
    RelativeLayout mRl_contact;
    @Bind(R.id.item_contact_end_short)
    View mView_short;
    @Bind(R.id.item_contact_end_long)
    View mView_long;

    public ContactHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_contact,
                null);
        // ButterKnife.bind fills the @Bind fields from the inflated view; until it runs they are
        // null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        mRl_contact.setOnClickListener(this);
    }

    @Override
    protected void bindData(List<Contact> parent, int position,
                            BaseHolderAdapter<Contact> adapter) {
        // Both dividers are set on every bind, one shown and one hidden, based only on position
        // and list size.
        updateDivider();

        mTv_header.setText(item.header);
        // A remark name, when set, replaces the contact's own name; a null or empty remark falls
        // back to name.
        if (TextUtils.isEmpty(item.remarkName)) {
            mTv_name.setText(item.name);
        } else {
            mTv_name.setText(item.remarkName);
        }
        // With no picture URL the row shows the drawable resource in item.image; otherwise the URL
        // is loaded at a 35dp square, passing single_icon as the default image.
        if (TextUtils.isEmpty(item.headPic)) {
            mIv_icon.setImageResource(item.image);
        } else {
            AppUtils.displayImageWithSize(item.headPic, mIv_icon, R.mipmap.single_icon, AppUtils.dp2px(35), AppUtils.dp2px(35));

        }

        // The header hides when it equals the previous row's header, so headers A, A, B show on
        // rows 0 and 2 only. A null header is never treated as equal and stays visible, and row 0
        // always shows its header.
        if (position != 0) {
            String currentHeader = item.header;
            String preHeader = items.get(position - 1).header;
            if (currentHeader != null && currentHeader.equals(preHeader)) {
                mTv_header.setVisibility(View.GONE);
            } else {
                mTv_header.setVisibility(View.VISIBLE);
            }
        } else {
            mTv_header.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the last item, position == items.size() - 1, gets the long divider; with 3 items only
     * position 2 shows it.
     */
    private void updateDivider() {
        if (position == items.size() - 1) {
            mView_long.setVisibility(View.VISIBLE);
            mView_short.setVisibility(View.GONE);
        } else {
            mView_long.setVisibility(View.GONE);
            mView_short.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_contact:
                Intent intent = new Intent();
                // isAnimation becomes false on the paths that return a result and finish, so
                // nothing is started afterwards.
                boolean isAnimation = true;
                // Class contacts open a group chat; inside ChooseContactActivity with a share
                // card, the card goes along as share_code.
                if (item.type == ContactType.CLASS) {
                    intent.setClass(activity, ChatActivity.class);
                    intent.putExtra("conversation_id", item.id);
                    intent.putExtra("chat_type", ConversationType.CLASS_GROUP);
                    if (activity instanceof ChooseContactActivity) {
                        // Picking without a card to share: hand the choice back to the caller
                        if (((ChooseContactActivity) activity).getShareCard() == null) {
                            isAnimation = false;
                            // A fresh Intent is used so the result carries only the id and chat
                            // type, not the ChatActivity component set above.
                            intent = new Intent();
                            intent.putExtra("conversation_id", item.id);
                            intent.putExtra("chat_type", ConversationType.CLASS_GROUP);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        } else {
                            intent.putExtra("share_code", ((ChooseContactActivity) activity).getShareCard());
                        }
                    }
                } else if (item.type == ContactType.FRIEND) {
                    // Friends in the picker either return a single-chat result or open a chat
                    // carrying the share card; outside the picker they open the person's profile.
                    if (activity instanceof ChooseContactActivity) {
                        if (((ChooseContactActivity) activity).getShareCard() == null) {
                            isAnimation = false;
                            intent = new Intent();
                            intent.putExtra("conversation_id", item.id);
                            intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        } else {
                            intent.setClass(activity, ChatActivity.class);
                            intent.putExtra("conversation_id", item.id);
                            intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                            intent.putExtra("share_code", ((ChooseContactActivity) activity).getShareCard());
                        }
                    } else {
                        intent.setClass(activity, PersonInfoActivity.class);
                        intent.putExtra("chat_id", item.id);
                    }
                }
                // A screen starts only when a component was set and no result was returned; a
                // contact of any other type leaves the intent without a component, so the tap does
                // nothing.
                if (intent != null && intent.getComponent() != null && isAnimation) {
                    activity.startActivity(intent);
                }
                break;
        }

    }

}
