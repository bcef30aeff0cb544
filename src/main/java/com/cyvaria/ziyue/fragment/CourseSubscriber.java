package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.MyClass;
import com.cyvaria.ziyue.view.LoadPagerView;

/**
 * Feeds class data into the given CourseFragment and moves its load state.
 */
class CourseSubscriber extends ApiSubscriber {

        final CourseFragment course;

        CourseSubscriber(CourseFragment course) {
            this.course = course;
        }

        @Override
        public void onNext(Object o) {
            MyClass myClass = (MyClass) o;
            showClass(myClass);
        }

        @Override
        public void onCompleted() {
            // Skipped once the fragment's root view is gone, so that a destroyed view is not
            // touched.
            if (course.rootView != null) {
                course.adapter.setItems(course.classes);
                course.mPrlv_course.onRefreshComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            course.setState(LoadPagerView.LoadState.ERROR);
        }

        /**
         * A null result, or one with neither teacher nor child classes, shows the empty state.
         * Otherwise the classes are loaded before SUCCESS is set.
         */
        public void showClass(MyClass mc) {
            if (mc == null || ((mc.teacherClass == null || mc.teacherClass.isEmpty()) && (mc.childClass == null || mc.childClass.isEmpty()))) {
                course.setState(LoadPagerView.LoadState.EMPTY);
                return;
            }
            course.setMyClass(mc);
            course.loadClasses();
            course.setState(LoadPagerView.LoadState.SUCCESS);
        }
    }
