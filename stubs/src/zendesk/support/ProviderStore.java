// Stand-in for the Zendesk Support SDK's ProviderStore (see Support).
package zendesk.support;

public class ProviderStore {
    private final HelpCenterProvider helpCenterProvider = new HelpCenterProvider();

    ProviderStore() {
    }

    public HelpCenterProvider helpCenterProvider() {
        return helpCenterProvider;
    }
}
