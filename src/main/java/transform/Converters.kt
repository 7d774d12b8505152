// Its copies of okio's Options/ByteString builders use okio's own non-public constructors.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package transform

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.provider.Settings
import api.graphql.AppByAndroidIdData
import api.graphql.CategoriesByLanguageData
import api.graphql.CategoriesByLanguageField
import api.graphql.GetAppByAndroidIdQuery
import api.graphql.GetCategoriesByLanguageQuery
import api.graphql.GetPicturesQuery
import api.graphql.PicturesByCategoryIdData
import api.graphql.PicturesByCategoryIdField
import api.graphql.SaveInstallationData
import api.graphql.SaveInstallationMutation
import api.graphql.SessionData
import api.graphql.SessionMutation
import app.common.Companions
import app.database.Category
import app.database.Picture
import app.prefs.DevicePrefs
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.json.InputFieldJsonWriter
import com.apollographql.apollo.api.internal.json.JsonWriter
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader
import com.apollographql.apollo.cache.CacheHeaders
import com.apollographql.apollo.cache.normalized.Record
import com.apollographql.apollo.coroutines.toDeferred
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.fenranex.birthdaypicturequotes.R
import app.media.SaveToFileLambda
import java.io.File
import java.security.MessageDigest
import java.util.Arrays
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import model.App
import model.Device
import network.ApiClient
import query.OperationHandler
import store.RecordStore
import okio.Buffer
import okio.ByteString
import okio.Options
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import com.bumptech.glide.load.Options as LoadOptions

open class Converters : ValueProvider, ResourceTranscoder<Any, Any>, TransitionFactory<Any>, InputFieldMarshaller, s3.g_2, Flow<Any>,
	ResponseJsonStreamReader.ObjectReader<Any?>, RecordStore, OperationHandler, Option.CacheKeyUpdater<Any>, BitmapPool, ModelLoaderFactory<Any, Any> {

	/**
	 * Reads the device's Android ID, passes it to k4.v_2.a, or passes the fixed literal when the
	 * ID is null, and renders the resulting Long as unsigned hexadecimal, so a negative value such
	 * as -1 becomes "ffffffffffffffff".
	 */
	override fun provide(): Any {
		val androidId = Settings.Secure.getString(
			com.bumptech.glide.d.b().contentResolver,
			Settings.Secure.ANDROID_ID
		)
		return java.lang.Long.toHexString(
			k4.v_2.a(androidId ?: "testtest")
		)
	}

	/**
	 * Holds the okio-style options and trie builder, the byte-string helpers, the date helpers and
	 * the shared stateless instances, all exposed to Java as statics or fields.
	 */
	companion object {
		/**
		 * Builds [Options] from [options].
		 *
		 * @throws IllegalArgumentException if an option is empty or given twice
		 */
		@JvmStatic
		fun optionsOf(vararg options: ByteString): Options {
			// An empty input yields an Options with no strings and the trie [0, -1], a scan node
			// of zero bytes whose prefix index -1 reports no match.
			if (options.isEmpty()) {
				return newOptions(arrayOf(), intArrayOf(0, -1))
			}

			// The trie builder needs the strings sorted, so that strings sharing a prefix sit next
			// to each other; ByteString compares bytes as unsigned values.
			val list = options.toMutableList()
			if (list.size > 1) {
				list.sort()
			}
			// Maps each sorted position back to the caller's index, so a match reports the
			// caller's index. For example, ("b", "a") sorts to ("a", "b") and gives [1, 0].
			val mutableOptions = Array(options.size) { -1 }.toMutableList()
			options.forEachIndexed { i, option ->
				mutableOptions[list.binarySearch(option)] = i
			}

			// After sorting, an empty string could only be first, so checking list[0] covers every
			// option.
			require(list[0].size > 0) { "the empty byte string is not a supported option" }

			// Drop options that can never match because an earlier option is their prefix.
			var a = 0
			while (a < list.size) {
				val prefix = list[a]
				var b = a + 1
				while (b < list.size) {
					val byteString = list[b]
					if (!byteString.startsWith(prefix)) {
						break
					}
					// Within this run every string starts with prefix, so equal length means two
					// equal options.
					require(byteString.size != prefix.size) {
						"duplicate option: $byteString"
					}
					// With ("ab", "abc"), "abc" has the later index 1 and is removed, because "ab"
					// always matches first. With ("abc", "ab"), both are kept and "ab" becomes the
					// fallback at offset 2.
					if (mutableOptions[b] > mutableOptions[a]) {
						list.removeAt(b)
						mutableOptions.removeAt(b)
					} else {
						b++
					}
				}
				a++
			}

			// Nodes are written as big-endian ints and read back four bytes at a time into the
			// IntArray.
			val trieBytes = Buffer()
			buildTrie(0, trieBytes, 0, list, 0, list.size, mutableOptions)

			val trie = IntArray((trieBytes.size / 4).toInt())
			for (i in 0..(trie.size - 1)) {
				trie[i] = trieBytes.readInt()
			}

			// The Options keeps every caller string in the caller's order, including the dropped
			// ones, so the indexes in the trie point into this array.
			val copy = Arrays.copyOf(options, options.size)
			return newOptions(copy, trie)
		}

		/** okio's Options constructor is private in the library, so it is reached by reflection. */
		private fun newOptions(byteStrings: Array<out ByteString>, trie: IntArray): Options =
			Options::class.java.getDeclaredConstructor(Array<ByteString>::class.java, IntArray::class.java)
				.apply { isAccessible = true }.newInstance(byteStrings, trie)

		/**
		 * Copies the whole array, so later writes to data do not change the returned ByteString.
		 */
		@JvmStatic
		fun byteStringOf(data: ByteArray): ByteString {
			val length = data.size
			okio.checkOffsetAndCount(data.size.toLong(), 0L, length.toLong())
			return ByteString(data.copyOfRange(0, 0 + length))
		}

		/**
		 * Writes one node for the sorted range [fromIndex, toIndex) at byte offset
		 * byteStringOffset, and writes the child nodes after it. A result int that is zero or more
		 * is an option index; a negative one is the negated int position of a child node. trieBase
		 * is the int position in the final trie where trieBytes begins.
		 */
		@JvmStatic
		fun buildTrie(
			trieBase: Long,
			trieBytes: Buffer,
			byteStringOffset: Int,
			byteStrings: MutableList<ByteString>,
			fromIndex: Int,
			toIndex: Int,
			mutableOptions: MutableList<Int>
		) {
			// An empty range cannot form a node.
			require(fromIndex<toIndex)

			// Every string must be at least byteStringOffset bytes long.
			for (i in fromIndex..(toIndex-1)) {
				val byteString = byteStrings[i]
				require(byteString.size>=byteStringOffset )
			}

			var first = byteStrings[fromIndex]
			val last = byteStrings[toIndex-1]
			var prefixIndex = -1

			// If the first bytestring is exactly the selection, pop it.
			var start = fromIndex
			// A string that ends exactly here is a full match at this node. Its index becomes the
			// node's prefix index, which is the result when longer strings fail to match.
			if (byteStringOffset==first.size){
				prefixIndex = mutableOptions[start]
				start++
				first = byteStrings[start]
			}

			// First and last differ at this offset: write a select node.
			if (first[byteStringOffset]!=last[byteStringOffset]) {
				// Compute the number of different selections.
				var selectChoiceCount = 1
				// Counts the distinct bytes at this offset; sorting keeps equal bytes together.
				// For example, "ab", "ac" and "ad" at offset 1 give 3 choices.
				for (i in (start+1)..(toIndex-1)) {
					if (byteStrings[i-1][byteStringOffset]!= byteStrings[i][byteStringOffset]) {
						selectChoiceCount++
					}
				}

				// Int position where this node's children will start: 2 header ints plus one byte
				// and one result per choice, after everything already written. With an empty
				// buffer, base 0 and 3 choices, this is 8.
				val trieWidth = 2 + (trieBytes.size/4) + trieBase + 2 * selectChoiceCount
				trieBytes.writeInt(selectChoiceCount)
				trieBytes.writeInt(prefixIndex)

				// Write the select node.
				for (i in start..(toIndex-1) step 1) {
					// Masking to 0..255 compares bytes as unsigned values, which matches the sort
					// order.
					val rangeByte = byteStrings[i][byteStringOffset].toInt() and 0xFF
					if (i==start || rangeByte!= byteStrings[i-1][byteStringOffset].toInt() and 0xFF){
						trieBytes.writeInt(rangeByte)
					}
				}

				// Write the children nodes.
				val childNodes = Buffer()
				var rangeStart = start
				// Each pass handles one run of strings that share the byte at this offset and sets
				// rangeEnd to the first string with a different byte.
				while (rangeStart< toIndex){
					val rangeByte = byteStrings[rangeStart][byteStringOffset].toInt() and 0xFF
					var rangeEnd = toIndex
					for (i in rangeStart+1..(toIndex-1)) {
						if (rangeByte!= byteStrings[i][byteStringOffset].toInt() and 0xFF) {
							rangeEnd = i
							break
						}
					}
					// A run of one string that ends right after this byte is a leaf. Any other run
					// gets a child node, placed at trieWidth plus the ints already in childNodes.
					if ((rangeStart+1==rangeEnd) && (byteStringOffset+1==byteStrings[rangeStart].size)) {
						// The result value is a leaf result value.
						trieBytes.writeInt(mutableOptions[rangeStart])
					} else {
						// The result value is an intermediate trie.
						trieBytes.writeInt(-1 * ((trieWidth + (childNodes.size/4)).toInt()))
						buildTrie(trieWidth, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, mutableOptions)
					}
					rangeStart = rangeEnd
				}
				// The children come after the whole select node, which keeps the offsets computed
				// from trieWidth correct.
				trieBytes.writeAll(childNodes)
			} else {
				// First and last share a prefix at this offset: write a scan node.
				var startIndex = 0
				var startPrefixIndex = byteStringOffset
				// Counts the bytes that first and last share from this offset; sorted order makes
				// every string between them share those bytes too. For example, "abcx" and "abcy"
				// at offset 0 give 3 bytes and a next offset of 3.
				for (endIndex in byteStringOffset..(minOf(first.size, last.size) - 1)) {
					if (first[endIndex] != last[endIndex]) {
						break;
					}
					startIndex++
					startPrefixIndex = endIndex + 1
				}
				// The scan node takes 2 header ints, one int per scanned byte and one result int.
				val trieWidth = 2 + (trieBytes.size/4) + trieBase + startIndex + 1
				// A negative count marks a scan node, where a select node stores a positive choice
				// count.
				trieBytes.writeInt(-startIndex)
				trieBytes.writeInt(prefixIndex)
				for (i in byteStringOffset..(byteStringOffset+startIndex-1)) {
					trieBytes.writeInt(first[i].toInt() and 0xFF)
				}
				// A single remaining string must end exactly after the scanned bytes, which the
				// check enforces.
				if ((start+1) == toIndex) {
					// The result value is a leaf result value.
					check(startPrefixIndex==byteStrings[start].size)
					trieBytes.writeInt(mutableOptions[start])
				}else{
					// The result value is an intermediate trie.
					val childNodes = Buffer()
					// childNodes is still empty here, so the child node sits right at trieWidth.
					trieBytes.writeInt(-1 * ((trieWidth + (childNodes.size/4)).toInt()))
					buildTrie(trieWidth, childNodes, startPrefixIndex, byteStrings, start, toIndex, mutableOptions)
					trieBytes.writeAll(childNodes)

				}

			}
		}

		/**
		 * Shared instances; Converters holds no fields, so they all behave alike.
		 */
		@JvmField val INSTANCE_A = Converters()
		@JvmField val INSTANCE_B = Converters()
		@JvmField val INSTANCE_F = Converters()
		@JvmField val INSTANCE_G = Converters()
		@JvmField val INSTANCE_H = Converters()
		@JvmField val INSTANCE_I = Converters()
		@JvmField val INSTANCE_K = Converters()
		@JvmField val INSTANCE_L = Converters()
		@JvmField val INSTANCE_J = Converters()
		@JvmField val INSTANCE_M = Converters()
		@JvmField val INSTANCE_N = Converters()

		@JvmStatic
		fun logDebug(message: String, vararg args: Any?) {
		}

		@JvmStatic
		fun logWarning(message: String, vararg args: Any?) {
		}

		@JvmStatic
		fun formatDate(date: DateTime): String {
			// The 'Z' is literal, so the time is first converted to UTC.
			val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZoneUTC()
			// For an input at 14:00 in a +02:00 zone, the printed hour is 12, followed by the
			// literal Z.
			return formatter.print(date)
		}

		/**
		 * Accepts both the standard and the URL-safe alphabets and skips whitespace anywhere.
		 * Returns null on any other character, or when a single character is left over.
		 */
		@JvmStatic
		fun String.decodeBase64(): ByteString? {
			// Ignore trailing padding and whitespace.
			var limit = length
			while (limit > 0) {
				val c = this[limit - 1]
				if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
					break
				}
				limit--
			}

			// Allows 6 bits per kept character, rounded down. For example, "TWE" gives 18 bits and
			// 2 bytes. Whitespace inside the text makes this an overestimate, which the copy at
			// the end trims.
			val out = ByteArray((limit * 6L / 8L).toInt())
			var outCount = 0
			var inCount = 0
			var word = 0
			for (pos in 0 until limit) {
				val c = this[pos]
				// Maps the characters to 0..63: 'A' (65) maps to 0, 'a' (97) to 26, and '0' (48)
				// to 52.
				val bits = when (c) {
					in 'A'..'Z' -> c.code - 65
					in 'a'..'z' -> c.code - 71
					in '0'..'9' -> c.code + 4
					'+', '-' -> 62
					'/', '_' -> 63
					'\n', '\r', ' ', '\t' -> continue
					else -> return null
				}

				// Each character adds 6 bits. After 4 characters the low 24 bits hold three bytes,
				// and toByte drops the higher bits.
				word = word shl 6 or bits
				inCount++
				if (inCount % 4 == 0) {
					out[outCount++] = (word shr 16).toByte()
					out[outCount++] = (word shr 8).toByte()
					out[outCount++] = word.toByte()
				}
			}

			// Flush the bytes of a partial last group.
			when (inCount % 4) {
				// One leftover character carries only 6 bits, which cannot form a byte.
				1 -> return null
				2 -> {
					// Two leftover characters hold 12 bits; shifting left 12 and right 16 keeps
					// the top 8 of them.
					out[outCount++] = (word shl 12 shr 16).toByte()
				}
				3 -> {
					// Three leftover characters hold 18 bits; shifting by 6 lines them up as if a
					// fourth zero character followed, which yields two bytes.
					val shifted = word shl 6
					out[outCount++] = (shifted shr 16).toByte()
					out[outCount++] = (shifted shr 8).toByte()
				}
			}

			// The array is reused as it is when no whitespace shortened the output.
			if (outCount == out.size) {
				return ByteString(out)
			}
			return ByteString(out.copyOf(outCount))
		}

		@JvmStatic
		fun decodeHex(hex: String): ByteString {
			// An odd length cannot pair up into bytes, so it throws IllegalArgumentException.
			require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

			val result = ByteArray(hex.length / 2)
			for (i in result.indices) {
				// For each output byte, the value of k4.v_2.j for the first character, shifted
				// left 4 bits, is added to its value for the second character.
				val high = k4.v_2.j(hex[i * 2]) shl 4
				result[i] = (k4.v_2.j(hex[i * 2 + 1]) + high).toByte()
			}
			return ByteString(result)
		}

		@JvmStatic
		fun String.encodeUtf8(): ByteString {
			val byteString = ByteString(toByteArray(Charsets.UTF_8))
			// Stores the source string in the ByteString's utf8 field, so reading it back as text
			// needs no decoding.
			byteString.utf8 = this
			return byteString
		}

		@JvmStatic
		fun parseDate(stringDate: String): DateTime {
			// Parses ISO text, including the output of formatDate.
			return DateTime.parse(stringDate)
		}
	}

	fun removeKeys(keys: Set<*>) {
	}

	/**
	 * Every lookup returns null.
	 */
	fun readRecord(key: String, cacheHeaders: CacheHeaders): Record? {
		return null
	}

	/**
	 * Builds the installation record from shared preferences and sends it with
	 * SaveInstallationMutation. Fields that are missing are stored with a default once and reused
	 * on later calls. The installation fragment of the response is wrapped in a Device.
	 * getPackageInfo can throw NameNotFoundException.
	 */
	@Throws(PackageManager.NameNotFoundException::class)
	suspend fun registerDevice(preferences: DevicePrefs): Device {
		val id = Input.optional(preferences.sharedPreferences.getString("id", null))
		val installationId = preferences.installationId
		val sharedPreferences = preferences.sharedPreferences

		if (sharedPreferences.getString("appName", null) == null) {
			val appName = app.common.Companions.b().getString(R.string.app_name)
			preferences.put("appName", appName)
			preferences.commit()
		}
		val appName = Input.optional(sharedPreferences.getString("appName", null)!!)

		if (sharedPreferences.getString("appIdentifier", null) == null) {
			val packageName = app.common.Companions.b().packageName
			preferences.put("appIdentifier", packageName)
			preferences.commit()
		}
		val appIdentifier = Input.optional(sharedPreferences.getString("appIdentifier", null)!!)

		if (sharedPreferences.getString("appVersion", null) == null) {
			val pkgInfo = app.common.Companions.b().packageManager
				.getPackageInfo(app.common.Companions.b().packageName, 0)
			preferences.put("appVersion", pkgInfo.versionName)
			preferences.commit()
		}
		val appVersion = Input.optional(sharedPreferences.getString("appVersion", null)!!)

		val androidId = Settings.Secure.getString(
			app.common.Companions.b().contentResolver,
			Settings.Secure.ANDROID_ID
		)
		// The device ID is stored only when the Android ID is non-null; otherwise deviceId may be
		// sent as an optional null.
		if (sharedPreferences.getString("deviceId", null) == null && androidId != null) {
			preferences.put("deviceId", androidId)
			preferences.commit()
		}
		val deviceId = Input.optional(sharedPreferences.getString("deviceId", null))
		val deviceToken = Input.optional(sharedPreferences.getString("deviceToken", null))

		if (sharedPreferences.getString("deviceType", null) == null) {
			preferences.put("deviceType", "android")
			preferences.commit()
		}
		val deviceType = Input.optional(sharedPreferences.getString("deviceType", null)!!)
		val language = Input.optional(preferences.localeIdentifier)

		if (sharedPreferences.getString("pushType", null) == null) {
			preferences.put("pushType", "fcm")
			preferences.commit()
		}
		val pushType = Input.optional(sharedPreferences.getString("pushType", null)!!)

		// Only region based zone ids (or plain GMT) are stored.
		val zone = TimeZone.getDefault().id
		// A zone such as "Europe/Berlin" is stored, but "GMT+02:00" is not. In that case the value
		// stored earlier, if there is one, is sent.
		if (zone.indexOf('/') > 0 || zone == "GMT") {
			preferences.put("timeZone", zone)
			preferences.commit()
		}
		val timeZone = Input.optional(sharedPreferences.getString("timeZone", null))

		val mutation = SaveInstallationMutation(
			id,
			installationId,
			appName,
			appIdentifier,
			appVersion,
			deviceId,
			deviceToken,
			deviceType,
			language,
			pushType,
			timeZone
		)
		// Suspends until the mutation's response arrives.
		val response = ApiClient.instance().mutate(mutation).toDeferred().await()
		val fields = (kotlin.jvm.internal.l_2.I(response) as SaveInstallationData).saveInstallation.fragments.installationFieldsFragment
		return Device(fields)
	}

	/**
	 * Sends SessionMutation with the two values from Companions.a() and appVersion, and returns
	 * the response's session field.
	 */
	suspend fun fetchSessionToken(appVersion: String): Any? {
		val clientId = app.common.Companions.a().d()
		val clientSecret = app.common.Companions.a().e()
		val mutation = SessionMutation(clientId, clientSecret, appVersion)
		val response = ApiClient.instance().mutate(mutation).toDeferred().await()
		return (kotlin.jvm.internal.l_2.I(response) as SessionData).session
	}

	suspend fun saveBitmap(application: Application, format: Bitmap.CompressFormat, bitmap: Bitmap): File {
		val path: String =
			Environment.getExternalStorageDirectory().path
		// Images go into a folder named after the app, under external storage.
		val dir = File(path, application.getString(R.string.app_name))
		if (!dir.exists()) {
			dir.mkdirs()
		}
		// Only PNG gets "png"; every other format, WEBP included, is named "jpg".
		val extension = when (format) {
			Bitmap.CompressFormat.PNG -> "png"
			else -> "jpg"
		}
		// The current time in milliseconds names the file, so saves made in different milliseconds
		// do not collide.
		val outputImage = File(dir, "${System.currentTimeMillis()}.$extension")

		// Compression and file writing run on the IO dispatcher. Directory creation above runs on
		// the caller's context.
		// The media scanner is told about the file once it is written.
		@Suppress("UNCHECKED_CAST")
		withContext(
			Dispatchers.IO,
			SaveToFileLambda(outputImage, application, bitmap, format, null) as suspend CoroutineScope.() -> Any?
		)

		return outputImage
	}

	fun getDefaultHeaders(): Map<*, *> =  emptyMap<Any, Any>()

	/**
	 * Bitmaps are recycled instead of pooled, so get and getDirty allocate a new bitmap on every
	 * call.
	 */
	override fun put(bitmap: Bitmap) {
		bitmap.recycle()
	}

	override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
		return Bitmap.createBitmap(width, height, config)
	}

	// Emits nothing.
	override suspend fun collect(collector: FlowCollector<Any>) {
	}

	override fun read(reader: ResponseJsonStreamReader): Any? {
		// Reads the current JSON object into a map.
		return reader.toMap()
	}

	override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
	}

	override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
		return Bitmap.createBitmap(width, height, config)
	}

	override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
		// UnitModelLoader hands the model itself on as the loaded data.
		return UnitModelLoader.getInstance()
	}

	override fun teardown() {
	}

	override fun build(source: DataSource, isFirstResource: Boolean): Transition<Any> {
		// Every transition is NoTransition.
		return NoTransition.get()
	}

	/**
	 * A maximum size of 0 matches put recycling every bitmap.
	 */
	override fun getMaxSize(): Long = 0

	override fun setSizeMultiplier(sizeMultiplier: Float) {
	}

	override fun trimMemory(level: Int) {
	}

	override fun clearMemory() {
	}

	override fun transcode(resource: Resource<Any>, options: LoadOptions): Resource<Any> {
		// Passes the resource through unchanged.
		return resource
	}

	override fun marshal(writer: InputFieldWriter) {
	}

	suspend fun fetchApp(): App {
		// Suspends until the query returns, then wraps the app fragment in an App.
		val response = ApiClient.instance().query(GetAppByAndroidIdQuery()).toDeferred().await()
		val data = kotlin.jvm.internal.l_2.I(response) as AppByAndroidIdData
		return App(data.appByAndroidId.fragments.appFieldsFragment)
	}

	suspend fun fetchCategories(app: App, time: DateTime): List<Category> {
		val appId = app.id
		val languageCode = Companions.b().getString(R.string.language_code)
		// Fall back to the app's default language when the device language is not offered.
		val language = app.languages.firstOrNull { it.code == languageCode } ?: app.defaultLanguage
		// time is sent as an optional input to the query.
		val query = GetCategoriesByLanguageQuery(language.code, appId, Input.optional(time))
		val response = ApiClient.instance().query(query).toDeferred().await()
		val categories = (kotlin.jvm.internal.l_2.I(response) as CategoriesByLanguageData).categoriesByLanguage
		return categories.map { Category((it as CategoriesByLanguageField).fragments.categoryFieldsFragment) }
	}

	suspend fun fetchPictures(categoryId: String, time: DateTime): List<Picture> {
		val query = GetPicturesQuery(categoryId, Input.optional(time))
		val response = ApiClient.instance().query(query).toDeferred().await()
		val pictures = (kotlin.jvm.internal.l_2.I(response) as PicturesByCategoryIdData).picturesByCategoryId
		// Each picture is tagged with the category ID it was requested for.
		return pictures.map { Picture(categoryId, (it as PicturesByCategoryIdField).fragments.pictureFieldsFragment) }
	}

	/**
	 * Wraps whatever newInstance().marshal writes in one JSON object, writing nulls as well. With
	 * the base class, marshal writes nothing, so the result is "{}".
	 */
	fun toJsonString(scalarTypeAdapters: ScalarTypeAdapters): String {
		val buffer = Buffer()
		val writer = JsonWriter.of(
			buffer
		)
		// use closes the writer, which flushes it into buffer before buffer.readUtf8 reads it.
		writer.use {
			writer.serializeNulls = true
			writer.beginObject()
			newInstance().marshal(
				InputFieldJsonWriter(
					writer,
					scalarTypeAdapters,
				),
			)
			writer.endObject()
		}
		return buffer.readUtf8()
	}

	/**
	 * Subclasses can override this to supply the marshaller that toJsonString serializes.
	 */
	open fun newInstance(): InputFieldMarshaller {
		return Converters()
	}

	/**
	 * Returns an empty set for any input.
	 */
	fun getRecordKeys(recordCollection: Collection<*>, cacheHeaders: CacheHeaders): Set<*> {
		return emptySet<Any>()
	}
}
