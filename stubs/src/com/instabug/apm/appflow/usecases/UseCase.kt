// Stand-in for Instabug APM's use-case type (com.instabug.library:instabug-apm, not served): the member the
// tree's app-flow use cases implement.
package com.instabug.apm.appflow.usecases

interface UseCase<P, R> {
    operator fun invoke(param: P): R
}
