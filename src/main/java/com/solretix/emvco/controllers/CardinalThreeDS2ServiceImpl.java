/*
 * Implements the ThreeDS2Service entry points. initialize checks its inputs, stores the context in
 * a static field, keeps the UI customization, builds security warnings and configures the UI
 * interaction factory. createTransaction then turns a directory server ID and message version into
 * a configured ThreeDSTransaction. The context and warning list are static, so every instance
 * shares them. The event logger is assigned only in initialize, so createTransaction relies on
 * initialize having run first, and cleanup clears only the shared context.
 */
package com.solretix.emvco.controllers;

import android.content.Context;
import android.content.res.Resources;

import com.solretix.emvco.models.parameters.ConfigParameters;
import com.solretix.emvco.services.ThreeDS2Service;
import com.solretix.emvco.services.Transaction;
import com.solretix.emvco.tasks.transaction.ThreeDSTransaction;
import com.solretix.emvco.utils.EMVCoError;
import com.solretix.shared.collector.ControllerType;
import com.solretix.shared.collector.UIInteractionFactory;
import com.solretix.shared.collector.nativedataobjects.SecurityWarnings;
import com.solretix.shared.models.TransactionConfigurationParams;
import com.solretix.shared.models.Warning;
import com.solretix.shared.models.exceptions.InvalidInputException;
import com.solretix.shared.models.exceptions.SDKRuntimeException;
import com.solretix.shared.models.parameters.CardinalConfigurationParameters;
import com.solretix.shared.userinterfaces.UiCustomization;
import com.solretix.shared.utils.CardinalEvent;
import com.solretix.shared.utils.ThreeDSStrings;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CardinalThreeDS2ServiceImpl implements ThreeDS2Service {

    // Globals
    public static Context context;
    public UiCustomization uiCustomization;
    /**
     * Built during a successful initialize and handed to each transaction's configuration
     * parameters; null until then.
     */
    public SecurityWarnings securityWarnings;
    /**
     * Static, so shared by all instances; null until a successful initialize replaces it with a
     * new list.
     */
    public static List<Warning> warnings;
    public CardinalEvent cardinalEvent;

    static {
        // Runs once when the class loads and places the Bouncy Castle provider at position 1, the
        // most preferred, so JCA lookups by algorithm name resolve to it ahead of the platform
        // providers.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        warnings = null;
    }
    // Constructor
    public CardinalThreeDS2ServiceImpl() {
        uiCustomization = null;
    }
    @Override
    public Transaction createTransaction(String directoryServerID) {
        // Defaults the message version to 2.1.0, the only version the two-argument overload
        // accepts.
        return createTransaction(directoryServerID, "2.1.0");
    }
    @Override
    public Transaction createTransaction(String directoryServerID, String messageVersion) {
        // The comparison ignores case, so "2.1.0" passes while "2.2.0" or null take the else
        // branch, which logs code 11201 and throws InvalidInputException.
        if (messageVersion != null && messageVersion.equalsIgnoreCase("2.1.0")) {
            CardinalConfigurationParameters params = new CardinalConfigurationParameters();
            params.setUICustomization(uiCustomization);
            // Reads the static context, so a call after cleanup passes a null context into the
            // parameters.
            TransactionConfigurationParams transactionParameters = new TransactionConfigurationParams(context, directoryServerID, params, messageVersion, securityWarnings);
            ThreeDSTransaction serverTransaction = ThreeDSTransaction.getInstance();
            try {
                // configure can raise the two JCA exceptions caught below; each is logged with its
                // own code and rethrown, 11202 as InvalidInputException and 11203 as
                // SDKRuntimeException, carrying the caught exception's cause.
                serverTransaction.configure(transactionParameters);
                cardinalEvent.logEvent("ThreeDSService", "Transaction created");
                cardinalEvent.sendLog();
            } catch (InvalidAlgorithmParameterException e) {
                cardinalEvent.logError("ThreeDSService", new EMVCoError(11202, "Create Transaction CardinalError" + e.getLocalizedMessage()));
                throw new InvalidInputException("Exception in Creating transaction", e.getCause());
            } catch (NoSuchAlgorithmException e) {
                cardinalEvent.logError("ThreeDSService",new EMVCoError(11203, "Create Transaction CardinalError" + e.getLocalizedMessage()));
                throw new SDKRuntimeException("Exception in Creating transaction", e.getCause());
            }
            return serverTransaction;
        } else {
            cardinalEvent.logError("ThreeDSService", new EMVCoError(11201, "Create Transaction CardinalError"));
            java.lang.Throwable cause = new Throwable("MessageVersion " + messageVersion + " is Invalid");
            throw new InvalidInputException("Invalid MessageVersion", cause);
        }
    }

    @Override
    public void initialize(Context context, ConfigParameters configParameters, String uiLocale, UiCustomization uiCustomization) {

        // Set up before the argument check so the per-argument error codes below can be logged
        // even when the input is rejected.
        cardinalEvent = CardinalEvent.getInstance();
        cardinalEvent.setControllerType(ControllerType.EMVCO);
        cardinalEvent.logEvent("ThreeDSService","Initialize called");
        cardinalEvent.logEvent("ThreeDSService", "SDKVersion " + ThreeDSStrings.EMVCoVersion);

        // All four arguments must be non-null; a single null rejects the whole call before
        // anything is stored.
        if (context != null && configParameters != null && uiLocale != null && uiCustomization != null) {
            CardinalThreeDS2ServiceImpl.context = context;
            this.uiCustomization = uiCustomization;
            // Each successful initialize replaces the shared list, so warnings from an earlier
            // call are dropped.
            warnings = new ArrayList<>();
            securityWarnings = new SecurityWarnings();
            // True only when the running object is a subclass, because getClass() then differs
            // from this class literal; a plain new CardinalThreeDS2ServiceImpl() yields false.
            securityWarnings.setIsSDKTempered(getClass() != CardinalThreeDS2ServiceImpl.class);
            warnings.addAll(securityWarnings.getWarningList());

            UIInteractionFactory.getInstance().configure(ControllerType.EMVCO,uiCustomization);
            cardinalEvent.logEvent("ThreeDSService", "UIInteractionFactory Configured");

            cardinalEvent.logEvent("ThreeDSService", "Initialized");
        } else {
            // Each null argument is logged separately; for example a null context and a null
            // uiLocale log 11101 and 11103 before the single exception below.
            if(context == null){
                cardinalEvent.logError("ThreeDSService", new EMVCoError(11101, "EMVCO Initialize CardinalError"));
            }

            if(configParameters == null){
                cardinalEvent.logError("ThreeDSService", new EMVCoError(11102, "EMVCO Initialize CardinalError"));
            }

            if(uiLocale == null){
                cardinalEvent.logError("ThreeDSService", new EMVCoError(11103, "EMVCO Initialize CardinalError"));
            }
            if(uiCustomization == null){
                cardinalEvent.logError("ThreeDSService",new EMVCoError(11104, "EMVCO Initialize CardinalError"));
            }
            java.lang.Throwable cause = new Throwable("Invalid Input Exception");
            throw new InvalidInputException("InvalidInputException", cause);
        }
    }

    @Override
    public void initialize(Context context, ConfigParameters configParameters) {
        // Supplies the system locale and a default UiCustomization, so only a null context or
        // configParameters can make this overload fail.
        this.initialize(context, configParameters, Resources.getSystem().getConfiguration().locale.toString(), new UiCustomization());
    }

    @Override
    public String getSDKVersion() {
        return ThreeDSStrings.EMVCoVersion;
    }

    @Override
    public void cleanup(Context context) {
        // Clears only the shared static context; the passed context is unused, and warnings,
        // uiCustomization and securityWarnings stay in place.
        if (CardinalThreeDS2ServiceImpl.context != null) {
            CardinalThreeDS2ServiceImpl.context = null;
        }
    }

    @Override
    public List<Warning> getWarnings() {
        // Returns the shared list itself, not a copy, or null if no initialize has succeeded yet.
        return warnings;
    }
}
