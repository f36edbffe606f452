package com.garvalio.baseframe.backpressed;

import android.support.v4.app.Fragment;

/**
 * A fragment that may handle the back key before its activity does.
 */
public abstract class BackHandledFragment extends Fragment {

    /**
     * Returns true when the fragment has handled the back key.
     */
    public abstract boolean onBackPressed();
}
