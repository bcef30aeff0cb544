/*
 * Shows one gift and lets the user exchange points for it. The gift id comes from the fragment
 * arguments and is passed to GiftPresenterImpl to load the Gift; it is sent again with the
 * exchange request. Once data arrives the views are filled and the exchange button opens a confirm
 * dialog. Confirming starts the exchange with an ExchangeSubscriber that toasts on success.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.http.GiftManager;
import com.cyvaria.ziyue.integral.contract.GiftContract;
import com.cyvaria.ziyue.integral.contract.GiftPresenterImpl;
import com.cyvaria.ziyue.model.Gift;

public class GiftDetailFragment extends LoadPagerFragment<GiftPresenterImpl, Gift> implements View.OnClickListener, TitledConfirmDialogFragment.OnConfirmListener, GiftContract.GiftView {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.bt_exchange)
    Button mBtExchange;

    /**
     * Created on the first click and reused for later clicks.
     */
    private TitledConfirmDialogFragment confirmDialog;
    private String giftId;

    @Override
    protected void onDataLoaded(Gift data) {
        showGift((Gift) data);
    }

    @Override
    protected GiftPresenterImpl createPresenter() {
        return createGiftPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            // giftId stays null when there are no arguments or no "giftId" key.
            // createGiftPresenter captures the value at the time it runs, so the presenter has to
            // be created after this step.
            giftId = getArguments().getString("giftId");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_gift_detail;
    }

    /**
     * Fills the views from the loaded data field. Only after that does it give the exchange button
     * its click handler, so the dialog can only be reached once a Gift has been shown.
     */
    protected void showGift(Gift gift) {
        ImageLoader.load(activity, ((Gift) data).giftPicture, mIvPicture);
        mTvPrice.setText(((Gift) data).needScore);
        mTvDesc.setText(((Gift) data).giftIntroduce);
        mTvTitle.setText(((Gift) data).giftName);
        mBtExchange.setOnClickListener(this);
    }

    protected GiftPresenterImpl createGiftPresenter() {
        return new GiftPresenterImpl(giftId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_exchange:
                showExchangeDialog();
                break;
            default:
                break;
        }
    }

    private void showExchangeDialog() {
        if (confirmDialog == null) {
            confirmDialog = new TitledConfirmDialogFragment();
            // The texts are set only when the dialog is first built, so later changes to data do
            // not reach an existing dialog.
            confirmDialog.setTexts("", "使用" + ((Gift) data).needScore + "子曰币兑换\n" + ((Gift) data).giftName,
                    "取消", "兑换");
            confirmDialog.setConfirmListener(this);
        }
        // An already-added dialog is shown through a transaction, because the fragment manager
        // rejects calling show again on a fragment that is already added.
        if (confirmDialog.isAdded()) {
            getFragmentManager().beginTransaction().show(confirmDialog).commit();
        } else {
            confirmDialog.show(getFragmentManager(), "ConfirmDialogFragment");
        }
    }

    @Override
    public void onConfirm() {
        // Sends the same giftId the page was loaded with; false turns off the progress dialog for
        // this request.
        GiftManager.getInstance().exchangeGift(new ExchangeSubscriber(this, activity, false), giftId, 1);
    }
}
