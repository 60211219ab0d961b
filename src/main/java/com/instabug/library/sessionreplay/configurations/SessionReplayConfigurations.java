/*
 * Combines the session replay provider, handler and runtime contracts with repro runtime handling
 * into one interface, and exposes a shared factory that builds the implementation.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

public interface SessionReplayConfigurations
        extends
        SessionReplayConfigurationsProvider,
        SessionReplayConfigurationsHandler,
        ReproRuntimeConfigurationsHandler,
        com.instabug.library.sessionreplay.configurations.SessionReplayRuntimeConfigurations {

    ConfigurationsFactory factory = ConfigurationsFactory.DEFAULT;

    void applyUserIdentifier(String identifier);

    final class ConfigurationsFactory {
        public static final ConfigurationsFactory DEFAULT = new ConfigurationsFactory();


        /**
         * Returns a new SessionReplayConfigsImpl on each call, so callers must keep the instance
         * they need to share.
         */
        public SessionReplayConfigurations createConfigurations() {
            return new SessionReplayConfigsImpl();
        }
    }
}
