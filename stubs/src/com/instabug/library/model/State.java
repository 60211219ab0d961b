// Stand-in for Instabug's device/app state snapshot (com.instabug.library:instabug, not served): called
// members only - the key/value items a state is made of.
package com.instabug.library.model;

public class State {
    public static class StateItem<V> {
        public final String key;
        public final V value;

        public StateItem(String key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
