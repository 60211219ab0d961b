/*
 * Declares sending a crash JSON object under an account id, using a given executor and a Function1
 * continuation.
 */
package com.instabug.early_crash.network;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import com.instabug.early_crash.threading.ThreadExecutor;

public interface EarlyCrashNetwork {
    Object sendCrash(String accountId, JSONObject crash, ThreadExecutor threadExecutor, Function1 continuation);
}
