// Stand-in for the Zendesk SDK's Identity (see Zendesk).
package zendesk.core;

public interface Identity {
}
