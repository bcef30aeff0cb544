/*
 * Collects a text comment for the order passed in the "order" extra. When the title bar's operator
 * text is tapped, it sends the comment with VideoService.commentVideo. createIntent puts the order
 * under the same "order" key that initBeforeView reads.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Order;

public class VideoCommentActivity extends BaseActivity {

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_number)
    TextView mTvNumber;

    private Order order;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without an intent, order stays null. The extra is required, since initViews reads
        // order.orderDescription for the title.
        if (getIntent() != null)
            order = (Order) getIntent().getSerializableExtra("order");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_video;
    }

    @Override
    protected void initViews() {
        initTitleBar(order.orderDescription)
                .setOperatorText("提交")
                .getOperatorView()
                .setOnClickListener(VideoCommentClickListener.create(this));

        mEtContent.addTextChangedListener(new CommentTextWatcher(this));
    }

    void onSubmitClick(View view) {
        // Only the trimmed text is checked and sent, so a comment of only spaces is rejected with
        // a toast.
        String s = mEtContent.getText().toString().trim();

        if (TextUtils.isEmpty(s)) {
            showToast("点评内容为空");
            return;
        }

        // Both the product id and the order id come from the order passed in the intent.
        VideoService.getInstance().commentVideo(new VideoCommentSuccessSubscriber(this, this, false),
                order.productId, order.orderId, s);

    }

    public static Intent createIntent(Context context, Order order) {
        Intent intent = new Intent(context, VideoCommentActivity.class);
        intent.putExtra("order", order);
        return intent;
    }

}
