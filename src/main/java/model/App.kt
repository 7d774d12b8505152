/*
 * Flattens the server's app fragment into plain fields, unwrapping the language fragment of the
 * default language and of each offered one.
 */
package model

import app.graphql.AppFieldsFragment
import app.graphql.Language
import app.graphql.LanguageFieldsFragment

/**
 * The app as the GraphQL server describes it: its id, default language and offered languages.
 */
class App(fields: AppFieldsFragment) {
    val id: String = fields.id
    val defaultLanguage: LanguageFieldsFragment = fields.defaultLanguage.fragments.languageFieldsFragment
    /**
     * Each entry is cast to Language, so an element of another type throws ClassCastException
     * while the App is built.
     */
    val languages: List<LanguageFieldsFragment> =
        fields.languages.map { (it as Language).fragments.languageFieldsFragment }
}
