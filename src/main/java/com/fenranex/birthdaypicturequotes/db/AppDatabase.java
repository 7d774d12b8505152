/*
 * Declares the Room database over the picture, category and favorite tables at schema version 2,
 * using custom type converters. It exposes a lazily built shared instance and four abstract DAO
 * accessors that the generated subclass implements.
 */
package com.fenranex.birthdaypicturequotes.db;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import kotlin.LazyKt;

import app.database.ActivityTracker;
import app.database.AppDao;
import app.database.Category;
import app.database.FavoriteDao;
import app.database.Favorite;
import app.database.Picture;
import app.database.PictureDao;

import kotlin.Lazy;

import app.playcore.SingletonProvider;

import transform.Converters;

@Database(entities = {Picture.class, Category.class, Favorite.class}, version = 2)
@TypeConverters({Converters.class})
@StabilityInferred(parameters = 0)
public abstract class AppDatabase extends RoomDatabase {

    // Built by the DATABASE provider on first access, then reused.
    public static final Lazy sharedInstance = LazyKt.lazy(SingletonProvider.DATABASE);

    // Each accessor returns the type in its signature, not the one its name suggests. For example,
    // categoryDao yields a FavoriteDao.
    public abstract AppDao pictureDao();

    public abstract FavoriteDao categoryDao();

    public abstract ActivityTracker favoriteDao();

    public abstract PictureDao trackDao();
}
