package com.galvinor.bean.enum_

enum class HomePageFirstTabEnum { WORKS, PRIVACY }
