/*
 * Stand-in for the RxLife library: binds an RxJava 3 Observable to an androidx LifecycleOwner so
 * results arrive on the Android main thread and the stream is disposed when the owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    /**
     * For use with Observable.to: the returned ObservableLife delivers on the main thread and
     * disposes the upstream when owner reaches ON_DESTROY.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
