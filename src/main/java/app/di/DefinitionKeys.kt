/*
 * Bundles many small two-argument functions into one class, with variant0 choosing each instance's
 * behaviour. Variants 1 to 10 are dependency definitions that build view models, repositories and
 * services from a Koin Scope, some resolving their constructor arguments from it. Variant 0 and
 * variants 12 to 20 are fold operations over execution or coroutine contexts. Variant 11, variant
 * 21 and every other value write a list of GraphQL objects. invoke dispatches on variant0 and
 * hands the fold and list cases to foldElement and writeList, which switch on it again, so the
 * number must match the caller's argument types or a cast fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di

import android.content.Context
import app.coroutine.FactoryService
import api.graphql.CategoriesByLanguageField
import api.graphql.PicturesByCategoryIdField
import app.graphql.Language
import app.imagesave.BitmapSaver
import viewmodel.CategoriesRepositoryHolder
import viewmodel.DetailViewModel
import viewmodel.HomeViewModel
import viewmodel.PictureViewModel
import viewmodel.ProfileViewModel
import viewmodel.SearchViewModel
import repository.PrimaryRepository
import repository.SecondaryRepository
import com.apollographql.apollo.api.CombinedExecutionContext
import com.apollographql.apollo.api.EmptyExecutionContext
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * variant0 is fixed at construction and never checked against a range. Unlisted values fall to the
 * else branches.
 */
class DefinitionKeys(
    @JvmField val variant0: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * invoke calls this for variants 13 and 14, with the arguments swapped into element-first
     * order. Variant 13 acts like context addition: the element replaces any element with the same
     * key, and the interceptor is moved to the end.
     */
    fun foldElement(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        return when (variant0) {
            13 -> {
                // Keeps the continuation interceptor as the last element of the combined context
                val removed = acc.minusKey(element.key)
                // An empty remainder means acc held nothing but the element's key, so the element
                // alone is the result.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    // When the element is itself the interceptor, the old one was already removed,
                    // so appending the element keeps it last.
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        // For acc holding a job and an interceptor plus a new name element, left
                        // is the job and the result is (job + name) + interceptor.
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            else -> if (element is CopyableThreadContextElement<*>) acc + element.copyForChild() else acc + element
        }
    }

    /**
     * A null list writes nothing. A null item fails at the non-null assertion after any earlier
     * items were written. Each item is written through its own marshaller.
     */
    fun writeList(list: List<*>?, listItemWriter: ListItemWriter) {
        when (variant0) {
            // The list cast is unchecked, so an item of another type fails only when it is used as
            // a Language.
            11 -> if (list != null) {
                for (item in list as List<Language?>) {
                    listItemWriter.writeObject(item!!.marshaller())
                }
            }
            21 -> if (list != null) {
                for (item in list as List<CategoriesByLanguageField?>) {
                    listItemWriter.writeObject(item!!.marshaller())
                }
            }
            else -> if (list != null) {
                for (item in list as List<PicturesByCategoryIdField?>) {
                    listItemWriter.writeObject(item!!.marshaller())
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant0) {
            0 -> {
                val acc = p1 as ExecutionContext
                val element = p2 as ExecutionContext.Element
                // Removing the element's key first lets a later element replace an earlier one
                // with the same key. If nothing else remains, the element is returned alone
                // instead of a combined context.
                val remaining = acc.minusKey(element.key)
                if (remaining !== EmptyExecutionContext) CombinedExecutionContext(remaining, element) else element
            }
            // The casts of unused arguments still check their types, so a non-Scope or
            // non-DefinitionParameters argument throws ClassCastException before construction.
            1 -> { p1 as Scope
                p2 as DefinitionParameters
                HomeViewModel() }
            2 -> { p1 as Scope
                p2 as DefinitionParameters
                PrimaryRepository() }
            3 -> { p1 as Scope
                p2 as DefinitionParameters
                SecondaryRepository() }
            4 -> { val scope = p1 as Scope
                p2 as DefinitionParameters
                // Resolves Context from the Koin scope with no qualifier and no parameters.
                FactoryService(scope.get(Context::class, null, null)) }
            5 -> { val scope = p1 as Scope
                p2 as DefinitionParameters
                BitmapSaver(scope.get(Context::class, null, null)) }
            6 -> { val scope = p1 as Scope
                p2 as DefinitionParameters
                CategoriesRepositoryHolder(scope.get(PrimaryRepository::class, null, null)) }
            7 -> { val scope = p1 as Scope
                p2 as DefinitionParameters
                DetailViewModel(scope.get(PrimaryRepository::class, null, null)) }
            8 -> { val scope = p1 as Scope
                p2 as DefinitionParameters
                // Dependencies resolve left to right: PrimaryRepository, FactoryService, then
                // BitmapSaver. Variants 2, 4 and 5 construct those same types.
                PictureViewModel(scope.get(PrimaryRepository::class, null, null),
                        scope.get(FactoryService::class, null, null), scope.get(BitmapSaver::class, null,
                        null)) }
            9 -> { p1 as Scope
                p2 as DefinitionParameters
                SearchViewModel() }
            10 -> { p1 as Scope
                p2 as DefinitionParameters
                ProfileViewModel() }
            11 -> { writeList(p1 as List<*>?, p2 as ListItemWriter)
                Unit }
            12 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Folding from an empty string over elements A and B gives "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            13 -> foldElement(p2 as CoroutineContext.Element, p1 as CoroutineContext)
            14 -> foldElement(p2 as CoroutineContext.Element, p1 as CoroutineContext)
            15 -> {
                val result = p1 as Boolean
                // As a fold from false, the result turns true at the first
                // CopyableThreadContextElement and stays true.
                val element = p2 as CoroutineContext.Element?
                result || element is CopyableThreadContextElement<*>
            }
            // Compares with equals, not identity.
            16 -> p1 == p2
            17 -> {
                val count = (p1 as Number).toInt()
                p2 as CoroutineContext.Element?
                count + 1
            }
            18 -> {
                // Counts thread context elements, or returns the only one when the count is zero
                val element = p2 as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    // Folding from 0, the first thread element returns itself. A second finds a
                    // non-Int accumulator, treats it as 1 and returns 2. A third returns 3. The
                    // result is 0, the single element, or a count.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    // Other elements pass the accumulator through unchanged, including a stored
                    // element.
                    p1
                }
            }
            19 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element?
                found ?: element as? ThreadContextElement<*>
            }
            20 -> {
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    val threadElement = element as ThreadContextElement<Any?>
                    // Records the value returned by updateThreadContext and the element at the
                    // same index, so each pair can be matched later.
                    val value = threadElement.updateThreadContext(state.context)
                    state.append(threadElement, value)
                }
                // The same state object is returned, so the fold keeps appending to it.
                state
            }
            21 -> { writeList(p1 as List<*>?, p2 as ListItemWriter)
                Unit }
            else -> { writeList(p1 as List<*>?, p2 as ListItemWriter)
                Unit }
        }
    }

    /**
     * Holds one shared instance for each variant from 0 to 20 except 11.
     */
    companion object {
        @JvmField
        val variant0_0: DefinitionKeys = DefinitionKeys(0)

        @JvmField
        val variant1_0: DefinitionKeys = DefinitionKeys(1)

        @JvmField
        val variant2_0: DefinitionKeys = DefinitionKeys(2)

        @JvmField
        val variant3_0: DefinitionKeys = DefinitionKeys(3)

        @JvmField
        val variant4_0: DefinitionKeys = DefinitionKeys(4)

        @JvmField
        val variant5_0: DefinitionKeys = DefinitionKeys(5)

        @JvmField
        val variant6_0: DefinitionKeys = DefinitionKeys(6)

        @JvmField
        val variant7_0: DefinitionKeys = DefinitionKeys(7)

        @JvmField
        val variant8_0: DefinitionKeys = DefinitionKeys(8)

        @JvmField
        val variant9_0: DefinitionKeys = DefinitionKeys(9)

        @JvmField
        val variant10_0: DefinitionKeys = DefinitionKeys(10)

        @JvmField
        val variant12_0: DefinitionKeys = DefinitionKeys(12)

        @JvmField
        val variant13_0: DefinitionKeys = DefinitionKeys(13)

        @JvmField
        val variant14_0: DefinitionKeys = DefinitionKeys(14)

        @JvmField
        val variant15_0: DefinitionKeys = DefinitionKeys(15)

        @JvmField
        val variant16_0: DefinitionKeys = DefinitionKeys(16)

        @JvmField
        val variant17_0: DefinitionKeys = DefinitionKeys(17)

        @JvmField
        val variant18_0: DefinitionKeys = DefinitionKeys(18)

        @JvmField
        val variant19_0: DefinitionKeys = DefinitionKeys(19)

        @JvmField
        val variant20_0: DefinitionKeys = DefinitionKeys(20)
    }
}
