// Stand-in for the ironSource SDK, not the SDK: ads are ready without network, callbacks are posted to the main thread.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
