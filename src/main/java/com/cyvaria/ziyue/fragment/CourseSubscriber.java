package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.MyClass;

/**
 * Feeds class data into the given CourseFragment and shows its content, empty or error view.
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
            course.showError();
        }

        /**
         * A null result, or one with neither teacher nor child classes, shows the empty state.
         * Otherwise the classes are loaded before the content is shown.
         */
        public void showClass(MyClass mc) {
            if (mc == null || ((mc.teacherClass == null || mc.teacherClass.isEmpty()) && (mc.childClass == null || mc.childClass.isEmpty()))) {
                course.showEmpty();
                return;
            }
            course.result = mc;
            course.loadClasses();
            course.showContent();
        }
    }
