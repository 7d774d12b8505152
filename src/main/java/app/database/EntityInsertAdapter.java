/*
 * Room insertion adapter for three tables picked by kind: 0 for categories with an AppDao owner, 1
 * for favorites with a FavoriteDao owner, and any other value for pictures with a PictureDao
 * owner. Room takes the INSERT OR REPLACE statement from createQuery and calls bind to fill its
 * placeholders for each entity, so the order of binds must follow that statement's column list.
 * Dates are written as text through the owner's Converters, and the owner must have the type its
 * kind expects, or the cast in bind fails.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenranex.birthdaypicturequotes.db.AppDatabase;

import transform.Converters;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final int kind;
    /**
     * AppDao, FavoriteDao or PictureDao depending on kind; used only to reach its Converters.
     */
    public final Object owner;

    public EntityInsertAdapter(Object owner, AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Placeholder indexes start at 1 and follow the column list in createQuery, so for
        // categories name is bound at 2 because it is the second column listed.
        switch (this.kind) {
            case 0:
                Category category = (Category) entity;
                String id = category.id;
                // Absent strings are bound with bindNull, since Android's bindString does not
                // accept null.
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                String name = category.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, name);
                }
                AppDao appDao = (AppDao) this.owner;
                ((Converters) appDao.converters).getClass();
                // Timestamps are stored as text from Converters.formatDate. Readers turn them
                // back into dates with Converters.parseDate.
                supportSQLiteStatement.bindString(3, Converters.formatDate(category.createdAt));
                ((Converters) appDao.converters).getClass();
                supportSQLiteStatement.bindString(4, Converters.formatDate(category.updatedAt));
                // The cover is flattened into columns 5 to 10, and bindLong widens the int widths
                // and heights.
                CoverPicture coverPicture = category.coverPicture;
                if (coverPicture != null) {
                    String coverUrl = coverPicture.originalUrl;
                    // A cover with a null originalUrl is stored with NULL in column 5, and
                    // CategoryQuery then reads the row back with no cover, because it decides on
                    // that column alone.
                    if (coverUrl == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, coverUrl);
                    }
                    supportSQLiteStatement.bindLong(6, coverPicture.originalWidth);
                    supportSQLiteStatement.bindLong(7, coverPicture.originalHeight);
                    String coverThumbnailUrl = coverPicture.thumbnailUrl;
                    if (coverThumbnailUrl == null) {
                        supportSQLiteStatement.bindNull(8);
                    } else {
                        supportSQLiteStatement.bindString(8, coverThumbnailUrl);
                    }
                    supportSQLiteStatement.bindLong(9, coverPicture.thumbnailWidth);
                    supportSQLiteStatement.bindLong(10, coverPicture.thumbnailHeight);
                    return;
                }
                // With no cover all six cover columns are NULL, which CategoryQuery reads back as
                // a category with a null cover.
                supportSQLiteStatement.bindNull(5);
                supportSQLiteStatement.bindNull(6);
                supportSQLiteStatement.bindNull(7);
                supportSQLiteStatement.bindNull(8);
                supportSQLiteStatement.bindNull(9);
                supportSQLiteStatement.bindNull(10);
                return;
            case 1:
                // Favorites store only the picture id and createdAt, matching the two placeholders
                // of the favorites insert.
                Favorite favorite = (Favorite) entity;
                String favoritePictureId = favorite.pictureId;
                if (favoritePictureId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, favoritePictureId);
                }
                ((Converters) ((FavoriteDao) this.owner).converters).getClass();
                // createdAt is formatted by the FavoriteDao's Converters, read through its
                // converters field.
                supportSQLiteStatement.bindString(2, Converters.formatDate(favorite.createdAt));
                return;
            default:
                // Any kind other than 0 or 1 binds a Picture into the eleven picture columns.
                Picture picture = (Picture) entity;
                String pictureId = picture.id;
                if (pictureId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, pictureId);
                }
                String pictureCategoryId = picture.categoryId;
                if (pictureCategoryId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, pictureCategoryId);
                }
                String pictureUrl = picture.originalUrl;
                if (pictureUrl == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, pictureUrl);
                }
                supportSQLiteStatement.bindLong(4, picture.originalWidth);
                supportSQLiteStatement.bindLong(5, picture.originalHeight);
                String pictureThumbnailUrl = picture.thumbnailUrl;
                if (pictureThumbnailUrl == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, pictureThumbnailUrl);
                }
                supportSQLiteStatement.bindLong(7, picture.thumbnailWidth);
                supportSQLiteStatement.bindLong(8, picture.thumbnailHeight);
                // downloadsCount at 9 and the two timestamps at 10 and 11 close the pictures
                // column list, in the same order as the statement.
                supportSQLiteStatement.bindLong(9, picture.downloadsCount);

                // PictureDao names its Converters field converter, unlike the other two owners.
                PictureDao pictureDao = (PictureDao) this.owner;
                ((Converters) pictureDao.converter).getClass();
                supportSQLiteStatement.bindString(10, Converters.formatDate(picture.createdAt));
                ((Converters) pictureDao.converter).getClass();
                supportSQLiteStatement.bindString(11, Converters.formatDate(picture.updatedAt));
                return;
        }
    }

    @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a primary key or unique constraint
        // and inserts the new one, so a repeated insert replaces the whole row rather than
        // failing.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`createdAt`,`updatedAt`,`originalUrl`,`originalWidth`,`originalHeight`,`thumbnailUrl`,`thumbnailWidth`,`thumbnailHeight`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `favorites` (`pictureId`,`createdAt`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `pictures` (`id`,`categoryId`,`originalUrl`,`originalWidth`,`originalHeight`,`thumbnailUrl`,`thumbnailWidth`,`thumbnailHeight`,`downloadsCount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
