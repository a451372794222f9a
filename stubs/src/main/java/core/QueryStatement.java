// Stand-in for Room's RoomSQLiteQuery: binds nothing, runs nothing.
package core;

public final class QueryStatement {
    public final String sql;

    private QueryStatement(String sql) {
        this.sql = sql;
    }

    public static QueryStatement acquire(int argCount, String sql) {
        return new QueryStatement(sql);
    }

    public void bindString(int index, String value) {
    }

    public void release() {
    }
}
