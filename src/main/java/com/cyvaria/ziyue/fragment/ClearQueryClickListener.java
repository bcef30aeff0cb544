/*
 * Clears the query field mEt_query of the ContactFragment passed to its constructor on each click.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

class ClearQueryClickListener
    implements android.view.View.OnClickListener
{

    ClearQueryClickListener(ContactFragment contactfragment)
    {
        super();
        fragment = contactfragment;
    }

    public void onClick(View view)
    {
        fragment.mEt_query.setText("");
    }

    final ContactFragment fragment;
}
