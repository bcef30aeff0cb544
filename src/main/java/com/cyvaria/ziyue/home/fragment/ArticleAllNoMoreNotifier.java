/*
 * Runnable whose run calls showNoMoreData on the ArticleAllRefreshListener it was created with, so
 * that call can be posted rather than made inline.
 */
package com.cyvaria.ziyue.home.fragment;

final class ArticleAllNoMoreNotifier implements Runnable {
    private final ArticleAllRefreshListener task;

    private ArticleAllNoMoreNotifier(ArticleAllRefreshListener task) {
        this.task = task;
    }

    public static Runnable create(ArticleAllRefreshListener task) {
        return new ArticleAllNoMoreNotifier(task);
    }

    @Override
    public void run() {
        task.showNoMoreData();
    }
}
