/*
 * Each class is a suspend function over a CoroutineScope, built from a PictureViewModel and a
 * picture id. Invoking it passes the id to the model's bitmapSaver or factoryService and finishes
 * once that call does, returning nothing to the caller.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the picture to the gallery (PictureAction types 0 and 1). */
class LoadPictureCoroutine(
    private val viewModel: PictureViewModel,
    private val pictureId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bitmapSaver.saveImage(pictureId)
    }
}

/** Makes the picture's share file (PictureAction types 2 and 3). */
class LikePictureCoroutine(
    private val viewModel: PictureViewModel,
    private val pictureId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.factoryService.create(pictureId)
    }
}
