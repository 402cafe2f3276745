package com.obnotro.vayaalite.views.activity

import android.content.Context

/** Opens the profile page of the user uid. */
fun Context.userInfoOf(uid: String) = AnchorPageActivity.start(this, uid)
