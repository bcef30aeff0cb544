/*
 * Shows one article. The id arrives as the "articleId" intent extra built by createIntent, is read
 * in initBeforeView, and is handed to an ArticleFragment as its argument. The back key goes to
 * that fragment's finishWithResult instead of the default back handling.
 */
package com.cyvaria.ziyue.article.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.article.fragment.ArticleFragment;

public class ArticleActivity extends LoadPagerActivity {
    private String articleId;
    private ArticleFragment articleFragment;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so the fragment then gets a
            // null id.
            articleId = getIntent().getStringExtra("articleId");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("");
    }

    @Override
    public Fragment createFragment() {
        articleFragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("articleId", articleId);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }


    public static Intent createIntent(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so super never sees it; before createFragment
        // has run, the fragment is null and the default path applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && articleFragment != null) {
            articleFragment.finishWithResult();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
