/*
 * Base class for the member tests. It holds the phone numbers of three seed accounts that the
 * subclasses sign in with, and two lookups over screens: a text search across a list's rows, and a
 * wait that finds the pager page built for a given position argument.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Screens.rows;
import static com.raltavo.youxuan.Screens.waitFor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltavo.youxuan.AppTest;

/** Member tests: the seed members who sign in, the member screens' pages and lists. */
public abstract class MemberAppTest extends AppTest {
    /**
     * The subclasses pass these numbers to signIn with an empty second argument.
     */
    static final String PLUS = "13800000000", FAN = "13900000000", SAVER = "13200000006";

    /** Whether some row of the list shows the text. */
    static boolean listed(RecyclerView list, String text) {
        return rows(list).stream().anyMatch(r -> r.stream().anyMatch(t -> t.contains(text)));
    }

    /** The view of the pager page whose fragment was given this "postion" argument, once it is built. */
    static View tab(FragmentActivity a, int postion) {
        // A one-slot array lets the lambda given to waitFor store its result, because a lambda can
        // only read effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Arguments are checked for null first, since a fragment added without arguments
                // returns null. Bundle.getInt gives 0 for a missing key, so a Bundle without the
                // key matches position 0. A fragment whose view is still null is skipped, which
                // keeps waitFor polling until the view is built.
                if (f.getArguments() != null && f.getArguments().getInt("postion") == postion && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
