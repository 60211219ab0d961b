/*
 * Function object returning the ordered executor obtained from PoolProvider's instance;
 * TerminationsLocator invokes it at most once via lazy.
 */
package com.instabug.terminations.di

import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.library.util.threading.PoolProvider

internal object OrderedExecutorFactory : () -> OrderedExecutorService {

    override fun invoke(): OrderedExecutorService {
        return PoolProvider.getInstance().orderedExecutor
    }
}
