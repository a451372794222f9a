// Stand-in for the ads SDK's user-agent options.
package core;

public final class UserAgentOptions {
    public boolean fetchDefaultUserAgent;
}
