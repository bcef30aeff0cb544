/*
 * Connects a pull-to-refresh ListView to CourseFragment. Pulling down reloads the course data
 * through loadData, and pulling up does nothing, so the list only refreshes from the top.
 */
package com.cyvaria.ziyue.fragment;

import android.widget.ListView;

import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

class CourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        final CourseFragment course;

        CourseRefreshListener(CourseFragment courseFragment) {
            course = courseFragment;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            course.loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            //nothing
        }
    }
