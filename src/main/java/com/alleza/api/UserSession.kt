/*
 * Caches the logged-in session for the whole process. Reading user for the first time loads the
 * saved user from UserRepository and fills userId and token. An unset token or a zero userId falls
 * back to the user's own values.
 */
package com.alleza.api

import com.alleza.bean.UserEntity
import com.alleza.repository.UserRepository

/**
 * 统一会话入口。
 */
object UserSession {

    var token: String? = null
        set(value) { field = value }
        get() = if (field.isNullOrEmpty()) user?.token else field

    var userId: Long = 0L
        private set
        get() = if (field == 0L) user?.id ?: 0L else field

    var user: UserEntity? = null
        get() {
            if (field == null) {
                field = UserRepository.getInstance().getSavedUser()
                userId = field?.id ?: 0L
                token = field?.token
            }
            return field
        }

    fun clear() {
        UserRepository.getInstance().clearUserInfo()
        token = null
        userId = 0L
        user = null
    }

    /**
     * When userId is zero this reads user, so checking login can load the saved user.
     */
    fun isLoggedIn() = userId > 0L
}
