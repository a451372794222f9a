// Stand-in for Room's generated WorkDatabase_Impl: transactions do nothing, queries return empty cursors.
package androidx.work.impl;

import android.database.Cursor;
import android.database.MatrixCursor;

import core.QueryStatement;

public class WorkDatabase_Impl extends WorkDatabase {
    public void b() {
    }

    public void c() {
    }

    public void p() {
    }

    public void k() {
    }

    /**
     * Ignores the query and always gives an empty cursor, unlike Room, which runs it.
     */
    public Cursor m(QueryStatement query) {
        return new MatrixCursor(new String[] {"result"});
    }
}
