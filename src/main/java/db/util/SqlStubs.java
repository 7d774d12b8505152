/*
 * Two helpers that never read the database: isWalEnabled always reports false, and execSql ends by
 * throwing.
 */
package db.util;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.c;

public abstract class SqlStubs {
    public static boolean isWalEnabled(SupportSQLiteDatabase db) {
        return false;
    }

    /**
     * db and bindArgs are never read; if c.o returns, the method throws
     * UnsupportedOperationException.
     */
    public static void execSql(SupportSQLiteDatabase db, String sql, Object[] bindArgs) {
        c.o(sql, "sql");
        throw new UnsupportedOperationException();
    }
}
