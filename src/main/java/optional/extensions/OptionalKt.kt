package optional.extensions

import java.util.Optional

/**
 * Returns a sequence that yields the value of the element, or an empty sequence if the element is absent.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any> Optional<out T>.asSequence(): Sequence<T> =
    if (isPresent) sequenceOf(get()) else emptySequence()

/**
 * Returns the value of the element, or [defaultValue] if it's absent.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public inline fun <T : Any> Optional<out T>.getOrElse(defaultValue: T): T =
    if (isPresent) get() else defaultValue

/**
 * Returns the value of this element, or the result of [defaultValue] function if the element is absent.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public inline fun <T : Any> Optional<out T>.getOrElseGet(defaultValue: () -> T): T =
    if (isPresent) get() else defaultValue()


/**
 * Returns a value of the element, or null if the element is absent.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public inline fun <T : Any> Optional<T>.getOrNull(): T? =
    orElse(null)


/**
 * Appends the value of this element to the given [destination] collection.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    // An Optional holds at most one value, so this adds zero or one element and never clears
    // destination.
    if (isPresent) destination.add(get())
    // Returning destination allows chaining, whether or not anything was added.
    return destination
}

/**
 * Returns a list of the value of this element, or empty list if the element is absent.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any> Optional<out T>.toList(): List<T> =
    if (isPresent) listOf(get()) else emptyList()

/**
 * Returns a set containing the value of this element, or empty set if the element is absent.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any> Optional<out T>.toSet(): Set<T> =
    if (isPresent) setOf(get()) else emptySet()
