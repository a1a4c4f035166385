/*
 * Holds a version name, description, force flag and url; description and url default to empty
 * strings.
 */
package com.galvinor.bean

class VersionEntity(
    val appVersionName: String? = null,
    val appDescription: String = "",
    val appForceFlag: Boolean = false,
    val downloadUrl: String = "",
)
