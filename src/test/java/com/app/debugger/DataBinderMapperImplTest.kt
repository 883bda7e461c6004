/*
 * Inflates every layout in the generated data binding mapper under the app theme. For each one it
 * checks that the binding class matches the layout name and that every public final field is
 * bound.
 */
package com.app.debugger

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun every_mapped_layout_inflates_to_its_binding_with_all_views_bound() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val layouts = DataBinderMapperImpl.LayoutIdLookup.sKeys
        // The mapper's key count, which changes whenever a data-bound layout is added or removed.
        assertEquals(93, layouts.size)
        for ((tag, layoutId) in layouts) {
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, null, false)
            // Example: tag "layout/dialog_command_0" gives the name dialog_command, which gives
            // DialogCommandBindingImpl.
            val className = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, className, binding.javaClass.simpleName)
            binding.executePendingBindings()
            // Starts at the Impl's superclass and walks up to ViewDataBinding. Only public final
            // fields are checked, and each must be a non-null View or nested binding.
            var type: Class<*> = binding.javaClass.superclass
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    if (!Modifier.isPublic(field.modifiers) || !Modifier.isFinal(field.modifiers)) continue
                    val value = field.get(binding)
                    assertNotNull("$name.${field.name}", value)
                    assertTrue("$name.${field.name}", value is View || value is ViewDataBinding)
                }
                type = type.superclass
            }
        }
    }
}
