/*
 * Forwards long clicks to the notice detail activity's content handler and returns its result,
 * which tells Android whether the long click was consumed.
 */
package com.cyvaria.ziyue.activity;

final class NoticeDetailLongClickListener implements android.view.View.OnLongClickListener {

    private final NoticeDetailActivity activity;

    private NoticeDetailLongClickListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Sole factory, since the constructor is private.
     */
    public static android.view.View.OnLongClickListener create(com.cyvaria.ziyue.activity.NoticeDetailActivity activity) {
        return new NoticeDetailLongClickListener(activity);
    }

    @Override
    public boolean onLongClick(android.view.View v) {
        return this.activity.onContentLongClick(v);
    }
}
