/*
 * Dagger module that builds a new DialogViewModel for each request.
 */
package com.ralnovel.activities.c2pp3d.ui.faqDialog

import dagger.Module
import dagger.Provides

@Module
class DialogModule {
    @Provides
    fun provideFaqViewModel(): DialogViewModel {
        return DialogViewModel()
    }
}
