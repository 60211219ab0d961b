// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The SDK's entry point; the
// tree only takes its one instance (DataCollector compares its caller's class with it).
package com.solretix.cardinalmobilesdk;

public class Cardinal {
    private static Cardinal instance;

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }
}
