/*
 * Holds one nullable logo string, null unless given.
 */
package com.galvinor.bean

class Adver(val logo: String? = null)
