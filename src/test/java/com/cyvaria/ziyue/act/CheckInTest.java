package com.cyvaria.ziyue.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ActivityCheckInActivity;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.Ticket;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The organiser's check-in list (ActivityCheckInActivity, started directly): tickets per spec, paging and the filter. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @BeforeClass
    public static void server() throws Exception {
        // The totals below (12 places, 0/12) count only orders made in this test, so the server is
        // stopped before it is started.
        ApiServer.stop();
        ApiServer.start();
    }

    /**
     * No server is left running once this class ends.
     */
    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /** The pull-to-refresh list of the pager's tab at position; null until the tab has its view. */
    private static PullToRefreshListView list(ActivityCheckInActivity screen, int position) {
        // FragmentPagerAdapter tags each tab's fragment "android:switcher:<pager id>:<position>".
        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_activity_checkin + ":" + position);
        // The tab's view is null once the pager drops an off-screen tab; tests below rely on that.
        return tab == null || tab.getView() == null ? null : (PullToRefreshListView) tab.getView().findViewById(R.id.prlv_list_pager);
    }

    private static int rows(ActivityCheckInActivity screen, int position) {
        PullToRefreshListView list = list(screen, position);
        ListAdapter tickets = list == null ? null : list.getRefreshableView().getAdapter();
        // -1 means no list yet, which is not the same as 0 rows. The wrapped adapter leaves out
        // the header and footer views of the pull-to-refresh list.
        return tickets == null ? -1 : ((HeaderViewListAdapter) tickets).getWrappedAdapter().getCount();
    }

    /** Whether the tab at position shows its empty view: a shown page of the tab's current view holds it, and no list. */
    private static boolean showsEmpty(ActivityCheckInActivity screen, int position) {
        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_activity_checkin + ":" + position);
        ViewGroup pages = tab == null ? null : (ViewGroup) tab.getView();
        for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // The empty page counts only if it is visible, holds the empty image and has no list.
            if (page.getVisibility() == View.VISIBLE && page.findViewById(R.id.iv_pager_empty) != null && page.findViewById(R.id.prlv_list_pager) == null) {
                return true;
            }
        }
        return false;
    }

    private static int summaries(ActivityCheckInActivity screen) {
        ListAdapter tickets = ((HeaderViewListAdapter) list(screen, 0).getRefreshableView().getAdapter()).getWrappedAdapter();
        int summaries = 0;
        for (int i = 0; i < tickets.getCount(); i++) {
            // A row with a null orderItemId is the summary row.
            summaries += ((Ticket) tickets.getItem(i)).orderItemId == null ? 1 : 0;
        }
        return summaries;
    }

    private static void filter(ActivityCheckInActivity screen, int choice) {
        Screens.tap(screen, "筛选");
        // The choice is clicked inside the content of the popup that 筛选 just opened.
        Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void organiserListsPaidOrdersPerSpec() {
        // Six people pay for 2 places each, in two orders of one place.
        for (int i = 0; i < 6; i++) {
            Act.guest();
            Act.register();
            for (int j = 0; j < 2; j++) {
                // Only paid orders are listed, so each order is paid at once.
                ApiServer.completePayment(Act.enrolOrder("a1", 1).orderId);
            }
        }
        // The spec list comes from the server's a1 and is passed as an ArrayList extra.
        ActiveModel a1 = (ActiveModel) Act.call(s -> ActiveService.getInstance().fetchActive((rx.Subscriber) s, "a1", AppUtils.getPersonId()));
        ActivityCheckInActivity screen = Robolectric.buildActivity(ActivityCheckInActivity.class,
                new Intent().putExtra("specList", new ArrayList<>(a1.specList))).setup().get();

        // 全部: the summary row, then a row per paid order item (a page of 10).
        assertTrue(Act.waitFor(() -> rows(screen, 0) == 11));
        String shown = Screens.show(screen);
        assertTrue(shown, shown.startsWith("ActivityCheckInActivity: 返回 | 报名名单 | 筛选 | 全部 | 学生票 | 家长票 | "));
        // Nothing is checked yet (0 of 12), and each order item holds one place (0/1).
        assertTrue(shown, shown.contains("当前进度:    0/12") && shown.contains("数量:    0/1"));
        // 学生票 holds every order; 家长票 none.
        assertTrue(Act.waitFor(() -> rows(screen, 1) == 11));
        screen.<android.support.v4.view.ViewPager>findViewById(R.id.vp_activity_checkin).setCurrentItem(2);
        // One row here is only the summary row, so the empty view shows.
        assertTrue(Act.waitFor(() -> rows(screen, 2) == 1 && showsEmpty(screen, 2)));
        // 全部 lets go of 家长票's view; back on 家长票, its rebuilt page shows the empty view again.
        screen.<android.support.v4.view.ViewPager>findViewById(R.id.vp_activity_checkin).setCurrentItem(0);
        // From tab 0, tab 2 is two away, so the pager drops its view.
        assertTrue(Act.waitFor(() -> rows(screen, 0) == 11 && list(screen, 2) == null));
        screen.<android.support.v4.view.ViewPager>findViewById(R.id.vp_activity_checkin).setCurrentItem(2);
        assertTrue(Act.waitFor(() -> showsEmpty(screen, 2)));
        screen.<android.support.v4.view.ViewPager>findViewById(R.id.vp_activity_checkin).setCurrentItem(0);
        assertTrue(Act.waitFor(() -> rows(screen, 0) == 11));

        // A pull-up adds the last 2 rows under the one summary row.
        list(screen, 0).setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        // 13 = 1 summary + 12 items. The second page must not add a second summary row.
        assertTrue(Act.waitFor(() -> rows(screen, 0) == 13));
        assertEquals(1, summaries(screen));

        // 已完成 replaces the list (nothing is checked yet), 全部 brings all 12 back.
        filter(screen, R.id.ll_checkin_finish);
        // Nothing is checked, so only the summary row stays.
        assertTrue(Act.waitFor(() -> rows(screen, 0) == 1));
        filter(screen, R.id.ll_checkin_all);
        assertTrue(Act.waitFor(() -> rows(screen, 0) == 13));
        assertEquals(1, summaries(screen));

        // A pull-up past the last page finds no more; 全部's page, rebuilt after 家长票, loads page 1 again.
        list(screen, 0).setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        // All 12 items are already shown, so a further pull-up only gives this toast.
        assertTrue(Act.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())));
        // Jumping without animation to tab 2 drops tab 0's view. The rebuilt tab 0 shows only page
        // 1 again (11 rows).
        screen.<android.support.v4.view.ViewPager>findViewById(R.id.vp_activity_checkin).setCurrentItem(2, false);
        assertTrue(Act.waitFor(() -> list(screen, 0) == null));
        screen.<android.support.v4.view.ViewPager>findViewById(R.id.vp_activity_checkin).setCurrentItem(0, false);
        assertTrue(Act.waitFor(() -> rows(screen, 0) == 11));

        // 返回 leaves the list.
        Screens.tap(screen, "返回");
        assertTrue(screen.isFinishing());
    }
}
