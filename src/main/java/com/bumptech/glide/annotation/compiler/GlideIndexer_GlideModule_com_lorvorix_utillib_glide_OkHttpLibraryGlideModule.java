/*
 * Empty class whose Index annotation names one Glide module class by its full name.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
   modules = {
           "com.lorvorix.utillib.glide.OkHttpLibraryGlideModule"
})
public class GlideIndexer_GlideModule_com_lorvorix_utillib_glide_OkHttpLibraryGlideModule {
}
