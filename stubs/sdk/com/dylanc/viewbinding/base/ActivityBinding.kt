// Stand-in for ViewBindingKTX viewbinding-base (com.dylanc.viewbinding.base by DylanCaiCoding, not served by any registry): an activity's binding, inflated through the static inflate(LayoutInflater) of its class's ViewBinding type argument.
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB

    /** Inflates [binding], sets its root as the content view and returns the root. */
    fun Activity.setContentViewWithBinding(): View
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var _binding: VB

    override val binding: VB get() = _binding

    override fun Activity.setContentViewWithBinding(): View {
        _binding = inflateWithGeneric(javaClass, layoutInflater)
        setContentView(_binding.root)
        return _binding.root
    }
}

/** Finds the first ViewBinding type argument up [clazz]'s superclasses and calls its inflate(LayoutInflater). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateWithGeneric(clazz: Class<*>, inflater: LayoutInflater): VB {
    var type: Class<*>? = clazz
    while (type != null) {
        val bindingClass = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.filterIsInstance<Class<*>>()?.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
        if (bindingClass != null) {
            return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
        }
        type = type.superclass
    }
    throw IllegalArgumentException("No ViewBinding type argument in the superclasses of ${clazz.name}")
}
