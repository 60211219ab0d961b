/*
 * Holds no members; only its BindingBuildInfo annotation is present.
 */
package com.jalmevel.android;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
