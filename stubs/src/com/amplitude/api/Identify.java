// Stand-in for the Amplitude Android SDK's Identify (see Amplitude): the user property operations the
// app builds.
package com.amplitude.api;

import java.util.ArrayList;
import java.util.List;

public class Identify {
    final List<String[]> operations = new ArrayList<>();

    public Identify set(String property, String value) {
        operations.add(new String[] {"$set", property, value});
        return this;
    }

    public Identify append(String property, String value) {
        operations.add(new String[] {"$append", property, value});
        return this;
    }
}
