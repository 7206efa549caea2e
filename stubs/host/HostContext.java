// Stand-in for the ads WebView host.
package host;

public class HostContext {}
