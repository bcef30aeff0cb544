/*
 * Applies a loaded homework detail to HomeworkDetailActivity: it stores it, works out for a
 * forwarded item whether it is read-only, shows the detail fragment when allowed, updates the
 * views and marks an unread item read for a receiver. The recipient fields set first feed both the
 * read-only test and the final markAsRead check.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.text.TextUtils;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.utils.AppUtils;

class HomeworkDetailSubscriber extends ProgressSubscriber {

    final HomeworkDetailActivity activity;

    HomeworkDetailSubscriber(HomeworkDetailActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onDetailLoaded((HomeWorkDetailModel) o);
    }

    public void onDetailLoaded(HomeWorkDetailModel model) {
        activity.detailModel = model;
        if (activity.isForward) {
            // Fields come from the first recipient; with a null model or an empty recv list they
            // keep their earlier values, and a null readFlag counts as read.
            if (activity.detailModel != null && activity.detailModel.recv != null && activity.detailModel.recv
                    .size() > 0
                    && activity.detailModel.recv.get(0) != null) {
                if (activity.detailModel.homework != null) {
                    activity.teacherId = activity.detailModel.homework.sendPartyId;
                }
                activity.ownerPartyId = activity.detailModel.recv.get(0).ownerPartyId;
                activity.parentId = activity.detailModel.recv.get(0).partyId;
                activity.isUnread = "UNREAD".equals(activity.detailModel.recv.get(0).readFlag);
            }
            // Example: an empty ownerPartyId with a sendPartyId equal to getPersonId() stays
            // editable, while a different sender makes it read-only.
            if (activity.detailModel == null || activity.detailModel.homework == null || activity.detailModel
                    .homework
                    .sendPartyId == null ||
                    ((TextUtils.isEmpty(activity.ownerPartyId)) && !activity.detailModel.homework.sendPartyId.equals
                            (AppUtils.getPersonId()))) {
                activity.isReadOnly = true;
            }
            if (!activity.isReadOnly) {
                activity.showDetailFragment();
            }
        } else {
            activity.showDetailFragment();
        }

        activity.updateViews();

        if (activity.isReceiver && activity.isUnread) {
            activity.markAsRead();
        }
    }
}
