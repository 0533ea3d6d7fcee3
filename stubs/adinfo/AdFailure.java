// Stand-in for the ads SDK: the error of an ad that failed to show.
package adinfo;

/** Why an ad failed to show. */
public class AdFailure {
}
