// Stand-in for the ads SDK: the request configuration's two consent tags.
package adconfig;

/** The tags for child-directed treatment and under-age consent; -1 means unset. */
public final class AdRequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
