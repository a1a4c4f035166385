// Stand-in for the Kuaishou ad SDK's KsCustomController (the SDK is not served): the privacy switches
// the app answers.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }
    public boolean canUsePhoneState() { return true; }
    public boolean canUseMacAddress() { return true; }
    public String getOaid() { return null; }
    public boolean canReadInstalledPackages() { return true; }
    public boolean canUseStoragePermission() { return true; }
}
