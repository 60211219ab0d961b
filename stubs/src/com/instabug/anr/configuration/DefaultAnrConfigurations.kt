// Stands in for the Instabug SDK internal com.instabug.anr.configuration.DefaultAnrConfigurations
// (com.instabug.library:instabug-crash, not served): the default ANR settings object the tree's factory makes;
// none of its members is called by the tree.
package com.instabug.anr.configuration

class DefaultAnrConfigurations
