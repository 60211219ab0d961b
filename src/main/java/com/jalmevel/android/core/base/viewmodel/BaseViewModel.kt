/*
 * Provides a base for screen view models that publish state, one-off events and navigation events
 * as LiveData, and that tie RxJava subscriptions to the view model's lifetime. Subclasses receive
 * input through postAction and push results with updateViewState, updateViewEvent and
 * sendCoordinatorEvent, which each set their value from a coroutine in viewModelScope on the main
 * dispatcher. Rx work started through uiSubscribe or setKeyboardObservable is collected in one
 * CompositeDisposable, and onCleared clears it.
 */
package com.jalmevel.android.core.base.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.SingleLiveEvent
import com.jalmevel.android.core.asLiveData
import com.jalmevel.android.core.event.Event
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.core.viewstate.ViewState
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel<VS : ViewState, VE : ViewEvent, VA : ViewAction> : ViewModel(),
    DefaultLifecycleObserver {

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun clearDisposables() = compositeDisposable.clear()

    private val _viewState = SingleLiveEvent<VS>()
    val viewState: LiveData<VS> = _viewState.asLiveData()
    open var initViewState: VS? = null

    /**
     * Falls back to initViewState until a state has been set; the result is null if neither
     * exists.
     */
    fun currentViewState() = _viewState.value ?: initViewState

    abstract fun postAction(action: VA)

    private val _viewEvent = SingleLiveEvent<VE>()
    val viewEvent: LiveData<VE> = _viewEvent.asLiveData()

    private val _coordinatorEvent = MutableLiveData<Event<CoordinatorEvent>>()
    val coordinatorEvent: LiveData<Event<CoordinatorEvent>> = _coordinatorEvent.asLiveData()

    var onKeyBoardChangedListener: ((Pair<Boolean, Int>) -> Unit)? = null


    public override fun onCleared() {
        clearDisposables()
    }

    /**
     * Callers on any thread may send, because the value is assigned later on Dispatchers.Main
     * rather than before this returns.
     */
    open fun <E : CoordinatorEvent> sendCoordinatorEvent(event: E) {
        viewModelScope.launch(Dispatchers.Main) {
            _coordinatorEvent.value = Event(event)
        }
    }

    /**
     * The listener is read on each emission, so replacing onKeyBoardChangedListener takes effect
     * without resubscribing.
     */
    fun setKeyboardObservable(observable: Flowable<Pair<Boolean, Int>>) {
        addDisposable(observable.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onKeyBoardChangedListener?.invoke(it)
            })
    }

    /**
     * Upstream runs on the io scheduler and callbacks run on the main thread; the disposable is
     * kept so that clearing it cancels pending work.
     */
    fun <T> Single<T>.uiSubscribe(onSuccess: ((T) -> Unit)? = null, onError: Consumer<Throwable>) {
        compositeDisposable.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onSuccess?.invoke(response) },
                    onError
                )
        )
    }

    /**
     * Without JvmName this would clash with the extension above, which compiles to the same JVM
     * signature with the Single as its first parameter.
     */
    @JvmName("uiSubscribeSingle")
    fun <T> uiSubscribe(single: Single<T>, onSuccess: ((T) -> Unit)? = null, onError: Consumer<Throwable>) =
        single.uiSubscribe(onSuccess, onError)

    /**
     * Because the assignment is launched rather than immediate, calling currentViewState right
     * after this may still return the previous state.
     */
    fun updateViewState(state: VS) {
        viewModelScope.launch(Dispatchers.Main) {
            _viewState.value = state
        }
    }

    fun updateViewEvent(event: VE) {
        viewModelScope.launch(Dispatchers.Main) {
            _viewEvent.value = event
        }
    }
}
