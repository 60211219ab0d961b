// Stand-in for the Zendesk Support SDK's Support object (com.zendesk:support, published only on Zendesk's
// own repository). The help centre lives on Zendesk's servers, which cannot be reached, so its provider
// fails each request as it does offline.
package zendesk.support;

public enum Support {
    INSTANCE;

    private final ProviderStore providers = new ProviderStore();

    public ProviderStore provider() {
        return providers;
    }
}
