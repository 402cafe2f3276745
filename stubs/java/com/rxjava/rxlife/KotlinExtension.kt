// Stand-in for RxLife's Kotlin extensions (not served).
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

fun <T> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = `as`(RxLife.`as`<T>(owner))

fun <T> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = `as`(RxLife.asOnMain<T>(owner))
