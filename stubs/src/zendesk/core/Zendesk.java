// Stand-in for the Zendesk SDK's core Zendesk object (com.zendesk:support, published only on Zendesk's
// own repository): keeps the identity it is given.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public synchronized void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public synchronized Identity getIdentity() {
        return identity;
    }
}
