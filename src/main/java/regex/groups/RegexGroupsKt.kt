package regex.groups

/**
 * Returns a group with the specified [name], or `null` if the group with the specified [name] does not exist.
 *
 * @throws UnsupportedOperationException if retrieving groups by name is not supported on this platform.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // Name lookup needs MatchNamedGroupCollection; when the groups do not implement it, no name
    // can be resolved at all.
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
