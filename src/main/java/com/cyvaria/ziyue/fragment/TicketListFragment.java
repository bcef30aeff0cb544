/*
 * Lists tickets loaded page by page for one activity and spec, optionally filtered by status, with
 * a summary ticket on top that carries the checked and total enrollment counts. preInit reads the
 * three keys from the arguments, and requestPage asks AgentManager for each page through a
 * ListSubscriber. createAdapter and onDataLoaded insert the summary built from
 * pageResult.extraData.progress.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.cyvaria.ziyue.adapter.CheckInAdapter;
import com.cyvaria.ziyue.http.AgentManager;
import com.cyvaria.ziyue.model.Ticket;

import java.util.List;

public class TicketListFragment extends RxLoadListPagerFragment<Ticket> {
    private String activityId, specId, filterStatus;

    @Override
    protected void preInit() {
        Bundle bundle = getArguments();
        // Without arguments all three fields stay null and are passed to the request as null.
        if (bundle != null) {
            specId = bundle.getString("specId");
            activityId = bundle.getString("activityId");
            filterStatus = bundle.getString("filterStatus");
        }
    }


    @Override
    protected void requestPage(int start, int count) {
        AgentManager.getInstance().getAgentEnrollments(new ListSubscriber(), activityId, specId, filterStatus, start, count);
    }

    @Override
    protected ListAdapter createAdapter(List<Ticket> results) {
        if (results != null) {
            Ticket ticket = new Ticket();
            // When any link of the progress chain is missing, the summary keeps Ticket's default
            // counts.
            if (pageResult != null && pageResult.extraData != null && pageResult.extraData.progress != null) {
                ticket.checked = pageResult.extraData.progress.checked;
                ticket.totalEnroll = pageResult.extraData.progress.totalEnroll;
            }
            // The summary goes first in the list the adapter receives, ahead of the loaded
            // tickets; with null results none is added.
            results.add(0, ticket);
        }
        return new CheckInAdapter(results);
    }

    /**
     * The summary ticket is put at index 0 after each refresh, so items always starts with it; a
     * load-more appends under the one already there.
     */
    @Override
    protected void onDataLoaded(boolean loadingMore) {
        super.onDataLoaded(loadingMore);
        if (items != null && !loadingMore) {
            Ticket ticket = new Ticket();
            if (pageResult != null && pageResult.extraData != null && pageResult.extraData.progress != null) {
                ticket.checked = pageResult.extraData.progress.checked;
                ticket.totalEnroll = pageResult.extraData.progress.totalEnroll;
            }
            items.add(0, ticket);
        }
    }

    /**
     * Only stores the value; it takes effect on the next requestPage call.
     */
    public void setFilterStatus(String filterStatus) {
        this.filterStatus = filterStatus;
    }
}
