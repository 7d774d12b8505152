package com.fenranex.birthdaypicturequotes.base

import android.app.Application
import app.coroutine.FactoryService
import app.di.DefinitionKeys
import app.imagesave.BitmapSaver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.PrimaryRepository
import repository.SecondaryRepository
import viewmodel.CategoriesRepositoryHolder
import viewmodel.DetailViewModel
import viewmodel.HomeViewModel
import viewmodel.PictureViewModel
import viewmodel.ProfileViewModel
import viewmodel.SearchViewModel

/**
 * The app's Koin definitions, made by the definition lambdas of DefinitionKeys (variants 1 to
 * 10). The Context they ask for is the application that startKoin declares.
 */
fun appModule(application: Application): Module = module {
    single { DefinitionKeys.variant2_0(this, it) as PrimaryRepository }
    single { DefinitionKeys.variant3_0(this, it) as SecondaryRepository }
    factory { DefinitionKeys.variant4_0(this, it) as FactoryService }
    factory { DefinitionKeys.variant5_0(this, it) as BitmapSaver }
    viewModel { DefinitionKeys.variant6_0(this, it) as CategoriesRepositoryHolder }
    viewModel { DefinitionKeys.variant7_0(this, it) as DetailViewModel }
    viewModel { DefinitionKeys.variant8_0(this, it) as PictureViewModel }
    viewModel { DefinitionKeys.variant9_0(this, it) as SearchViewModel }
    viewModel { DefinitionKeys.variant10_0(this, it) as ProfileViewModel }
    viewModel { DefinitionKeys.variant1_0(this, it) as HomeViewModel }
}
