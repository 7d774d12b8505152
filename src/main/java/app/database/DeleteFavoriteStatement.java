/*
 * Supplies Room with one shared, reusable SQL statement that deletes the favorites row for a
 * picture id bound to its single parameter.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import com.fenranex.birthdaypicturequotes.db.AppDatabase;

public final class DeleteFavoriteStatement extends SharedSQLiteStatement {

    public DeleteFavoriteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // The one placeholder must be bound to the picture id before each execution.
        return "DELETE FROM favorites WHERE pictureId = ?";
    }
}
