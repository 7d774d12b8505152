/*
 * Top-level function values: converters from GraphQL custom scalar values to booleans, numbers,
 * maps, lists and strings, a getter for a batched query's request, no-op split-install state
 * handlers, string identity functions and a Koin module definition. Each decoder branches on the
 * subtype of the CustomTypeValue it receives and throws IllegalArgumentException for kinds it does
 * not handle. None of these values hold or share state. The module lambda runs with a Module
 * receiver, so it must be applied to a Koin module to register anything.
 */
package app.di

import batching.QueryToBatch
import com.bumptech.glide.c
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import app.coroutine.FactoryService
import app.imagesave.BitmapSaver
import com.apollographql.apollo.api.CustomTypeValue
import com.apollographql.apollo.api.internal.json.JsonWriter
import okio.Buffer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import repository.PrimaryRepository
import repository.SecondaryRepository
import viewmodel.DetailViewModel
import viewmodel.HomeViewModel
import viewmodel.MainViewModel
import viewmodel.PictureViewModel
import viewmodel.ProfileViewModel
import viewmodel.SearchViewModel

/*-----FUNCTION FOR DECODE-----*/
val isNull: Function1<Any?, Boolean> = { it == null }

/**
 * String input goes through toBoolean, which gives true only for "true" in any letter case, so
 * "TRUE" decodes to true while "yes" or "1" decode to false rather than failing.
 */
val decodeValue: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLBoolean -> it.value
        is CustomTypeValue.GraphQLString -> (it.value as String).toBoolean()
        else -> throw IllegalArgumentException("Can't decode: $it into Boolean")
    } as Boolean
}

/**
 * Numbers are truncated, so 3.9 becomes 3, but the string "3.9" fails in toInt with
 * NumberFormatException, because only whole-number text parses.
 */
val decodeValue2: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLNumber -> (it.value as Number).toInt()
        is CustomTypeValue.GraphQLString -> (it.value as String).toInt()
        else -> throw IllegalArgumentException("Can't decode: $it into Integer")
    }
}

/**
 * As with the Int decoder, string input must be whole-number text, so "12" gives 12L and "12.0"
 * throws NumberFormatException.
 */
val decodeValue3: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLNumber -> (it.value as Number).toLong()
        is CustomTypeValue.GraphQLString -> (it.value as String).toLong()
        else -> throw IllegalArgumentException("Can't decode: $it into Long")
    }
}

/**
 * Float keeps about seven significant digits, so 0.123456789 comes back rounded; strings such as
 * "1e3" parse to 1000.0.
 */
val decodeValue4: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLNumber -> (it.value as Number).toFloat()
        is CustomTypeValue.GraphQLString -> (it.value as String).toFloat()
        else -> throw IllegalArgumentException("Can't decode: $it into Float")
    }
}

/**
 * Same rules as the Float decoder but at double precision.
 */
val decodeValue5: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLNumber -> (it.value as Number).toDouble()
        is CustomTypeValue.GraphQLString -> (it.value as String).toDouble()
        else -> throw IllegalArgumentException("Can't decode: $it into Double")
    }
}

/**
 * Only JSON object values are accepted here; every other kind throws instead of being converted.
 */
val decodeValue6: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLJsonObject -> it.value
        else -> throw IllegalArgumentException("Can't decode: $it into Map")
    } as Map<*, *>
}

/**
 * Any kind other than a JSON list throws here, including a string holding JSON text.
 */
val decodeValue7: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLJsonList -> it.value
        else -> throw IllegalArgumentException("Can't decode: $it into List")
    } as List<*>
}

/**
 * Returns the raw value of any kind; the !! throws NullPointerException when that value is null.
 */
val decodeValue8: Function1<CustomTypeValue<*>, *> = {
    it.value!!
}

// Lists and maps are serialized through the writer; any other value uses its string form.
val decodeValue9: Function1<CustomTypeValue<*>, *> = {
    when (it) {
        is CustomTypeValue.GraphQLJsonList,
        is CustomTypeValue.GraphQLJsonObject,
        -> {
            // The buffer collects the JSON text so it can be read back as a string.
            val buffer = Buffer()
            val writer = JsonWriter.of(buffer)
            // use closes the writer when the block ends, so the buffer is read only after writing
            // has finished.
            writer.use { writer1 -> c.O(it.value, writer1) }
            // readUtf8 drains the buffer and returns its whole content as one string.
            buffer.readUtf8()
        }
        else -> it.value
    }.toString()
}

/*----FUNCTION FOR RESPONSE----*/
val requestValue: Function1<QueryToBatch, *> = { it.request }

/*----FUNCTION FOR STARTINSTALL----*/
val onSessionStateEvent: Function1<SplitInstallSessionState, Unit> = { Unit }
/**
 * Every session-state handler ignores its state and returns Unit, so no install state triggers any
 * action.
 */
val onSessionStateInstalled: Function1<SplitInstallSessionState, Unit> = { Unit }
val onSessionStateFailed: Function1<SplitInstallSessionState, Unit> = { Unit }
val onSessionStateCanceled: Function1<SplitInstallSessionState, Unit> = { Unit }
val onSessionStateUnknown: Function1<SplitInstallSessionState, Unit> = { Unit }
val onSessionStatePending: Function1<SplitInstallSessionState, Unit> = { Unit }
val onSessionStateDownloading: Function1<SplitInstallSessionState, Unit> = { Unit }
val onSessionStateDownloaded: Function1<SplitInstallSessionState, Unit> = { Unit }
val onSessionStateInstalling: Function1<SplitInstallSessionState, Unit> = { Unit }

/*-----FUNCTION FOR KOIN----*/
val stringIdentity: Function1<String, String> = { it }

/**
 * Returns its argument unchanged, the same as stringIdentity.
 */
val stringIdentity2: Function1<String, String> = { it }

/**
 * single keeps one shared instance, factory builds a new one on each request and viewModel ties
 * creation to the ViewModel lifecycle; each get() resolves a constructor argument from the same
 * container, so those types must be registered or resolution fails.
 */
val defaultModule: Module.() -> Unit = {

    single { PrimaryRepository() }
    single { SecondaryRepository() }
    factory { FactoryService(get()) }
    factory { BitmapSaver(get()) }
    viewModel { DetailViewModel(get()) }
    viewModel { PictureViewModel(get(), get(), get()) }
    viewModel { SearchViewModel() }
    viewModel { ProfileViewModel() }
    viewModel { HomeViewModel() }
    viewModel { MainViewModel(get()) }
}
