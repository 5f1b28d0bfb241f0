/*
 * Adds or strips the shared prefix in short_org_name on user, live-room and group IDs used by the
 * IM layer. The three get…ID methods all delegate to appendPrefix, and getOriginalID reverses it,
 * so with prefix "ab" the ID "123" becomes "ab123" and back again. The prefix is read on every
 * call, so changing short_org_name affects only later conversions.
 */
package com.norletix.common.utils

import android.text.TextUtils

class IMChannelId {

    companion object {

        @JvmStatic
        var short_org_name: String? = ""

        @JvmStatic
        fun getUserID(userId: String?): String {
            return appendPrefix(userId)
        }

        @JvmStatic
        fun getLiveRoomID(groupId: String?): String {
            return appendPrefix(groupId)
        }

        @JvmStatic
        fun getGroupID(groupId: String?): String {
            return appendPrefix(groupId)
        }

        @JvmStatic
        fun getOriginalID(id: String?): String {

            when {
                // A null ID yields "" and an empty one is returned as is; an ID of exactly "0" is
                // also returned untouched.
                id.isNullOrEmpty() -> return id ?: ""
                TextUtils.equals(id, "0") -> return id
                else -> {

                    val prefix = short_org_name ?: ""

                    if (prefix.isEmpty()) {
                        return id
                    }

                    // Only one leading copy of the prefix is removed: "ab123" gives "123", while
                    // "x123" stays "x123".
                    if (id.startsWith(prefix)) {
                        return id.substring(prefix.length)
                    }
                    return id
                }
            }
        }

        /**
         * 获取当前登录用户去掉前缀后的原始 ID
         */
        @JvmStatic
        fun getCurrentLoginUserID(loginUserId: String?): String = getOriginalID(loginUserId)

        /**
         * @param ids 用 "," 拼接的多个 ID
         */
        @JvmStatic
        fun getOriginalIDs(ids: String?): String {
            if (ids.isNullOrEmpty()) {
                return ids ?: ""
            }

            // Each part is trimmed and blank parts are dropped, so with prefix "ab" the input "
            // ab1, ,ab2" yields "1,2".
            return ids.split(",").mapNotNull {
                val id = it.trim()
                if (id.isEmpty()) {
                    null
                }else{
                    getOriginalID(id)
                }
            }.joinToString(",")
        }


        private fun appendPrefix(id: String?): String {
            when {
                id.isNullOrEmpty() -> return id ?: ""
                else -> {

                    val prefix = short_org_name ?: ""
                    if (prefix.isEmpty()) {
                        return id
                    }
                    // An already prefixed ID is not prefixed again, so repeated calls give the
                    // same result.
                    if (id.startsWith(prefix)) {
                        return id
                    }
                    return prefix + id
                }
            }
        }
    }

}
