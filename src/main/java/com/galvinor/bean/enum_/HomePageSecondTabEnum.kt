/*
 * Has a single constant, DRAFTS, so its only ordinal is zero.
 */
package com.galvinor.bean.enum_

enum class HomePageSecondTabEnum { DRAFTS }
