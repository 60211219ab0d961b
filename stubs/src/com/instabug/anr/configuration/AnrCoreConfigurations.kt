// Stands in for the Instabug SDK internal com.instabug.anr.configuration.AnrCoreConfigurations
// (com.instabug.library:instabug-crash, not served): the ANR settings object the tree's factory makes; none of its
// members is called by the tree.
package com.instabug.anr.configuration

class AnrCoreConfigurations
