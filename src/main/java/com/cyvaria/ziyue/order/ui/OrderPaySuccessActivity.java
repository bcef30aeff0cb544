/*
 * Shows the result of a paid order and offers follow-up actions. The Order comes from the intent
 * in initBeforeView, and initViews shows the paid amount, sends a pay-success broadcast for video
 * or activity orders and sets the prompt. The user can then return to the matching main tab, open
 * the order detail, or share. Sharing to chat builds a ShareCard, picks a contact through
 * ChooseContactActivity for a result, asks for confirmation in a dialog and then sends a text
 * message through EMChatManager whose attributes carry the card. The shareCard, conversationType
 * and conversationId fields pass state along that path.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.MessageType;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.ShareUtils;
import com.cyvaria.ziyue.video.ui.OrderVideoActivity;

/**
 * 订单支付成功页面
 */
public class OrderPaySuccessActivity extends BaseActivity implements TitledConfirmDialogFragment.OnConfirmListener {

    @Bind(R.id.tv_success_prompt)
    TextView mTvPrompt;
    @Bind(R.id.bt_order_detail)
    Button mBtOrderDetail;
    @Bind(R.id.bt_share)
    Button mBtShare;
    /**
     * 转发卡片
     */
    private ShareCard shareCard;
    /**
     * Set from the contact picker's result before the dialog is shown; onConfirm uses it to choose
     * between single chat and group chat.
     */
    private ConversationType conversationType;
    /**
     * Holds the chosen contact or group id, which onConfirm uses both to look up the conversation
     * and as the message receipt.
     */
    private String conversationId;
    /**
     * 订单实体类
     */
    Order order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_pay_success;
    }

    @Override
    protected void initViews() {
        // The right icon in the title bar calls openMainTab.
        initTitleBar("支付成功")
                .setRightIcon(R.mipmap.order_home)
                .setRightClickListener(this::openMainTab);

        // Amounts are kept in cents and shown in yuan through MoneyUtils.
        TextView PaySuccessPrice = (TextView) findViewById(R.id.tv_real_money);
        PaySuccessPrice.setText("￥ " + MoneyUtils.centsToYuan(order.realMoney));

        // Each paid type sends its own broadcast action and sets its own prompt. Any other type
        // sends nothing and keeps the prompt text from the layout.
        if (OrderType.VIDEO == order.type) {
            Intent intent = new Intent();
            intent.setAction("com.cyvaria.ziyue.order.video.pay.success");
            sendBroadcast(intent);
            mTvPrompt.setText(getString(R.string.video_pay_success_prompt));
        } else if (OrderType.ACTIVITY == order.type) {
            Intent intent = new Intent();
            intent.setAction("com.cyvaria.ziyue.order.activity.pay.success");
            sendBroadcast(intent);
            mTvPrompt.setText(getString(R.string.activity_pay_success_prompt));
        }

        mBtOrderDetail.setOnClickListener(PaySuccessOrderClickListener.create(this));

        mBtShare.setOnClickListener(this::onShareClick);
    }

    /**
     * Maps the order type to a main-screen tab, 0 for activity orders and 1 for video orders, and
     * finishes this screen so that Back does not return to it. Any other type does nothing.
     */
    final void openMainTab(View view) {
        if (OrderType.ACTIVITY == order.type) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tab_index", 0);
            startActivity(intent);
            finish();
        } else if (OrderType.VIDEO == order.type) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tab_index", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens the detail screen that matches the order type with the order id, for example
     * OrderActivityActivity for an activity order, then finishes this screen. Any other type does
     * nothing.
     */
    final void openOrderDetail(View view) {
        if (OrderType.VIDEO == order.type) {
            startActivity(OrderVideoActivity.createIntent(this, order.orderId));
            finish();
        } else if (OrderType.ACTIVITY == order.type) {
            startActivity(OrderActivityActivity.createIntent(this, order.orderId));
            finish();
        }
    }

    private void onShareClick(View view) {
        // The share dialog appears only when the order has a share URL, and otherwise the click
        // does nothing.
        if (!TextUtils.isEmpty(order.shareUrl)) {
            // OrderPayShareListener is given to the dialog along with shareToChat as a separate
            // handler, both built from this activity.
            ShareUtils.showShareDialog(order.shareTitle, order.shareDescription, order.sharePicture, order.shareUrl,
                    new OrderPayShareListener(this), this::shareToChat, getSupportFragmentManager());
        }
    }

    /**
     * 分享到聊天界面
     */
    private void shareToChat(View view) {
        if (order != null) {
            shareCard = new ShareCard();
            shareCard.businessId = order.productId;
            shareCard.picture = order.sharePicture;
            shareCard.title = order.shareTitle;
            shareCard.description = order.shareDescription;
            // Any type other than VIDEO is shared as an activity card.
            shareCard.type = OrderType.VIDEO == order.type ? ShareCardType.VIDEO : ShareCardType.ACTIVITY;
            // Request code 100 sends the picker's result to the matching case in onActivityResult.
            startActivityForResult(new Intent(this, ChooseContactActivity.class), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result that carries data moves on to confirmation. A cancelled pick
        // leaves the conversation fields as they were and shows no dialog.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        conversationType = (ConversationType) data.getSerializableExtra("chat_type");
                        conversationId = data.getStringExtra("conversation_id");
                        showShareConfirmDialog();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showShareConfirmDialog() {
        // A dialog already added under this tag is reused, so repeated requests do not stack
        // dialogs. A new one is added and committed only when none is found.
        TitledConfirmDialogFragment found = (TitledConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        TitledConfirmDialogFragment fragment = found;
        if (fragment == null) {
            fragment = new TitledConfirmDialogFragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (found == null) {
            transaction.add(fragment, "ConfirmDialogFragment");
            transaction.commit();
        }
        // The texts and listener are set on every call, whether the dialog is new or reused.
        fragment.setTexts(null, "将该视频分享到当前聊天吗？", getString(R.string.cancel), "发送");
        fragment.setConfirmListener(this);

        transaction.show(fragment);
    }

    @Override
    public void onConfirm() {
        // The product fetch is started and not waited on, and the message below is built from
        // shareCard as it stands now.
        loadProductDetail();

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMConversation conversation = null;
        // Any conversation type other than single chat or class group leaves conversation null, so
        // the message is built but never sent.
        if (ConversationType.SINGLE_CHAT == conversationType) {
            message.setChatType(EMMessage.ChatType.Chat);
            conversation = EMChatManager.getInstance().getConversationByType(conversationId, EMConversation.EMConversationType.Chat);
        } else if (ConversationType.CLASS_GROUP == conversationType) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            conversation = EMChatManager.getInstance().getConversationByType(conversationId, EMConversation.EMConversationType.GroupChat);
        }

        // The type attribute marks the message as a video or activity card. Each card field below
        // is sent as an empty string when it is null, so the receiver always finds every key.
        message.setAttribute("type", OrderType.VIDEO == order.type ? MessageType.VIDEO_MESSAGE.getValue() : MessageType.ACTIVITY_MESSAGE.getValue());
        message.addBody(new TextMessageBody(shareCard.type.getName()));
        message.setReceipt(conversationId);
        message.setAttribute("headPic", shareCard.headPic == null ? "" : shareCard.headPic);
        message.setAttribute("name", shareCard.name == null ? "" : shareCard.name);
        message.setAttribute("ziyueId", shareCard.ziyueId == null ? "" : shareCard.ziyueId);
        message.setAttribute("personId", shareCard.personId == null ? "" : shareCard.personId);
        message.setAttribute("chatUserName", shareCard.chatUsername == null ? "" : shareCard.chatUsername);
        message.setAttribute("classId", shareCard.classId == null ? "" : shareCard.classId);
        message.setAttribute("title", shareCard.title == null ? "" : shareCard.title);
        message.setAttribute("description", shareCard.description == null ? "" : shareCard.description);
        message.setAttribute("articleId", shareCard.articleId == null ? "" : shareCard.articleId);
        message.setAttribute("picture", shareCard.picture == null ? "" : shareCard.picture);
        message.setAttribute("businessId", shareCard.businessId == null ? "" : shareCard.businessId);
        ChatMessageHelper.attachPersonInfo(message);
        if (null != conversation) {
            // The message is stored in the local conversation before sending. Because no callback
            // is passed, the toast appears whatever the send outcome.
            conversation.addMessage(message);
            EMChatManager.getInstance().sendMessage(message, null);
            Toast.makeText(AppUtils.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Video orders call VideoService.shareVideo and activity orders fetch the activity detail,
     * each with a subscriber built from this activity. Any other type starts no request.
     */
    private void loadProductDetail() {
        if (OrderType.VIDEO == order.type) {
            VideoService.getInstance().shareVideo(new PaySuccessSubscriber(this), order.productId);
        } else if (OrderType.ACTIVITY == order.type) {
            ActiveService.getInstance().fetchActiveDetail(new OrderPaySubscriber(this), order.productId);
        }
    }

    /**
     * The order travels as an extra that initBeforeView reads back with getSerializableExtra.
     */
    public static Intent createIntent(Context context, Order order) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("order", order);
        return intent;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // initViews dereferences this field, so the intent must carry an order.
            order = (Order) getIntent().getSerializableExtra("order");
        }
    }
}
