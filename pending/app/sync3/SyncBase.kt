package app.sync3

import Ru.b_2
import Ru.c_2

/**
 * Subclasses register each subscription through addDisposable so one dispose call covers all of
 * them.
 */
abstract class SyncBase {

    private val disposables = b_2()

    fun  dispose(){

        disposables.f()

    }

    protected fun addDisposable(disposable: c_2) {
        disposables.a(disposable)
    }

}
