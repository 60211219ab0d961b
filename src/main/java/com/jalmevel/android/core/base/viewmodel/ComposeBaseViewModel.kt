/*
 * Supports Compose view models by holding state in a StateFlow, which the first read of uiState
 * creates from getInitialState. One-off side effects go through a buffered channel exposed as a
 * flow. postAction hands the current state to the subclass's getAction, which then calls
 * updateViewState or updateSideEffect. RxJava disposables are cleared in onCleared.
 */
package com.jalmevel.android.core.base.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

abstract class ComposeBaseViewModel<S: UiState, A: UiAction, E: SideEffect> : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun clearDisposables() = compositeDisposable.clear()

    // Created lazily on the first uiState read
    private lateinit var _state: MutableStateFlow<S>

    abstract fun getInitialState(): S

    abstract fun getAction(action: A, previousState: S)

    /**
     * Throws if uiState has not been read yet, because _state is only created there.
     * updateViewState has the same precondition.
     */
    fun postAction(
        action: A
    ) = getAction(action, _state.value)

    /**
     * receiveAsFlow delivers each effect to only one collector; buffering lets sends succeed while
     * nothing collects, and once the buffer is full trySend fails and the effect is dropped.
     */
    private val sideEffectChannel = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffectFlow: Flow<SideEffect>
        get() = sideEffectChannel.receiveAsFlow()

    fun updateSideEffect(sideEffect: E) {
        // The ChannelResult's text shows whether the send failed, which is logged instead of
        // thrown.
        val res = sideEffectChannel.trySend(sideEffect).toString()
        Timber.d("Debugging - Emitting new side effect $sideEffect with success $res")

    }

    val uiState: StateFlow<S>
        get() {
            if (!::_state.isInitialized)
                _state = MutableStateFlow(getInitialState())
            return _state
        }

    fun updateViewState(newState: S) {
        // tryEmit on a MutableStateFlow always succeeds; a state equal to the current one does not
        // notify collectors.
        val res = _state.tryEmit(newState)
        Timber.d("Debugging - Emitting new state $newState with success $res")
    }

    public override fun onCleared() {
        clearDisposables()
    }

}
