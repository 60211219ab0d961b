// Stands in for the Instabug SDK internal com.instabug.library.networkv2.request.Request
// (com.instabug.library:instabug, not served): called members only - the callbacks a request reports to.
// Nothing is sent here.
package com.instabug.library.networkv2.request;

public class Request {
    public interface Callbacks<T, K> {
        void onSucceeded(T response);

        void onFailed(K error);
    }
}
