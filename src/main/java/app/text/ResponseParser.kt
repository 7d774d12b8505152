/*
 * Converts its argument in the way chosen by index: casts, a coroutine dispatcher filter, a
 * throwable logger, and Apollo response readers for app, category, picture and installation data.
 * Readers read fields in the order of each model's field array. Each field marked with !! throws
 * if the response lacks it. Nested fragments are read by calling the shared companion instances,
 * for example appParser through appFieldsParser. Indexes 2 and 4 have no shared instance.
 */
package app.text

import api.graphql.App
import api.graphql.CategoriesByLanguageField
import api.graphql.CategoryFragments
import api.graphql.Fragments
import api.graphql.InstallationFragments
import api.graphql.PictureFragments
import api.graphql.PicturesByCategoryIdField
import api.graphql.SaveInstallationField
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import app.di.coverPictureLambda
import app.di.defaultLanguageLambda
import app.di.languageLambda2
import com.apollographql.apollo.api.ResponseField
import app.graphql.AppFieldsFragment
import app.graphql.CategoryFieldsFragment
import app.graphql.CoverPicture
import app.graphql.DefaultLanguage
import app.graphql.InstallationFieldsFragment
import app.graphql.Language
import app.graphql.PictureFieldsFragment
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda
import org.joda.time.DateTime

// index selects which conversion invoke performs on its argument.
public class ResponseParser(public val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  public override fun invoke(input: Any?): Any? {
    return ((when (index) {
      // The cast fails for null or any non-String argument.
      0 -> { input as (String) }
      // The safe cast yields null for any element that is not a CoroutineDispatcher, so this
      // instance can be used to pick the dispatcher from a context.
      1 -> { (input as CoroutineContext.Element?) as? CoroutineDispatcher }
      2 -> { (input as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher }
      
      3 -> { input }
      4 -> { val t: Throwable? = input as (Throwable?)
      null }
      // Prints the stack trace and returns Unit.
      5 -> { val t: Throwable = input as (Throwable)
      t.printStackTrace()
      }
      6 -> { val reader: ResponseReader = input as (ResponseReader)
      val fields: Array<ResponseField> = AppFieldsFragment.fields
      val name: String = reader.readString(fields[0])!!
      val id: String = reader.readString(fields[1])!!
      val defaultLanguage: DefaultLanguage = (reader.readObject(fields[2], defaultLanguageLambda)!! as DefaultLanguage)
      // Each list item is read with languageLambda2. Copying it with !! makes a null entry throw
      // instead of being kept.
      val list: List<Any?> = reader.readList(fields[3], languageLambda2)!!
      val languages: ArrayList<Any?> = ArrayList<Any?>(list.size)
      for (item: Language? in list as Iterable<Language?>) { 
      languages.add(item!!)
      }
      AppFieldsFragment(name, id, defaultLanguage, languages)
      }
      7 -> { val reader: ResponseReader = input as (ResponseReader)
      val name: String = reader.readString(App.responseFields[0])!!
      // The fragment body is parsed by appFieldsParser (index 6), so App carries the same fields
      // that index 6 reads.
      val fragment: AppFieldsFragment = (reader.readFragment(Fragments.responseFields[0]) { appFieldsParser(it)!! }!! as AppFieldsFragment)
      val fragments: Fragments = Fragments(fragment)
      App(name, fragments)
      }
      8 -> { val reader: ResponseReader = input as (ResponseReader)
      val fields: Array<ResponseField> = CategoryFieldsFragment.fields
      val name: String = reader.readString(fields[0])!!
      val id: String = reader.readString(fields[1])!!
      val imageUrl: String = reader.readString(fields[2])!!
      // coverPicture is the only optional field here. The two timestamps are read as custom
      // scalars and must come back as DateTime, or the cast fails.
      val coverPicture: CoverPicture? = (reader.readObject(fields[3], coverPictureLambda) as CoverPicture?)
      val createdAt: DateTime = (reader.readCustomType<Any>((fields[4] as ResponseField.CustomTypeField))!! as DateTime)
      val updatedAt: DateTime = (reader.readCustomType<Any>((fields[5] as ResponseField.CustomTypeField))!! as DateTime)
      CategoryFieldsFragment(name, id, imageUrl, coverPicture, createdAt, updatedAt)
      }
      9 -> { val reader: ResponseReader = input as (ResponseReader)
      val categoriesByLanguage: String = reader.readString(CategoriesByLanguageField.FIELDS[0])!!
      // The fragment body is parsed by categoryFieldsParser (index 8).
      val fragment: CategoryFieldsFragment = (reader.readFragment(CategoryFragments.FIELDS[0]) { categoryFieldsParser(it)!! }!! as CategoryFieldsFragment)
      val fragments: CategoryFragments = CategoryFragments(fragment)
      CategoriesByLanguageField(categoriesByLanguage, fragments)
      }
      10 -> { val reader: ResponseReader.ListItemReader = input as (ResponseReader.ListItemReader)
      // Used per list item: each item is read as an object with categoryParser (index 9), and a
      // null item makes !! throw.
      reader.readObject { categoryParser(it)!! } as (CategoriesByLanguageField?) }
      11 -> { val reader: ResponseReader = input as (ResponseReader)
      val picturesByCategoryId: String = reader.readString(PicturesByCategoryIdField.FIELDS[0])!!
      // The fragment body is parsed by pictureFieldsParser (index 13).
      val fragment: PictureFieldsFragment = (reader.readFragment(PictureFragments.FIELDS[0]) { pictureFieldsParser(it)!! }!! as PictureFieldsFragment)
      val fragments: PictureFragments = PictureFragments(fragment)
      PicturesByCategoryIdField(picturesByCategoryId, fragments)
      }
      12 -> { val reader: ResponseReader.ListItemReader = input as (ResponseReader.ListItemReader)
      // Per list item, like index 10, but each item is read with pictureParser (index 11).
      reader.readObject { pictureParser(it)!! } as (PicturesByCategoryIdField?) }
      13 -> { val reader: ResponseReader = input as (ResponseReader)
      // Delegates to PictureFieldsFragment.read instead of reading fields here.
      PictureFieldsFragment.read(reader) }
      14 -> { val reader: ResponseReader = input as (ResponseReader)
      val saveInstallation: String = reader.readString(SaveInstallationField.FIELDS[0])!!
      // The fragment body is parsed by installationFieldsParser (the else branch).
      val fragment: InstallationFieldsFragment = (reader.readFragment(InstallationFragments.FIELDS[0]) { installationFieldsParser(it)!! }!! as InstallationFieldsFragment)
      val fragments: InstallationFragments = InstallationFragments(fragment)
      SaveInstallationField(saveInstallation, fragments)
      }
      else -> { val reader: ResponseReader = input as (ResponseReader)
      val fields: Array<ResponseField> = InstallationFieldsFragment.fields
      val id: String = reader.readString(fields[0])!!
      val deviceOs: String = reader.readString(fields[1])!!
      val deviceOsVersion: String = reader.readString(fields[2])!!
      val deviceFirebaseToken: String = reader.readString(fields[3])!!
      val deviceTimeZone: String = reader.readString(fields[4])!!
      val deviceTimeZoneOffset: String = reader.readString(fields[5])!!
      // deviceLocale, deviceCurrentLanguage, deviceCurrentRegion and installationPicturesShown may
      // be null. Every other string field is required.
      val deviceLocale: String? = reader.readString(fields[6])
      val deviceCurrentLanguage: String? = reader.readString(fields[7])
      val deviceCurrentRegion: String? = reader.readString(fields[8])
      val deviceCountry: String = reader.readString(fields[9])!!
      val deviceCountryCode: String = reader.readString(fields[10])!!
      val installationPicturesShown: String? = reader.readString(fields[11])
      // Like the category timestamps, these must decode to DateTime.
      val createdAt: DateTime = (reader.readCustomType<Any>((fields[12] as ResponseField.CustomTypeField))!! as DateTime)
      val updatedAt: DateTime = (reader.readCustomType<Any>((fields[13] as ResponseField.CustomTypeField))!! as DateTime)
      InstallationFieldsFragment(id, deviceOs, deviceOsVersion, deviceFirebaseToken, deviceTimeZone, deviceTimeZoneOffset, deviceLocale, deviceCurrentLanguage, deviceCurrentRegion, deviceCountry, deviceCountryCode, installationPicturesShown, createdAt, updatedAt)
      }
    }))
  }
  
  /**
   * Each instance is fixed to one index and holds no other state, so these shared instances serve
   * every caller and are referenced by the nested readers above.
   */
  public companion object {
    @JvmField
    public val lineParser: ResponseParser = ResponseParser(0)
    
    @JvmField
    public val resultValueParser: ResponseParser = ResponseParser(1)
    
    @JvmField
    public val identityParser: ResponseParser = ResponseParser(3)
    
    @JvmField
    public val throwableLogger: ResponseParser = ResponseParser(5)
    
    @JvmField
    public val appFieldsParser: ResponseParser = ResponseParser(6)
    
    @JvmField
    public val appParser: ResponseParser = ResponseParser(7)
    
    @JvmField
    public val categoryFieldsParser: ResponseParser = ResponseParser(8)
    
    @JvmField
    public val categoryParser: ResponseParser = ResponseParser(9)
    
    @JvmField
    public val categoriesByLanguageParser: ResponseParser = ResponseParser(10)
    
    @JvmField
    public val pictureParser: ResponseParser = ResponseParser(11)
    
    @JvmField
    public val picturesParser: ResponseParser = ResponseParser(12)
    
    @JvmField
    public val pictureFieldsParser: ResponseParser = ResponseParser(13)
    
    @JvmField
    public val saveInstallationParser: ResponseParser = ResponseParser(14)
    
    /**
     * Index 15 reaches the else branch, as would any index outside 0 to 14.
     */
    @JvmField
    public val installationFieldsParser: ResponseParser = ResponseParser(15)
  }
}
