/*
 * Keeps the amount typed into the money field within the available balance and mirrors it into the
 * summary line for the selected child. After each edit it parses the text as a long and caps it at
 * the Integral value in the fragment's data. It then stores the result in giveAmount and shows the
 * child's name with that amount.
 */
package com.cyvaria.ziyue.give.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyvaria.ziyue.model.Integral;

/**
 * 赠送金额监听
 */
 class GiveMoneyWatcher implements TextWatcher {
    final  GiveFragment fragment;

    GiveMoneyWatcher(GiveFragment fragment) {this.fragment = fragment;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits are ignored until a child has been selected.
        if (fragment.selectedChild != null) {
            String currentGive = fragment.mEtMoney.getText().toString();
            long giveTotal = 0;
            if (!TextUtils.isEmpty(currentGive)) {
                try {
                    giveTotal = Long.parseLong(currentGive);
                    // Example: with a balance of 50, typing 80 shows the toast, rewrites the field
                    // to 50 and sets giveAmount to 50; setText re-enters this method, and that
                    // second pass sees 50 and takes the else branch.
                    if (giveTotal > ((Integral) fragment.data).value) {//超支
                        fragment.showToast("你的可用子曰币不足,请前往充值");
                        //超出时,需要格式化
                        fragment.mEtMoney.setText("" + ((Integral) fragment.data).value);
                        fragment.giveAmount = ((Integral) fragment.data).value;
                        giveTotal = fragment.giveAmount;
                    } else {
                        fragment.giveAmount = giveTotal;
                    }
                } catch (Exception e) {
                }

            }

            // Empty or unparsable text still updates the summary, showing 0 子曰币.
            fragment.mTvChild.setText("赠送：" + fragment.selectedChild.childName + "  " + giveTotal + "子曰币");
        }

    }
}
