package com.cyvaria.ziyue.recharge.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyvaria.ziyue.utils.MoneyUtils;

/**
 * 自定义充值数量监听: 输入的数量就是要充值的数量, 同时更新价格
 */
class RechargeTextWatcher implements TextWatcher {
    final RechargeActivity activity;

    RechargeTextWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * An empty field means nothing is chosen; choosing a preset clears the field first and sets its
     * own amount afterwards.
     */
    @Override
    public void afterTextChanged(Editable s) {
        long amount = 0;
        String input = s.toString().trim();
        if (!TextUtils.isEmpty(input)) {
            try {
                // parseLong accepts a leading sign, so "-5" gives -5; "12a", "1.5" or a value past
                // Long.MAX_VALUE ends as 0, the same as an empty field.
                amount = Long.parseLong(input);
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        // Overwritten on every edit, including the clearing a preset does before it sets its own
        // amount.
        activity.selectedAmount = amount;
        activity.mTvPrice.setText("￥" + MoneyUtils.centsToYuan(amount));
    }
}
