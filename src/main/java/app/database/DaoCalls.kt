package app.database

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The DAOs are Java classes whose suspend queries take the continuation as their last
// parameter; these let Kotlin callers call them as suspend functions.

@Suppress("UNCHECKED_CAST")
suspend fun PictureDao.getAll(): List<Picture> =
    suspendCoroutineUninterceptedOrReturn { getAll(it) } as List<Picture>

suspend fun PictureDao.findById(id: String): Picture? =
    suspendCoroutineUninterceptedOrReturn { findById(id, it) } as Picture?

suspend fun PictureDao.insertAll(pictures: List<Picture>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { insertAll(pictures, it) }
}

suspend fun AppDao.findById(id: String): Category? =
    suspendCoroutineUninterceptedOrReturn { findById(id, it) } as Category?

suspend fun AppDao.insertAll(categories: List<Category>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { insertAll(categories, it) }
}

suspend fun FavoriteDao.insert(favorite: Favorite) {
    suspendCoroutineUninterceptedOrReturn<Any?> { insert(favorite, it) }
}

suspend fun FavoriteDao.delete(pictureId: String) {
    suspendCoroutineUninterceptedOrReturn<Any?> { delete(pictureId, it) }
}

suspend fun FavoriteDao.checkFavorite(pictureId: String): Boolean =
    suspendCoroutineUninterceptedOrReturn { checkFavorite(pictureId, it) } == true
