/*
 * Wraps a user under the key user_info, defaulting to an empty UserInfo.
 */
package com.obnotro.vayaalite.entity

class MyUserInfo {
    var user_info: UserInfo = UserInfo()
}
