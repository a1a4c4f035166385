/*
 * Names three choices, WORKS, COLLECT and PRIVACY, at ordinals 0 to 2.
 */
package com.galvinor.bean.enum_

enum class HomePageFirstTabEnum { WORKS, COLLECT, PRIVACY }
