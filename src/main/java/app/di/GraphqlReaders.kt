/*
 * Top-level reader functions that Apollo calls to turn response fields into the generated language
 * and cover picture types. Each object reader takes its typename from its type's fields[0], then
 * reads the fragment at the wrapper's fields[0] with a fragment reader and wraps it. The list
 * reader passes each item to the object reader.
 */
package app.di

import app.graphql.CoverPicture
import app.graphql.CoverPictureFragments
import app.graphql.DefaultLanguage
import app.graphql.DefaultLanguageFragments
import app.graphql.Language
import app.graphql.LanguageFieldsFragment
import app.graphql.LanguageFragments
import app.graphql.PictureFieldsFragment
import com.apollographql.apollo.api.internal.ResponseReader

/*----FUNCTION FOR GRAPHQL----*/
val defaultLanguageLambda: Function1<ResponseReader, DefaultLanguage> = { reader ->
    DefaultLanguage(reader.readString(DefaultLanguage.fields[0])!!,
        DefaultLanguageFragments(reader.readFragment(DefaultLanguageFragments.fields[0],
            languageFieldsFragmentLambda2)!!))
}

/**
 * The typename string and the fragment object must both be present, or the non-null assertion
 * throws while the response is parsed.
 */
val languageLambda: Function1<ResponseReader, Language> = { reader ->
    Language(reader.readString(Language.fields[0])!!,
        LanguageFragments(reader.readFragment(LanguageFragments.fields[0],
            languageFieldsFragmentLambda3)!!))
}

/**
 * Delegates to languageLambda so that a nested object is read with the same rules as a top-level
 * one.
 */
val languageLambda2: Function1<ResponseReader.ListItemReader, Language> = {
    it.readObject(languageLambda)
}

/**
 * Reads the language fields fragment for DefaultLanguage; its body is the same as that of
 * languageFieldsFragmentLambda3.
 */
val languageFieldsFragmentLambda2: Function1<ResponseReader, LanguageFieldsFragment> = {
    LanguageFieldsFragment.read(it)
}

/**
 * Reads the language fields fragment for Language by handing the reader to
 * LanguageFieldsFragment.read.
 */
val languageFieldsFragmentLambda3: Function1<ResponseReader, LanguageFieldsFragment> = {
    LanguageFieldsFragment.read(it)
}

/**
 * Same shape as the language readers: a missing field or fragment fails the parse instead of
 * yielding null.
 */
val coverPictureLambda: Function1<ResponseReader, CoverPicture> = { reader ->
    CoverPicture(reader.readString(CoverPicture.fields[0])!!,
        CoverPictureFragments(reader.readFragment(CoverPictureFragments.fields[0],
            pictureFieldsFragmentLambda)!!))
}

/**
 * Reads the picture fields fragment that coverPictureLambda wraps in CoverPictureFragments.
 */
val pictureFieldsFragmentLambda: Function1<ResponseReader, PictureFieldsFragment> = {
    PictureFieldsFragment.read(it)
}
