// Stand-in for the ads SDK: the error of a failed load.
package ads;

/** Why an ad failed to load. */
public class LoadFailure {
}
