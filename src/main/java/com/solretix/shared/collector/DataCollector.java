/*
 * Holds a lazily created process-wide DataCollector that configures the shared static NativeData
 * and records whether configure was called from the Cardinal class. configure must run before
 * getSecurityWarnings reflects that check; until then it returns the SecurityWarnings made in the
 * constructor.
 */
package com.solretix.shared.collector;

import android.annotation.SuppressLint;
import android.content.Context;

import com.solretix.cardinalmobilesdk.Cardinal;
import com.solretix.shared.collector.nativedataobjects.NativeData;
import com.solretix.shared.collector.nativedataobjects.SecurityWarnings;
import com.solretix.shared.models.parameters.CardinalConfigurationParameters;
import com.solretix.shared.utils.CardinalEvent;

public class DataCollector {
    @SuppressLint("StaticFieldLeak")
    public static DataCollector instance;

    public CardinalEvent cardinalEvent;
    /**
     * Static, so every DataCollector instance and caller shares one NativeData.
     */
    public static NativeData nativeData = new NativeData();
    public SecurityWarnings securityWarnings;
    public Context context;

    public DataCollector() {
        this.cardinalEvent	= CardinalEvent.getInstance();
        securityWarnings = new SecurityWarnings();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static DataCollector getInstance()
    {
        if (instance == null)
            instance = new DataCollector();

        return instance;
    }

    public void configure(Context context, CardinalConfigurationParameters configurationParameters)
    {

        cardinalEvent.logEvent("LASSOEvent", "LASSO started");
        this.context = context;
        nativeData.configure(context, configurationParameters);

        try
        {
            // The field is replaced here, so nativeData and getSecurityWarnings
            // return the same object.
            securityWarnings = new SecurityWarnings();

            // Frame 0 is configure itself and frame 1 its direct caller; the flag is false only
            // when that caller's class name equals the runtime class name of Cardinal's singleton.
            Throwable                        t = new Throwable();
            StackTraceElement[]              e = t.getStackTrace();
            String                           ele = e[1].getClassName();

            if (ele.equals(Cardinal.getInstance().getClass().getName()) || ele.equals(
                    Cardinal.getInstance().getClass().getName()))
                securityWarnings.setIsSDKTempered(false);
            else
                securityWarnings.setIsSDKTempered(true);

            nativeData.setSecurityWarnings(securityWarnings);
        }catch(Exception e){
            cardinalEvent.logError("DataCollector", "Verifying caller class name", e);
        }
    }

    public NativeData getNativeData()
    {
        return nativeData;
    }

    public SecurityWarnings getSecurityWarnings()
    {
        return securityWarnings;
    }
}
