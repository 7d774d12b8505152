/*
 * When invoked, resolves a dependency from the Koin container of the given component and picks the
 * type by index. Indices 0 to 5 map to fixed types, and any other index yields the picture view
 * model.
 */
package app.category.callbacks

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import repository.SecondaryRepository
import viewmodel.CategoriesRepositoryHolder
import viewmodel.DetailViewModel
import viewmodel.PictureViewModel
import viewmodel.ProfileViewModel
import viewmodel.SearchViewModel

class KoinDependencyProvider(private val callbacks: ComponentCallbacks, private val index: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // The container is fetched on every call, so each invocation asks Koin again instead of
        // keeping an earlier result.
        val instance = callbacks.getKoin()
        return when (index) {
            0 -> instance.get<DetailViewModel>()
            1 ->  instance.get<SecondaryRepository>()
            2 ->   instance.get<SecondaryRepository>()
            3 -> instance.get<CategoriesRepositoryHolder>()
            4 -> instance.get<SearchViewModel>()
            5 -> instance.get<ProfileViewModel>()
            else -> instance.get<PictureViewModel>()
        }
    }
}
