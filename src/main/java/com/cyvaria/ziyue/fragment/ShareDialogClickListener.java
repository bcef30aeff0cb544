/*
 * Forwards a click on any share item view to the share dialog's performItemClick with that view.
 * One listener can then serve every item, and the fragment tells them apart by the view.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

final class ShareDialogClickListener implements View.OnClickListener {
    private final ShareDialogFragment fragment;

    private ShareDialogClickListener(ShareDialogFragment fragment) {

        this.fragment = fragment;
    }

    public static View.OnClickListener create(ShareDialogFragment fragment) {
        return new ShareDialogClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.performItemClick(view);
    }
}
