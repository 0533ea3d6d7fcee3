// Stand-in for the ads SDK: the request configuration as handed to the ads client.
package adsclient;

import adconfig.AdRequestSettings;

/** Carries the request configuration's tags. */
public final class RequestConfigurationParcel {
    public final int childDirectedTag;
    public final int underAgeTag;

    public RequestConfigurationParcel(AdRequestSettings settings) {
        this.childDirectedTag = settings.childDirectedTag;
        this.underAgeTag = settings.underAgeTag;
    }
}
