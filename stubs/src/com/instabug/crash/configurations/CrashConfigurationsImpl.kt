// Stands in for the Instabug SDK internal com.instabug.crash.configurations.CrashConfigurationsImpl
// (com.instabug.library:instabug-crash, not served): the crash-reporting settings object the tree's factory makes;
// none of its members is called by the tree.
package com.instabug.crash.configurations

class CrashConfigurationsImpl
