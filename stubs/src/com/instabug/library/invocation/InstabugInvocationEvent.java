// Stand-in for Instabug's InstabugInvocationEvent (instabug, not served; see com.instabug.library.Instabug).
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    SHAKE
}
